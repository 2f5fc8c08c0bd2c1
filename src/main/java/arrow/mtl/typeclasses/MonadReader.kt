package arrow.mtl.typeclasses

import arrow.Kind
import arrow.typeclasses.Monad

/**
 * A [Monad] that reads an environment [D].
 */
interface MonadReader<F, D> : Monad<F> {
  fun ask(): Kind<F, D>

  /**
   * Runs the receiver with the environment changed by [f].
   */
  fun <A> Kind<F, A>.local(f: (D) -> D): Kind<F, A>

  fun <A> reader(f: (D) -> A): Kind<F, A> = ask().map(f)
}
