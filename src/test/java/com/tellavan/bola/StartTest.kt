/*
 * Checks that the app boots under Robolectric as BolaApplication and that LoadingActivity, built
 * through setup, inflates content and has a viewModel.
 */
package com.tellavan.bola

import android.view.ViewGroup
import com.tellavan.bola.activity.LoadingActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    init {
        // Touching the server starts it and sets the app.api properties once per JVM.
        StandIn.server
    }

    @Test
    fun applicationStartsAndLoadingActivityShowsItsLayout() {
        assertTrue(RuntimeEnvironment.getApplication() is BolaApplication)
        val activity = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // A non-empty content frame means setContentView ran.
        assertTrue(content.childCount > 0)
        assertNotNull(activity.viewModel)
    }
}
