/*
 * Combines EitherT values through an EitherTSemigroupK built from the supplied Monad<F>; combineK
 * and algebra each build a new instance per call and delegate to it.
 */
package arrow.mtl.extensions.eithert.semigroupK

import arrow.Kind
import arrow.mtl.EitherT
import arrow.mtl.ForEitherT
import arrow.mtl.extensions.EitherTSemigroupK
import arrow.typeclasses.Monad
import arrow.typeclasses.Semigroup
import kotlin.jvm.JvmName

@JvmName("combineK")
@Suppress("UNCHECKED_CAST")
fun <L, F, A> Kind<Kind<Kind<ForEitherT, L>, F>, A>.combineK(
  MF: Monad<F>,
  arg1: Kind<Kind<Kind<ForEitherT, L>, F>, A>
): EitherT<L, F, A> =
  EitherT.semigroupK<L, F>(MF).run {
    // The instance returns the higher-kinded form, so the result is cast back to EitherT.
    this@combineK.combineK<A>(arg1) as EitherT<L, F, A>
  }

@JvmName("algebra")
fun <L, F, A> algebra(MF: Monad<F>): Semigroup<Kind<Kind<Kind<ForEitherT, L>, F>, A>> =
  EitherT.semigroupK<L, F>(MF).algebra<A>()

/**
 * Each call allocates a new object that captures MF.
 */
@Suppress("FunctionNaming")
inline fun <L, F> EitherT.Companion.semigroupK(MF: Monad<F>): EitherTSemigroupK<L, F> = object : EitherTSemigroupK<L, F> {
  override fun MF(): Monad<F> = MF
}
