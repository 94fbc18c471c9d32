/*
 * Adds rooms to the main activity's float manager until GroupCache holds five, checks that a sixth
 * is refused with a dialog naming the limit, then opens the list and closes one row.
 */
package com.tellavan.bola.main

import androidx.recyclerview.widget.RecyclerView
import app.floatwindow.GroupCache
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 8: minimised rooms on the floating ball: added, listed, removed, and held to five. */
@RunWith(RobolectricTestRunner::class)
class FloatBallTest {

    @Test
    fun roomsAreAddedListedAndRemovedAndASixthShowsTheLimitDialog() {
        // GroupCache is shared across tests in the JVM, so it is emptied first; leftovers would
        // change the counts.
        GroupCache.groupMap.clear()
        val main = Main.open()
        val names = listOf("Coach Lin", "Maya Goals", "Hoops Nina", "Old Pro Ray", "Court Side Sam")
        names.forEachIndexed { i, name -> main.addFloatItem(8001L + i, name, "") }
        assertEquals(5, GroupCache.groupMap.size)

        main.addFloatItem(9001L, "Sixth", "")
        assertEquals(5, GroupCache.groupMap.size)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog is identified only by some text containing 5.
        assertTrue(Screens.texts(dialog.window!!.decorView).any { "5" in it })
        dialog.dismiss()

        main.floatManager!!.showList()
        Screens.settle(5)
        val list = main.findViewById<RecyclerView>(R.id.float_rv)
        // Each row is reduced to its first text that is a room name.
        assertEquals(names.toSet(), Screens.rows(list).map { row -> row.first { it in names } }.toSet())

        // Rows are found by content, since the list's order is not assumed.
        val maya = (0 until list.childCount).map { list.getChildAt(it) }.first { "Maya Goals" in Screens.texts(it) }
        maya.findViewById<android.view.View>(R.id.item_ib_close).performClick()
        Screens.settle(5)
        assertEquals((names - "Maya Goals").toSet(), Screens.rows(list).flatten().filter { it in names }.toSet())
        assertEquals(4, GroupCache.groupMap.size)
    }
}
