/*
 * Top-level functor operations on WriterT. Each one builds a WriterTFunctor from the caller's
 * Functor<F> through the companion factory and runs the matching member inside that instance. No
 * state is kept between calls, because the Functor<F> is passed again on every call. Where the
 * typeclass member returns a Kind, the result is cast down to WriterT.
 */
package arrow.mtl.extensions.writert.functor

import arrow.Kind
import arrow.core.Tuple2
import arrow.mtl.ForWriterT
import arrow.mtl.WriterT
import arrow.mtl.extensions.WriterTFunctor
import arrow.typeclasses.Functor

@JvmName("map")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.map(FF: Functor<F>, arg1: (A) -> B): WriterT<W, F, B> = WriterT.functor<W, F>(FF).run { this@map.map(arg1) }

@JvmName("imap")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.imap(FF: Functor<F>, arg1: (A) -> B, arg2: (B) -> A): WriterT<W, F, B> = WriterT.functor<W, F>(FF).run { this@imap.imap(arg1, arg2) as WriterT<W, F, B> }

@JvmName("lift")
fun <W, F, A, B> lift(FF: Functor<F>, arg0: (A) -> B): (Kind<Kind<Kind<ForWriterT, W>, F>, A>) -> Kind<Kind<Kind<ForWriterT, W>, F>, B> = WriterT.functor<W, F>(FF).lift(arg0)

@JvmName("void")
fun <W, F, A> Kind<Kind<Kind<ForWriterT, W>, F>, A>.void(FF: Functor<F>): WriterT<W, F, Unit> = WriterT.functor<W, F>(FF).run { this@void.void() as WriterT<W, F, Unit> }

@JvmName("unit")
fun <W, F, A> Kind<Kind<Kind<ForWriterT, W>, F>, A>.unit(FF: Functor<F>): WriterT<W, F, Unit> = WriterT.functor<W, F>(FF).run { this@unit.unit() as WriterT<W, F, Unit> }

@JvmName("fproduct")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.fproduct(FF: Functor<F>, arg1: (A) -> B): WriterT<W, F, Tuple2<A, B>> = WriterT.functor<W, F>(FF).run { this@fproduct.fproduct(arg1) as WriterT<W, F, Tuple2<A, B>> }

@JvmName("mapConst")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.mapConst(FF: Functor<F>, arg1: B): WriterT<W, F, B> = WriterT.functor<W, F>(FF).run { this@mapConst.mapConst(arg1) as WriterT<W, F, B> }

/**
 * Unlike the overload above, the receiver is a plain value A and the WriterT is the argument, so
 * the result is WriterT<W, F, A>. Both overloads share the JVM name mapConst and are told apart by
 * their parameter types.
 */
@JvmName("mapConst")
fun <W, F, A, B> A.mapConst(FF: Functor<F>, arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, A> = WriterT.functor<W, F>(FF).run { this@mapConst.mapConst(arg1) as WriterT<W, F, A> }

@JvmName("tupleLeft")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.tupleLeft(FF: Functor<F>, arg1: B): WriterT<W, F, Tuple2<B, A>> = WriterT.functor<W, F>(FF).run { this@tupleLeft.tupleLeft(arg1) as WriterT<W, F, Tuple2<B, A>> }

@JvmName("tupleRight")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.tupleRight(FF: Functor<F>, arg1: B): WriterT<W, F, Tuple2<A, B>> = WriterT.functor<W, F>(FF).run { this@tupleRight.tupleRight(arg1) as WriterT<W, F, Tuple2<A, B>> }

/**
 * Both type arguments are passed explicitly because B appears only in the return type and cannot
 * be inferred from the receiver.
 */
@JvmName("widen")
fun <W, F, B, A : B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.widen(FF: Functor<F>): WriterT<W, F, B> = WriterT.functor<W, F>(FF).run { this@widen.widen<B, A>() as WriterT<W, F, B> }

/**
 * Each call creates a new anonymous instance that holds FF.
 */
inline fun <W, F> WriterT.Companion.functor(FF: Functor<F>): WriterTFunctor<W, F> = object : WriterTFunctor<W, F> {
  override fun FF(): Functor<F> = FF
}
