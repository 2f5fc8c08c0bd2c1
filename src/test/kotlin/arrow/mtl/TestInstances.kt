/*
 * Supplies the inner instances for the tests: Option as a filterable monad, String concatenation
 * as a monoid, equality by ==, equality on Option, a state over Option, a log writer over Option,
 * and Printer, which turns values into text. The state and writer objects hand optionMonad and
 * Concat to the transformer instances and define their own operations directly on StateT and
 * WriterT. Printer's Decidable runs at most one printer in choose, and both of them in divide.
 */
package arrow.mtl

import arrow.Kind
import arrow.core.Either
import arrow.core.ForOption
import arrow.core.None
import arrow.core.Option
import arrow.core.Tuple2
import arrow.mtl.extensions.StateTMonad
import arrow.mtl.extensions.WriterTMonad
import arrow.mtl.extensions.option.monadFilter.monadFilter
import arrow.mtl.typeclasses.MonadReader
import arrow.mtl.typeclasses.MonadState
import arrow.mtl.typeclasses.MonadWriter
import arrow.typeclasses.Decidable
import arrow.typeclasses.Eq
import arrow.typeclasses.EqK
import arrow.typeclasses.Monoid
import arrow.core.fix as fixOption

// What a caller hands in: the inner instances the tests build the transformers on.

val optionMonad = Option.monadFilter()

/**
 * Joining keeps left-to-right order, so earlier logs come first, and the empty String leaves any
 * log unchanged.
 */
object Concat : Monoid<String> {
  override fun empty() = ""

  override fun String.combine(b: String) = this + b
}

/**
 * Equality is ==, so data classes such as Tuple2 and Some compare field by field.
 */
fun <A> eqByEquals() = object : Eq<A> {
  override fun A.eqv(b: A) = this == b
}

/**
 * None equals only None, Some never equals None, and two Some values compare their contents with
 * EQ.
 */
object OptionEqK : EqK<ForOption> {
  override fun <A> Kind<ForOption, A>.eqK(other: Kind<ForOption, A>, EQ: Eq<A>) =
    fixOption().fold({ other == None }, { a -> other.fixOption().fold({ false }, { b -> EQ.run { a.eqv(b) } }) })
}

/** An Int state over Option, also read as an environment: `local` restores the state after it. */
object IntState : StateTMonad<Int, ForOption>, MonadState<StateTPartialOf<Int, ForOption>, Int>,
  MonadReader<StateTPartialOf<Int, ForOption>, Int> {
  override fun MF() = optionMonad

  /**
   * The current state is returned as the value and kept as the state.
   */
  override fun get() = StateT<Int, ForOption, Int> { s -> optionMonad.just(Tuple2(s, s)) }

  /**
   * The old state is ignored; s becomes the new state and the value is Unit.
   */
  override fun set(s: Int) = StateT<Int, ForOption, Unit> { optionMonad.just(Tuple2(s, Unit)) }

  /**
   * The environment is the current state.
   */
  override fun ask() = get()

  /**
   * The computation runs with f(s) as its state, but its final state is dropped and s is restored:
   * with s = 5 and f doubling, it runs at 10 and ends at 5.
   */
  override fun <A> Kind<StateTPartialOf<Int, ForOption>, A>.local(f: (Int) -> Int) =
    StateT<Int, ForOption, A> { s -> fix().run(f(s)).fixOption().map { (_, a) -> Tuple2(s, a) } }
}

/** A String log over Option. */
object LogWriter : WriterTMonad<String, ForOption>, MonadWriter<WriterTPartialOf<String, ForOption>, String> {
  override fun MF() = optionMonad

  override fun MM() = Concat

  /**
   * The (log, value) pair is wrapped in Some and is not changed.
   */
  override fun <A> writer(aw: Tuple2<String, A>) = WriterT<String, ForOption, A>(optionMonad.just(aw))

  /**
   * (w, a) becomes (w, (w, a)), so the log is both kept and read; a None stays None because
   * Option.map skips it.
   */
  override fun <A> Kind<WriterTPartialOf<String, ForOption>, A>.listen() =
    WriterT(fix().value.fixOption().map { (w, a) -> Tuple2(w, Tuple2(w, a)) })

  /**
   * (w, (f, b)) becomes (f(w), b): the function in the value rewrites the log.
   */
  override fun <A> Kind<WriterTPartialOf<String, ForOption>, Tuple2<(String) -> String, A>>.pass() =
    WriterT(fix().value.fixOption().map { (w, t) -> Tuple2(t.a(w), t.b) })
}

/**
 * The private constructor means the class is never instantiated; it only names the type in
 * Kind<ForPrinter, A>.
 */
class ForPrinter private constructor()

/** A contravariant type: turns values into text. */
class Printer<A>(val print: (A) -> String) : Kind<ForPrinter, A>

/**
 * Printer is the only Kind<ForPrinter, A> declared here; any other implementation makes this cast
 * throw.
 */
@Suppress("UNCHECKED_CAST")
fun <A> Kind<ForPrinter, A>.print(a: A) = (this as Printer<A>).print(a)

object PrinterDecidable : Decidable<ForPrinter> {
  /**
   * The B is first turned into an A by f and then printed by the original printer.
   */
  override fun <A, B> Kind<ForPrinter, A>.contramap(f: (B) -> A) = Printer<B> { print(f(it)) }

  /**
   * Z is split into a pair, and a's text comes before b's text.
   */
  override fun <A, B, Z> divide(a: Kind<ForPrinter, A>, b: Kind<ForPrinter, B>, lbd: (Z) -> Tuple2<A, B>) =
    Printer<Z> { z -> lbd(z).let { (x, y) -> a.print(x) + b.print(y) } }

  /**
   * Only the printer on the side the Either names runs; the other one prints nothing.
   */
  override fun <A, B, Z> choose(a: Kind<ForPrinter, A>, b: Kind<ForPrinter, B>, lbd: (Z) -> Either<A, B>) =
    Printer<Z> { z -> lbd(z).fold({ a.print(it) }, { b.print(it) }) }
}
