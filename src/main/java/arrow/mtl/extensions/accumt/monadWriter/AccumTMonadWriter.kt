/*
 * Exposes AccumT's writer operations as plain functions that take a MonadWriter for F and a Monoid
 * for W explicitly. Each function builds an AccumTMonadWriter from those two values, runs the
 * matching member inside it, and casts the Kind it returns back to AccumT.
 */
package arrow.mtl.extensions.accumt.monadWriter

import arrow.Kind
import arrow.core.Tuple2
import arrow.mtl.AccumT
import arrow.mtl.AccumTPartialOf
import arrow.mtl.extensions.AccumTMonadWriter
import arrow.mtl.typeclasses.MonadWriter
import arrow.typeclasses.Monoid

@JvmName("listen")
fun <S, W, F, A> Kind<AccumTPartialOf<W, F>, A>.listen(MW: MonadWriter<F, S>, MS: Monoid<W>): AccumT<W, F, Tuple2<S, A>> =
  AccumT.monadWriter<S, W, F>(MW, MS).run {
    // The cast checks only the AccumT class, since the type arguments are erased; a result that is
    // not an AccumT fails here with ClassCastException.
    listen() as AccumT<W, F, Tuple2<S, A>>
  }

@JvmName("pass")
fun <S, W, F, A> Kind<AccumTPartialOf<W, F>, Tuple2<(S) -> S, A>>.pass(MW: MonadWriter<F, S>, MS: Monoid<W>): AccumT<W, F, A> =
  AccumT.monadWriter<S, W, F>(MW, MS).run {
    pass() as AccumT<W, F, A>
  }

@JvmName("tell")
fun <S, W, F> tell(MW: MonadWriter<F, S>, MS: Monoid<W>, s: S): AccumT<W, F, Unit> =
  AccumT.monadWriter<S, W, F>(MW, MS).run {
    tell(s) as AccumT<W, F, Unit>
  }

@JvmName("listens")
fun <S, W, F, A, B> Kind<AccumTPartialOf<W, F>, A>.listens(MW: MonadWriter<F, S>, MS: Monoid<W>, f: (S) -> B): AccumT<W, F, Tuple2<B, A>> =
  AccumT.monadWriter<S, W, F>(MW, MS).run {
    listens(f) as AccumT<W, F, Tuple2<B, A>>
  }

@JvmName("censor")
fun <S, W, F, A> Kind<AccumTPartialOf<W, F>, A>.censor(MW: MonadWriter<F, S>, MS: Monoid<W>, f: (S) -> S): AccumT<W, F, A> =
  AccumT.monadWriter<S, W, F>(MW, MS).run {
    censor(f) as AccumT<W, F, A>
  }

@JvmName("writer")
fun <S, W, F, A> writer(MW: MonadWriter<F, S>, MS: Monoid<W>, aw: Tuple2<S, A>): AccumT<W, F, A> =
  AccumT.monadWriter<S, W, F>(MW, MS).run {
    writer(aw) as AccumT<W, F, A>
  }

/**
 * A new instance is made on each call and only hands back the two arguments, so every other
 * operation comes from AccumTMonadWriter's own members.
 */
inline fun <S, W, F> AccumT.Companion.monadWriter(MW: MonadWriter<F, S>, MS: Monoid<W>): AccumTMonadWriter<S, W, F> =
  object : AccumTMonadWriter<S, W, F> {
    override fun MW(): MonadWriter<F, S> = MW
    override fun MS(): Monoid<W> = MS
  }
