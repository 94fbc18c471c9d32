package app.debug

/**
 * Process-wide mutable flag, off by default until some code sets it.
 */
object LogSwitch {
    var enabled = false
}
