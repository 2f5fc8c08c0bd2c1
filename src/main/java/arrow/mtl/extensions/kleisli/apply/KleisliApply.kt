/*
 * Exposes the Apply operations of Kleisli as top-level functions that take the underlying
 * Applicative<F> as an explicit AF argument, so no type-class instance needs to be in scope. Every
 * function follows the same path: it builds a KleisliApply<D, F> from AF with
 * Kleisli.Companion.apply at the end of the file, calls the operation of the same name on that
 * instance, and, except for apEval and map2Eval, casts the Kind-typed result down to Kleisli.
 * Nothing is shared between calls, because each call builds its own instance. The numbered
 * families (map, mapN, tupled, tupledN, product1 to product8) differ only in how many Kleisli
 * values they combine, from two up to ten.
 */
package arrow.mtl.extensions.kleisli.apply

import arrow.Kind
import arrow.core.Eval
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.Tuple6
import arrow.core.Tuple7
import arrow.core.Tuple8
import arrow.core.Tuple9
import arrow.mtl.ForKleisli
import arrow.mtl.Kleisli
import arrow.mtl.extensions.KleisliApply
import arrow.typeclasses.Applicative
import kotlin.jvm.JvmName

@JvmName("ap")
fun <D, F, A, B> Kind<Kind<Kind<ForKleisli, D>, F>, A>.ap(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, (A) -> B>
): Kleisli<D, F, B> = Kleisli.apply<D, F>(AF).run {
  // Inside run, plain this is the KleisliApply instance, so this@ap is needed to reach the
  // extension receiver. Because of erasure the cast checks only the class, and it throws
  // ClassCastException only if the instance returns something that is not a Kleisli.
  this@ap.ap(arg1) as Kleisli<D, F, B>
}

/**
 * Lazy form of ap: the function-bearing argument arrives wrapped in Eval, so when it is forced is
 * left to the instance's apEval.
 */
@JvmName("apEval")
fun <D, F, A, B> Kind<Kind<Kind<ForKleisli, D>, F>, A>.apEval(
  AF: Applicative<F>,
  arg1: Eval<Kind<Kind<Kind<ForKleisli, D>, F>, (A) -> B>>
): Eval<Kind<Kind<Kind<ForKleisli, D>, F>, B>> = Kleisli.apply<D, F>(AF).run {
  // No cast here: the value inside the Eval stays in Kind form, and narrowing it would require
  // mapping over the Eval or forcing it.
  this@apEval.apEval(arg1)
}

/**
 * Combines the receiver with a second Kleisli supplied lazily through Eval, handing both values to
 * arg2 as one Tuple2.
 */
@JvmName("map2Eval")
fun <D, F, A, B, Z> Kind<Kind<Kind<ForKleisli, D>, F>, A>.map2Eval(
  AF: Applicative<F>,
  arg1: Eval<Kind<Kind<Kind<ForKleisli, D>, F>, B>>,
  arg2: (Tuple2<A, B>) -> Z
): Eval<Kind<Kind<Kind<ForKleisli, D>, F>, Z>> = Kleisli.apply<D, F>(AF).run {
  // this@map2Eval selects the outer receiver rather than the instance that run puts in scope; the
  // result, like apEval's, stays an Eval of the Kind form.
  this@map2Eval.map2Eval(arg1, arg2)
}

/**
 * Two-value map: combines arg0 and arg1, which share environment type D and effect F, and passes
 * their values to arg2 as Tuple2 in argument order.
 */
@JvmName("map")
fun <D, F, A, B, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: (Tuple2<A, B>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // None of the top-level map overloads in this file takes three arguments, so this call reaches
  // the instance's map through run's receiver; the cast then narrows the result to Kleisli<D, F,
  // Z>.
  map(arg0, arg1, arg2) as Kleisli<D, F, Z>
}

/**
 * Same parameters and result as the two-value map, but forwarded to the instance's mapN.
 */
@JvmName("mapN")
fun <D, F, A, B, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: (Tuple2<A, B>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Narrowing cast as in map; it fails only if the instance result is not a Kleisli.
  mapN(arg0, arg1, arg2) as Kleisli<D, F, Z>
}

/**
 * Three-value map: arg3 receives a Tuple3 holding the values of arg0, arg1 and arg2 in that order.
 */
@JvmName("map")
fun <D, F, A, B, C, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: (Tuple3<A, B, C>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Forwards the four arguments unchanged to the instance's map and narrows the result to
  // Kleisli<D, F, Z>.
  map(arg0, arg1, arg2, arg3) as Kleisli<D, F, Z>
}

/**
 * mapN counterpart of the three-value map, delegating to the instance's mapN.
 */
@JvmName("mapN")
fun <D, F, A, B, C, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: (Tuple3<A, B, C>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Same narrowing cast as the map overload above.
  mapN(arg0, arg1, arg2, arg3) as Kleisli<D, F, Z>
}

/**
 * Four-value map: no separate type parameter is declared for the fourth value, so arg3 must yield
 * the environment type D, and that value becomes the last Tuple4 component seen by arg4.
 */
@JvmName("map")
fun <D, F, A, B, C, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: (Tuple4<A, B, C, D>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Forwards all five arguments to the instance's map.
  map(arg0, arg1, arg2, arg3, arg4) as Kleisli<D, F, Z>
}

/**
 * mapN with four values, carrying the same rule that arg3 yields values of the environment type D.
 */
@JvmName("mapN")
fun <D, F, A, B, C, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: (Tuple4<A, B, C, D>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Narrows the instance result to Kleisli<D, F, Z>.
  mapN(arg0, arg1, arg2, arg3, arg4) as Kleisli<D, F, Z>
}

/**
 * Five-value map: E names the fifth value type, and arg5 receives a Tuple5 in argument order.
 */
@JvmName("map")
fun <D, F, A, B, C, E, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: (Tuple5<A, B, C, D, E>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Forwards all six arguments to the instance's map.
  map(arg0, arg1, arg2, arg3, arg4, arg5) as Kleisli<D, F, Z>
}

/**
 * mapN counterpart of the five-value map.
 */
@JvmName("mapN")
fun <D, F, A, B, C, E, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: (Tuple5<A, B, C, D, E>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Narrows the instance result to Kleisli<D, F, Z>.
  mapN(arg0, arg1, arg2, arg3, arg4, arg5) as Kleisli<D, F, Z>
}

/**
 * Six-value map: the sixth value type is named FF because F already names the effect; arg6
 * receives a Tuple6 in argument order.
 */
@JvmName("map")
fun <D, F, A, B, C, E, FF, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: (Tuple6<A, B, C, D, E, FF>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Forwards all seven arguments to the instance's map.
  map(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as Kleisli<D, F, Z>
}

/**
 * mapN counterpart of the six-value map.
 */
@JvmName("mapN")
fun <D, F, A, B, C, E, FF, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: (Tuple6<A, B, C, D, E, FF>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Narrows the instance result to Kleisli<D, F, Z>.
  mapN(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as Kleisli<D, F, Z>
}

/**
 * Seven-value map: G is the seventh value type, and arg7 receives a Tuple7 in argument order.
 */
@JvmName("map")
fun <D, F, A, B, C, E, FF, G, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: (Tuple7<A, B, C, D, E, FF, G>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Forwards all eight arguments to the instance's map.
  map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as Kleisli<D, F, Z>
}

/**
 * mapN counterpart of the seven-value map.
 */
@JvmName("mapN")
fun <D, F, A, B, C, E, FF, G, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: (Tuple7<A, B, C, D, E, FF, G>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Narrows the instance result to Kleisli<D, F, Z>.
  mapN(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as Kleisli<D, F, Z>
}

/**
 * Eight-value map: H is the eighth value type, and arg8 receives a Tuple8 in argument order.
 */
@JvmName("map")
fun <D, F, A, B, C, E, FF, G, H, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: (Tuple8<A, B, C, D, E, FF, G, H>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Forwards all nine arguments to the instance's map.
  map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as Kleisli<D, F, Z>
}

/**
 * mapN counterpart of the eight-value map.
 */
@JvmName("mapN")
fun <D, F, A, B, C, E, FF, G, H, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: (Tuple8<A, B, C, D, E, FF, G, H>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Narrows the instance result to Kleisli<D, F, Z>.
  mapN(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as Kleisli<D, F, Z>
}

@JvmName("map")
fun <D, F, A, B, C, E, FF, G, H, I, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: Kind<Kind<Kind<ForKleisli, D>, F>, I>,
  arg9: (Tuple9<A, B, C, D, E, FF, G, H, I>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Forwards all ten arguments to the instance's map.
  map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as Kleisli<D, F, Z>
}

/**
 * mapN counterpart of the nine-value map.
 */
@JvmName("mapN")
fun <D, F, A, B, C, E, FF, G, H, I, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: Kind<Kind<Kind<ForKleisli, D>, F>, I>,
  arg9: (Tuple9<A, B, C, D, E, FF, G, H, I>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Narrows the instance result to Kleisli<D, F, Z>.
  mapN(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as Kleisli<D, F, Z>
}

/**
 * Ten-value map, the widest in this file: J is the tenth value type, and arg10 receives a Tuple10
 * in argument order.
 */
@JvmName("map")
fun <D, F, A, B, C, E, FF, G, H, I, J, Z> map(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: Kind<Kind<Kind<ForKleisli, D>, F>, I>,
  arg9: Kind<Kind<Kind<ForKleisli, D>, F>, J>,
  arg10: (Tuple10<A, B, C, D, E, FF, G, H, I, J>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Forwards all eleven arguments to the instance's map.
  map(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as Kleisli<D, F, Z>
}

/**
 * mapN counterpart of the ten-value map.
 */
@JvmName("mapN")
fun <D, F, A, B, C, E, FF, G, H, I, J, Z> mapN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: Kind<Kind<Kind<ForKleisli, D>, F>, I>,
  arg9: Kind<Kind<Kind<ForKleisli, D>, F>, J>,
  arg10: (Tuple10<A, B, C, D, E, FF, G, H, I, J>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // Narrows the instance result to Kleisli<D, F, Z>.
  mapN(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10) as Kleisli<D, F, Z>
}

/**
 * Receiver form of the two-value map: the receiver's value is the first Tuple2 component and
 * arg1's value the second.
 */
@JvmName("map2")
fun <D, F, A, B, Z> Kind<Kind<Kind<ForKleisli, D>, F>, A>.map2(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: (Tuple2<A, B>) -> Z
): Kleisli<D, F, Z> = Kleisli.apply<D, F>(AF).run {
  // this@map2 names the outer receiver, not the KleisliApply instance that run makes the implicit
  // this.
  this@map2.map2(arg1, arg2) as Kleisli<D, F, Z>
}

/**
 * Pairs the receiver's value with arg1's value without a combining function, giving a Kleisli that
 * yields Tuple2<A, B>.
 */
@JvmName("product")
fun <D, F, A, B> Kind<Kind<Kind<ForKleisli, D>, F>, A>.product(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>
): Kleisli<D, F, Tuple2<A, B>> = Kleisli.apply<D, F>(AF).run {
  // Narrows the instance result to a Kleisli yielding the pair.
  this@product.product(arg1) as Kleisli<D, F, Tuple2<A, B>>
}

/**
 * Widens a Kleisli that yields a Tuple2 by one component, appending arg1's value as the third
 * element of a Tuple3.
 */
@JvmName("product1")
fun <D, F, A, B, Z> Kind<Kind<Kind<ForKleisli, D>, F>, Tuple2<A, B>>.product1(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, Z>
): Kleisli<D, F, Tuple3<A, B, Z>> = Kleisli.apply<D, F>(AF).run {
  // Three explicit type arguments cannot match the two-type-parameter product used above, so they
  // select the instance's tuple-widening overload; the plain product would give Tuple2<Tuple2<A,
  // B>, Z> instead.
  this@product1.product<A, B, Z>(arg1) as Kleisli<D, F, Tuple3<A, B, Z>>
}

/**
 * Widens a Kleisli yielding a Tuple3 into one yielding a Tuple4, with arg1's value last.
 */
@JvmName("product2")
fun <D, F, A, B, C, Z> Kind<Kind<Kind<ForKleisli, D>, F>, Tuple3<A, B, C>>.product2(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, Z>
): Kleisli<D, F, Tuple4<A, B, C, Z>> = Kleisli.apply<D, F>(AF).run {
  // Four explicit type arguments select the instance's overload for a Tuple3 receiver.
  this@product2.product<A, B, C, Z>(arg1) as Kleisli<D, F, Tuple4<A, B, C, Z>>
}

/**
 * Widens Tuple4 to Tuple5; the receiver's fourth component type is the environment type D, since
 * no separate type parameter is declared for it.
 */
@JvmName("product3")
fun <D, F, A, B, C, Z> Kind<Kind<Kind<ForKleisli, D>, F>, Tuple4<A, B, C, D>>.product3(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, Z>
): Kleisli<D, F, Tuple5<A, B, C, D, Z>> = Kleisli.apply<D, F>(AF).run {
  // Five explicit type arguments select the Tuple4 overload; D here is the environment type as
  // well.
  this@product3.product<A, B, C, D, Z>(arg1) as Kleisli<D, F, Tuple5<A, B, C, D, Z>>
}

/**
 * Widens a Kleisli yielding a Tuple5 into one yielding a Tuple6, with arg1's value last.
 */
@JvmName("product4")
fun <D, F, A, B, C, E, Z> Kind<Kind<Kind<ForKleisli, D>, F>, Tuple5<A, B, C, D, E>>.product4(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, Z>
): Kleisli<D, F, Tuple6<A, B, C, D, E, Z>> = Kleisli.apply<D, F>(AF).run {
  // Six explicit type arguments select the instance's overload for a Tuple5 receiver.
  this@product4.product<A, B, C, D, E, Z>(arg1) as Kleisli<D, F, Tuple6<A, B, C, D, E, Z>>
}

/**
 * Widens Tuple6 to Tuple7; FF names the sixth component because F is the effect.
 */
@JvmName("product5")
fun <D, F, A, B, C, E, FF, Z> Kind<Kind<Kind<ForKleisli, D>, F>, Tuple6<A, B, C, D, E, FF>>.product5(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, Z>
): Kleisli<D, F, Tuple7<A, B, C, D, E, FF, Z>> = Kleisli.apply<D, F>(AF).run {
  // Seven explicit type arguments select the Tuple6 overload.
  this@product5.product<A, B, C, D, E, FF, Z>(arg1) as Kleisli<D, F, Tuple7<A, B, C, D, E, FF, Z>>
}

/**
 * Widens a Kleisli yielding a Tuple7 into one yielding a Tuple8, with arg1's value last.
 */
@JvmName("product6")
fun <D, F, A, B, C, E, FF, G, Z> Kind<Kind<Kind<ForKleisli, D>, F>, Tuple7<A, B, C, D, E, FF, G>>.product6(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, Z>
): Kleisli<D, F, Tuple8<A, B, C, D, E, FF, G, Z>> = Kleisli.apply<D, F>(AF).run {
  // Eight explicit type arguments select the Tuple7 overload.
  this@product6.product<A, B, C, D, E, FF, G, Z>(arg1) as Kleisli<D, F, Tuple8<A, B, C, D, E, FF, G, Z>>
}

/**
 * Widens a Kleisli yielding a Tuple8 into one yielding a Tuple9, with arg1's value last.
 */
@JvmName("product7")
fun <D, F, A, B, C, E, FF, G, H, Z> Kind<Kind<Kind<ForKleisli, D>, F>, Tuple8<A, B, C, D, E, FF, G, H>>.product7(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, Z>
): Kleisli<D, F, Tuple9<A, B, C, D, E, FF, G, H, Z>> = Kleisli.apply<D, F>(AF).run {
  // Nine explicit type arguments select the Tuple8 overload.
  this@product7.product<A, B, C, D, E, FF, G, H, Z>(arg1) as Kleisli<D, F, Tuple9<A, B, C, D, E, FF, G, H, Z>>
}

/**
 * Widens Tuple9 to Tuple10, the largest tuple this file builds, so there is no product9.
 */
@JvmName("product8")
fun <D, F, A, B, C, E, FF, G, H, I, Z> Kind<Kind<Kind<ForKleisli, D>, F>, Tuple9<A, B, C, D, E, FF, G, H, I>>.product8(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, Z>
): Kleisli<D, F, Tuple10<A, B, C, D, E, FF, G, H, I, Z>> = Kleisli.apply<D, F>(AF).run {
  // Ten explicit type arguments select the Tuple9 overload.
  this@product8.product<A, B, C, D, E, FF, G, H, I, Z>(arg1) as Kleisli<D, F, Tuple10<A, B, C, D, E, FF, G, H, I, Z>>
}

/**
 * Argument form of product: both Kleisli values are parameters, so no receiver label or run block
 * is needed and the call chains directly on the fresh instance.
 */
@JvmName("tupled")
fun <D, F, A, B> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>
): Kleisli<D, F, Tuple2<A, B>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1) as Kleisli<D, F, Tuple2<A, B>>

/**
 * Same inputs and result as tupled with two values, forwarded to the instance's tupledN.
 */
@JvmName("tupledN")
fun <D, F, A, B> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>
): Kleisli<D, F, Tuple2<A, B>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1) as Kleisli<D, F, Tuple2<A, B>>

/**
 * Three-value tupled, producing a Tuple3 in argument order.
 */
@JvmName("tupled")
fun <D, F, A, B, C> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>
): Kleisli<D, F, Tuple3<A, B, C>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1, arg2) as Kleisli<D, F, Tuple3<A, B, C>>

/**
 * tupledN counterpart of the three-value tupled.
 */
@JvmName("tupledN")
fun <D, F, A, B, C> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>
): Kleisli<D, F, Tuple3<A, B, C>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1, arg2) as Kleisli<D, F, Tuple3<A, B, C>>

/**
 * Four-value tupled: arg3 is typed with the environment type D, since no separate type parameter
 * is declared for the fourth value.
 */
@JvmName("tupled")
fun <D, F, A, B, C> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>
): Kleisli<D, F, Tuple4<A, B, C, D>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1, arg2, arg3) as Kleisli<D, F, Tuple4<A, B, C, D>>

/**
 * tupledN counterpart of the four-value tupled, with the same rule for arg3.
 */
@JvmName("tupledN")
fun <D, F, A, B, C> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>
): Kleisli<D, F, Tuple4<A, B, C, D>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1, arg2, arg3) as Kleisli<D, F, Tuple4<A, B, C, D>>

/**
 * Five-value tupled, producing a Tuple5 in argument order.
 */
@JvmName("tupled")
fun <D, F, A, B, C, E> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>
): Kleisli<D, F, Tuple5<A, B, C, D, E>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1, arg2, arg3, arg4) as Kleisli<D, F, Tuple5<A, B, C, D, E>>

/**
 * tupledN counterpart of the five-value tupled.
 */
@JvmName("tupledN")
fun <D, F, A, B, C, E> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>
): Kleisli<D, F, Tuple5<A, B, C, D, E>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1, arg2, arg3, arg4) as Kleisli<D, F, Tuple5<A, B, C, D, E>>

/**
 * Six-value tupled; FF is the sixth value type because F is the effect.
 */
@JvmName("tupled")
fun <D, F, A, B, C, E, FF> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>
): Kleisli<D, F, Tuple6<A, B, C, D, E, FF>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1, arg2, arg3, arg4, arg5) as Kleisli<D, F, Tuple6<A, B, C, D, E, FF>>

/**
 * tupledN counterpart of the six-value tupled.
 */
@JvmName("tupledN")
fun <D, F, A, B, C, E, FF> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>
): Kleisli<D, F, Tuple6<A, B, C, D, E, FF>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1, arg2, arg3, arg4, arg5) as Kleisli<D, F, Tuple6<A, B, C, D, E, FF>>

/**
 * Seven-value tupled, producing a Tuple7 in argument order.
 */
@JvmName("tupled")
fun <D, F, A, B, C, E, FF, G> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>
): Kleisli<D, F, Tuple7<A, B, C, D, E, FF, G>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as Kleisli<D, F, Tuple7<A, B, C, D, E, FF, G>>

/**
 * tupledN counterpart of the seven-value tupled.
 */
@JvmName("tupledN")
fun <D, F, A, B, C, E, FF, G> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>
): Kleisli<D, F, Tuple7<A, B, C, D, E, FF, G>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1, arg2, arg3, arg4, arg5, arg6) as Kleisli<D, F, Tuple7<A, B, C, D, E, FF, G>>

/**
 * Eight-value tupled, producing a Tuple8 in argument order.
 */
@JvmName("tupled")
fun <D, F, A, B, C, E, FF, G, H> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>
): Kleisli<D, F, Tuple8<A, B, C, D, E, FF, G, H>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as Kleisli<D, F, Tuple8<A, B, C, D, E, FF, G, H>>

/**
 * tupledN counterpart of the eight-value tupled.
 */
@JvmName("tupledN")
fun <D, F, A, B, C, E, FF, G, H> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>
): Kleisli<D, F, Tuple8<A, B, C, D, E, FF, G, H>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7) as Kleisli<D, F, Tuple8<A, B, C, D, E, FF, G, H>>

/**
 * Nine-value tupled, producing a Tuple9 in argument order.
 */
@JvmName("tupled")
fun <D, F, A, B, C, E, FF, G, H, I> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: Kind<Kind<Kind<ForKleisli, D>, F>, I>
): Kleisli<D, F, Tuple9<A, B, C, D, E, FF, G, H, I>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as Kleisli<D, F, Tuple9<A, B, C, D, E, FF, G, H, I>>

/**
 * tupledN counterpart of the nine-value tupled.
 */
@JvmName("tupledN")
fun <D, F, A, B, C, E, FF, G, H, I> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: Kind<Kind<Kind<ForKleisli, D>, F>, I>
): Kleisli<D, F, Tuple9<A, B, C, D, E, FF, G, H, I>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8) as Kleisli<D, F, Tuple9<A, B, C, D, E, FF, G, H, I>>

/**
 * Ten-value tupled, the widest in this file, producing a Tuple10.
 */
@JvmName("tupled")
fun <D, F, A, B, C, E, FF, G, H, I, J> tupled(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: Kind<Kind<Kind<ForKleisli, D>, F>, I>,
  arg9: Kind<Kind<Kind<ForKleisli, D>, F>, J>
): Kleisli<D, F, Tuple10<A, B, C, D, E, FF, G, H, I, J>> = Kleisli.apply<D, F>(AF).tupled(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as Kleisli<D, F, Tuple10<A, B, C, D, E, FF, G, H, I, J>>

/**
 * tupledN counterpart of the ten-value tupled.
 */
@JvmName("tupledN")
fun <D, F, A, B, C, E, FF, G, H, I, J> tupledN(
  AF: Applicative<F>,
  arg0: Kind<Kind<Kind<ForKleisli, D>, F>, A>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>,
  arg2: Kind<Kind<Kind<ForKleisli, D>, F>, C>,
  arg3: Kind<Kind<Kind<ForKleisli, D>, F>, D>,
  arg4: Kind<Kind<Kind<ForKleisli, D>, F>, E>,
  arg5: Kind<Kind<Kind<ForKleisli, D>, F>, FF>,
  arg6: Kind<Kind<Kind<ForKleisli, D>, F>, G>,
  arg7: Kind<Kind<Kind<ForKleisli, D>, F>, H>,
  arg8: Kind<Kind<Kind<ForKleisli, D>, F>, I>,
  arg9: Kind<Kind<Kind<ForKleisli, D>, F>, J>
): Kleisli<D, F, Tuple10<A, B, C, D, E, FF, G, H, I, J>> = Kleisli.apply<D, F>(AF).tupledN(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9) as Kleisli<D, F, Tuple10<A, B, C, D, E, FF, G, H, I, J>>

/**
 * The result type is B, so the receiver's value is discarded and arg1's value is kept.
 */
@JvmName("followedBy")
fun <D, F, A, B> Kind<Kind<Kind<ForKleisli, D>, F>, A>.followedBy(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>
): Kleisli<D, F, B> = Kleisli.apply<D, F>(AF).run {
  // this@followedBy keeps the outer receiver as the first operand; the cast narrows the result to
  // Kleisli<D, F, B>.
  this@followedBy.followedBy(arg1) as Kleisli<D, F, B>
}

/**
 * The result type is A, so arg1's value is discarded and the receiver's value is kept.
 */
@JvmName("apTap")
fun <D, F, A, B> Kind<Kind<Kind<ForKleisli, D>, F>, A>.apTap(
  AF: Applicative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, B>
): Kleisli<D, F, A> = Kleisli.apply<D, F>(AF).run {
  // this@apTap keeps the outer receiver as the first operand; the cast narrows the result to
  // Kleisli<D, F, A>.
  this@apTap.apTap(arg1) as Kleisli<D, F, A>
}

/**
 * Builds a new anonymous KleisliApply around the given Applicative on every call; each function
 * above calls this once per invocation, so no instance is reused between calls.
 */
inline fun <D, F> Kleisli.Companion.apply(AF: Applicative<F>): KleisliApply<D, F> = object :
  KleisliApply<D, F> {
  // The only member overridden; the anonymous object compiles only because every other member
  // KleisliApply requires already has an implementation.
  override fun AF(): Applicative<F> = AF
}
