package arrow.mtl.typeclasses

import arrow.Kind
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.typeclasses.Functor

/**
 * A [Functor] that can drop values: [filterMap] keeps the Some results of its function.
 */
interface FunctorFilter<F> : Functor<F> {
  fun <A, B> Kind<F, A>.filterMap(f: (A) -> Option<B>): Kind<F, B>

  fun <A> Kind<F, Option<A>>.flattenOption(): Kind<F, A> = filterMap { it }

  fun <A> Kind<F, A>.filter(f: (A) -> Boolean): Kind<F, A> = filterMap { a -> if (f(a)) Some(a) else None }

  /**
   * Keeps the values of [klass]; a primitive class such as `Int::class.java` keeps its boxed values.
   */
  @Suppress("UNCHECKED_CAST")
  fun <A, B> Kind<F, A>.filterIsInstance(klass: Class<B>): Kind<F, B> =
    (klass as Class<Any>).kotlin.javaObjectType.let { boxed -> filterMap { a -> if (boxed.isInstance(a)) Some(a as B) else None } }
}
