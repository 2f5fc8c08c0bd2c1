/*
 * Adds ListKW.functorFilter() on the companion, which returns the result of
 * ListKWFunctorFilterInstanceImplicits.instance() unchanged.
 */
package arrow.data

import arrow.mtl.instances.ListKWFunctorFilterInstance

fun ListKW.Companion.functorFilter(): ListKWFunctorFilterInstance =
        ListKWFunctorFilterInstanceImplicits.instance()
