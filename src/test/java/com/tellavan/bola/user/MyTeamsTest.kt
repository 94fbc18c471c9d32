/*
 * Signs a fresh account in by code and follows two of the normal teams through the match-detail
 * API. It then opens the my-teams route on a phone screen, checks the cards, switches to edit mode
 * through the activity's menu view and closes the first card. The follow list is read back from
 * the API afterwards, so the unfollow must reach StandIn.server and not only the adapter.
 */
package com.tellavan.bola.user

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import api.service.impl.MatchDetailApiServiceImpl
import app.data.session.AccountManager
import app.data.session.UserSession
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 31: my teams lists the followed teams; in edit mode a team is unfollowed and stays so. */
@RunWith(RobolectricTestRunner::class)
class MyTeamsTest {

    /**
     * Reads StandIn.server whenever a test instance is built, ahead of any sign-in or screen.
     */
    init {
        StandIn.server
    }

    private fun followed() = runBlocking {
        // Returns the ids of the teams the API reports as followed, for the ids AccountManager and
        // UserSession hold.
        MatchDetailApiServiceImpl.getInstance().getFollowTeams(AccountManager.getUserId().toString(), UserSession.getUserId().toString())!!.data!!.map { it.id }
    }

    @Test
    @Config(qualifiers = Screens.PHONE)
    fun followedTeamsAreListedAndOneIsUnfollowedInEditMode() {
        signInWithCode("supporter@app.example")
        val api = MatchDetailApiServiceImpl.getInstance()
        val teams = runBlocking { api.fetchNormalTeams()!!.data!!.take(2) }
        // Each follow is sent as an id and a sport type, with 101 where the team has none.
        runBlocking { api.addFollowTeams(teams.map { listOf(it.id, it.sportType ?: 101) }) }
        val screen = Screens.open<Activity>("/user/my/teams")
        // a phone's card has room for the team's name under its logo
        Screens.layOut(screen)
        // This is checked on the layout Screens.layOut gives, before tall() lays the list out
        // again.
        assertTrue(screen.findViewById<RecyclerView>(R.id.teams_rv).getChildAt(0).findViewById<android.view.View>(R.id.item_follow_tv_name).height > 0)
        val list = tall(screen.findViewById<RecyclerView>(R.id.teams_rv))
        // The adapter holds three items for two followed teams. After the unfollow it holds two,
        // so the extra item stays while a team card goes.
        assertEquals(3, list.adapter!!.itemCount)
        (screen as com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity).menuView.performClick()
        list.getChildAt(0).findViewById<android.view.View>(R.id.item_follow_ib_close).performClick()
        Screens.settle()
        // Closing the first card leaves only the second team followed.
        assertEquals(listOf(teams[1].id), followed())
        assertEquals(2, tall(list).adapter!!.itemCount)
    }
}
