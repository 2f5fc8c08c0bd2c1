// Stand-in for the core library (not available here): only what this library calls.
package arrow.core

import arrow.Kind

class ForOption private constructor()

/**
 * An optional value: [Some] or [None].
 */
sealed class Option<out A> : Kind<ForOption, A> {
  inline fun <R> fold(ifEmpty: () -> R, ifSome: (A) -> R): R = when (this) {
    is None -> ifEmpty()
    is Some -> ifSome(t)
  }

  inline fun <B> map(f: (A) -> B): Option<B> = fold({ None }, { Some(f(it)) })

  inline fun <B> flatMap(f: (A) -> Option<B>): Option<B> = fold({ None }, f)

  companion object
}

data class Some<out T>(val t: T) : Option<T>()

object None : Option<Nothing>() {
  override fun toString(): String = "None"
}

@Suppress("UNCHECKED_CAST")
fun <A> Kind<ForOption, A>.fix(): Option<A> = this as Option<A>
