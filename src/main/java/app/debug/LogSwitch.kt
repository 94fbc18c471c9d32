/*
 * Process-wide switch holding one boolean log flag, off until set.
 */
package app.debug

object LogSwitch {
    private var enabled = false

    val instance: LogSwitch get() = this

    fun isEnabled() = enabled

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
