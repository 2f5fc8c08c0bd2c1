/*
 * Exposes the AccumT monad operations as top-level functions that take the monoid for the
 * accumulated value S and the monad for the inner effect F as explicit arguments. Each function
 * builds a fresh AccumTMonad through AccumT.monad and enters it with run, so the instance's own
 * extensions are in scope. It then forwards its receiver and remaining arguments to the operation
 * of the same name. The result comes back typed as a Kind and is cast to AccumT, which holds only
 * if the instance's implementations yield AccumT values. No instance is cached, so every call
 * allocates a new one.
 */
@file:JvmName("AccumTMonadKt")

package arrow.mtl.extensions.accumt.monad

import arrow.Kind
import arrow.core.Either
import arrow.core.Eval
import arrow.core.Tuple2
import arrow.mtl.AccumT
import arrow.mtl.ForAccumT
import arrow.mtl.extensions.AccumTMonad
import arrow.typeclasses.Monad
import arrow.typeclasses.Monoid

/**
 * Binds the given function across [AccumT].
 */
@JvmName("flatMap")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.flatMap(MS: Monoid<S>, MF: Monad<F>, arg1: (A) -> Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, B> =
  AccumT.monad(MS, MF).run {
    // The labelled receiver picks the extended value rather than the monad instance that run makes
    // the implicit receiver. The call passes just arg1, without MS and MF, so it reaches the
    // instance's flatMap and not this wrapper.
    this@flatMap.flatMap(arg1) as AccumT<S, F, B>
  }

/**
 * Tail-recursively binds the given function across [AccumT].
 */
@JvmName("tailRecM")
fun <S, F, A, B> tailRecM(MS: Monoid<S>, MF: Monad<F>, arg0: A, arg1: (A) -> Kind<Kind<Kind<ForAccumT, S>, F>, Either<A, B>>): AccumT<S, F, B> =
  AccumT.monad(MS, MF).tailRecM(arg0, arg1) as AccumT<S, F, B>

@JvmName("map")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.map(MS: Monoid<S>, MF: Monad<F>, arg1: (A) -> B): AccumT<S, F, B> =
  AccumT.monad(MS, MF).run {
    this@map.map(arg1) as AccumT<S, F, B>
  }

@JvmName("ap")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.ap(MS: Monoid<S>, MF: Monad<F>, arg1: Kind<Kind<Kind<ForAccumT, S>, F>, (A) -> B>): AccumT<S, F, B> =
  AccumT.monad(MS, MF).run {
    // arg1 carries the function inside the same AccumT shape as the receiver, and the instance's
    // ap decides how the effects and accumulations of both are combined.
    this@ap.ap(arg1) as AccumT<S, F, B>
  }

@JvmName("flatten")
fun <S, F, A> Kind<Kind<Kind<ForAccumT, S>, F>, Kind<Kind<Kind<ForAccumT, S>, F>, A>>.flatten(MS: Monoid<S>, MF: Monad<F>): AccumT<S, F, A> =
  AccumT.monad(MS, MF).run {
    this@flatten.flatten() as AccumT<S, F, A>
  }

@JvmName("followedBy")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.followedBy(MS: Monoid<S>, MF: Monad<F>, arg1: Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, B> =
  AccumT.monad(MS, MF).run {
    this@followedBy.followedBy(arg1) as AccumT<S, F, B>
  }

@JvmName("apTap")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.apTap(MS: Monoid<S>, MF: Monad<F>, arg1: Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, A> =
  AccumT.monad(MS, MF).run {
    this@apTap.apTap(arg1) as AccumT<S, F, A>
  }

@JvmName("followedByEval")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.followedByEval(MS: Monoid<S>, MF: Monad<F>, arg1: Eval<Kind<Kind<Kind<ForAccumT, S>, F>, B>>): AccumT<S, F, B> =
  AccumT.monad(MS, MF).run {
    // Because arg1 is wrapped in Eval, the second computation is handed over unevaluated, and the
    // instance chooses whether and when to force it.
    this@followedByEval.followedByEval(arg1) as AccumT<S, F, B>
  }

@JvmName("effectM")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.effectM(MS: Monoid<S>, MF: Monad<F>, arg1: (A) -> Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, A> =
  AccumT.monad(MS, MF).run {
    this@effectM.effectM(arg1) as AccumT<S, F, A>
  }

@JvmName("flatTap")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.flatTap(MS: Monoid<S>, MF: Monad<F>, arg1: (A) -> Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, A> =
  AccumT.monad(MS, MF).run {
    this@flatTap.flatTap(arg1) as AccumT<S, F, A>
  }

@JvmName("productL")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.productL(MS: Monoid<S>, MF: Monad<F>, arg1: Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, A> =
  AccumT.monad(MS, MF).run {
    this@productL.productL(arg1) as AccumT<S, F, A>
  }

@JvmName("forEffect")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.forEffect(MS: Monoid<S>, MF: Monad<F>, arg1: Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, A> =
  AccumT.monad(MS, MF).run {
    this@forEffect.forEffect(arg1) as AccumT<S, F, A>
  }

@JvmName("productLEval")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.productLEval(MS: Monoid<S>, MF: Monad<F>, arg1: Eval<Kind<Kind<Kind<ForAccumT, S>, F>, B>>): AccumT<S, F, A> =
  AccumT.monad(MS, MF).run {
    this@productLEval.productLEval(arg1) as AccumT<S, F, A>
  }

@JvmName("forEffectEval")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.forEffectEval(MS: Monoid<S>, MF: Monad<F>, arg1: Eval<Kind<Kind<Kind<ForAccumT, S>, F>, B>>): AccumT<S, F, A> =
  AccumT.monad(MS, MF).run {
    this@forEffectEval.forEffectEval(arg1) as AccumT<S, F, A>
  }

@JvmName("mproduct")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, A>.mproduct(MS: Monoid<S>, MF: Monad<F>, arg1: (A) -> Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, Tuple2<A, B>> =
  AccumT.monad(MS, MF).run {
    // The result pairs the receiver's value with the value produced by feeding it to arg1, so
    // callers keep both.
    this@mproduct.mproduct(arg1) as AccumT<S, F, Tuple2<A, B>>
  }

@JvmName("ifM")
fun <S, F, B> Kind<Kind<Kind<ForAccumT, S>, F>, Boolean>.ifM(MS: Monoid<S>, MF: Monad<F>, arg1: () -> Kind<Kind<Kind<ForAccumT, S>, F>, B>, arg2: () -> Kind<Kind<Kind<ForAccumT, S>, F>, B>): AccumT<S, F, B> =
  AccumT.monad(MS, MF).run {
    // Both branches are thunks, so neither is built until the receiver's Boolean is known; with
    // Arrow's Monad, true selects arg1 and false selects arg2.
    this@ifM.ifM(arg1, arg2) as AccumT<S, F, B>
  }

@JvmName("selectM")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, Either<A, B>>.selectM(MS: Monoid<S>, MF: Monad<F>, arg1: Kind<Kind<Kind<ForAccumT, S>, F>, (A) -> B>): AccumT<S, F, B> =
  AccumT.monad(MS, MF).run {
    // With Arrow's Selective, a Left from the receiver is passed to the function in arg1, while a
    // Right becomes the result directly.
    this@selectM.selectM(arg1) as AccumT<S, F, B>
  }

@JvmName("select")
fun <S, F, A, B> Kind<Kind<Kind<ForAccumT, S>, F>, Either<A, B>>.select(MS: Monoid<S>, MF: Monad<F>, arg1: Kind<Kind<Kind<ForAccumT, S>, F>, (A) -> B>): AccumT<S, F, B> =
  AccumT.monad(MS, MF).run {
    this@select.select(arg1) as AccumT<S, F, B>
  }

/**
 * Builds the [AccumTMonad] instance for the given monoid and monad.
 */
inline fun <S, F> AccumT.Companion.monad(MS: Monoid<S>, MF: Monad<F>): AccumTMonad<S, F> =
  object : AccumTMonad<S, F> {
    // MS and MF are captured from the call and returned on each request, so every operation of
    // this instance uses exactly the monoid and monad given to monad.
    override fun MS(): Monoid<S> = MS
    override fun MF(): Monad<F> = MF
  }
