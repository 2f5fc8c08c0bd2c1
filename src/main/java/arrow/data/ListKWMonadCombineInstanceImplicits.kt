/*
 * Each instance() call builds a new anonymous ListKWMonadCombineInstance that relies only on the
 * interface's default members.
 */
package arrow.data

import arrow.mtl.instances.ListKWMonadCombineInstance

object ListKWMonadCombineInstanceImplicits {
    fun instance() = object : ListKWMonadCombineInstance {}
}
