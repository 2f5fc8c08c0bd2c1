/*
 * Tests EitherT's alternative, divide, monad-trans and semigroupK operations over Option, over a
 * StateT and over a contravariant printer. The alternative cases combine two Lefts, while the
 * semigroupK cases keep only the second.
 */
package arrow.mtl

import arrow.core.Either
import arrow.core.ForOption
import arrow.core.None
import arrow.core.Option
import arrow.core.SequenceK
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.mtl.extensions.eithert.alternative.alt
import arrow.mtl.extensions.eithert.alternative.combineK
import arrow.mtl.extensions.eithert.alternative.guard
import arrow.mtl.extensions.eithert.alternative.lazyOrElse
import arrow.mtl.extensions.eithert.alternative.many
import arrow.mtl.extensions.eithert.alternative.optional
import arrow.mtl.extensions.eithert.alternative.orElse
import arrow.mtl.extensions.eithert.alternative.some
import arrow.mtl.extensions.eithert.divide.divide
import arrow.mtl.extensions.eithert.divide.product
import arrow.mtl.extensions.eithert.monadTrans.liftT
import arrow.mtl.extensions.eithert.semigroupK.algebra
import arrow.mtl.extensions.eithert.semigroupK.combineK
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.fail
import org.junit.jupiter.api.Test

class EitherTTest {
  private fun right(a: Int) = EitherT<String, ForOption, Int>(Some(Either.Right(a)))

  private fun left(l: String) = EitherT<String, ForOption, Int>(Some(Either.Left(l)))

  @Test
  fun `orElse, alt and combineK keep a Right and combine two Lefts`() {
    assertEquals(right(1), right(1).orElse(optionMonad, Concat, left("b")))
    assertEquals(right(2), left("a").alt(optionMonad, Concat, right(2)))
    // Both sides are Left, so they combine in order: "a" then "b".
    assertEquals(left("ab"), left("a").combineK(optionMonad, Concat, left("b")))
  }

  @Test
  fun `lazyOrElse calls its thunk only after a Left`() {
    // A Right returns before the thunk, so fail is never reached.
    assertEquals(right(1), right(1).lazyOrElse(optionMonad, Concat) { fail("forced after a Right") })
    assertEquals(right(3), left("a").lazyOrElse(optionMonad, Concat) { right(3) })
  }

  @Test
  fun `guard and optional`() {
    // A false guard gives the empty value, a Left that holds the empty String.
    assertEquals(EitherT<String, ForOption, Unit>(Some(Either.Left(""))), guard<String, ForOption>(optionMonad, Concat, false))
    assertEquals(EitherT<String, ForOption, Unit>(Some(Either.Right(Unit))), guard<String, ForOption>(optionMonad, Concat, true))
    // optional turns this Left into Right(None).
    assertEquals(EitherT<String, ForOption, Option<Int>>(Some(Either.Right(None))), left("a").optional(optionMonad, Concat))
    assertEquals(EitherT<String, ForOption, Option<Int>>(Some(Either.Right(Some(1)))), right(1).optional(optionMonad, Concat))
  }

  @Test
  fun `some and many collect until the first Left, and of a Left give a Left and an empty Right`() {
    // Each run lowers the state by one, even when it returns Left("empty") at n of 0 or below.
    val pop = EitherT<String, StateTPartialOf<Int, ForOption>, Int>(
      StateT { n -> Some(Tuple2(n - 1, if (n > 0) Either.Right(n) else Either.Left("empty"))) }
    )
    fun Either<String, SequenceK<Int>>.listed() = fold({ Either.Left(it) }, { Either.Right(it.sequence.toList()) })
    // Unwraps the Some from the inner StateT and turns the collected SequenceK into a List for
    // comparison.
    fun EitherT<String, StateTPartialOf<Int, ForOption>, SequenceK<Int>>.runOn(n: Int) =
      (value.fix().run(n) as Some).t.let { (s, e) -> Tuple2(s, e.listed()) }
    // Starting from 3, it pops 3, 2 and 1. The pop at 0 fails, and its Left is dropped, but its
    // state change to -1 stays.
    assertEquals(Tuple2(-1, Either.Right(listOf(3, 2, 1))), pop.many(IntState, Concat).runOn(3))
    assertEquals(Tuple2(-1, Either.Right(listOf(3, 2, 1))), pop.some(IntState, Concat).runOn(3))
    assertEquals(Tuple2(-1, Either.Right(emptyList<Int>())), pop.many(IntState, Concat).runOn(0))
    // some needs at least one success, so the failing pop from 0 makes it a Left.
    assertEquals(Tuple2(-1, Either.Left("empty")), pop.some(IntState, Concat).runOn(0))
  }

  private val show = EitherT<String, ForPrinter, Int>(Printer { e -> e.fold({ "L$it;" }, { "R$it;" }) })

  @Test
  fun `divide hands each part to its own side and a Left to every side`() {
    // The splitter hands the length, the number and its negation to the three sides, so
    // Right("42") prints R2, R42 and R-42.
    val three = divide(PrinterDecidable, show, show, show) { s: String -> Tuple3(s.length, s.toInt(), -s.toInt()) }
    assertEquals("R2;R42;R-42;", three.value.print(Either.Right("42")))
    assertEquals("Lx;Lx;Lx;", three.value.print(Either.Left("x")))
    // The two products build a three-part value, and its parts print in order.
    val flat = show.product(PrinterDecidable, show).product(PrinterDecidable, show)
    assertEquals("R1;R2;R3;", flat.value.print(Either.Right(Tuple3(1, 2, 3))))
  }

  @Test
  fun `liftT wraps each inner value in Right`() {
    assertEquals(right(1), Some(1).liftT<String, ForOption, Int>(optionMonad))
    // None has no value to wrap, so it stays None.
    assertEquals(EitherT<String, ForOption, Int>(None), None.liftT<String, ForOption, Int>(optionMonad))
  }

  @Test
  fun `semigroupK keeps the first Right, otherwise the second value`() {
    assertEquals(right(1), right(1).combineK(optionMonad, right(2)))
    // Unlike the alternative, semigroupK does not combine Lefts: the second value is kept as it
    // is.
    assertEquals(left("b"), left("a").combineK(optionMonad, left("b")))
    assertEquals(right(2), algebra<String, ForOption, Int>(optionMonad).run { left("a").combine(right(2)) })
  }
}
