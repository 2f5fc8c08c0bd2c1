package arrow.mtl.typeclasses

import arrow.Kind
import arrow.typeclasses.Monad

/**
 * A transformer [F] that lifts any value of a monad G into F over G.
 */
interface MonadTrans<F> {
  fun <G, A> Kind<G, A>.liftT(MG: Monad<G>): Kind<Kind<F, G>, A>
}
