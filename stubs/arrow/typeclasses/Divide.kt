// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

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

/**
 * A [Contravariant] that splits each value into parts, each part going to its own argument.
 */
interface Divide<F> : Contravariant<F> {
  fun <A, B, Z> divide(a: Kind<F, A>, b: Kind<F, B>, lbd: (Z) -> Tuple2<A, B>): Kind<F, Z>

  fun <A, B, C, Z> divide(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, lbd: (Z) -> Tuple3<A, B, C>): Kind<F, Z> =
    divide(a, divide(b, c) { t: Tuple2<B, C> -> t }) { z ->
      lbd(z).let { t -> Tuple2(t.a, Tuple2(t.b, t.c)) }
    }

  fun <A, B, C, D, Z> divide(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, lbd: (Z) -> Tuple4<A, B, C, D>): Kind<F, Z> =
    divide(a, divide(b, c, d) { t: Tuple3<B, C, D> -> t }) { z ->
      lbd(z).let { t -> Tuple2(t.a, Tuple3(t.b, t.c, t.d)) }
    }

  fun <A, B, C, D, E, Z> divide(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, lbd: (Z) -> Tuple5<A, B, C, D, E>): Kind<F, Z> =
    divide(a, divide(b, c, d, e) { t: Tuple4<B, C, D, E> -> t }) { z ->
      lbd(z).let { t -> Tuple2(t.a, Tuple4(t.b, t.c, t.d, t.e)) }
    }

  fun <A, B, C, D, E, FF, Z> divide(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, lbd: (Z) -> Tuple6<A, B, C, D, E, FF>): Kind<F, Z> =
    divide(a, divide(b, c, d, e, f) { t: Tuple5<B, C, D, E, FF> -> t }) { z ->
      lbd(z).let { t -> Tuple2(t.a, Tuple5(t.b, t.c, t.d, t.e, t.f)) }
    }

  fun <A, B, C, D, E, FF, G, Z> divide(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, g: Kind<F, G>, lbd: (Z) -> Tuple7<A, B, C, D, E, FF, G>): Kind<F, Z> =
    divide(a, divide(b, c, d, e, f, g) { t: Tuple6<B, C, D, E, FF, G> -> t }) { z ->
      lbd(z).let { t -> Tuple2(t.a, Tuple6(t.b, t.c, t.d, t.e, t.f, t.g)) }
    }

  fun <A, B, C, D, E, FF, G, H, Z> divide(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, g: Kind<F, G>, h: Kind<F, H>, lbd: (Z) -> Tuple8<A, B, C, D, E, FF, G, H>): Kind<F, Z> =
    divide(a, divide(b, c, d, e, f, g, h) { t: Tuple7<B, C, D, E, FF, G, H> -> t }) { z ->
      lbd(z).let { t -> Tuple2(t.a, Tuple7(t.b, t.c, t.d, t.e, t.f, t.g, t.h)) }
    }

  fun <A, B, C, D, E, FF, G, H, I, Z> divide(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, g: Kind<F, G>, h: Kind<F, H>, i: Kind<F, I>, lbd: (Z) -> Tuple9<A, B, C, D, E, FF, G, H, I>): Kind<F, Z> =
    divide(a, divide(b, c, d, e, f, g, h, i) { t: Tuple8<B, C, D, E, FF, G, H, I> -> t }) { z ->
      lbd(z).let { t -> Tuple2(t.a, Tuple8(t.b, t.c, t.d, t.e, t.f, t.g, t.h, t.i)) }
    }

  fun <A, B, C, D, E, FF, G, H, I, J, Z> divide(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, g: Kind<F, G>, h: Kind<F, H>, i: Kind<F, I>, j: Kind<F, J>, lbd: (Z) -> Tuple10<A, B, C, D, E, FF, G, H, I, J>): Kind<F, Z> =
    divide(a, divide(b, c, d, e, f, g, h, i, j) { t: Tuple9<B, C, D, E, FF, G, H, I, J> -> t }) { z ->
      lbd(z).let { t -> Tuple2(t.a, Tuple9(t.b, t.c, t.d, t.e, t.f, t.g, t.h, t.i, t.j)) }
    }

  fun <A, B> Kind<F, A>.product(fb: Kind<F, B>): Kind<F, Tuple2<A, B>> = divide(this, fb) { it }

  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product1")
  fun <A, B, Z> Kind<F, Tuple2<A, B>>.product(other: Kind<F, Z>): Kind<F, Tuple3<A, B, Z>> =
    divide(this, other) { t -> Tuple2(Tuple2(t.a, t.b), t.c) }

  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product2")
  fun <A, B, C, Z> Kind<F, Tuple3<A, B, C>>.product(other: Kind<F, Z>): Kind<F, Tuple4<A, B, C, Z>> =
    divide(this, other) { t -> Tuple2(Tuple3(t.a, t.b, t.c), t.d) }

  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product3")
  fun <A, B, C, D, Z> Kind<F, Tuple4<A, B, C, D>>.product(other: Kind<F, Z>): Kind<F, Tuple5<A, B, C, D, Z>> =
    divide(this, other) { t -> Tuple2(Tuple4(t.a, t.b, t.c, t.d), t.e) }

  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product4")
  fun <A, B, C, D, E, Z> Kind<F, Tuple5<A, B, C, D, E>>.product(other: Kind<F, Z>): Kind<F, Tuple6<A, B, C, D, E, Z>> =
    divide(this, other) { t -> Tuple2(Tuple5(t.a, t.b, t.c, t.d, t.e), t.f) }

  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product5")
  fun <A, B, C, D, E, FF, Z> Kind<F, Tuple6<A, B, C, D, E, FF>>.product(other: Kind<F, Z>): Kind<F, Tuple7<A, B, C, D, E, FF, Z>> =
    divide(this, other) { t -> Tuple2(Tuple6(t.a, t.b, t.c, t.d, t.e, t.f), t.g) }

  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product6")
  fun <A, B, C, D, E, FF, G, Z> Kind<F, Tuple7<A, B, C, D, E, FF, G>>.product(other: Kind<F, Z>): Kind<F, Tuple8<A, B, C, D, E, FF, G, Z>> =
    divide(this, other) { t -> Tuple2(Tuple7(t.a, t.b, t.c, t.d, t.e, t.f, t.g), t.h) }

  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product7")
  fun <A, B, C, D, E, FF, G, H, Z> Kind<F, Tuple8<A, B, C, D, E, FF, G, H>>.product(other: Kind<F, Z>): Kind<F, Tuple9<A, B, C, D, E, FF, G, H, Z>> =
    divide(this, other) { t -> Tuple2(Tuple8(t.a, t.b, t.c, t.d, t.e, t.f, t.g, t.h), t.i) }

  @Suppress("INAPPLICABLE_JVM_NAME")
  @JvmName("product8")
  fun <A, B, C, D, E, FF, G, H, I, Z> Kind<F, Tuple9<A, B, C, D, E, FF, G, H, I>>.product(other: Kind<F, Z>): Kind<F, Tuple10<A, B, C, D, E, FF, G, H, I, Z>> =
    divide(this, other) { t -> Tuple2(Tuple9(t.a, t.b, t.c, t.d, t.e, t.f, t.g, t.h, t.i), t.j) }
}
