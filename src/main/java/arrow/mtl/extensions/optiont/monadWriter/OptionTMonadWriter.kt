/*
 * Top-level wrappers expose the writer operations of OptionT for any effect F that has a
 * MonadWriter with log type W. Each call builds a fresh OptionTMonadWriter from the given
 * instance, runs the matching member on the receiver or arguments, and casts the Kind result back
 * to OptionT.
 */
package arrow.mtl.extensions.optiont.monadWriter

import arrow.Kind
import arrow.core.Tuple2
import arrow.mtl.ForOptionT
import arrow.mtl.OptionT
import arrow.mtl.extensions.OptionTMonadWriter
import arrow.mtl.typeclasses.MonadWriter

@JvmName("listen")
fun <F, W, A> Kind<Kind<ForOptionT, F>, A>.listen(MW: MonadWriter<F, W>): OptionT<F, Tuple2<W, A>> =
  OptionT.monadWriter<F, W>(MW).run { this@listen.listen() as OptionT<F, Tuple2<W, A>> }

@JvmName("pass")
fun <F, W, A> Kind<Kind<ForOptionT, F>, Tuple2<(W) -> W, A>>.pass(MW: MonadWriter<F, W>): OptionT<F, A> =
  OptionT.monadWriter<F, W>(MW).run { this@pass.pass() as OptionT<F, A> }

@JvmName("tell")
fun <F, W> tell(MW: MonadWriter<F, W>, w: W): OptionT<F, Unit> =
  OptionT.monadWriter<F, W>(MW).tell(w) as OptionT<F, Unit>

@JvmName("listens")
fun <F, W, A, B> Kind<Kind<ForOptionT, F>, A>.listens(MW: MonadWriter<F, W>, f: (W) -> B): OptionT<F, Tuple2<B, A>> =
  OptionT.monadWriter<F, W>(MW).run { this@listens.listens(f) as OptionT<F, Tuple2<B, A>> }

@JvmName("censor")
fun <F, W, A> Kind<Kind<ForOptionT, F>, A>.censor(MW: MonadWriter<F, W>, f: (W) -> W): OptionT<F, A> =
  OptionT.monadWriter<F, W>(MW).run { this@censor.censor(f) as OptionT<F, A> }

@JvmName("writer")
fun <F, W, A> writer(MW: MonadWriter<F, W>, aw: Tuple2<W, A>): OptionT<F, A> =
  OptionT.monadWriter<F, W>(MW).writer(aw) as OptionT<F, A>

/**
 * Only MW() is overridden, so every other writer operation comes from the interface and reaches
 * the wrapped instance through MW().
 */
inline fun <F, W> OptionT.Companion.monadWriter(MW: MonadWriter<F, W>): OptionTMonadWriter<F, W> =
  object : OptionTMonadWriter<F, W> {
    override fun MW(): MonadWriter<F, W> = MW
  }
