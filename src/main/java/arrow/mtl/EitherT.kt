package arrow.mtl

import arrow.Kind
import arrow.core.Either
import arrow.typeclasses.Monad

class ForEitherT private constructor()

typealias EitherTPartialOf<L, F> = Kind<Kind<ForEitherT, L>, F>

/**
 * A value of F that holds either a failure [L] or a value [A].
 */
data class EitherT<L, F, A>(val value: Kind<F, Either<L, A>>) : Kind<EitherTPartialOf<L, F>, A> {

  /**
   * Runs [f] on a Right value; a Left one is kept and [f] is not called.
   */
  fun <B> flatMap(MF: Monad<F>, f: (A) -> Kind<EitherTPartialOf<L, F>, B>): EitherT<L, F, B> =
    EitherT(MF.run { value.flatMap { either -> either.fold({ just(Either.Left(it)) }, { f(it).fix().value }) } })

  companion object
}

@Suppress("UNCHECKED_CAST")
fun <L, F, A> Kind<EitherTPartialOf<L, F>, A>.fix(): EitherT<L, F, A> = this as EitherT<L, F, A>
