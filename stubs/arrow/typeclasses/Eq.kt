// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

import arrow.Kind

/**
 * Tells whether two values are equal.
 */
interface Eq<A> {
  fun A.eqv(b: A): Boolean
}

/**
 * Tells whether two values of F are equal, given how to compare what they hold.
 */
interface EqK<F> {
  fun <A> Kind<F, A>.eqK(other: Kind<F, A>, EQ: Eq<A>): Boolean

  fun <A> liftEq(EQ: Eq<A>): Eq<Kind<F, A>> = object : Eq<Kind<F, A>> {
    override fun Kind<F, A>.eqv(b: Kind<F, A>): Boolean = eqK(b, EQ)
  }
}
