/*
 * These extensions let an OptionT filter or flatten its optional contents, given only a Functor
 * for the wrapped effect F. Each one builds an OptionTFunctorFilter with the factory at the bottom
 * and calls the matching member inside run.
 */
package arrow.mtl.extensions.optiont.functorFilter

import arrow.Kind
import arrow.core.Option
import arrow.mtl.ForOptionT
import arrow.mtl.OptionT
import arrow.mtl.extensions.OptionTFunctorFilter
import arrow.typeclasses.Functor

@JvmName("filterMap")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.filterMap(FF: Functor<F>, arg1: (A) -> Option<B>): OptionT<F, B> =
    OptionT.functorFilter<F>(FF).run {
    // The labelled receiver names the OptionT value, because a plain this inside run refers to the
    // filter instance.
    this@filterMap.filterMap(arg1)
}

@JvmName("flattenOption")
fun <F, A> Kind<Kind<ForOptionT, F>, Option<A>>.flattenOption(FF: Functor<F>): OptionT<F, A> =
    OptionT.functorFilter<F>(FF).run {
    this@flattenOption.flattenOption() as OptionT<F, A>
}

@JvmName("filter")
fun <F, A> Kind<Kind<ForOptionT, F>, A>.filter(FF: Functor<F>, arg1: (A) -> Boolean): OptionT<F, A> =
    OptionT.functorFilter<F>(FF).run {
    this@filter.filter(arg1) as OptionT<F, A>
}

@JvmName("filterIsInstance")
fun <F, A, B> Kind<Kind<ForOptionT, F>, A>.filterIsInstance(FF: Functor<F>, arg1: Class<B>): OptionT<F, B> =
    OptionT.functorFilter<F>(FF).run {
    this@filterIsInstance.filterIsInstance(arg1) as OptionT<F, B>
}

/**
 * Each call creates a new object that overrides only FF(), so every other operation comes from
 * OptionTFunctorFilter.
 */
inline fun <F> OptionT.Companion.functorFilter(FF: Functor<F>): OptionTFunctorFilter<F> = object: OptionTFunctorFilter<F> {
    override fun FF(): Functor<F> = FF
}
