/*
 * Hands Java callers the status bar height that AppInfo holds.
 */
package common.util

import app.util.AppInfo

/** Status bar measurements, in pixels. */
object StatusBarUtils {

    @JvmStatic
    fun getStatusBarHeight(): Int = AppInfo.statusBarHeight
}
