/*
 * Gives OptionT a functor filter over any functor F and a writer monad over a MonadWriter F. Each
 * operation maps or binds the inner F and handles the Option inside it, so a None never reaches
 * the caller's function while F goes on writing its log.
 */
package arrow.mtl.extensions

import arrow.Kind
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.mtl.OptionT
import arrow.mtl.OptionTPartialOf
import arrow.mtl.fix
import arrow.mtl.typeclasses.FunctorFilter
import arrow.mtl.typeclasses.MonadWriter
import arrow.typeclasses.Functor

/**
 * [OptionT] as a functor filter: values are dropped inside the functor [FF].
 */
interface OptionTFunctorFilter<F> : FunctorFilter<OptionTPartialOf<F>> {
  fun FF(): Functor<F>

  /**
   * map is filterMap with a function that keeps every result, so a None stays None.
   */
  override fun <A, B> Kind<OptionTPartialOf<F>, A>.map(f: (A) -> B): OptionT<F, B> = filterMap { a -> Some(f(a)) }

  override fun <A, B> Kind<OptionTPartialOf<F>, A>.filterMap(f: (A) -> Option<B>): OptionT<F, B> {
    val fa = fix()
    return OptionT(FF().run { fa.value.map { it.flatMap(f) } })
  }
}

/**
 * [OptionT] over a [MonadWriter]: a None value ends the chain and keeps the log written so far.
 */
interface OptionTMonadWriter<F, W> : MonadWriter<OptionTPartialOf<F>, W> {
  fun MW(): MonadWriter<F, W>

  override fun <A> just(a: A): Kind<OptionTPartialOf<F>, A> = OptionT(MW().just(Some(a)))

  override fun <A, B> Kind<OptionTPartialOf<F>, A>.flatMap(f: (A) -> Kind<OptionTPartialOf<F>, B>): Kind<OptionTPartialOf<F>, B> {
    val fa = fix()
    // A None step yields just(None), which adds no log of its own and skips f.
    return OptionT(MW().run { fa.value.flatMap { o -> o.fold({ just(None) }, { a -> f(a).fix().value }) } })
  }

  override fun <A, B> tailRecM(a: A, f: (A) -> Kind<OptionTPartialOf<F>, Either<A, B>>): Kind<OptionTPartialOf<F>, B> =
    OptionT(MW().tailRecM<A, Option<B>>(a) { a0 ->
      MW().run {
        // A None step becomes Right(None), which stops F's loop with no value. A Left keeps
        // looping, and a Right(b) ends in Some(b).
        f(a0).fix().value.map { o -> o.fold({ Either.Right(None) }, { e -> e.fold({ Either.Left(it) }, { Either.Right(Some(it)) }) }) }
      }
    })

  override fun <A> writer(aw: Tuple2<W, A>): Kind<OptionTPartialOf<F>, A> = OptionT(MW().run { writer(aw).map { Some(it) } })

  override fun <A> Kind<OptionTPartialOf<F>, A>.listen(): Kind<OptionTPartialOf<F>, Tuple2<W, A>> {
    val fa = fix()
    // A None stays None, so the log is paired with no value, yet it stays written in F.
    return OptionT(MW().run { fa.value.listen().map { (w, o) -> o.map { a -> Tuple2(w, a) } } })
  }

  override fun <A> Kind<OptionTPartialOf<F>, Tuple2<(W) -> W, A>>.pass(): Kind<OptionTPartialOf<F>, A> {
    val fa = fix()
    return OptionT(MW().run {
      // A None carries no function, so the identity leaves its log as it is.
      fa.value.map { o -> o.fold({ Tuple2({ w: W -> w }, None) }, { (f, a) -> Tuple2(f, Some(a)) }) }.pass()
    })
  }
}
