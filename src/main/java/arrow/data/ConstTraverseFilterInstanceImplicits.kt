/*
 * Each call builds a new anonymous ConstTraverseFilterInstance that overrides nothing, so the
 * interface supplies all behavior.
 */
package arrow.data

import arrow.mtl.instances.ConstTraverseFilterInstance

object ConstTraverseFilterInstanceImplicits {

  fun <X> instance(): ConstTraverseFilterInstance<X> =
          object : ConstTraverseFilterInstance<X> {}
}
