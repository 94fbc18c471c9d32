/*
 * Drives Robolectric the way a device would: the main looper runs between short sleeps so
 * background replies can land, started intents are picked up and built, the service and provider
 * Robolectric leaves out are hosted, and visible text is read from view trees. launch builds what
 * nextStarted returns, and open chains route navigation into both.
 */
package com.tellavan.bola

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.internal.FacebookInitProvider
import com.prinorix.bola.module_api.ws.services.WebSocketServices
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Drives screens as the app joins them: routes, the main looper, and what a screen shows. */
object Screens {

    /** A phone's screen, as Robolectric qualifiers: tests that judge what a user sees run at this size. */
    const val PHONE = "w360dp-h780dp"

    /** Lets the screen's requests answer and their results reach the main thread. */
    fun settle(rounds: Int = 30) {
        // Thirty rounds of 100 ms give about three seconds; idle runs only what is due on the main
        // thread, and the sleep lets other threads post more.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    /** The next activity the app started, if one starts within a few seconds. */
    fun nextStarted(): Intent? {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity consumes the intent it returns, so each started activity is seen
            // once.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        // Fifty rounds of 100 ms, about five seconds, before giving up with null.
        return null
    }

    /**
     * Android hands a bound service's binder to its caller; Robolectric does so only when told
     * which: the socket service, created as Android would create it.
     */
    fun hostServices() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, WebSocketServices::class.java)
        // onBind is called on a created service, so the binder comes from an initialised instance.
        val binder = Robolectric.buildService(WebSocketServices::class.java, intent).create().get().onBind(intent)
        // From here on, bindService calls for this component receive that binder.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.component, binder)
    }

    /**
     * Android creates the manifest's content providers as the app starts; Robolectric only when one
     * is asked for: the Facebook SDK's init provider, which initialises the SDK.
     */
    fun hostProviders() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, RuntimeEnvironment.getApplication().packageName + ".FacebookInitProvider")
    }

    /** Creates, starts and shows the activity an intent names, then lets it load. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        // The intent must name a component; a null one throws here.
        val type = Class.forName(intent.component!!.className) as Class<T>
        // setup runs create, start, resume and makes the activity visible; settle then lets its
        // first loads answer.
        return Robolectric.buildActivity(type, intent).setup().get().also { settle() }
    }

    /** Navigates to a route as the app does, and launches the screen it starts. */
    fun <T : Activity> open(path: String, extras: (com.alibaba.android.arouter.facade.Postcard) -> Unit = {}): T {
        val postcard = ARouter.getInstance().build(path)
        // Extras are applied before navigation so the started intent carries them.
        extras(postcard)
        postcard.navigation(RuntimeEnvironment.getApplication())
        return launch(nextStarted() ?: error("no screen started for $path"))
    }

    /** Lays the window out at its own size (a phone's, under a test's qualifiers), as its next frame does. */
    fun layOut(activity: Activity) = activity.window.decorView.run {
        // Uses the window's current size as exact specs, so it only lays out again at the same
        // dimensions.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    /** The visible texts under a view, list rows included, in screen order. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            // Children are walked depth-first in index order, which sets the order of the result.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The rows a list shows, each as its texts. */
    fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }
}
