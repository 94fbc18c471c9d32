/*
 * Answers from the application context's ConnectivityManager whether the active network is
 * connected.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import app.context.AppContext

/** Whether the device has a connected network (needs ACCESS_NETWORK_STATE). */
object NetworkUtil {
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val cm = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Returns false when the service is missing or there is no active network.
        return cm?.activeNetworkInfo?.isConnected == true
    }
}
