// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

import arrow.Kind

/**
 * A type that consumes values: [contramap] turns what it consumes into another type.
 */
interface Contravariant<F> {
  fun <A, B> Kind<F, A>.contramap(f: (B) -> A): Kind<F, B>
}
