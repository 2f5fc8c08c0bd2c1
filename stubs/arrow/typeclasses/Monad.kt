// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

import arrow.Kind
import arrow.core.Either
import arrow.core.Eval
import arrow.core.Tuple2

/**
 * An [Applicative] whose next step may depend on the value before it. Every default runs the
 * receiver first.
 */
interface Monad<F> : Applicative<F> {
  fun <A, B> Kind<F, A>.flatMap(f: (A) -> Kind<F, B>): Kind<F, B>

  /**
   * Applies [f] from [a] until it yields Right, without growing the stack.
   */
  fun <A, B> tailRecM(a: A, f: (A) -> Kind<F, Either<A, B>>): Kind<F, B>

  override fun <A, B> Kind<F, A>.map(f: (A) -> B): Kind<F, B> = flatMap { a -> just(f(a)) }

  /**
   * Runs [ff] first, then the receiver.
   */
  override fun <A, B> Kind<F, A>.ap(ff: Kind<F, (A) -> B>): Kind<F, B> = ff.flatMap { f -> map(f) }

  fun <A> Kind<F, Kind<F, A>>.flatten(): Kind<F, A> = flatMap { it }

  fun <A, B> Kind<F, A>.followedByEval(fb: Eval<Kind<F, B>>): Kind<F, B> = flatMap { fb.value() }

  fun <A, B> Kind<F, A>.effectM(f: (A) -> Kind<F, B>): Kind<F, A> = flatMap { a -> f(a).map { a } }

  fun <A, B> Kind<F, A>.flatTap(f: (A) -> Kind<F, B>): Kind<F, A> = effectM(f)

  fun <A, B> Kind<F, A>.productL(fb: Kind<F, B>): Kind<F, A> = productLEval(Eval.now(fb))

  fun <A, B> Kind<F, A>.forEffect(fb: Kind<F, B>): Kind<F, A> = productL(fb)

  fun <A, B> Kind<F, A>.productLEval(fb: Eval<Kind<F, B>>): Kind<F, A> = flatMap { a -> fb.value().map { a } }

  fun <A, B> Kind<F, A>.forEffectEval(fb: Eval<Kind<F, B>>): Kind<F, A> = productLEval(fb)

  fun <A, B> Kind<F, A>.mproduct(f: (A) -> Kind<F, B>): Kind<F, Tuple2<A, B>> =
    flatMap { a -> f(a).map { b -> Tuple2(a, b) } }

  fun <B> Kind<F, Boolean>.ifM(ifTrue: () -> Kind<F, B>, ifFalse: () -> Kind<F, B>): Kind<F, B> =
    flatMap { if (it) ifTrue() else ifFalse() }

  /**
   * A Left value goes through [f]; a Right value is the result as it is.
   */
  fun <A, B> Kind<F, Either<A, B>>.selectM(f: Kind<F, (A) -> B>): Kind<F, B> =
    flatMap { e -> e.fold({ a -> f.map { g -> g(a) } }, { b -> just(b) }) }

  fun <A, B> Kind<F, Either<A, B>>.select(f: Kind<F, (A) -> B>): Kind<F, B> = selectM(f)
}
