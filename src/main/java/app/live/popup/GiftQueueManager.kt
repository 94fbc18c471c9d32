/*
 * Shows incoming gift banners in a non-touchable popup column, with at most two on screen and the
 * rest queued. showGift first adds to a showing banner for the same gift, and otherwise calls
 * enqueue. enqueue merges the gift into a queued entry with the same giftId and giftName, or
 * appends it. showNext turns the queue head into a banner. When that banner's callback fires,
 * animateGiftOut removes it and calls showNext again, so the queue drains in a chain. clear
 * releases every view, empties the queue and closes the popup.
 */
package app.live.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import com.prinorix.bola.module_matches.view.gift.GiftNormalFrameLayout
import app.util.DensityUtils
import h.f.a.j.o.svga.GiftBean
import h.f.a.j.o.svga.GiftCallback
import h.f.a.j.o.svga.ValueCallback
import java.util.concurrent.ConcurrentLinkedQueue

class GiftQueueManager(private val activity: AppCompatActivity) {

    /**
     * Entries are changed in place when a matching gift arrives, so one entry can stand for
     * several sends.
     */
    private val queue = ConcurrentLinkedQueue<GiftBean>() // 礼物缓存队列

    var listener: GiftCallback? = null

    private val maxVisible = 2// 最多同时显示2个
    /**
     * With gravity BOTTOM, banners stack from the bottom of a column at least 200dp tall.
     */
    private val container: LinearLayout = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.BOTTOM
        minimumHeight = DensityUtils.dpToPx(activity, 200f)
    }

    /**
     * Takes no touches or focus, so taps reach the activity beneath.
     */
    private val popupWindow = PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        isOutsideTouchable = false
        isTouchable = false
        isFocusable = false
    }

    // 入队或合并
    fun enqueue(gift: GiftBean) {
        if (queue.isEmpty()) {
            queue.offer(gift) // 队列为空直接加入
            showNext()
        } else {
            var isMerged = false
            for (q in queue) {
                if (q.giftId == gift.giftId && q.giftName == gift.giftName) {
                    q.count += gift.count // 合并礼物数量
                    isMerged = true
                    break
                }
            }
            if (!isMerged) queue.offer(gift)
        }
    }

    // 清除逻辑
    fun clear() {
        (0 until container.childCount).forEach { i ->
            (container.getChildAt(i) as GiftNormalFrameLayout).release()
        }
        container.removeAllViews()
        queue.clear()
        if (popupWindow.isShowing) popupWindow.dismiss()
    }

    fun animateGiftOut(giftFrameLayout: GiftNormalFrameLayout, index: Int) {
        giftFrameLayout.setCurrentShowStatus(false)
        // 退出动画
        val animator = giftFrameLayout.createBounceAnimator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Read before showNext takes the next gift.
                giftFrameLayout.setGiftViewEndVisibility(queue.isEmpty())// 是否是该房间最后一个礼物
                giftFrameLayout.release()
                container.removeView(giftFrameLayout)
                showNext()// 展示下一个礼物
            }
        })
    }

    fun setHiddenBy(hiddenBy: Boolean) {
        if (hiddenBy) {
            container.visibility = View.INVISIBLE // 保留测量，但不可见
        } else {
            container.visibility = View.VISIBLE
        }
    }

    fun setHidden(hidden: Boolean) {
        if (hidden) {
            container.visibility = View.INVISIBLE // 保留测量，但不可见
        } else {
            container.visibility = View.VISIBLE
        }
    }

    /**
     * 将队列中的待展示礼物拿出来展示
     */
    fun showNext() {
        if (queue.isEmpty()) return
        val onScreenCount = container.childCount// 当前展示的个数
        if (onScreenCount < maxVisible) {
            val giftView = GiftNormalFrameLayout(activity)
            giftView.index = onScreenCount + 1
            // Fires when the banner reports it is done: listener gets the gift, then the exit runs
            // on the view passed in.
            giftView.giftAnimationListener = ValueCallback {
                giftView.gift?.let { gift -> listener?.onGift(gift) }
                animateGiftOut(it!!, it.index)
            }
            container.addView(giftView)
            // 绑定礼物就启动展示动画
            if (giftView.bindGift(queue.poll())) {
                giftView.startEnterAnimation()
            }
        }
    }

    /**
     * 展示弹窗
     */
    fun showPopup() {
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(activity.window.decorView, Gravity.LEFT, 0, -300)
        }
    }

    /**
     * 展示礼物，如果礼物在播放中就累加礼物数量，如果不在就加入队列
     */
    fun showGift(giftBean: GiftBean) {
        showPopup()
        val count = container.childCount
        for (i in 0 until count) {
            val v: GiftNormalFrameLayout = container.getChildAt(i) as GiftNormalFrameLayout
            if (v.isShowing) {
                val gift = v.gift
                if (gift != null && gift.giftId == giftBean.giftId && gift.giftName == giftBean.giftName) {
                    v.setGiftCount(giftBean.count)
                    return
                }
            }
        }
        enqueue(giftBean)
    }

}
