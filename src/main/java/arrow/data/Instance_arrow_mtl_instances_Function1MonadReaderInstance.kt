/*
 * Adds Function1.monadReader() on the companion, which hands back whatever
 * Function1MonadReaderInstanceImplicits.instance() returns.
 */
package arrow.data

import arrow.mtl.instances.Function1MonadReaderInstance

fun <I> Function1.Companion.monadReader(): Function1MonadReaderInstance<I> =
        Function1MonadReaderInstanceImplicits.instance()
