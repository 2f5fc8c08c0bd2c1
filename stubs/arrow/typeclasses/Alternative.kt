// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

import arrow.Kind
import arrow.core.Eval
import arrow.core.None
import arrow.core.Option
import arrow.core.SequenceK
import arrow.core.Some

/**
 * An [Applicative] with a failing value [empty] and a choice [lazyOrElse] that tries its second
 * value when the first one fails.
 */
interface Alternative<F> : Applicative<F>, SemigroupK<F> {
  fun <A> empty(): Kind<F, A>

  fun <A> Kind<F, A>.lazyOrElse(b: () -> Kind<F, A>): Kind<F, A>

  fun <A> Kind<F, A>.orElse(b: Kind<F, A>): Kind<F, A> = lazyOrElse { b }

  fun <A> Kind<F, A>.alt(b: Kind<F, A>): Kind<F, A> = orElse(b)

  override fun <A> Kind<F, A>.combineK(y: Kind<F, A>): Kind<F, A> = orElse(y)

  fun <A> Kind<F, A>.optional(): Kind<F, Option<A>> = map<A, Option<A>> { Some(it) }.orElse(just(None))

  fun guard(b: Boolean): Kind<F, Unit> = if (b) just(Unit) else empty()

  /**
   * One or more values, ending on the first failing one. [many] is asked for only through
   * [map2Eval], so an instance whose first value fails must not force it.
   */
  fun <A> Kind<F, A>.some(): Kind<F, SequenceK<A>> =
    map2Eval(Eval.later { many() }) { (a, rest) -> SequenceK(sequenceOf(a) + rest.sequence) }.value()

  fun <A> Kind<F, A>.many(): Kind<F, SequenceK<A>> = some().lazyOrElse { just(SequenceK(emptySequence())) }
}
