/*
 * Tests the monad extensions of StateT and the monad, functor, eqK and decidable extensions of
 * WriterT, using the instances from TestInstances. In every expected pair the state or the log
 * comes first and the value second. next returns the current state as its value and adds one to
 * the state, so each result shows how many steps ran. w builds a WriterT over Option from a log
 * and an Int, Concat joins logs, and Printer is the inner type for choose.
 */
package arrow.mtl

import arrow.core.Either
import arrow.core.ForOption
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2
import arrow.mtl.extensions.statet.monad.flatMap
import arrow.mtl.extensions.statet.monad.map
import arrow.mtl.extensions.statet.monad.tailRecM
import arrow.mtl.extensions.writert.decidable.choose
import arrow.mtl.extensions.writert.eqK.eqK
import arrow.mtl.extensions.writert.monad.flatMap
import arrow.mtl.extensions.writert.monad.ifM
import arrow.mtl.extensions.writert.monad.productL
import arrow.mtl.extensions.writert.monad.selectM
import arrow.mtl.extensions.writert.monad.tailRecM
import arrow.mtl.extensions.writert.functor.map
import arrow.mtl.extensions.writert.functor.mapConst
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class StateTWriterTTest {
  /**
   * For state s the result is (s + 1, s): the new state first, then the value.
   */
  private val next = StateT<Int, ForOption, Int> { s -> Some(Tuple2(s + 1, s)) }

  @Test
  fun `StateT flatMap threads the state through each step`() {
    // Starting at 1, the first next gives a = 1 with state 2, and the second gives b = 2 with
    // state 3, so the result is (3, 1 * 10 + 2) = (3, 12).
    assertEquals(Some(Tuple2(3, 12)), next.flatMap(optionMonad) { a -> next.map(optionMonad) { b -> a * 10 + b } }.run(1))
    // A step that gives None makes the whole run None.
    assertEquals(None, next.flatMap(optionMonad) { StateT<Int, ForOption, Int> { None } }.run(1))
  }

  @Test
  fun `StateT tailRecM threads the state through a long loop`() {
    // i runs from 0 to 100000, which is 100001 steps of 2 each, so the final state is 200002; a
    // long run like this checks that the loop finishes.
    val loop = tailRecM(optionMonad, 0) { i: Int ->
      StateT<Int, ForOption, Either<Int, String>> { s -> Some(Tuple2(s + 2, if (i < 100_000) Either.Left(i + 1) else Either.Right("done"))) }
    }
    assertEquals(Some(Tuple2(200_002, "done")), loop.run(0))
  }

  /**
   * The log comes first in the pair and the Int value second.
   */
  private fun w(log: String, a: Int) = WriterT<String, ForOption, Int>(Some(Tuple2(log, a)))

  @Test
  fun `WriterT combines logs, the earlier first`() {
    // The log of the first WriterT comes before the log of the second, and the value 2 comes from
    // the second.
    assertEquals(w("ab", 2), w("a", 1).flatMap(optionMonad, Concat) { w("b", it + 1) })
    // productL keeps the first value, 1, but still joins both logs.
    assertEquals(w("ab", 1), w("a", 1).productL(optionMonad, Concat, w("b", 2)))
    // Each step logs its own i; steps 0, 1 and 2 continue and step 3 stops, so the log is "0123"
    // and the value is 3.
    val counted = tailRecM(optionMonad, Concat, 0) { i: Int ->
      WriterT<String, ForOption, Either<Int, Int>>(Some(Tuple2("$i", if (i < 3) Either.Left(i + 1) else Either.Right(i))))
    }
    assertEquals(w("0123", 3), counted)
  }

  @Test
  fun `WriterT ifM and selectM run only the branch the value picks`() {
    // Every flag writes "?" to the log before a branch is chosen.
    val flag = { b: Boolean -> WriterT<String, ForOption, Boolean>(Some(Tuple2("?", b))) }
    // Only the chosen branch's log follows the "?", which shows the other branch never ran.
    assertEquals(w("?t", 1), flag(true).ifM(optionMonad, Concat, { w("t", 1) }, { w("f", 0) }))
    assertEquals(w("?f", 0), flag(false).ifM(optionMonad, Concat, { w("t", 1) }, { w("f", 0) }))
    val f = WriterT<String, ForOption, (Int) -> Int>(Some(Tuple2("f", { it * 2 })))
    val left = WriterT<String, ForOption, Either<Int, Int>>(Some(Tuple2("e", Either.Left(4))))
    val right = WriterT<String, ForOption, Either<Int, Int>>(Some(Tuple2("e", Either.Right(4))))
    // Left(4) sends 4 to f, which doubles it to 8, and f's log "f" follows "e".
    assertEquals(w("ef", 8), left.selectM(optionMonad, Concat, f))
    // Right(4) is used as it is, so f never runs and its log "f" does not appear.
    assertEquals(w("e", 4), right.selectM(optionMonad, Concat, f))
  }

  @Test
  fun `WriterT functor changes the value and keeps the log`() {
    assertEquals(w("a", 2), w("a", 1).map(optionMonad) { it + 1 })
    // The value 1 is replaced by 9, and the log "a" stays.
    assertEquals(w("a", 9), 9.mapConst(optionMonad, w("a", 1)))
  }

  @Test
  fun `eqK compares logs and values through the inner EqK`() {
    // Both the log and the value go through eqByEquals, so changing either one makes the two
    // unequal.
    assertTrue(w("a", 1).eqK(OptionEqK, eqByEquals(), w("a", 1), eqByEquals()))
    assertFalse(w("a", 1).eqK(OptionEqK, eqByEquals(), w("b", 1), eqByEquals()))
    assertFalse(w("a", 1).eqK(OptionEqK, eqByEquals(), w("a", 2), eqByEquals()))
  }

  @Test
  fun `choose sends each value, with its log, to the one branch its Either names`() {
    // Each printer gets the (log, value) pair and prints its tag, the log and the value.
    fun printer(tag: String) = WriterT<String, ForPrinter, Int>(Printer { (log, a) -> "$tag $log $a" })
    // Negative inputs go to the first printer, zero to the second and positive inputs to the
    // third; the expected lines show the log "L" passed unchanged to the printer chosen.
    val chosen = choose(PrinterDecidable, printer("neg"), printer("zero"), printer("pos")) { z: Int ->
      if (z < 0) Either.Left(z) else Either.Right(if (z == 0) Either.Left(z) else Either.Right(z))
    }
    assertEquals("neg L -1", chosen.value.print(Tuple2("L", -1)))
    assertEquals("zero L 0", chosen.value.print(Tuple2("L", 0)))
    assertEquals("pos L 5", chosen.value.print(Tuple2("L", 5)))
  }
}
