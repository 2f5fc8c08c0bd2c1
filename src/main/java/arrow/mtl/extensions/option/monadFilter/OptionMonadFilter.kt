/*
 * Wraps Option's filtering monad operations as top-level functions; each call builds a new
 * OptionMonadFilter and casts its Kind result back to Option.
 */
package arrow.mtl.extensions.option.monadFilter

import arrow.Kind
import arrow.core.ForOption
import arrow.core.Option
import arrow.mtl.extensions.OptionMonadFilter
import arrow.mtl.typeclasses.MonadFilterContinuation

@JvmName("mapFilter")
fun <A, B> Kind<ForOption, A>.mapFilter(f: (A) -> Option<B>): Option<B> =
  Option.monadFilter().run {
    // filterMap yields Kind<ForOption, B>; the cast narrows it to Option<B> for callers.
    this@mapFilter.filterMap<A, B>(f) as Option<B>
  }

@JvmName("bindingFilter")
fun <B> bindingFilter(c: suspend MonadFilterContinuation<ForOption, *>.() -> B): Option<B> =
  Option.monadFilter().bindingFilter<B>(c) as Option<B>

// Every member falls back to the interface's default implementations.
fun Option.Companion.monadFilter(): OptionMonadFilter =
  object : OptionMonadFilter {}
