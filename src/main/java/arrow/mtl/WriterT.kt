package arrow.mtl

import arrow.Kind
import arrow.core.Tuple2

class ForWriterT private constructor()

typealias WriterTPartialOf<W, F> = Kind<Kind<ForWriterT, W>, F>

/**
 * A value of F that holds a log [W] beside its value.
 */
data class WriterT<W, F, A>(val value: Kind<F, Tuple2<W, A>>) : Kind<WriterTPartialOf<W, F>, A> {
  companion object
}

@Suppress("UNCHECKED_CAST")
fun <W, F, A> Kind<WriterTPartialOf<W, F>, A>.fix(): WriterT<W, F, A> = this as WriterT<W, F, A>
