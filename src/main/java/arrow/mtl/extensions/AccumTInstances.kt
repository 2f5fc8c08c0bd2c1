package arrow.mtl.extensions

import arrow.Kind
import arrow.core.Either
import arrow.core.Tuple2
import arrow.mtl.AccumT
import arrow.mtl.AccumTPartialOf
import arrow.mtl.fix
import arrow.mtl.typeclasses.MonadReader
import arrow.mtl.typeclasses.MonadState
import arrow.mtl.typeclasses.MonadWriter
import arrow.typeclasses.Monad
import arrow.typeclasses.Monoid

/**
 * [AccumT] as a monad: each step reads the start output combined with what the steps before it
 * added, and the result adds what every step added, in order.
 */
interface AccumTMonad<S, F> : Monad<AccumTPartialOf<S, F>> {
  fun MS(): Monoid<S>

  fun MF(): Monad<F>

  override fun <A> just(a: A): Kind<AccumTPartialOf<S, F>, A> = AccumT { MF().just(Tuple2(MS().empty(), a)) }

  override fun <A, B> Kind<AccumTPartialOf<S, F>, A>.flatMap(f: (A) -> Kind<AccumTPartialOf<S, F>, B>): Kind<AccumTPartialOf<S, F>, B> {
    val fa = fix()
    return AccumT { s ->
      MF().run {
        fa.accumT(s).flatMap { (added, a) ->
          f(a).fix().accumT(MS().run { s.combine(added) }).map { (more, b) -> Tuple2(MS().run { added.combine(more) }, b) }
        }
      }
    }
  }

  override fun <A, B> tailRecM(a: A, f: (A) -> Kind<AccumTPartialOf<S, F>, Either<A, B>>): Kind<AccumTPartialOf<S, F>, B> =
    AccumT { s ->
      MF().tailRecM<Tuple2<S, A>, Tuple2<S, B>>(Tuple2(MS().empty(), a)) { (added, a0) ->
        MF().run {
          f(a0).fix().accumT(MS().run { s.combine(added) }).map { (more, e) -> e.withFirst(MS().run { added.combine(more) }) }
        }
      }
    }
}

/**
 * Lifts a value of F into [AccumT], adding nothing to the output.
 */
internal fun <S, F, A> AccumTMonad<S, F>.liftF(fa: Kind<F, A>): AccumT<S, F, A> =
  AccumT { MF().run { fa.map { a -> Tuple2(MS().empty(), a) } } }

/**
 * [AccumT] over a [MonadReader]: `ask` and `local` are the inner reader's.
 */
interface AccumTMonadReader<S, W, F> : MonadReader<AccumTPartialOf<W, F>, S>, AccumTMonad<W, F> {
  fun MR(): MonadReader<F, S>

  override fun MF(): Monad<F> = MR()

  override fun ask(): Kind<AccumTPartialOf<W, F>, S> = liftF(MR().ask())

  override fun <A> Kind<AccumTPartialOf<W, F>, A>.local(f: (S) -> S): Kind<AccumTPartialOf<W, F>, A> {
    val fa = fix()
    return AccumT { w -> MR().run { fa.accumT(w).local(f) } }
  }
}

/**
 * [AccumT] over a [MonadState]: `get` and `set` are the inner state's.
 */
interface AccumTMonadState<S, W, F> : MonadState<AccumTPartialOf<W, F>, S>, AccumTMonad<W, F> {
  fun MSF(): MonadState<F, S>

  override fun MF(): Monad<F> = MSF()

  override fun get(): Kind<AccumTPartialOf<W, F>, S> = liftF(MSF().get())

  override fun set(s: S): Kind<AccumTPartialOf<W, F>, Unit> = liftF(MSF().set(s))
}

/**
 * [AccumT] over a [MonadWriter]: `writer`, `listen` and `pass` are the inner writer's.
 */
interface AccumTMonadWriter<S, W, F> : MonadWriter<AccumTPartialOf<W, F>, S>, AccumTMonad<W, F> {
  fun MW(): MonadWriter<F, S>

  override fun MF(): Monad<F> = MW()

  override fun <A> writer(aw: Tuple2<S, A>): Kind<AccumTPartialOf<W, F>, A> = liftF(MW().writer(aw))

  override fun <A> Kind<AccumTPartialOf<W, F>, A>.listen(): Kind<AccumTPartialOf<W, F>, Tuple2<S, A>> {
    val fa = fix()
    return AccumT { w -> MW().run { fa.accumT(w).listen().map { (log, t) -> Tuple2(t.a, Tuple2(log, t.b)) } } }
  }

  override fun <A> Kind<AccumTPartialOf<W, F>, Tuple2<(S) -> S, A>>.pass(): Kind<AccumTPartialOf<W, F>, A> {
    val fa = fix()
    return AccumT { w -> MW().run { fa.accumT(w).map { (added, t) -> Tuple2(t.a, Tuple2(added, t.b)) }.pass() } }
  }
}
