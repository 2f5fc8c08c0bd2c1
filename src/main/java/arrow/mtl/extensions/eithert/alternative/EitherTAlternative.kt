/*
 * Exposes EitherT's Alternative operations as top-level functions that take the Monad for F and
 * the Monoid for L explicitly. Each one builds a new instance through the alternative factory at
 * the end, calls the matching method on it, and casts the Kind result to a concrete EitherT.
 */
package arrow.mtl.extensions.eithert.alternative

import arrow.Kind
import arrow.core.Option
import arrow.core.SequenceK
import arrow.mtl.EitherT
import arrow.mtl.EitherTPartialOf
import arrow.mtl.extensions.EitherTAlternative
import arrow.typeclasses.Monad
import arrow.typeclasses.Monoid

/**
 * JvmName fixes the JVM method name of each top-level function.
 */
@JvmName("some")
fun <L, F, A> Kind<EitherTPartialOf<L, F>, A>.some(MF: Monad<F>, ME: Monoid<L>): EitherT<L, F, SequenceK<A>> =
  EitherT.alternative<L, F>(MF, ME).run {
    // this@some names the receiver, because inside run the plain this is the alternative instance;
    // the as cast throws ClassCastException if the result is not an EitherT.
    this@some.some<A>() as EitherT<L, F, SequenceK<A>>
  }

@JvmName("many")
fun <L, F, A> Kind<EitherTPartialOf<L, F>, A>.many(MF: Monad<F>, ME: Monoid<L>): EitherT<L, F, SequenceK<A>> =
  EitherT.alternative<L, F>(MF, ME).run {
    this@many.many<A>() as EitherT<L, F, SequenceK<A>>
  }

@JvmName("alt")
fun <L, F, A> Kind<EitherTPartialOf<L, F>, A>.alt(MF: Monad<F>, ME: Monoid<L>, arg1: Kind<EitherTPartialOf<L, F>, A>): EitherT<L, F, A> =
  EitherT.alternative<L, F>(MF, ME).run {
    this@alt.alt<A>(arg1) as EitherT<L, F, A>
  }

@JvmName("orElse")
fun <L, F, A> Kind<EitherTPartialOf<L, F>, A>.orElse(MF: Monad<F>, ME: Monoid<L>, arg1: Kind<EitherTPartialOf<L, F>, A>): EitherT<L, F, A> =
  EitherT.alternative<L, F>(MF, ME).run {
    this@orElse.orElse<A>(arg1) as EitherT<L, F, A>
  }

@JvmName("combineK")
fun <L, F, A> Kind<EitherTPartialOf<L, F>, A>.combineK(MF: Monad<F>, ME: Monoid<L>, arg1: Kind<EitherTPartialOf<L, F>, A>): EitherT<L, F, A> =
  EitherT.alternative<L, F>(MF, ME).run {
    this@combineK.combineK<A>(arg1) as EitherT<L, F, A>
  }

@JvmName("optional")
fun <L, F, A> Kind<EitherTPartialOf<L, F>, A>.optional(MF: Monad<F>, ME: Monoid<L>): EitherT<L, F, Option<A>> =
  EitherT.alternative<L, F>(MF, ME).run {
    this@optional.optional<A>() as EitherT<L, F, Option<A>>
  }

@JvmName("guard")
fun <L, F> guard(MF: Monad<F>, ME: Monoid<L>, arg0: Boolean): EitherT<L, F, Unit> =
  EitherT.alternative<L, F>(MF, ME).guard(arg0) as EitherT<L, F, Unit>

@JvmName("lazyOrElse")
fun <L, F, A> Kind<EitherTPartialOf<L, F>, A>.lazyOrElse(MF: Monad<F>, ME: Monoid<L>, arg1: () -> Kind<EitherTPartialOf<L, F>, A>): EitherT<L, F, A> =
  EitherT.alternative<L, F>(MF, ME).run {
    // The thunk is passed on without being called here.
    this@lazyOrElse.lazyOrElse<A>(arg1) as EitherT<L, F, A>
  }

/**
 * Each call returns a new anonymous instance whose MF and ME just return the captured arguments.
 */
inline fun <L, F> EitherT.Companion.alternative(MF: Monad<F>, ME: Monoid<L>): EitherTAlternative<L, F> =
  object : EitherTAlternative<L, F> {
    override fun MF(): Monad<F> = MF
    override fun ME(): Monoid<L> = ME
  }
