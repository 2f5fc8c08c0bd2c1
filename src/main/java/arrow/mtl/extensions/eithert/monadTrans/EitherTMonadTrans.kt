package arrow.mtl.extensions.eithert.monadTrans

import arrow.Kind
import arrow.mtl.EitherT
import arrow.mtl.extensions.EitherTMonadTrans
import arrow.typeclasses.Monad
import kotlin.jvm.JvmName

// Single shared instance, cast to the requested left type since the parameter is erased.
@PublishedApi
internal val monadTrans_singleton: EitherTMonadTrans<Any?> = object : EitherTMonadTrans<Any?> {}

@JvmName("liftT")
@Suppress("UNCHECKED_CAST")
fun <L, G, A> Kind<G, A>.liftT(MG: Monad<G>): EitherT<L, G, A> =
  EitherT.monadTrans<L>().run {
    // Calls the member liftT on the shared instance. The unchecked cast restores the caller's L,
    // which the shared instance does not carry.
    this@liftT.liftT<G, A>(MG) as EitherT<L, G, A>
  }

@Suppress("FunctionNaming", "UNCHECKED_CAST")
inline fun <L> EitherT.Companion.monadTrans(): EitherTMonadTrans<L> =
  monadTrans_singleton as EitherTMonadTrans<L>
