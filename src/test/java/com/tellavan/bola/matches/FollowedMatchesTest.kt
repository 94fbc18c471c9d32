/*
 * Starts as a guest with the sign-in guide on, opens the main2 screen and expects its Follow page
 * to offer Sign in. It then signs in through the email and password screen and rings the follow
 * bell on the first two football matches. Their texts are compared with the rows the Follow page
 * then lists. The tab views and the Follow fragment are found once and reused throughout, so later
 * tab switches must keep the same fragment instances.
 */
package com.tellavan.bola.matches

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.prinorix.bola.module_matches.view.fragment.MatchesFollowFragment
import com.prinorix.bola.module_matches.view.fragment.MatchesFragment
import com.prinorix.bola.module_matches.view.fragment.MatchesListFragment
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import app.data.session.AccountManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 11 and 12: a guest's Follow page asks to sign in; two bells rung after sign-in are listed there. */
@RunWith(RobolectricTestRunner::class)
class FollowedMatchesTest {
    init { StandIn.server }

    @Before
    fun asGuestWithTheSignInGuide() { AccountManager.logout(); AccountManager.setGuideEnabled(true) }

    @After
    fun signOut() = AccountManager.logout()

    @Test
    fun guestIsAskedToSignInAndRungBellsAreListed() {
        Screens.hostServices()
        val main = Screens.open<FragmentActivity>("/main/main2")
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MatchesFragment>().single()
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.home_tab)
        val follow = tab.childFragmentManager.fragments.filterIsInstance<MatchesFollowFragment>().single()
        tabs.getTabAt(0)!!.select()
        Screens.settle()
        // Tab 0 of home_tab holds the Follow page, which a guest sees as a Sign in prompt.
        assertEquals("Sign in", follow.requireView().findViewById<TextView>(R.id.page_tv_error_refresh).text.toString())

        val login = Screens.open<FragmentActivity>("/user/login/email/password")
        login.findViewById<EditText>(R.id.login_et_email).setText("demo@app.example")
        login.findViewById<EditText>(R.id.login_et_pass).setText("demo1234")
        // Tapping login_tv signs in with the entered email and password, and settle waits for the
        // reply.
        login.findViewById<TextView>(R.id.login_tv).performClick()
        Screens.settle()

        tabs.getTabAt(2)!!.select()
        // The football list is the MatchesListFragment whose game_id argument is 101. single fails
        // if none or several match.
        val football = tab.childFragmentManager.fragments.filterIsInstance<MatchesListFragment>()
            .single { it.arguments?.getInt("game_id") == 101 }
        Screens.settle()
        val list = football.requireView().findViewById<RecyclerView>(R.id.list_recycler)
        val rung = (0..1).map { i ->
            list.scrollToPosition(i)
            Screens.settle(3)
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            row.findViewById<android.view.View>(R.id.item_iv_follow_icon).performClick()
            Screens.settle(5)
            // Texts 1 and 2 of a row identify the match, and the first text is left out of the
            // comparison.
            Screens.texts(row).subList(1, 3)
        }
        tabs.getTabAt(0)!!.select()
        Screens.settle()
        val followed = follow.requireView().findViewById<RecyclerView>(R.id.list_recycler)
        // Walks every item the Follow list's adapter holds, scrolling each into view before
        // reading it.
        val shown = (0 until followed.adapter!!.itemCount).map { i ->
            followed.scrollToPosition(i)
            Screens.settle(2)
            Screens.texts(followed.findViewHolderForAdapterPosition(i)!!.itemView).subList(1, 3)
        }
        // Compared as sets, so order does not matter but the listed matches must be exactly the
        // two that were rung.
        assertEquals(rung.toSet(), shown.toSet())
    }
}
