/*
 * Tests the filter extensions of Option and the functorFilter and monadWriter extensions of
 * OptionT, always with Option as the inner monad. optionT places an Option inside an inner Some.
 * logged places a log and an Option value inside a WriterT, so the writer cases can check the log
 * and the value together. Each assertion compares whole structures, so a change to the log, the
 * value or either layer makes it fail.
 */
package arrow.mtl

import arrow.core.ForOption
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.mtl.extensions.option.monadFilter.bindingFilter
import arrow.mtl.extensions.option.monadFilter.mapFilter
import arrow.mtl.extensions.optiont.functorFilter.filter
import arrow.mtl.extensions.optiont.functorFilter.filterIsInstance
import arrow.mtl.extensions.optiont.functorFilter.filterMap
import arrow.mtl.extensions.optiont.functorFilter.flattenOption
import arrow.mtl.extensions.optiont.monadWriter.censor
import arrow.mtl.extensions.optiont.monadWriter.listen
import arrow.mtl.extensions.optiont.monadWriter.listens
import arrow.mtl.extensions.optiont.monadWriter.tell
import arrow.mtl.extensions.optiont.monadWriter.writer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class OptionTest {
  @Test
  fun `mapFilter keeps the Some results`() {
    assertEquals(Some(6), Some(3).mapFilter { if (it > 2) Some(it * 2) else None })
    assertEquals(None, Some(1).mapFilter { if (it > 2) Some(it * 2) else None })
  }

  @Test
  fun `bindingFilter yields the block's value, or None on continueIf(false) or a bound None`() {
    // continueIf(true) lets the block run to its end, and 1 + 1 gives 2.
    assertEquals(Some(2), bindingFilter { val a = Some(1).bind(); continueIf(a > 0); a + 1 })
    // 1 > 1 is false, so continueIf stops the block before a + 1 runs.
    assertEquals(None, bindingFilter { val a = Some(1).bind(); continueIf(a > 1); a + 1 })
    // Binding None stops the block, so a + b never runs.
    assertEquals(None, bindingFilter { val a = Some(1).bind(); val b: Int = None.bind(); a + b })
  }

  /**
   * The outer layer is always Some, so any None in an expected value belongs to the OptionT value
   * itself.
   */
  private fun <A> optionT(o: Option<A>) = OptionT<ForOption, A>(Some(o))

  @Test
  fun `OptionT filters drop values inside the inner functor`() {
    assertEquals(optionT(Some("3")), optionT(Some(3)).filterMap(optionMonad) { if (it > 2) Some("$it") else None })
    assertEquals(optionT(None), optionT(Some(3)).filter(optionMonad) { it > 5 })
    // flattenOption removes one level of Option: a nested Some gives the inner value, and a nested
    // None gives None.
    assertEquals(optionT(Some(3)), optionT(Some(Some(3))).flattenOption(optionMonad))
    assertEquals(optionT(None), optionT(Some(None)).flattenOption(optionMonad))
    // The Int 1 is not a String, so it is dropped.
    assertEquals(optionT(None), optionT<Any>(Some(1)).filterIsInstance(optionMonad, String::class.java))
    assertEquals(optionT(Some("a")), optionT<Any>(Some("a")).filterIsInstance(optionMonad, String::class.java))
    assertEquals(optionT(Some(1)), optionT<Any>(Some(1)).filterIsInstance(optionMonad, Int::class.java))
  }

  /**
   * The log sits outside the Option value, so a None value can still carry a log.
   */
  private fun <A> logged(log: String, o: Option<A>) = OptionT<WriterTPartialOf<String, ForOption>, A>(WriterT(Some(Tuple2(log, o))))

  @Test
  fun `OptionT writer adds to the inner log, listens to it and rewrites it`() {
    // listen copies the log "a" into the value next to Unit and leaves the log unchanged.
    assertEquals(logged("a", Some(Tuple2("a", Unit))), tell(LogWriter, "a").listen(LogWriter))
    // listens applies its function to the log: "ab" has length 2, so the value becomes (2, 7) and
    // the log stays "ab".
    assertEquals(logged("ab", Some(Tuple2(2, 7))), writer(LogWriter, Tuple2("ab", 7)).listens(LogWriter) { it.length })
    // censor rewrites only the log: "a" becomes "A!".
    assertEquals(logged("A!", Some(Unit)), tell(LogWriter, "a").censor(LogWriter) { it.uppercase() + "!" })
  }

  @Test
  fun `a None value keeps the log written so far`() {
    // The test expects the log to stay "log", so censor's function is not applied when the value
    // is None.
    assertEquals(logged("log", None), logged<Int>("log", None).censor(LogWriter) { it.uppercase() })
    assertEquals(logged("log", None), logged<Int>("log", None).listen(LogWriter))
  }
}
