/*
 * Adds Const.traverseFilter() on the companion, which hands back whatever
 * ConstTraverseFilterInstanceImplicits.instance() returns.
 */
package arrow.data

import arrow.mtl.instances.ConstTraverseFilterInstance

fun <X> Const.Companion.traverseFilter(): ConstTraverseFilterInstance<X> =
        ConstTraverseFilterInstanceImplicits.instance()
