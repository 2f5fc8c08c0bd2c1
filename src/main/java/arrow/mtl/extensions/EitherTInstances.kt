package arrow.mtl.extensions

import arrow.Kind
import arrow.core.Either
import arrow.core.Eval
import arrow.core.Tuple2
import arrow.mtl.EitherT
import arrow.mtl.EitherTPartialOf
import arrow.mtl.ForEitherT
import arrow.mtl.fix
import arrow.mtl.typeclasses.MonadTrans
import arrow.typeclasses.Alternative
import arrow.typeclasses.Divide
import arrow.typeclasses.Monad
import arrow.typeclasses.Monoid
import arrow.typeclasses.SemigroupK

/**
 * [EitherT] as an alternative: a Left fails, and two Lefts combine with [ME].
 */
interface EitherTAlternative<L, F> : Alternative<EitherTPartialOf<L, F>> {
  fun MF(): Monad<F>

  fun ME(): Monoid<L>

  override fun <A> just(a: A): Kind<EitherTPartialOf<L, F>, A> = EitherT(MF().just(Either.Right(a)))

  override fun <A> empty(): Kind<EitherTPartialOf<L, F>, A> = EitherT(MF().just(Either.Left(ME().empty())))

  override fun <A, B> Kind<EitherTPartialOf<L, F>, A>.map(f: (A) -> B): Kind<EitherTPartialOf<L, F>, B> =
    fix().flatMap(MF()) { a -> just(f(a)) }

  override fun <A, B> Kind<EitherTPartialOf<L, F>, A>.ap(ff: Kind<EitherTPartialOf<L, F>, (A) -> B>): Kind<EitherTPartialOf<L, F>, B> =
    ff.fix().flatMap(MF()) { f -> this@ap.map(f) }

  /**
   * Asks for [fb] only when the receiver holds a Right value.
   */
  override fun <A, B, Z> Kind<EitherTPartialOf<L, F>, A>.map2Eval(
    fb: Eval<Kind<EitherTPartialOf<L, F>, B>>,
    f: (Tuple2<A, B>) -> Z
  ): Eval<Kind<EitherTPartialOf<L, F>, Z>> =
    Eval.later { fix().flatMap(MF()) { a -> fb.value().map { b -> f(Tuple2(a, b)) } } }

  override fun <A> Kind<EitherTPartialOf<L, F>, A>.lazyOrElse(b: () -> Kind<EitherTPartialOf<L, F>, A>): Kind<EitherTPartialOf<L, F>, A> {
    val fa = fix()
    return EitherT(MF().run {
      fa.value.flatMap { first ->
        first.fold({ l ->
          b().fix().value.map { second -> second.fold({ Either.Left(ME().run { l.combine(it) }) }, { Either.Right(it) }) }
        }, { just(first) })
      }
    })
  }
}

/**
 * [EitherT] over a [Divide]: a Left goes to every side, a Right is split by the given function.
 */
interface EitherTDivide<L, F> : Divide<EitherTPartialOf<L, F>> {
  fun DF(): Divide<F>

  override fun <A, B> Kind<EitherTPartialOf<L, F>, A>.contramap(f: (B) -> A): Kind<EitherTPartialOf<L, F>, B> {
    val fa = fix()
    return EitherT(DF().run { fa.value.contramap { e: Either<L, B> -> e.fold({ Either.Left(it) }, { Either.Right(f(it)) }) } })
  }

  override fun <A, B, Z> divide(a: Kind<EitherTPartialOf<L, F>, A>, b: Kind<EitherTPartialOf<L, F>, B>, lbd: (Z) -> Tuple2<A, B>): Kind<EitherTPartialOf<L, F>, Z> =
    EitherT(DF().divide<Either<L, A>, Either<L, B>, Either<L, Z>>(a.fix().value, b.fix().value) { e ->
      e.fold({ l -> Tuple2(Either.Left(l), Either.Left(l)) }, { z -> lbd(z).let { (x, y) -> Tuple2(Either.Right(x), Either.Right(y)) } })
    })
}

/**
 * Lifts a value of a monad G into [EitherT] as a Right.
 */
interface EitherTMonadTrans<L> : MonadTrans<Kind<ForEitherT, L>> {
  override fun <G, A> Kind<G, A>.liftT(MG: Monad<G>): Kind<EitherTPartialOf<L, G>, A> =
    EitherT(MG.run { this@liftT.map<A, Either<L, A>> { Either.Right(it) } })
}

/**
 * [EitherT] as a semigroupK: the first Right wins, otherwise the second value is the result.
 */
interface EitherTSemigroupK<L, F> : SemigroupK<EitherTPartialOf<L, F>> {
  fun MF(): Monad<F>

  override fun <A> Kind<EitherTPartialOf<L, F>, A>.combineK(y: Kind<EitherTPartialOf<L, F>, A>): Kind<EitherTPartialOf<L, F>, A> {
    val fa = fix()
    return EitherT(MF().run { fa.value.flatMap { first -> first.fold({ y.fix().value }, { just(first) }) } })
  }
}
