/*
 * Adds ListKW.monadFilter() on the companion, which returns the result of
 * ListKWMonadFilterInstanceImplicits.instance() unchanged.
 */
package arrow.data

import arrow.mtl.instances.ListKWMonadFilterInstance

fun ListKW.Companion.monadFilter(): ListKWMonadFilterInstance =
        ListKWMonadFilterInstanceImplicits.instance()
