/*
 * Signs in a new buyer, opens the wallet and taps the first package; the purchase fails and the
 * balance stays 0. Ten orders for the second package are then placed directly through
 * PayApiServiceImpl so the billing detail has charges. The test opens the detail screen and pages
 * its charges fragment by dragging the list up past its end, expecting one more pending row
 * afterwards.
 */
package com.tellavan.bola.user

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.service.impl.PayApiServiceImpl
import com.prinorix.bola.module_user.view.fragment.WalletBillingDetailChargesFragment
import com.tellavan.bola.R
import com.tellavan.bola.Screens
import com.tellavan.bola.StandIn
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 30: wallet packages, a purchase Play billing answers unpaid, and a month's billing details paged as the list is pulled up. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    init {
        StandIn.server
    }

    /** The balance the wallet shows (its package rows reuse the view's id). */
    private fun balance(wallet: Activity) = (allViews(wallet.window.decorView).last { it.id == R.id.wallet_tv_number } as TextView).text.toString()

    @Test
    fun purchaseIsAnsweredUnpaidAndTheMonthsChargesArePaged() {
        signInWithCode("buyer@app.example")
        val wallet = Screens.open<Activity>("/user/wallet")
        assertEquals("0", balance(wallet))
        val packages = tall(wallet.findViewById<RecyclerView>(R.id.wallet_rv))
        assertEquals(3, packages.adapter!!.itemCount)
        // Tapping a package row starts the purchase.
        packages.getChildAt(0).performClick()
        Screens.settle()
        // The toast is read through its view, so a toast shown without a view fails here on the
        // !!.
        assertEquals(listOf("Recharge failed"), Screens.texts(ShadowToast.getLatestToast().view!!))
        assertEquals("0", balance(wallet))

        // These ten orders plus the one the tapped package made give the eleven charges below: the
        // first page holds ten, and the drag loads the eleventh.
        runBlocking { PayApiServiceImpl.getInstance().run { getRechargeList()!!.data!!.rules!![1].let { p -> repeat(10) { getOrder(p) } } } }
        val detail = Screens.open<FragmentActivity>("/user/wallet/billing/detail")
        // single() fails if the detail screen holds no charges fragment, or more than one.
        val charges = detail.supportFragmentManager.fragments.filterIsInstance<WalletBillingDetailChargesFragment>().single()
        val refresh = tall(charges.requireView().findViewById<View>(R.id.swipe_refresh))
        // The empty-list text must be absent before the rows are counted.
        assertFalse(Screens.texts(refresh).contains(detail.getString(R.string.srl_content_empty)))
        val list = refresh.findViewById<RecyclerView>(R.id.recycle_view)
        assertEquals(10, list.adapter!!.itemCount)
        // the list pulled up past its end loads the next page
        fun touch(action: Int, y: Float) = refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 540f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 1000f)
        // Ten moves of 100 pixels drag the finger from 1000 to 0, up past the end of the list.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 1000f - step * 100)
        touch(MotionEvent.ACTION_UP, 0f)
        // Two seconds of looper time let the next page load before the list is laid out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        Screens.settle()
        assertEquals(11, tall(list).adapter!!.itemCount)
        // All eleven rows read Pending payment, so none of the orders was paid.
        assertEquals(11, allViews(list).count { it is TextView && it.text.toString() == "Pending payment" })
    }
}
