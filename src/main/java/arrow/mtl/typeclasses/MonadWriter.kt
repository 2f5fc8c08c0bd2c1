package arrow.mtl.typeclasses

import arrow.Kind
import arrow.core.Tuple2
import arrow.typeclasses.Monad

/**
 * A [Monad] that writes to a log [W].
 */
interface MonadWriter<F, W> : Monad<F> {
  fun <A> writer(aw: Tuple2<W, A>): Kind<F, A>

  /**
   * Pairs the log the receiver writes (first) with its value.
   */
  fun <A> Kind<F, A>.listen(): Kind<F, Tuple2<W, A>>

  /**
   * Applies the function the receiver yields to the log it writes.
   */
  fun <A> Kind<F, Tuple2<(W) -> W, A>>.pass(): Kind<F, A>

  fun tell(w: W): Kind<F, Unit> = writer(Tuple2(w, Unit))

  fun <A, B> Kind<F, A>.listens(f: (W) -> B): Kind<F, Tuple2<B, A>> = listen().map { (w, a) -> Tuple2(f(w), a) }

  fun <A> Kind<F, A>.censor(f: (W) -> W): Kind<F, A> = map { a -> Tuple2(f, a) }.pass()
}
