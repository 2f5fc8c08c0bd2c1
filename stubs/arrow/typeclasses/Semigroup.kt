// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

/**
 * Combines two values into one.
 */
interface Semigroup<A> {
  fun A.combine(b: A): A
}

/**
 * A [Semigroup] with a value that changes nothing it combines with.
 */
interface Monoid<A> : Semigroup<A> {
  fun empty(): A
}
