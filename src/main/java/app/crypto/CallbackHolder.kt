/*
 * Process-wide mutable slot for one nullable string value and one listener.
 */
package app.crypto

object CallbackHolder {
    var value: String? = null
    var callback: Callback? = null

    interface Callback {
        fun onValue(value: String?)
    }
}
