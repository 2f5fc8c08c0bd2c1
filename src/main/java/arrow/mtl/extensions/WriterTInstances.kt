package arrow.mtl.extensions

import arrow.Kind
import arrow.core.Either
import arrow.core.Tuple2
import arrow.mtl.WriterT
import arrow.mtl.WriterTPartialOf
import arrow.mtl.fix
import arrow.typeclasses.Decidable
import arrow.typeclasses.Eq
import arrow.typeclasses.EqK
import arrow.typeclasses.Functor
import arrow.typeclasses.Monad
import arrow.typeclasses.Monoid

/**
 * [WriterT] as a monad: logs combine with [MM], the earlier one first.
 */
interface WriterTMonad<W, F> : Monad<WriterTPartialOf<W, F>> {
  fun MF(): Monad<F>

  fun MM(): Monoid<W>

  override fun <A> just(a: A): Kind<WriterTPartialOf<W, F>, A> = WriterT(MF().just(Tuple2(MM().empty(), a)))

  override fun <A, B> Kind<WriterTPartialOf<W, F>, A>.flatMap(f: (A) -> Kind<WriterTPartialOf<W, F>, B>): Kind<WriterTPartialOf<W, F>, B> {
    val fa = fix()
    return WriterT(MF().run {
      fa.value.flatMap { (w1, a) -> f(a).fix().value.map { (w2, b) -> Tuple2(MM().run { w1.combine(w2) }, b) } }
    })
  }

  override fun <A, B> tailRecM(a: A, f: (A) -> Kind<WriterTPartialOf<W, F>, Either<A, B>>): Kind<WriterTPartialOf<W, F>, B> =
    WriterT(MF().tailRecM<Tuple2<W, A>, Tuple2<W, B>>(Tuple2(MM().empty(), a)) { (w0, a0) ->
      MF().run { f(a0).fix().value.map { (w1, e) -> e.withFirst(MM().run { w0.combine(w1) }) } }
    })
}

/**
 * [WriterT] as a functor: the value changes and the log stays.
 */
interface WriterTFunctor<W, F> : Functor<WriterTPartialOf<W, F>> {
  fun FF(): Functor<F>

  override fun <A, B> Kind<WriterTPartialOf<W, F>, A>.map(f: (A) -> B): WriterT<W, F, B> {
    val fa = fix()
    return WriterT(FF().run { fa.value.map { (w, a) -> Tuple2(w, f(a)) } })
  }
}

/**
 * Two [WriterT] values are equal when [EQKF] finds their contents equal: logs by [EQW], values by
 * the given Eq.
 */
interface WriterTEqK<W, F> : EqK<WriterTPartialOf<W, F>> {
  fun EQKF(): EqK<F>

  fun EQW(): Eq<W>

  override fun <A> Kind<WriterTPartialOf<W, F>, A>.eqK(other: Kind<WriterTPartialOf<W, F>, A>, EQ: Eq<A>): Boolean {
    val fa = fix()
    return EQKF().run {
      fa.value.eqK(other.fix().value, object : Eq<Tuple2<W, A>> {
        override fun Tuple2<W, A>.eqv(b: Tuple2<W, A>): Boolean =
          EQW().run { this@eqv.a.eqv(b.a) } && EQ.run { this@eqv.b.eqv(b.b) }
      })
    }
  }
}

/**
 * [WriterT] over a [Decidable]: each value goes, with its log, to the arguments it is split or
 * sent to.
 */
interface WriterTDecidableInstance<W, F> : Decidable<WriterTPartialOf<W, F>> {
  fun DFFF(): Decidable<F>

  override fun <A, B> Kind<WriterTPartialOf<W, F>, A>.contramap(f: (B) -> A): Kind<WriterTPartialOf<W, F>, B> {
    val fa = fix()
    return WriterT(DFFF().run { fa.value.contramap { (w, b): Tuple2<W, B> -> Tuple2(w, f(b)) } })
  }

  override fun <A, B, Z> divide(a: Kind<WriterTPartialOf<W, F>, A>, b: Kind<WriterTPartialOf<W, F>, B>, lbd: (Z) -> Tuple2<A, B>): Kind<WriterTPartialOf<W, F>, Z> =
    WriterT(DFFF().divide(a.fix().value, b.fix().value) { (w, z): Tuple2<W, Z> ->
      lbd(z).let { (x, y) -> Tuple2(Tuple2(w, x), Tuple2(w, y)) }
    })

  override fun <A, B, Z> choose(a: Kind<WriterTPartialOf<W, F>, A>, b: Kind<WriterTPartialOf<W, F>, B>, lbd: (Z) -> Either<A, B>): Kind<WriterTPartialOf<W, F>, Z> =
    WriterT(DFFF().choose(a.fix().value, b.fix().value) { (w, z): Tuple2<W, Z> -> lbd(z).withFirst(w) })
}
