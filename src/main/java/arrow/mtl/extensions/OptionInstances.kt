/*
 * Implements the monad filter for Option, with None as the empty value that ends every chain.
 */
package arrow.mtl.extensions

import arrow.Kind
import arrow.core.Either
import arrow.core.ForOption
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.fix
import arrow.mtl.typeclasses.MonadFilter

/**
 * [Option] as a monad filter: None is the empty value.
 */
interface OptionMonadFilter : MonadFilter<ForOption> {
  override fun <A> just(a: A): Kind<ForOption, A> = Some(a)

  override fun <A> empty(): Kind<ForOption, A> = None

  override fun <A, B> Kind<ForOption, A>.flatMap(f: (A) -> Kind<ForOption, B>): Kind<ForOption, B> = fix().flatMap { f(it).fix() }

  /**
   * Loops instead of recursing: a None step returns None, a Left feeds f again, and a Right
   * returns Some. With f(0)=Some(Left(1)) and f(1)=Some(Right(5)), the result is Some(5).
   */
  override fun <A, B> tailRecM(a: A, f: (A) -> Kind<ForOption, Either<A, B>>): Kind<ForOption, B> {
    var next = f(a).fix()
    while (true) {
      val e = next.fold({ return None }, { it })
      next = e.fold({ f(it).fix() }, { return Some(it) })
    }
  }
}
