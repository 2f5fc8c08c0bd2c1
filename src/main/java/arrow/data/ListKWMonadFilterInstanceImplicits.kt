/*
 * Each instance() call builds a new anonymous ListKWMonadFilterInstance, typed explicitly, adding
 * nothing beyond the interface's defaults.
 */
package arrow.data

import arrow.mtl.instances.ListKWMonadFilterInstance

object ListKWMonadFilterInstanceImplicits {

    fun instance(): ListKWMonadFilterInstance = object : ListKWMonadFilterInstance {}

}
