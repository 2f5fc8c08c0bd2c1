// Stand-in for the core library (not available here): only what this library calls.
package arrow.core

/**
 * A value of one of two types: [Left] or [Right].
 */
sealed class Either<out A, out B> {
  data class Left<out A>(val a: A) : Either<A, Nothing>()

  data class Right<out B>(val b: B) : Either<Nothing, B>()

  inline fun <C> fold(ifLeft: (A) -> C, ifRight: (B) -> C): C = when (this) {
    is Left -> ifLeft(a)
    is Right -> ifRight(b)
  }
}
