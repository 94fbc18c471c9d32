/*
 * Single-method interface, usable as a lambda, that delivers one typed result.
 */
package app.ui.click

fun interface Callback<T> {
    fun onResult(value: T)
}
