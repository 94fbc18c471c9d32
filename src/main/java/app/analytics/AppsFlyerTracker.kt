/*
 * Reports checkout, purchase and registration events to AppsFlyer in USD. A purchase is logged
 * twice, once under the standard purchase type and once under the caller's name in from, then also
 * sent to Adjust as one of two events depending on whether the current user registered today.
 */
package app.analytics

import android.app.Application
import app.data.session.AccountManager
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib

object AppsFlyerTracker{

    fun trackCheckout(applicationContext: Application, amount: Double) {
        val eventValues = HashMap<String, Any?>().apply {
            put("af_currency", "USD")
            // The amount is divided by 100 before sending, so 1999.0 is reported as 19.99.
            put("af_initiated_checkout", amount/100)
        }
        AppsFlyerLib.getInstance().logEvent(applicationContext,AFInAppEventType.INITIATED_CHECKOUT, eventValues)
    }

    fun trackPurchase(applicationContext: Application,amount:Double,from:String){
        val eventValues = HashMap<String, Any?>().apply {
            put("af_currency", "USD")
            put("af_revenue", amount/100)
        }
        AppsFlyerLib.getInstance().logEvent(applicationContext, AFInAppEventType.PURCHASE,eventValues)
        logEvent2(applicationContext,from, eventValues)

        // A null user info takes the else branch, the same as a user not registered today.
        AccountManager.getUserInfo().let {
            if(it != null && it.isRegisterToday){
                AdjustTracker.trackEvent("iq8lx2")
            }else{
                AdjustTracker.trackEvent("jvcx0k")
            }
        }
    }

    fun trackCompleteRegistration(applicationContext: Application) {
        AppsFlyerLib.getInstance().logEvent(applicationContext, AFInAppEventType.COMPLETE_REGISTRATION,null)
    }

    fun logEvent2(context: Application?, eventName: String?, eventValues: HashMap<String,Any?>?){
        AppsFlyerLib.getInstance().logEvent(context,eventName,eventValues)
    }
}
