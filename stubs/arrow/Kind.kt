// Stand-in for the core library (not available here): only what this library calls.
package arrow

/**
 * The marker every data type implements: [F] names the type constructor, [A] the value type.
 */
interface Kind<out F, out A>
