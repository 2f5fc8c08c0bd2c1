/*
 * Adapts a given Monad for F into a StateTMonadStateInstance over any state type S.
 */
package arrow.data

import arrow.mtl.instances.StateTMonadStateInstance
import arrow.typeclasses.Monad

object StateTMonadStateInstanceImplicits {

  fun <F, S> instance(FF: Monad<F>): StateTMonadStateInstance<F, S> =
    object : StateTMonadStateInstance<F, S> {
      override fun FF(): Monad<F> = FF
    }
}
