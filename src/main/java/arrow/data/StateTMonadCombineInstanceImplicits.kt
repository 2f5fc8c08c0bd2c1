/*
 * Packages caller-supplied Monad, SemigroupK and MonadCombine instances for F as a
 * StateTMonadCombineInstance over state S.
 */
package arrow.data

import arrow.mtl.MonadCombine
import arrow.mtl.instances.StateTMonadCombineInstance
import arrow.typeclasses.Monad
import arrow.typeclasses.SemigroupK

object StateTMonadCombineInstanceImplicits {

    /**
     * Each call yields a new object whose accessors return the given arguments unchanged.
     */
    fun <F, S> instance(FF: Monad<F>, SS: SemigroupK<F>, MC: MonadCombine<F>): StateTMonadCombineInstance<F, S> =
        object : StateTMonadCombineInstance<F, S> {
            override fun FF(): Monad<F> = FF

            override fun SS(): SemigroupK<F> = SS

            override fun MC(): MonadCombine<F> = MC
        }
}
