package arrow.mtl.typeclasses

import arrow.Kind
import arrow.core.Option
import arrow.typeclasses.Monad
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine

/**
 * A [Monad] with an empty value, which ends every chain it is bound in.
 */
interface MonadFilter<F> : Monad<F>, FunctorFilter<F> {
  fun <A> empty(): Kind<F, A>

  override fun <A, B> Kind<F, A>.filterMap(f: (A) -> Option<B>): Kind<F, B> =
    flatMap { a -> f(a).fold({ empty() }, { b -> just(b) }) }

  /**
   * Runs [c] as a comprehension: each bind() goes on with what its value holds, and an empty value,
   * or a false continueIf, makes the whole block yield [empty].
   */
  fun <B> bindingFilter(c: suspend MonadFilterContinuation<F, *>.() -> B): Kind<F, B> {
    val continuation = MonadFilterContinuation<F, B>(this)
    c.startCoroutine(continuation, continuation)
    return continuation.returned
  }
}

/**
 * The receiver of a [MonadFilter.bindingFilter] block. Each bind() hands the rest of the block to
 * flatMap, so it suits monads that call their function at most once, as Option does.
 */
class MonadFilterContinuation<F, A>(private val MF: MonadFilter<F>) : Continuation<A> {
  override val context: CoroutineContext = EmptyCoroutineContext

  internal lateinit var returned: Kind<F, A>

  override fun resumeWith(result: Result<A>) {
    returned = MF.just(result.getOrThrow())
  }

  suspend fun <B> Kind<F, B>.bind(): B = suspendCoroutineUninterceptedOrReturn { c ->
    returned = MF.run { this@bind.flatMap { b -> c.resume(b); returned } }
    COROUTINE_SUSPENDED
  }

  suspend fun continueIf(predicate: Boolean) {
    if (!predicate) MF.empty<Unit>().bind()
  }
}
