/*
 * Tests the apply and alternative extensions of Kleisli by building small Kleislis, running each
 * on one input and comparing the result with a fixed value. Most cases use Option as the inner
 * monad: k always succeeds and none always fails. The orElse, some, many and guard cases use the
 * alternative of EitherT with String errors over Option instead, through al and even.
 */
package arrow.mtl

import arrow.core.Either
import arrow.core.Eval
import arrow.core.ForOption
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple10
import arrow.core.Tuple2
import arrow.mtl.extensions.eithert.alternative.alternative
import arrow.mtl.extensions.kleisli.alternative.guard
import arrow.mtl.extensions.kleisli.alternative.many
import arrow.mtl.extensions.kleisli.alternative.orElse
import arrow.mtl.extensions.kleisli.alternative.some
import arrow.mtl.extensions.kleisli.apply.apEval
import arrow.mtl.extensions.kleisli.apply.apTap
import arrow.mtl.extensions.kleisli.apply.followedBy
import arrow.mtl.extensions.kleisli.apply.map
import arrow.mtl.extensions.kleisli.apply.map2Eval
import arrow.mtl.extensions.kleisli.apply.product
import arrow.mtl.extensions.kleisli.apply.product1
import arrow.mtl.extensions.kleisli.apply.product2
import arrow.mtl.extensions.kleisli.apply.product3
import arrow.mtl.extensions.kleisli.apply.product4
import arrow.mtl.extensions.kleisli.apply.product5
import arrow.mtl.extensions.kleisli.apply.product6
import arrow.mtl.extensions.kleisli.apply.product7
import arrow.mtl.extensions.kleisli.apply.product8
import arrow.mtl.extensions.kleisli.apply.tupled
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class KleisliTest {
  /**
   * The wrapped function never fails, so any None in a result must come from the combinator or
   * from none.
   */
  private fun k(f: (Int) -> Int) = Kleisli<Int, ForOption, Int> { d -> Some(f(d)) }

  /**
   * The input is ignored and the result is always None, so this shows how one failure affects a
   * combination.
   */
  private val none = Kleisli<Int, ForOption, Int> { None }

  @Test
  fun `map runs every Kleisli on the same input and keeps argument order`() {
    // With input 5 the three Kleislis give 6, 10 and 2, which shows each one reads the same input
    // and not the value before it; the lambda gets them in argument order.
    assertEquals(Some("6,10,2"), map(optionMonad, k { it + 1 }, k { it * 2 }, k { it - 3 }) { (a, b, c) -> "$a,$b,$c" }.run(5))
    // One None among the arguments makes the whole result None, even though the other Kleisli
    // succeeds.
    assertEquals(None, map(optionMonad, k { it }, none) { (a, b) -> a + b }.run(5))
  }

  @Test
  fun `the ten-value forms keep argument order`() {
    // Index 0 multiplies by 1 and index 9 by 10, so input 2 gives 2, 4, and so on up to 20, and
    // any swap of arguments changes the tuple.
    val ks = (1..10).map { i -> k { it * i } }
    val expected = Some(Tuple10(2, 4, 6, 8, 10, 12, 14, 16, 18, 20))
    assertEquals(expected, tupled(optionMonad, ks[0], ks[1], ks[2], ks[3], ks[4], ks[5], ks[6], ks[7], ks[8], ks[9]).run(2))
    // product starts a Tuple2, and each productN after it adds one value, ending at Tuple10; the
    // equal results show this chain and tupled agree.
    val chained = ks[0].product(optionMonad, ks[1]).product1(optionMonad, ks[2]).product2(optionMonad, ks[3])
      .product3(optionMonad, ks[4]).product4(optionMonad, ks[5]).product5(optionMonad, ks[6])
      .product6(optionMonad, ks[7]).product7(optionMonad, ks[8]).product8(optionMonad, ks[9])
    assertEquals(expected, chained.run(2))
  }

  @Test
  fun `followedBy keeps the second value and apTap the first`() {
    // With input 3 the first Kleisli gives 3 and the second gives 6.
    assertEquals(Some(6), k { it }.followedBy(optionMonad, k { it * 2 }).run(3))
    assertEquals(Some(3), k { it }.apTap(optionMonad, k { it * 2 }).run(3))
    // apTap drops the second value, but a failing second Kleisli still fails the whole result.
    assertEquals(None, k { it }.apTap(optionMonad, none).run(3))
  }

  @Test
  fun `apEval and map2Eval leave their Eval unforced until asked`() {
    // Both Eval thunks set this flag, so if it is still false after building applied and mapped,
    // neither thunk has run.
    var forced = false
    val f = Eval.later { forced = true; Kleisli<Int, ForOption, (Int) -> Int> { Some { x: Int -> x + 1 } } }
    val applied = k { it * 2 }.apEval(optionMonad, f)
    val mapped = k { it }.map2Eval(optionMonad, Eval.later { forced = true; k { -it } }) { (a, b) -> Tuple2(a, b) }
    assertFalse(forced)
    // value() forces f here: 3 doubled is 6, and the function from f adds 1, giving 7.
    assertEquals(Some(7), applied.value().fix().run(3))
    assertEquals(Some(Tuple2(3, -3)), mapped.value().fix().run(3))
  }

  private val al = EitherT.alternative<String, ForOption>(optionMonad, Concat)

  /**
   * Even inputs succeed as Right(d), and odd inputs fail as Left("odd") inside a Some.
   */
  private val even = Kleisli<Int, EitherTPartialOf<String, ForOption>, Int> { d ->
    EitherT(Some(if (d % 2 == 0) Either.Right(d) else Either.Left("odd")))
  }

  @Test
  fun `orElse tries the second Kleisli for the inputs the first fails on`() {
    val negated = Kleisli<Int, EitherTPartialOf<String, ForOption>, Int> { d -> EitherT(Some(Either.Right(-d))) }
    // Input 2 is even, so the first Kleisli succeeds and its value 2 is kept.
    assertEquals(EitherT<String, ForOption, Int>(Some(Either.Right(2))), even.orElse(al, negated).run(2))
    // Input 3 is odd, so the result is negated's -3.
    assertEquals(EitherT<String, ForOption, Int>(Some(Either.Right(-3))), even.orElse(al, negated).run(3))
    // When both Kleislis fail, the expected Left holds both messages, the first one first.
    assertEquals(EitherT<String, ForOption, Int>(Some(Either.Left("oddodd"))), even.orElse(al, even).run(3))
  }

  @Test
  fun `some, many and guard behave as the inner alternative does for each input`() {
    // some needs at least one success, and input 3 fails at once, so the expected result is that
    // first failure.
    assertEquals(EitherT<String, ForOption, Int>(Some(Either.Left("odd"))), even.some(al).run(3))
    // The fold maps a Left to null, so only a Right holding an empty sequence can equal the empty
    // list; the cast to Some throws if the inner Option is None.
    assertEquals(emptyList<Int>(), (even.many(al).run(3).fix().value as Some).t.fold({ null }, { it.sequence.toList() }))
    // With false, guard is expected to fail whatever the input is; 0 is arbitrary.
    assertEquals(EitherT<String, ForOption, Unit>(Some(Either.Left(""))), guard<Int, EitherTPartialOf<String, ForOption>>(al, false).run(0))
  }
}
