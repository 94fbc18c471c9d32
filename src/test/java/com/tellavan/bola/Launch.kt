/*
 * Boots the app from its launcher activity, follows up to four activities it starts, prints each
 * window's visible text, and saves the last window as a PNG.
 */
package com.tellavan.bola

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.tellavan.bola.activity.LoadingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app in its host against the stand-in, follows each
 * screen it opens (pressing Skip on the first-run team picker) and prints what each one shows.
 * Not a test: surefire runs it only when asked, with -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {

    @Test
    fun start() {
        // Touching the lazy server starts it once and sets the app.api properties.
        StandIn.server
        // Binds the socket service and creates the init provider, which Robolectric does not do on
        // its own.
        Screens.hostServices()
        Screens.hostProviders()
        var activity: Activity = Robolectric.buildActivity(LoadingActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        show(activity)
        repeat(4) {
            // If no activity starts within about five seconds, return@repeat ends only that round,
            // so later rounds poll again.
            activity = Screens.launch(Screens.nextStarted() ?: return@repeat)
            show(activity)
            // On screens without the skip button the lookup yields null and no click happens.
            val skip = activity.resources.getIdentifier("follow_tv_skip", "id", activity.packageName)
            activity.findViewById<View>(skip)?.performClick()
        }
        screenshot(activity)
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        texts(activity.window.decorView, "")
    }

    private fun texts(view: View, indent: String) {
        // Hidden subtrees are skipped whole, so nothing under an invisible or gone view prints.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("$indent${view.text}")
        if (view is ViewPager) println("$indent[pager: ${view.childCount} pages laid out]")
        // List children get a numbered row header and a deeper indent; other groups recurse at the
        // same indent, so nested layouts add no indentation.
        if (view is RecyclerView) {
            for (i in 0 until view.childCount) {
                println("$indent- row $i")
                texts(view.getChildAt(i), "$indent  ")
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) texts(view.getChildAt(i), indent)
        }
    }

    private fun screenshot(activity: Activity) {
        val view = activity.window.decorView
        // A window never laid out has zero size and createBitmap would throw, so no file is
        // written then.
        if (view.width == 0 || view.height == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: app/target/main-screen.png")
    }
}
