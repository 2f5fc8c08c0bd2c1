// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

import arrow.Kind

/**
 * Combines two values of F, whatever they hold.
 */
interface SemigroupK<F> {
  fun <A> Kind<F, A>.combineK(y: Kind<F, A>): Kind<F, A>

  fun <A> algebra(): Semigroup<Kind<F, A>> = object : Semigroup<Kind<F, A>> {
    override fun Kind<F, A>.combine(b: Kind<F, A>): Kind<F, A> = combineK(b)
  }
}
