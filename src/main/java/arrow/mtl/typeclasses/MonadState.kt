package arrow.mtl.typeclasses

import arrow.Kind
import arrow.core.Tuple2
import arrow.typeclasses.Monad

/**
 * A [Monad] that reads and replaces a state [S].
 */
interface MonadState<F, S> : Monad<F> {
  fun get(): Kind<F, S>

  fun set(s: S): Kind<F, Unit>

  /**
   * [f] gives the next state and the value.
   */
  fun <A> state(f: (S) -> Tuple2<S, A>): Kind<F, A> = get().flatMap { s -> f(s).let { (next, a) -> set(next).map { a } } }

  fun modify(f: (S) -> S): Kind<F, Unit> = get().flatMap { s -> set(f(s)) }

  fun <A> inspect(f: (S) -> A): Kind<F, A> = get().map(f)
}
