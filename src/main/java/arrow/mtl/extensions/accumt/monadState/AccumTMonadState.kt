/*
 * Builds a state-handling instance for AccumT from a MonadState for F and a Monoid for W, and
 * offers top-level functions that delegate to it. Each function builds a new instance per call,
 * forwards its arguments and casts the returned value to AccumT.
 */
package arrow.mtl.extensions.accumt.monadState

import arrow.core.Tuple2
import arrow.mtl.AccumT
import arrow.mtl.extensions.AccumTMonadState
import arrow.mtl.typeclasses.MonadState
import arrow.typeclasses.Monoid

@JvmName("state")
fun <S, W, F, A> state(MSF: MonadState<F, S>, MS: Monoid<W>, arg0: (S) -> Tuple2<S, A>): AccumT<W, F, A> =
  AccumT.monadState(MSF, MS).state(arg0) as AccumT<W, F, A>

@JvmName("modify")
fun <S, W, F> modify(MSF: MonadState<F, S>, MS: Monoid<W>, arg0: (S) -> S): AccumT<W, F, Unit> =
  AccumT.monadState(MSF, MS).modify(arg0) as AccumT<W, F, Unit>

@JvmName("inspect")
fun <S, W, F, A> inspect(MSF: MonadState<F, S>, MS: Monoid<W>, arg0: (S) -> A): AccumT<W, F, A> =
  AccumT.monadState(MSF, MS).inspect(arg0) as AccumT<W, F, A>

@JvmName("get")
fun <S, W, F> get(MSF: MonadState<F, S>, MS: Monoid<W>): AccumT<W, F, S> =
  AccumT.monadState(MSF, MS).get() as AccumT<W, F, S>

@JvmName("set")
fun <S, W, F> set(MSF: MonadState<F, S>, MS: Monoid<W>, s: S): AccumT<W, F, Unit> =
  AccumT.monadState(MSF, MS).set(s) as AccumT<W, F, Unit>

/**
 * The anonymous object only supplies the two captured arguments, so all other behaviour comes from
 * what AccumTMonadState itself defines.
 */
inline fun <S, W, F> AccumT.Companion.monadState(MSF: MonadState<F, S>, MS: Monoid<W>): AccumTMonadState<S, W, F> =
  object : AccumTMonadState<S, W, F> {
    override fun MSF(): MonadState<F, S> = MSF

    override fun MS(): Monoid<W> = MS
  }
