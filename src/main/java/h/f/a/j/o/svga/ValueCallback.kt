/*
 * Generic functional interface delivering one value of type T; as a fun interface it accepts
 * Kotlin lambdas.
 */
package h.f.a.j.o.svga

fun interface ValueCallback<T> {
    fun onValue(value: T)
}
