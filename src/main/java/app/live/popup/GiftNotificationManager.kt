/*
 * Shows incoming event notifications one at a time in a bottom-anchored popup over the activity,
 * and queues any that arrive while one is on screen. display opens the popup and enqueues an
 * event. addNextGift puts the next queued event into a fresh NotificationEventLayout. When that
 * layout finishes, its callback removes it, closes the popup if the queue is empty, and pulls the
 * next event. Tapping a shown notification opens a match detail screen for its series.
 */
package app.live.popup

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import app.sport.ws.WsEventSeries
import app.util.DensityUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_matches.view.widget.NotificationEventLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import java.util.concurrent.ConcurrentLinkedQueue

class GiftNotificationManager(val activity: AppCompatActivity) {

    /**
     * Stacks notification views from the bottom with a minimum height of 82dp, so the popup keeps
     * its size while it is empty.
     */
    private val container = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.BOTTOM
        minimumHeight = SizeUtils.dp2px(82f)
    }

    /**
     * addNextGift adds a view only while the container holds fewer children than this.
     */
    private val maxVisibleCount = 1

    private val queue = ConcurrentLinkedQueue<WsEventSeries>()

    private val popupWindow = PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = false
    }

    /**
     * Only an arrival into an empty queue starts display; later arrivals wait for the running
     * view's finish callback to pull them. While one item is shown the queue can already be empty,
     * because that item was polled; the child limit in addNextGift then keeps the new item queued.
     */
    fun enqueue(item: WsEventSeries) {
        if (queue.isEmpty()){
            queue.offer(item)
            addNextGift()
        }else {
            queue.offer(item)
        }
    }


    /**
     * The popup is opened before queueing so the first item has a window to appear in.
     */
    fun display(bean: WsEventSeries){
        showPopup()
        enqueue(bean)
    }

    fun setContainerVisible(visible: Boolean) {
        if (visible) {
            container.visibility = View.VISIBLE
        } else {
            container.visibility = View.INVISIBLE
        }
    }

    private fun addNextGift() {
        if (queue.isEmpty()) return
        // With a single slot, a new view is created only after the previous one has been removed.
        if(container.childCount < maxVisibleCount){
            val notificationEventLayout = NotificationEventLayout(activity)
            notificationEventLayout.setOnClickListener {

                val data: WsEventSeries? = notificationEventLayout.data
                data?.let {

                    //跳转 比赛详情页面
                    if (102 == data.gameId) {
                        ARouter.getInstance().build("/matches/basketball/detail")
                            .withLong("seriesId", data.seriesId)
                            .withBoolean("fromAnchorLiveActivity", true)
                            .navigation(activity)
                    } else {
                        ARouter.getInstance().build("/matches/football/detail")
                            .withLong("seriesId", data.seriesId)
                            .withBoolean("fromAnchorLiveActivity", true)
                            .navigation(activity)
                    }

                }
            }
            // Setup listener
            notificationEventLayout.giftAnimationListener = object : h.f.a.j.o.svga.ValueCallback<NotificationEventLayout> {
                // Runs when a notification finishes: it removes the view, dismisses the popup if
                // nothing waits, then shows the next; with an empty queue addNextGift returns at
                // once.
                override fun onValue(view: NotificationEventLayout) {
                    container.removeView(notificationEventLayout)
                    if (queue.isEmpty()) popupWindow.dismiss()
                    addNextGift()
                }

            }
            container.addView(notificationEventLayout)
            // The item is polled only here, after its view is attached.
            notificationEventLayout.showEvent(queue.poll())
        }
    }


    fun showPopup() {
        // Raises the popup 60dp above the bottom, plus the navigation bar height when that bar is
        // visible; at density 3 with a 126px bar this gives 180 + 126 = 306px. Calling this while
        // the popup is showing does nothing.
        if (!popupWindow.isShowing) {
            val bottomMargin = if (BarUtils.isNavBarVisible(activity)) {
                DensityUtils.dpToPx(activity, 60f) + BarUtils.getNavBarHeight()
            } else {
                DensityUtils.dpToPx(activity, 60f)
            }

            popupWindow.showAtLocation(
                activity.window.decorView,
                Gravity.BOTTOM,
                0,
                bottomMargin
            )
        }
    }


}
