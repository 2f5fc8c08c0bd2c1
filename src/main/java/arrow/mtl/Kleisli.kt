package arrow.mtl

import arrow.Kind

class ForKleisli private constructor()

typealias KleisliPartialOf<D, F> = Kind<Kind<ForKleisli, D>, F>

/**
 * A function from an input [D] to a value of F.
 */
class Kleisli<D, F, A>(val run: (D) -> Kind<F, A>) : Kind<KleisliPartialOf<D, F>, A> {
  companion object
}

@Suppress("UNCHECKED_CAST")
fun <D, F, A> Kind<KleisliPartialOf<D, F>, A>.fix(): Kleisli<D, F, A> = this as Kleisli<D, F, A>
