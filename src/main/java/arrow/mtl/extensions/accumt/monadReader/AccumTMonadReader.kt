/*
 * Each function builds a new AccumTMonadReader from the reader instance for F and the monoid for
 * W, calls the matching operation on it, and casts the Kind result back to AccumT.
 */
package arrow.mtl.extensions.accumt.monadReader

import arrow.Kind
import arrow.mtl.AccumT
import arrow.mtl.ForAccumT
import arrow.mtl.extensions.AccumTMonadReader
import arrow.mtl.typeclasses.MonadReader
import arrow.typeclasses.Monoid

@JvmName("local")
fun <S, W, F, A> Kind<Kind<Kind<ForAccumT, W>, F>, A>.local(MR: MonadReader<F, S>, MS: Monoid<W>, arg1: (S) -> S): AccumT<W, F, A> =
  AccumT.monadReader<S, W, F>(MR, MS).run {
    // Inside run, this call goes to the instance's local on the receiver.
    local(arg1)
  } as AccumT<W, F, A>

@JvmName("reader")
fun <S, W, F, A> reader(MR: MonadReader<F, S>, MS: Monoid<W>, arg0: (S) -> A): AccumT<W, F, A> =
  AccumT.monadReader<S, W, F>(MR, MS).reader(arg0) as AccumT<W, F, A>

@JvmName("ask")
public fun <S, W, F> ask(MR: MonadReader<F, S>, MS: Monoid<W>): AccumT<W, F, S> =
  AccumT.monadReader<S, W, F>(MR, MS).ask() as AccumT<W, F, S>

/**
 * The object supplies only the two instances, and the rest comes from AccumTMonadReader.
 */
inline fun <S, W, F> AccumT.Companion.monadReader(MR: MonadReader<F, S>, MS: Monoid<W>): AccumTMonadReader<S, W, F> = object : AccumTMonadReader<S, W, F> {
  override fun MR(): MonadReader<F, S> = MR

  override fun MS(): Monoid<W> = MS
}
