// Stand-in for the core library (not available here): only what this library calls.
package arrow.core

/**
 * Wraps a [Sequence], as the alternatives' `some` and `many` return it.
 */
class SequenceK<out A>(val sequence: Sequence<A>)
