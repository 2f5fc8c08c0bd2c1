// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

import arrow.Kind

/**
 * An [Apply] that can also wrap a plain value.
 */
interface Applicative<F> : Apply<F> {
  fun <A> just(a: A): Kind<F, A>
}
