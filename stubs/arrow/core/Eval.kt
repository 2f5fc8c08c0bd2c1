// Stand-in for the core library (not available here): only what this library calls.
package arrow.core

/**
 * A value computed now, or later on the first [value] call and then kept.
 */
abstract class Eval<out A> {
  abstract fun value(): A

  fun <B> map(f: (A) -> B): Eval<B> = later { f(value()) }

  private class Now<out A>(private val a: A) : Eval<A>() {
    override fun value(): A = a
  }

  private class Later<out A>(f: () -> A) : Eval<A>() {
    private val result by lazy(f)

    override fun value(): A = result
  }

  companion object {
    fun <A> now(a: A): Eval<A> = Now(a)

    fun <A> later(f: () -> A): Eval<A> = Later(f)
  }
}
