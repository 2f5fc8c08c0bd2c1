/*
 * Gives Kleisli the apply and alternative operations by running each wrapped function on the input
 * and letting the instance for F work on what it returns. KleisliAlternative reuses KleisliApply's
 * map and ap by answering AF with AL.
 */
package arrow.mtl.extensions

import arrow.Kind
import arrow.core.SequenceK
import arrow.mtl.Kleisli
import arrow.mtl.KleisliPartialOf
import arrow.mtl.fix
import arrow.typeclasses.Alternative
import arrow.typeclasses.Apply

/**
 * [Kleisli] as an apply: both sides run on the same input, and [AF] combines what they return.
 */
interface KleisliApply<D, F> : Apply<KleisliPartialOf<D, F>> {
  fun AF(): Apply<F>

  override fun <A, B> Kind<KleisliPartialOf<D, F>, A>.map(f: (A) -> B): Kind<KleisliPartialOf<D, F>, B> {
    val fa = fix()
    return Kleisli { d -> AF().run { fa.run(d).map(f) } }
  }

  override fun <A, B> Kind<KleisliPartialOf<D, F>, A>.ap(ff: Kind<KleisliPartialOf<D, F>, (A) -> B>): Kind<KleisliPartialOf<D, F>, B> {
    val fa = fix()
    // Both functions get the same d, and AF decides the order in which their effects combine.
    return Kleisli { d -> AF().run { fa.run(d).ap(ff.fix().run(d)) } }
  }
}

/**
 * [Kleisli] as an alternative: for each input, it behaves as [AL] does.
 */
interface KleisliAlternative<D, F> : Alternative<KleisliPartialOf<D, F>>, KleisliApply<D, F> {
  fun AL(): Alternative<F>

  override fun AF(): Apply<F> = AL()

  /**
   * The input is ignored, so every input gives AL().just(a).
   */
  override fun <A> just(a: A): Kind<KleisliPartialOf<D, F>, A> = Kleisli { AL().just(a) }

  override fun <A> empty(): Kind<KleisliPartialOf<D, F>, A> = Kleisli { AL().empty() }

  override fun <A> Kind<KleisliPartialOf<D, F>, A>.lazyOrElse(b: () -> Kind<KleisliPartialOf<D, F>, A>): Kind<KleisliPartialOf<D, F>, A> {
    val fa = fix()
    // The thunk b is forced only if AL's lazyOrElse forces it, and then runs on the same d.
    return Kleisli { d -> AL().run { fa.run(d).lazyOrElse { b().fix().run(d) } } }
  }

  override fun <A> Kind<KleisliPartialOf<D, F>, A>.some(): Kind<KleisliPartialOf<D, F>, SequenceK<A>> {
    val fa = fix()
    // fa runs once per input, and AL repeats the resulting F value; many below works the same way.
    return Kleisli { d -> AL().run { fa.run(d).some() } }
  }

  override fun <A> Kind<KleisliPartialOf<D, F>, A>.many(): Kind<KleisliPartialOf<D, F>, SequenceK<A>> {
    val fa = fix()
    return Kleisli { d -> AL().run { fa.run(d).many() } }
  }
}
