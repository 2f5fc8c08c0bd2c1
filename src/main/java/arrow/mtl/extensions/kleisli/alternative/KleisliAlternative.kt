/*
 * Exposes each Alternative operation for Kleisli as a top-level function: each one builds a
 * KleisliAlternative from the given Alternative<F> through Kleisli.alternative, calls the matching
 * member inside run, and casts the higher-kinded result back to a concrete Kleisli. A new instance
 * is built on every call.
 */
package arrow.mtl.extensions.kleisli.alternative

import arrow.Kind
import arrow.core.Option
import arrow.core.SequenceK
import arrow.mtl.ForKleisli
import arrow.mtl.Kleisli
import arrow.mtl.extensions.KleisliAlternative
import arrow.typeclasses.Alternative

@JvmName("some")
fun <D, F, A> Kind<Kind<Kind<ForKleisli, D>, F>, A>.some(AL: Alternative<F>): Kleisli<D, F, SequenceK<A>> =
  Kleisli.alternative<D, F>(AL).run {
    // Inside run the implicit receiver is the KleisliAlternative instance, so the labelled
    // this@some is needed to target the Kleisli value.
    this@some.some<A>() as Kleisli<D, F, SequenceK<A>>
  }

@JvmName("many")
fun <D, F, A> Kind<Kind<Kind<ForKleisli, D>, F>, A>.many(AL: Alternative<F>): Kleisli<D, F, SequenceK<A>> =
  Kleisli.alternative<D, F>(AL).run {
    this@many.many<A>() as Kleisli<D, F, SequenceK<A>>
  }

@JvmName("alt")
fun <D, F, A> Kind<Kind<Kind<ForKleisli, D>, F>, A>.alt(
  AL: Alternative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, A>
): Kleisli<D, F, A> =
  Kleisli.alternative<D, F>(AL).run {
    this@alt.alt<A>(arg1) as Kleisli<D, F, A>
  }

@JvmName("orElse")
fun <D, F, A> Kind<Kind<Kind<ForKleisli, D>, F>, A>.orElse(
  AL: Alternative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, A>
): Kleisli<D, F, A> =
  Kleisli.alternative<D, F>(AL).run {
    this@orElse.orElse<A>(arg1) as Kleisli<D, F, A>
  }

@JvmName("combineK")
fun <D, F, A> Kind<Kind<Kind<ForKleisli, D>, F>, A>.combineK(
  AL: Alternative<F>,
  arg1: Kind<Kind<Kind<ForKleisli, D>, F>, A>
): Kleisli<D, F, A> =
  Kleisli.alternative<D, F>(AL).run {
    this@combineK.combineK<A>(arg1) as Kleisli<D, F, A>
  }

@JvmName("optional")
fun <D, F, A> Kind<Kind<Kind<ForKleisli, D>, F>, A>.optional(AL: Alternative<F>): Kleisli<D, F, Option<A>> =
  Kleisli.alternative<D, F>(AL).run {
    this@optional.optional<A>() as Kleisli<D, F, Option<A>>
  }

/**
 * D appears in no argument, so callers must give it explicitly or through the expected result
 * type.
 */
@JvmName("guard")
fun <D, F> guard(AL: Alternative<F>, arg0: Boolean): Kleisli<D, F, Unit> =
  Kleisli.alternative<D, F>(AL).guard(arg0) as Kleisli<D, F, Unit>

@JvmName("lazyOrElse")
fun <D, F, A> Kind<Kind<Kind<ForKleisli, D>, F>, A>.lazyOrElse(
  AL: Alternative<F>,
  arg1: () -> Kind<Kind<Kind<ForKleisli, D>, F>, A>
): Kleisli<D, F, A> =
  Kleisli.alternative<D, F>(AL).run {
    // The thunk is passed on uncalled; whether it runs is left to the instance.
    this@lazyOrElse.lazyOrElse<A>(arg1) as Kleisli<D, F, A>
  }

/**
 * Each call returns a new anonymous object whose AL returns the captured Alternative<F>.
 */
inline fun <D, F> Kleisli.Companion.alternative(AL: Alternative<F>): KleisliAlternative<D, F> =
  object : KleisliAlternative<D, F> {
    override fun AL(): Alternative<F> = AL
  }
