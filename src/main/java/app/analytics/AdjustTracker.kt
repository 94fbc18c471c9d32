/*
 * Sends named events to Adjust; the registration event also carries the register type as a
 * callback parameter.
 */
package app.analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

object AdjustTracker {
    val instance: AdjustTracker get() = this

    fun trackEvent(eventName: String) {
        Adjust.trackEvent(AdjustEvent(eventName))
    }

    fun trackRegistration(registerType:String){
        val event = AdjustEvent("hdirq2").apply {
            addCallbackParameter("registerType",registerType)
        }
        Adjust.trackEvent(event)
    }
}
