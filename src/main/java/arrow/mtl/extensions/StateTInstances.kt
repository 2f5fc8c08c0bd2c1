package arrow.mtl.extensions

import arrow.Kind
import arrow.core.Either
import arrow.core.Tuple2
import arrow.mtl.StateT
import arrow.mtl.StateTPartialOf
import arrow.mtl.fix
import arrow.typeclasses.Monad

/**
 * [StateT] as a monad: each step runs on the state the step before it left.
 */
interface StateTMonad<S, F> : Monad<StateTPartialOf<S, F>> {
  fun MF(): Monad<F>

  override fun <A> just(a: A): Kind<StateTPartialOf<S, F>, A> = StateT { s -> MF().just(Tuple2(s, a)) }

  override fun <A, B> Kind<StateTPartialOf<S, F>, A>.flatMap(f: (A) -> Kind<StateTPartialOf<S, F>, B>): Kind<StateTPartialOf<S, F>, B> {
    val fa = fix()
    return StateT { s -> MF().run { fa.run(s).flatMap { (next, a) -> f(a).fix().run(next) } } }
  }

  override fun <A, B> tailRecM(a: A, f: (A) -> Kind<StateTPartialOf<S, F>, Either<A, B>>): Kind<StateTPartialOf<S, F>, B> =
    StateT { s ->
      MF().tailRecM<Tuple2<S, A>, Tuple2<S, B>>(Tuple2(s, a)) { (state, a0) ->
        MF().run { f(a0).fix().run(state).map { (next, e) -> e.withFirst(next) } }
      }
    }
}

/**
 * Pairs [first] with whichever value the Either holds, keeping its side.
 */
internal fun <S, A, B> Either<A, B>.withFirst(first: S): Either<Tuple2<S, A>, Tuple2<S, B>> =
  fold({ Either.Left(Tuple2(first, it)) }, { Either.Right(Tuple2(first, it)) })
