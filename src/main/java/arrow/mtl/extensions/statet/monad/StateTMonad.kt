/*
 * Exposes each StateTMonad operation as a top-level function that takes the Monad of F as an
 * explicit argument. Every wrapper builds its own instance with StateT.monad(MF), calls the method
 * of the same name on that instance, and casts the Kind result back to StateT. No state is shared
 * between calls, because each call makes a fresh instance and keeps nothing afterwards. The
 * JvmName annotations fix the JVM method names of these functions in the file's generated class.
 */
package arrow.mtl.extensions.statet.monad

import arrow.Kind
import arrow.core.Either
import arrow.core.Eval
import arrow.core.Tuple2
import arrow.mtl.ForStateT
import arrow.mtl.StateT
import arrow.mtl.extensions.StateTMonad
import arrow.typeclasses.Monad
import kotlin.jvm.JvmName

/**
 * Inside run the bare this refers to the monad instance, so the labelled this@flatMap is what
 * passes the receiver to the instance's flatMap.
 */
@JvmName("flatMap")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.flatMap(MF: Monad<F>, arg1: (A) -> Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, B> =
  StateT.monad<S, F>(MF).run { this@flatMap.flatMap<A, B>(arg1) as StateT<S, F, B> }

/**
 * tailRecM is not an extension, so it is called on the instance directly without run. It starts
 * from arg0 and repeats arg1 while the result is Left, then stops with the value from Right.
 */
@JvmName("tailRecM")
fun <S, F, A, B> tailRecM(MF: Monad<F>, arg0: A, arg1: (A) -> Kind<Kind<Kind<ForStateT, S>, F>, Either<A, B>>): StateT<S, F, B> =
  StateT.monad<S, F>(MF).tailRecM(arg0, arg1) as StateT<S, F, B>

/**
 * The cast back to StateT holds as long as the instance's map returns a StateT value.
 */
@JvmName("map")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.map(MF: Monad<F>, arg1: (A) -> B): StateT<S, F, B> =
  StateT.monad<S, F>(MF).run { this@map.map<A, B>(arg1) as StateT<S, F, B> }

@JvmName("ap")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.ap(MF: Monad<F>, arg1: Kind<Kind<Kind<ForStateT, S>, F>, (A) -> B>): StateT<S, F, B> =
  StateT.monad<S, F>(MF).run { this@ap.ap<A, B>(arg1) as StateT<S, F, B> }

/**
 * The receiver nests a StateT inside another StateT with the same S and F, and the result has a
 * single layer.
 */
@JvmName("flatten")
fun <S, F, A> Kind<Kind<Kind<ForStateT, S>, F>, Kind<Kind<Kind<ForStateT, S>, F>, A>>.flatten(MF: Monad<F>): StateT<S, F, A> =
  StateT.monad<S, F>(MF).run { this@flatten.flatten<A>() as StateT<S, F, A> }

@JvmName("followedBy")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.followedBy(MF: Monad<F>, arg1: Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, B> =
  StateT.monad<S, F>(MF).run { this@followedBy.followedBy<A, B>(arg1) as StateT<S, F, B> }

/**
 * The return type keeps A, so the value of arg1 is dropped while the receiver's value is kept.
 */
@JvmName("apTap")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.apTap(MF: Monad<F>, arg1: Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, A> =
  StateT.monad<S, F>(MF).run { this@apTap.apTap<A, B>(arg1) as StateT<S, F, A> }

/**
 * arg1 is wrapped in Eval, so the second computation is passed lazily.
 */
@JvmName("followedByEval")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.followedByEval(MF: Monad<F>, arg1: Eval<Kind<Kind<Kind<ForStateT, S>, F>, B>>): StateT<S, F, B> =
  StateT.monad<S, F>(MF).run { this@followedByEval.followedByEval<A, B>(arg1) as StateT<S, F, B> }

@JvmName("effectM")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.effectM(MF: Monad<F>, arg1: (A) -> Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, A> =
  StateT.monad<S, F>(MF).run { this@effectM.effectM<A, B>(arg1) as StateT<S, F, A> }

/**
 * As with apTap, the result type is the receiver's A, not arg1's B.
 */
@JvmName("flatTap")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.flatTap(MF: Monad<F>, arg1: (A) -> Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, A> =
  StateT.monad<S, F>(MF).run { this@flatTap.flatTap<A, B>(arg1) as StateT<S, F, A> }

@JvmName("productL")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.productL(MF: Monad<F>, arg1: Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, A> =
  StateT.monad<S, F>(MF).run { this@productL.productL<A, B>(arg1) as StateT<S, F, A> }

@JvmName("forEffect")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.forEffect(MF: Monad<F>, arg1: Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, A> =
  StateT.monad<S, F>(MF).run { this@forEffect.forEffect<A, B>(arg1) as StateT<S, F, A> }

@JvmName("productLEval")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.productLEval(MF: Monad<F>, arg1: Eval<Kind<Kind<Kind<ForStateT, S>, F>, B>>): StateT<S, F, A> =
  StateT.monad<S, F>(MF).run { this@productLEval.productLEval<A, B>(arg1) as StateT<S, F, A> }

@JvmName("forEffectEval")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.forEffectEval(MF: Monad<F>, arg1: Eval<Kind<Kind<Kind<ForStateT, S>, F>, B>>): StateT<S, F, A> =
  StateT.monad<S, F>(MF).run { this@forEffectEval.forEffectEval<A, B>(arg1) as StateT<S, F, A> }

/**
 * The result pairs the receiver's value with the value produced by arg1 in a Tuple2.
 */
@JvmName("mproduct")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, A>.mproduct(MF: Monad<F>, arg1: (A) -> Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, Tuple2<A, B>> =
  StateT.monad<S, F>(MF).run { this@mproduct.mproduct<A, B>(arg1) as StateT<S, F, Tuple2<A, B>> }

/**
 * arg1 and arg2 are thunks, so only the branch chosen by the receiver's Boolean needs to be built.
 */
@JvmName("ifM")
fun <S, F, B> Kind<Kind<Kind<ForStateT, S>, F>, Boolean>.ifM(MF: Monad<F>, arg1: () -> Kind<Kind<Kind<ForStateT, S>, F>, B>, arg2: () -> Kind<Kind<Kind<ForStateT, S>, F>, B>): StateT<S, F, B> =
  StateT.monad<S, F>(MF).run { this@ifM.ifM<B>(arg1, arg2) as StateT<S, F, B> }

/**
 * The receiver yields an Either. The function from arg1 is applied only to a Left value.
 */
@JvmName("selectM")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, Either<A, B>>.selectM(MF: Monad<F>, arg1: Kind<Kind<Kind<ForStateT, S>, F>, (A) -> B>): StateT<S, F, B> =
  StateT.monad<S, F>(MF).run { this@selectM.selectM<A, B>(arg1) as StateT<S, F, B> }

@JvmName("select")
fun <S, F, A, B> Kind<Kind<Kind<ForStateT, S>, F>, Either<A, B>>.select(MF: Monad<F>, arg1: Kind<Kind<Kind<ForStateT, S>, F>, (A) -> B>): StateT<S, F, B> =
  StateT.monad<S, F>(MF).run { this@select.select<A, B>(arg1) as StateT<S, F, B> }

/**
 * The object overrides only MF, so every other operation comes from StateTMonad's default members,
 * which reach F's monad through MF().
 */
inline fun <S, F> StateT.Companion.monad(MF: Monad<F>): StateTMonad<S, F> = object : StateTMonad<S, F> {
  // Returns the captured argument, so each instance keeps using the Monad it was built with.
  override fun MF(): Monad<F> = MF
}
