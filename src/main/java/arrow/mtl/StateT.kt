package arrow.mtl

import arrow.Kind
import arrow.core.Tuple2

class ForStateT private constructor()

typealias StateTPartialOf<S, F> = Kind<Kind<ForStateT, S>, F>

/**
 * Takes a state [S] and returns, inside F, the next state and a value.
 */
class StateT<S, F, A>(val run: (S) -> Kind<F, Tuple2<S, A>>) : Kind<StateTPartialOf<S, F>, A> {
  companion object
}

@Suppress("UNCHECKED_CAST")
fun <S, F, A> Kind<StateTPartialOf<S, F>, A>.fix(): StateT<S, F, A> = this as StateT<S, F, A>
