package arrow.mtl

import arrow.Kind
import arrow.core.Tuple2

class ForAccumT private constructor()

typealias AccumTPartialOf<S, F> = Kind<Kind<ForAccumT, S>, F>

/**
 * Reads the output [S] accumulated so far and returns, inside F, what it adds to it and a value.
 */
class AccumT<S, F, A>(val accumT: (S) -> Kind<F, Tuple2<S, A>>) : Kind<AccumTPartialOf<S, F>, A> {
  companion object
}

@Suppress("UNCHECKED_CAST")
fun <S, F, A> Kind<AccumTPartialOf<S, F>, A>.fix(): AccumT<S, F, A> = this as AccumT<S, F, A>
