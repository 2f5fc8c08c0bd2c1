/*
 * These top-level functions expose each WriterT monad operation as an extension that takes the
 * underlying Monad<F> and the log's Monoid<W> as explicit arguments. Every function builds a fresh
 * instance through WriterT.Companion.monad, runs the matching operation inside that instance's
 * scope, and casts the returned Kind back to a concrete WriterT. The instance holds only the two
 * captured arguments, so calls need no particular order. The @JvmName annotations fix the method
 * names seen from Java.
 */
package arrow.mtl.extensions.writert.monad

import arrow.Kind
import arrow.core.Either
import arrow.core.Eval
import arrow.core.Tuple2
import arrow.mtl.ForWriterT
import arrow.mtl.WriterT
import arrow.mtl.extensions.WriterTMonad
import arrow.typeclasses.Monad
import arrow.typeclasses.Monoid

/**
 * Inside run the unqualified this is the monad instance, so this@flatMap names the receiver; the
 * cast turns the Kind result back into a WriterT.
 */
@JvmName("flatMap")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.flatMap(MF: Monad<F>, MM: Monoid<W>, arg1: (A) -> Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, B> =
  WriterT.monad(MF, MM).run { this@flatMap.flatMap(arg1) as WriterT<W, F, B> }

/**
 * Starting from arg0, arg1 is applied again to each Left value until it yields a Right, whose
 * value becomes the result.
 */
@JvmName("tailRecM")
fun <W, F, A, B> tailRecM(MF: Monad<F>, MM: Monoid<W>, arg0: A, arg1: (A) -> Kind<Kind<Kind<ForWriterT, W>, F>, Either<A, B>>): WriterT<W, F, B> =
  WriterT.monad(MF, MM).tailRecM(arg0, arg1) as WriterT<W, F, B>

@JvmName("map")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.map(MF: Monad<F>, MM: Monoid<W>, arg1: (A) -> B): WriterT<W, F, B> =
  WriterT.monad(MF, MM).run { this@map.map(arg1) as WriterT<W, F, B> }

/**
 * arg1 carries the functions inside a WriterT of the same W and F, and each function is applied to
 * the receiver's value.
 */
@JvmName("ap")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.ap(MF: Monad<F>, MM: Monoid<W>, arg1: Kind<Kind<Kind<ForWriterT, W>, F>, (A) -> B>): WriterT<W, F, B> =
  WriterT.monad(MF, MM).run { this@ap.ap(arg1) as WriterT<W, F, B> }

/**
 * Collapses a WriterT whose value is itself a WriterT into a single layer.
 */
@JvmName("flatten")
fun <W, F, A> Kind<Kind<Kind<ForWriterT, W>, F>, Kind<Kind<Kind<ForWriterT, W>, F>, A>>.flatten(MF: Monad<F>, MM: Monoid<W>): WriterT<W, F, A> =
  WriterT.monad(MF, MM).run { this@flatten.flatten() as WriterT<W, F, A> }

@JvmName("followedBy")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.followedBy(MF: Monad<F>, MM: Monoid<W>, arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, B> =
  WriterT.monad(MF, MM).run { this@followedBy.followedBy(arg1) as WriterT<W, F, B> }

/**
 * The receiver's value is kept and arg1 runs only for its effect.
 */
@JvmName("apTap")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.apTap(MF: Monad<F>, MM: Monoid<W>, arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, A> =
  WriterT.monad(MF, MM).run { this@apTap.apTap(arg1) as WriterT<W, F, A> }

/**
 * Wrapping arg1 in Eval lets its construction be deferred rather than done before the call.
 */
@JvmName("followedByEval")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.followedByEval(MF: Monad<F>, MM: Monoid<W>, arg1: Eval<Kind<Kind<Kind<ForWriterT, W>, F>, B>>): WriterT<W, F, B> =
  WriterT.monad(MF, MM).run { this@followedByEval.followedByEval(arg1) as WriterT<W, F, B> }

@JvmName("effectM")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.effectM(MF: Monad<F>, MM: Monoid<W>, arg1: (A) -> Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, A> =
  WriterT.monad(MF, MM).run { this@effectM.effectM(arg1) as WriterT<W, F, A> }

@JvmName("flatTap")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.flatTap(MF: Monad<F>, MM: Monoid<W>, arg1: (A) -> Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, A> =
  WriterT.monad(MF, MM).run { this@flatTap.flatTap(arg1) as WriterT<W, F, A> }

/**
 * Returns the receiver's value and discards the value of arg1.
 */
@JvmName("productL")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.productL(MF: Monad<F>, MM: Monoid<W>, arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, A> =
  WriterT.monad(MF, MM).run { this@productL.productL(arg1) as WriterT<W, F, A> }

@JvmName("forEffect")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.forEffect(MF: Monad<F>, MM: Monoid<W>, arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, A> =
  WriterT.monad(MF, MM).run { this@forEffect.forEffect(arg1) as WriterT<W, F, A> }

/**
 * Same as productL, but with arg1 held in an Eval.
 */
@JvmName("productLEval")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.productLEval(MF: Monad<F>, MM: Monoid<W>, arg1: Eval<Kind<Kind<Kind<ForWriterT, W>, F>, B>>): WriterT<W, F, A> =
  WriterT.monad(MF, MM).run { this@productLEval.productLEval(arg1) as WriterT<W, F, A> }

@JvmName("forEffectEval")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.forEffectEval(MF: Monad<F>, MM: Monoid<W>, arg1: Eval<Kind<Kind<Kind<ForWriterT, W>, F>, B>>): WriterT<W, F, A> =
  WriterT.monad(MF, MM).run { this@forEffectEval.forEffectEval(arg1) as WriterT<W, F, A> }

/**
 * Pairs the input with the function's result; for example, an input of 1 and an arg1 that yields
 * "x" gives Tuple2(1, "x").
 */
@JvmName("mproduct")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, A>.mproduct(MF: Monad<F>, MM: Monoid<W>, arg1: (A) -> Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, Tuple2<A, B>> =
  WriterT.monad(MF, MM).run { this@mproduct.mproduct(arg1) as WriterT<W, F, Tuple2<A, B>> }

/**
 * The branches are thunks, so the chosen branch is built only after the Boolean is known.
 */
@JvmName("ifM")
fun <W, F, B> Kind<Kind<Kind<ForWriterT, W>, F>, Boolean>.ifM(MF: Monad<F>, MM: Monoid<W>, arg1: () -> Kind<Kind<Kind<ForWriterT, W>, F>, B>, arg2: () -> Kind<Kind<Kind<ForWriterT, W>, F>, B>): WriterT<W, F, B> =
  WriterT.monad(MF, MM).run { this@ifM.ifM(arg1, arg2) as WriterT<W, F, B> }

/**
 * A Left value is passed to the function from arg1, while a Right value is returned as is.
 */
@JvmName("selectM")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, Either<A, B>>.selectM(
  MF: Monad<F>,
  MM: Monoid<W>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, (A) -> B>
): WriterT<W, F, B> = WriterT.monad(MF, MM).run { this@selectM.selectM(arg1) as WriterT<W, F, B> }

@JvmName("select")
fun <W, F, A, B> Kind<Kind<Kind<ForWriterT, W>, F>, Either<A, B>>.select(
  MF: Monad<F>,
  MM: Monoid<W>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, (A) -> B>
): WriterT<W, F, B> = WriterT.monad(MF, MM).run { this@select.select(arg1) as WriterT<W, F, B> }

// Builds a WriterT monad instance from the underlying monad and the log's monoid.
inline fun <W, F> WriterT.Companion.monad(MF: Monad<F>, MM: Monoid<W>): WriterTMonad<W, F> =
  object : WriterTMonad<W, F> {
    // Returns the captured MF, which the WriterTMonad implementation uses for the underlying
    // effects.
    override fun MF(): Monad<F> = MF

    // Returns the captured MM, which supplies the empty log and combines the logs.
    override fun MM(): Monoid<W> = MM
  }
