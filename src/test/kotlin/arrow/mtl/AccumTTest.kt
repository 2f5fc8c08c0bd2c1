/*
 * Tests AccumT's monad, reader, state and writer operations. Each program runs on Option or on an
 * inner transformer, and each test checks the pair of added output and value.
 */
package arrow.mtl

import arrow.core.Either
import arrow.core.ForOption
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2
import arrow.mtl.extensions.accumt.monad.flatMap
import arrow.mtl.extensions.accumt.monad.tailRecM
import arrow.mtl.extensions.accumt.monadReader.ask
import arrow.mtl.extensions.accumt.monadReader.local
import arrow.mtl.extensions.accumt.monadReader.reader
import arrow.mtl.extensions.accumt.monadState.get
import arrow.mtl.extensions.accumt.monadState.modify
import arrow.mtl.extensions.accumt.monadWriter.censor
import arrow.mtl.extensions.accumt.monadWriter.listen
import arrow.mtl.extensions.accumt.monadWriter.tell
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class AccumTTest {
  /**
   * Adds nothing and returns the output it reads, which shows what earlier steps added.
   */
  private val seen = AccumT<String, ForOption, String> { s -> Some(Tuple2("", s)) }

  private fun add(w: String) = AccumT<String, ForOption, Unit> { Some(Tuple2(w, Unit)) }

  @Test
  fun `flatMap hands each step the output added before it and adds both in order`() {
    // Run on "x", add("ab") reads "x", add("c") reads "xab" and seen reads "xabc". The parts they
    // add join to "abc".
    val chain = add("ab").flatMap(Concat, optionMonad) { add("c").flatMap(Concat, optionMonad) { seen } }
    assertEquals(Some(Tuple2("abc", "xabc")), chain.accumT("x"))
  }

  @Test
  fun `a None inner value ends the chain in None`() {
    // The second line fails before f, and f's step is never run.
    assertEquals(None, add("a").flatMap(Concat, optionMonad) { AccumT<String, ForOption, Int> { None } }.accumT(""))
    assertEquals(None, AccumT<String, ForOption, Int> { None }.flatMap(Concat, optionMonad) { seen }.accumT(""))
  }

  @Test
  fun `tailRecM loops until Right, each step reading what the earlier ones added`() {
    val counted = tailRecM(Concat, optionMonad, 0) { i: Int ->
      AccumT<String, ForOption, Either<Int, String>> { s -> Some(Tuple2("$i", if (i < 3) Either.Left(i + 1) else Either.Right(s))) }
    }
    // Step i reads "x" plus the digits added before it, then adds "$i". At i=3 it reads "x012" and
    // returns it, and by then the loop has added "0123".
    assertEquals(Some(Tuple2("0123", "x012")), counted.accumT("x"))
  }

  @Test
  fun `local changes what ask sees and reader reads the environment`() {
    val asked = ask(IntState, Concat).local(IntState, Concat) { it * 10 }
    // accumT("") gives a StateT. Run from 4, it keeps the state at 4, adds no output and yields
    // 40.
    assertEquals(Some(Tuple2(4, Tuple2("", 40))), asked.accumT("").fix().run(4))
    assertEquals(Some(Tuple2(4, Tuple2("", 5))), reader(IntState, Concat) { r: Int -> r + 1 }.accumT("").fix().run(4))
  }

  @Test
  fun `modify then get sees the new state`() {
    val program = modify(IntState, Concat) { it + 1 }.flatMap(Concat, IntState) { get(IntState, Concat) }
    // modify moves the state from 1 to 2, and get then reads 2.
    assertEquals(Some(Tuple2(2, Tuple2("", 2))), program.accumT("").fix().run(1))
  }

  @Test
  fun `tell then listen pairs the inner log with the value, and censor rewrites it`() {
    val listened = tell(LogWriter, Concat, "hi").listen(LogWriter, Concat)
    // tell writes "hi" to the inner writer, not to the AccumT output, which stays "". listen pairs
    // that inner log with the value.
    assertEquals(WriterT(Some(Tuple2("hi", Tuple2("", Tuple2("hi", Unit))))), listened.accumT(""))
    val censored = tell(LogWriter, Concat, "hi").censor(LogWriter, Concat) { it.uppercase() }
    // censor rewrites only the inner log, to "HI".
    assertEquals(WriterT(Some(Tuple2("HI", Tuple2("", Unit)))), censored.accumT(""))
  }
}
