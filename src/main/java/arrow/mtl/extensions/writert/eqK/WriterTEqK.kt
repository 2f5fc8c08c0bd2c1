/*
 * Top-level helpers that compare WriterT values by building a WriterTEqK from the caller's EqK<F>
 * and Eq<W> and delegating to it. Each call builds a new instance.
 */
package arrow.mtl.extensions.writert.eqK

import arrow.Kind
import arrow.mtl.ForWriterT
import arrow.mtl.WriterT
import arrow.mtl.extensions.WriterTEqK
import arrow.typeclasses.Eq
import arrow.typeclasses.EqK

@JvmName("eqK")
fun <W, F, A> Kind<Kind<Kind<ForWriterT, W>, F>, A>.eqK(EQKF: EqK<F>, EQW: Eq<W>, arg1: Kind<Kind<Kind<ForWriterT, W>, F>, A>, arg2: Eq<A>): Boolean = WriterT.eqK<W, F>(EQKF, EQW).run { this@eqK.eqK(arg1, arg2) }

@JvmName("liftEq")
fun <W, F, A> liftEq(EQKF: EqK<F>, EQW: Eq<W>, arg0: Eq<A>): Eq<Kind<Kind<Kind<ForWriterT, W>, F>, A>> = WriterT.eqK<W, F>(EQKF, EQW).liftEq(arg0)

/**
 * The anonymous object only returns the captured EqK<F> and Eq<W>; every other member comes from
 * WriterTEqK.
 */
inline fun <W, F> WriterT.Companion.eqK(EQKF: EqK<F>, EQW: Eq<W>): WriterTEqK<W, F> = object : WriterTEqK<W, F> {
  override fun EQKF(): EqK<F> = EQKF

  override fun EQW(): Eq<W> = EQW
}
