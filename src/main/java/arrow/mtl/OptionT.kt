package arrow.mtl

import arrow.Kind
import arrow.core.Option

class ForOptionT private constructor()

typealias OptionTPartialOf<F> = Kind<ForOptionT, F>

/**
 * A value of F that holds an optional value.
 */
data class OptionT<F, A>(val value: Kind<F, Option<A>>) : Kind<OptionTPartialOf<F>, A> {
  companion object
}

@Suppress("UNCHECKED_CAST")
fun <F, A> Kind<OptionTPartialOf<F>, A>.fix(): OptionT<F, A> = this as OptionT<F, A>
