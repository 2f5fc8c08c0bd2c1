// Stand-in for the core library (not available here): only what this library calls.
package arrow.typeclasses

import arrow.Kind
import arrow.core.Either

/**
 * A [Divide] that can also send each value to exactly one of its arguments.
 */
interface Decidable<F> : Divide<F> {
  /**
   * In this stub Decidable extends Divide only, so conquer is not available through it; in the
   * Arrow library Decidable extends Divisible, which adds conquer (a value that consumes anything
   * and does nothing) on top of Divide.
   */
  fun <A, B, Z> choose(a: Kind<F, A>, b: Kind<F, B>, lbd: (Z) -> Either<A, B>): Kind<F, Z>

  fun <A, B, C, Z> choose(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, lbd: (Z) -> Either<A, Either<B, C>>): Kind<F, Z> =
    choose(a, choose(b, c) { x: Either<B, C> -> x }, lbd)

  fun <A, B, C, D, Z> choose(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, lbd: (Z) -> Either<A, Either<B, Either<C, D>>>): Kind<F, Z> =
    choose(a, choose(b, c, d) { x: Either<B, Either<C, D>> -> x }, lbd)

  fun <A, B, C, D, E, Z> choose(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, lbd: (Z) -> Either<A, Either<B, Either<C, Either<D, E>>>>): Kind<F, Z> =
    choose(a, choose(b, c, d, e) { x: Either<B, Either<C, Either<D, E>>> -> x }, lbd)

  fun <A, B, C, D, E, FF, Z> choose(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, lbd: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, FF>>>>>): Kind<F, Z> =
    choose(a, choose(b, c, d, e, f) { x: Either<B, Either<C, Either<D, Either<E, FF>>>> -> x }, lbd)

  fun <A, B, C, D, E, FF, G, Z> choose(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, g: Kind<F, G>, lbd: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, G>>>>>>): Kind<F, Z> =
    choose(a, choose(b, c, d, e, f, g) { x: Either<B, Either<C, Either<D, Either<E, Either<FF, G>>>>> -> x }, lbd)

  fun <A, B, C, D, E, FF, G, H, Z> choose(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, g: Kind<F, G>, h: Kind<F, H>, lbd: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, H>>>>>>>): Kind<F, Z> =
    choose(a, choose(b, c, d, e, f, g, h) { x: Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, H>>>>>> -> x }, lbd)

  fun <A, B, C, D, E, FF, G, H, I, Z> choose(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, g: Kind<F, G>, h: Kind<F, H>, i: Kind<F, I>, lbd: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, Either<H, I>>>>>>>>): Kind<F, Z> =
    choose(a, choose(b, c, d, e, f, g, h, i) { x: Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, Either<H, I>>>>>>> -> x }, lbd)

  fun <A, B, C, D, E, FF, G, H, I, J, Z> choose(a: Kind<F, A>, b: Kind<F, B>, c: Kind<F, C>, d: Kind<F, D>, e: Kind<F, E>, f: Kind<F, FF>, g: Kind<F, G>, h: Kind<F, H>, i: Kind<F, I>, j: Kind<F, J>, lbd: (Z) -> Either<A, Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, Either<H, Either<I, J>>>>>>>>>): Kind<F, Z> =
    choose(a, choose(b, c, d, e, f, g, h, i, j) { x: Either<B, Either<C, Either<D, Either<E, Either<FF, Either<G, Either<H, Either<I, J>>>>>>>> -> x }, lbd)
}
