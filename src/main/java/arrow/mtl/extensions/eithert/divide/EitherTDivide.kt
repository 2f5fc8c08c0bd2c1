/*
 * Gives EitherT values the operations of a Divide instance, as top-level functions that take the
 * Divide for the inner F explicitly. Each function builds a fresh EitherTDivide from DF through
 * EitherT.Companion.divide at the end of the file, calls the same-named member on it, and narrows
 * the Kind result to EitherT with a cast. No state is kept between calls, so the helpers can be
 * called in any order. The divide family combines two to ten values through a splitting function,
 * and the product family grows a tuple by one element per call.
 */
package arrow.mtl.extensions.eithert.divide

import arrow.Kind
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.Tuple7
import arrow.core.Tuple8
import arrow.core.Tuple9
import arrow.mtl.EitherT
import arrow.mtl.ForEitherT
import arrow.mtl.extensions.EitherTDivide
import arrow.typeclasses.Divide

import kotlin.jvm.JvmName

/**
 * [EitherT] Divide extensions backed by an [EitherTDivide] instance built from [Divide].
 */
@JvmName("divide")
fun <L, F, A, B, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: (Z) -> Tuple2<A, B>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2) as EitherT<L, F, Z>

/**
 * Pairs two values into one whose type is Tuple2<A, B>, running the instance's product inside run
 * so that the member extension resolves with this@product as receiver. For example, with a typed
 * as Int and b as String, a.product(DF, b) yields an EitherT of Tuple2<Int, String>.
 */
@JvmName("product")
fun <L, F, A, B> Kind<Kind<Kind<ForEitherT, L>, F>, A>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>): EitherT<L, F, Tuple2<A, B>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B>(arg1) as EitherT<L, F, Tuple2<A, B>> }

/**
 * Extends a Tuple2-typed value by one element into Tuple3. Its JVM name must differ from plain
 * product because erasure turns every Kind receiver into the same type, so the signatures would
 * clash.
 */
@JvmName("product1")
fun <L, F, A, B, C> Kind<Kind<Kind<ForEitherT, L>, F>, Tuple2<A, B>>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, C>): EitherT<L, F, Tuple3<A, B, C>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B, C>(arg1) as EitherT<L, F, Tuple3<A, B, C>> }

/**
 * Extends a Tuple3-typed value into Tuple4. Chaining works step by step: a.product(DF,
 * b).product(DF, c).product(DF, d) goes from Tuple2 through Tuple3 to Tuple4, and it builds a new
 * instance at each step.
 */
@JvmName("product2")
fun <L, F, A, B, C, D> Kind<Kind<Kind<ForEitherT, L>, F>, Tuple3<A, B, C>>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, D>): EitherT<L, F, Tuple4<A, B, C, D>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B, C, D>(arg1) as EitherT<L, F, Tuple4<A, B, C, D>> }

/**
 * Extends a Tuple4-typed value into Tuple5, and it delegates the same way as the overloads above.
 */
@JvmName("product3")
fun <L, F, A, B, C, D, E> Kind<Kind<Kind<ForEitherT, L>, F>, Tuple4<A, B, C, D>>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, E>): EitherT<L, F, Tuple5<A, B, C, D, E>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B, C, D, E>(arg1) as EitherT<L, F, Tuple5<A, B, C, D, E>> }

/**
 * Extends a Tuple5-typed value into Tuple6. The type parameter is named FF because F already names
 * the inner type constructor.
 */
@JvmName("product4")
fun <L, F, A, B, C, D, E, FF> Kind<Kind<Kind<ForEitherT, L>, F>, Tuple5<A, B, C, D, E>>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, FF>): EitherT<L, F, Tuple6<A, B, C, D, E, FF>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B, C, D, E, FF>(arg1) as EitherT<L, F, Tuple6<A, B, C, D, E, FF>> }

/**
 * Extends a Tuple6-typed value into Tuple7.
 */
@JvmName("product5")
fun <L, F, A, B, C, D, E, FF, G> Kind<Kind<Kind<ForEitherT, L>, F>, Tuple6<A, B, C, D, E, FF>>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, G>): EitherT<L, F, Tuple7<A, B, C, D, E, FF, G>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B, C, D, E, FF, G>(arg1) as EitherT<L, F, Tuple7<A, B, C, D, E, FF, G>> }

/**
 * Extends a Tuple7-typed value into Tuple8.
 */
@JvmName("product6")
fun <L, F, A, B, C, D, E, FF, G, H> Kind<Kind<Kind<ForEitherT, L>, F>, Tuple7<A, B, C, D, E, FF, G>>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, H>): EitherT<L, F, Tuple8<A, B, C, D, E, FF, G, H>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B, C, D, E, FF, G, H>(arg1) as EitherT<L, F, Tuple8<A, B, C, D, E, FF, G, H>> }

/**
 * Extends a Tuple8-typed value into Tuple9.
 */
@JvmName("product7")
fun <L, F, A, B, C, D, E, FF, G, H, I> Kind<Kind<Kind<ForEitherT, L>, F>, Tuple8<A, B, C, D, E, FF, G, H>>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, I>): EitherT<L, F, Tuple9<A, B, C, D, E, FF, G, H, I>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B, C, D, E, FF, G, H, I>(arg1) as EitherT<L, F, Tuple9<A, B, C, D, E, FF, G, H, I>> }

/**
 * Tuple10 is the largest tuple imported here, so the chain of product overloads ends at this
 * receiver arity.
 */
@JvmName("product8")
fun <L, F, A, B, C, D, E, FF, G, H, I, J> Kind<Kind<Kind<ForEitherT, L>, F>, Tuple9<A, B, C, D, E, FF, G, H, I>>.product(DF: Divide<F>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, J>): EitherT<L, F, Tuple10<A, B, C, D, E, FF, G, H, I, J>> =
    EitherT.divide<L, F>(DF).run { this@product.product<A, B, C, D, E, FF, G, H, I, J>(arg1) as EitherT<L, F, Tuple10<A, B, C, D, E, FF, G, H, I, J>> }

/**
 * Combines three values contravariantly: the last argument splits each Z into a Tuple3, and each
 * part goes to the matching argument. For example, a Z holding a name, an age and an id could map
 * to Tuple3(name, age, id).
 */
@JvmName("divide")
fun <L, F, A, B, C, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: Kind<Kind<Kind<ForEitherT, L>, F>, C>, arg3: (Z) -> Tuple3<A, B, C>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2, arg3) as EitherT<L, F, Z>

/**
 * Four-argument divide. These overloads can share the JVM name divide because their parameter
 * counts differ, so their erased signatures stay distinct.
 */
@JvmName("divide")
fun <L, F, A, B, C, D, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: Kind<Kind<Kind<ForEitherT, L>, F>, C>, arg3: Kind<Kind<Kind<ForEitherT, L>, F>, D>, arg4: (Z) -> Tuple4<A, B, C, D>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2, arg3, arg4) as EitherT<L, F, Z>

/**
 * Five-argument divide; the splitting function's tuple must list its components in the same order
 * as arg0 to arg4.
 */
@JvmName("divide")
fun <L, F, A, B, C, D, E, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: Kind<Kind<Kind<ForEitherT, L>, F>, C>, arg3: Kind<Kind<Kind<ForEitherT, L>, F>, D>, arg4: Kind<Kind<Kind<ForEitherT, L>, F>, E>, arg5: (Z) -> Tuple5<A, B, C, D, E>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2, arg3, arg4, arg5) as EitherT<L, F, Z>

/**
 * Six-argument divide; FF is the sixth component type.
 */
@JvmName("divide")
fun <L, F, A, B, C, D, E, FF, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: Kind<Kind<Kind<ForEitherT, L>, F>, C>, arg3: Kind<Kind<Kind<ForEitherT, L>, F>, D>, arg4: Kind<Kind<Kind<ForEitherT, L>, F>, E>, arg5: Kind<Kind<Kind<ForEitherT, L>, F>, FF>, arg6: (Z) -> Tuple6<A, B, C, D, E, FF>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as EitherT<L, F, Z>

/**
 * Seven-argument divide.
 */
@JvmName("divide")
fun <L, F, A, B, C, D, E, FF, G, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: Kind<Kind<Kind<ForEitherT, L>, F>, C>, arg3: Kind<Kind<Kind<ForEitherT, L>, F>, D>, arg4: Kind<Kind<Kind<ForEitherT, L>, F>, E>, arg5: Kind<Kind<Kind<ForEitherT, L>, F>, FF>, arg6: Kind<Kind<Kind<ForEitherT, L>, F>, G>, arg7: (Z) -> Tuple7<A, B, C, D, E, FF, G>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as EitherT<L, F, Z>

/**
 * Eight-argument divide.
 */
@JvmName("divide")
fun <L, F, A, B, C, D, E, FF, G, H, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: Kind<Kind<Kind<ForEitherT, L>, F>, C>, arg3: Kind<Kind<Kind<ForEitherT, L>, F>, D>, arg4: Kind<Kind<Kind<ForEitherT, L>, F>, E>, arg5: Kind<Kind<Kind<ForEitherT, L>, F>, FF>, arg6: Kind<Kind<Kind<ForEitherT, L>, F>, G>, arg7: Kind<Kind<Kind<ForEitherT, L>, F>, H>, arg8: (Z) -> Tuple8<A, B, C, D, E, FF, G, H>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as EitherT<L, F, Z>

/**
 * Nine-argument divide.
 */
@JvmName("divide")
fun <L, F, A, B, C, D, E, FF, G, H, I, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: Kind<Kind<Kind<ForEitherT, L>, F>, C>, arg3: Kind<Kind<Kind<ForEitherT, L>, F>, D>, arg4: Kind<Kind<Kind<ForEitherT, L>, F>, E>, arg5: Kind<Kind<Kind<ForEitherT, L>, F>, FF>, arg6: Kind<Kind<Kind<ForEitherT, L>, F>, G>, arg7: Kind<Kind<Kind<ForEitherT, L>, F>, H>, arg8: Kind<Kind<Kind<ForEitherT, L>, F>, I>, arg9: (Z) -> Tuple9<A, B, C, D, E, FF, G, H, I>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as EitherT<L, F, Z>

/**
 * Ten-argument divide, the largest arity given. The splitting function must return a Tuple10 whose
 * component types match arg0 to arg9.
 */
@JvmName("divide")
fun <L, F, A, B, C, D, E, FF, G, H, I, J, Z> divide(DF: Divide<F>, arg0: Kind<Kind<Kind<ForEitherT, L>, F>, A>, arg1: Kind<Kind<Kind<ForEitherT, L>, F>, B>, arg2: Kind<Kind<Kind<ForEitherT, L>, F>, C>, arg3: Kind<Kind<Kind<ForEitherT, L>, F>, D>, arg4: Kind<Kind<Kind<ForEitherT, L>, F>, E>, arg5: Kind<Kind<Kind<ForEitherT, L>, F>, FF>, arg6: Kind<Kind<Kind<ForEitherT, L>, F>, G>, arg7: Kind<Kind<Kind<ForEitherT, L>, F>, H>, arg8: Kind<Kind<Kind<ForEitherT, L>, F>, I>, arg9: Kind<Kind<Kind<ForEitherT, L>, F>, J>, arg10: (Z) -> Tuple10<A, B, C, D, E, FF, G, H, I, J>): EitherT<L, F, Z> =
    EitherT.divide<L, F>(DF).divide(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as EitherT<L, F, Z>

/**
 * Creates a new [EitherTDivide] instance over the given [DF].
 */
inline fun <L, F> EitherT.Companion.divide(DF: Divide<F>): EitherTDivide<L, F> = object : EitherTDivide<L, F> {
    // Returns the captured Divide, so the instance's behavior over F comes from the DF passed in.
    // Each call to the factory creates a new anonymous object and caches nothing.
    override fun DF(): Divide<F> = DF
}
