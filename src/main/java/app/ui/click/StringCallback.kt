/*
 * Single-method interface, usable as a lambda, that passes back a possibly null string.
 */
package app.ui.click

/** 简单的字符串回调 */
fun interface StringCallback {
    fun onValue(text: String?)
}
