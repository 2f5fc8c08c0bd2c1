/*
 * Adds ListKW.monadCombine() on the companion, which returns the result of
 * ListKWMonadCombineInstanceImplicits.instance() unchanged.
 */
package arrow.data

import arrow.mtl.instances.ListKWMonadCombineInstance

fun ListKW.Companion.monadCombine(): ListKWMonadCombineInstance =
        ListKWMonadCombineInstanceImplicits.instance()
