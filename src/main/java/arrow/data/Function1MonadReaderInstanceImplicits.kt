/*
 * Each call builds a new anonymous Function1MonadReaderInstance that overrides nothing, leaving
 * all behavior to the interface.
 */
package arrow.data

import arrow.mtl.instances.Function1MonadReaderInstance

object Function1MonadReaderInstanceImplicits {

  fun <I> instance(): Function1MonadReaderInstance<I> = object : Function1MonadReaderInstance<I> {}
}
