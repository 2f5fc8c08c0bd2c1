/*
 * Adapts a Decidable<F> into Decidable operations on WriterT<W, F, _> and exposes them as plain
 * top-level functions. Each choose overload takes the Decidable<F> evidence, builds a fresh
 * instance through WriterT.decidable, forwards its writers and splitting function unchanged to
 * that instance's choose, and casts the returned kind back to WriterT<W, F, Z>. The overloads
 * differ only in how many writers they accept, from two up to ten. The splitting function's nested
 * Either is matched to the writers by position. No state is kept between calls.
 */
package arrow.mtl.extensions.writert.decidable

import arrow.Kind
import arrow.core.Either
import arrow.mtl.ForWriterT
import arrow.mtl.WriterT
import arrow.mtl.extensions.WriterTDecidableInstance
import arrow.typeclasses.Decidable

/**
 * Two-writer case: a Left(a) has type A, which only arg0 accepts, and a Right(b) has type B, which
 * only arg1 accepts. The cast just restores the concrete WriterT type from the higher-kinded
 * result.
 */
@JvmName("choose")
fun <W, F, A, B, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: (Z) -> Either<A, B>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(arg0, arg1, arg2) as WriterT<W, F, Z>

/**
 * All overloads share the JVM name choose, yet they still compile because their parameter counts,
 * and so their JVM signatures, differ.
 */
@JvmName("choose")
fun <W, F, A, B, C, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: Kind<Kind<Kind<ForWriterT, W>, F>, C>, arg3: (Z) -> Either<A, Either<B, C>>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(arg0, arg1, arg2, arg3) as WriterT<W, F, Z>

/**
 * Four writers map to three levels of Either. For example, Right(Right(Left(c))) has type C, which
 * matches only arg2.
 */
@JvmName("choose")
fun <W, F, A, B, C, D, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: Kind<Kind<Kind<ForWriterT, W>, F>, C>,
  arg3: Kind<Kind<Kind<ForWriterT, W>, F>, D>, arg4: (Z) -> Either<A, Either<B, Either<C, D>>>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(arg0, arg1, arg2, arg3, arg4) as WriterT<W, F, Z>

/**
 * Each nesting level adds one more Right. For five writers, the last alternative is
 * Right(Right(Right(Right(e)))), which has type E and matches arg4.
 */
@JvmName("choose")
fun <W, F, A, B, C, D, E, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: Kind<Kind<Kind<ForWriterT, W>, F>, C>,
  arg3: Kind<Kind<Kind<ForWriterT, W>, F>, D>,
  arg4: Kind<Kind<Kind<ForWriterT, W>, F>, E>, arg5: (Z) -> Either<A, Either<B, Either<C, Either<D, E>>>>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5) as WriterT<W, F, Z>

/**
 * The sixth value type is named FF because F already names the wrapped type constructor.
 */
@JvmName("choose")
fun <W, F, A, B, C, D, E, FF, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: Kind<Kind<Kind<ForWriterT, W>, F>, C>,
  arg3: Kind<Kind<Kind<ForWriterT, W>, F>, D>,
  arg4: Kind<Kind<Kind<ForWriterT, W>, F>, E>,
  arg5: Kind<Kind<Kind<ForWriterT, W>, F>, FF>,
  arg6: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, FF>>>>>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as WriterT<W, F, Z>

/**
 * A new instance object is created on every call, so no instance is cached between calls.
 */
@JvmName("choose")
fun <W, F, A, B, C, D, E, FF, G, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: Kind<Kind<Kind<ForWriterT, W>, F>, C>,
  arg3: Kind<Kind<Kind<ForWriterT, W>, F>, D>,
  arg4: Kind<Kind<Kind<ForWriterT, W>, F>, E>,
  arg5: Kind<Kind<Kind<ForWriterT, W>, F>, FF>,
  arg6: Kind<Kind<Kind<ForWriterT, W>, F>, G>,
  arg7: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, G>>>>>>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as WriterT<W, F, Z>

/**
 * Reaching arg7 takes seven Right wrappers around an H value.
 */
@JvmName("choose")
fun <W, F, A, B, C, D, E, FF, G, H, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: Kind<Kind<Kind<ForWriterT, W>, F>, C>,
  arg3: Kind<Kind<Kind<ForWriterT, W>, F>, D>,
  arg4: Kind<Kind<Kind<ForWriterT, W>, F>, E>,
  arg5: Kind<Kind<Kind<ForWriterT, W>, F>, FF>,
  arg6: Kind<Kind<Kind<ForWriterT, W>, F>, G>,
  arg7: Kind<Kind<Kind<ForWriterT, W>, F>, H>,
  arg8: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, H>>>>>>>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(
    arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8
  ) as WriterT<W, F, Z>

@JvmName("choose")
fun <W, F, A, B, C, D, E, FF, G, H, I, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: Kind<Kind<Kind<ForWriterT, W>, F>, C>,
  arg3: Kind<Kind<Kind<ForWriterT, W>, F>, D>,
  arg4: Kind<Kind<Kind<ForWriterT, W>, F>, E>,
  arg5: Kind<Kind<Kind<ForWriterT, W>, F>, FF>,
  arg6: Kind<Kind<Kind<ForWriterT, W>, F>, G>,
  arg7: Kind<Kind<Kind<ForWriterT, W>, F>, H>,
  arg8: Kind<Kind<Kind<ForWriterT, W>, F>, I>,
  arg9: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, Either<H, I>>>>>>>>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as WriterT<W, F, Z>

/**
 * This is the widest overload, with ten writers. Any Z passed to it has to be split into exactly
 * one of the ten value types A through J.
 */
@JvmName("choose")
fun <W, F, A, B, C, D, E, FF, G, H, I, J, Z> choose(
  DFFF: Decidable<F>,
  arg0: Kind<Kind<Kind<ForWriterT, W>, F>, A>,
  arg1: Kind<Kind<Kind<ForWriterT, W>, F>, B>,
  arg2: Kind<Kind<Kind<ForWriterT, W>, F>, C>,
  arg3: Kind<Kind<Kind<ForWriterT, W>, F>, D>,
  arg4: Kind<Kind<Kind<ForWriterT, W>, F>, E>,
  arg5: Kind<Kind<Kind<ForWriterT, W>, F>, FF>,
  arg6: Kind<Kind<Kind<ForWriterT, W>, F>, G>,
  arg7: Kind<Kind<Kind<ForWriterT, W>, F>, H>,
  arg8: Kind<Kind<Kind<ForWriterT, W>, F>, I>,
  arg9: Kind<Kind<Kind<ForWriterT, W>, F>, J>,
  arg10: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, Either<H, Either<I, J>>>>>>>>>
): WriterT<W, F, Z> =
  WriterT.decidable<W, F>(DFFF).choose(
    arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10
  ) as WriterT<W, F, Z>

// Instance Definition
inline fun <W, F> WriterT.Companion.decidable(DFFF: Decidable<F>): WriterTDecidableInstance<W, F> =
  object : WriterTDecidableInstance<W, F> {
    // Returns the Decidable<F> captured from the enclosing decidable call, so each instance is
    // tied to the evidence it was built with.
    override fun DFFF(): Decidable<F> = DFFF
  }
