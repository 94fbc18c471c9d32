/*
 * Turns an incoming gift into a GiftBean and routes it to up to two displays: a GiftQueueManager
 * for gifts whose mark is not 3, and the SVGA player for gifts of type 2. Both displays are
 * created lazily on first use. The queue manager copies the callback only once, at creation, so
 * setGiftCallback must run before the first showGift, release or visibility call for the queue to
 * receive it.
 */
package h.f.a.j.o.svga

import androidx.appcompat.app.AppCompatActivity
import app.basketball.bean.Gift as GiftItem
import app.live.popup.GiftQueueManager

class GiftManager(private val activity: AppCompatActivity) {
    private val svgaPlayer by lazy { SvgaPlayer(activity) }
    private var gifCallback: GiftCallback? = null
    private val giftQueue by lazy {
        GiftQueueManager(activity).apply { listener = gifCallback }
    }

    /**
     * 显示礼物
     * @param anchorName String 主播
     * @param sendUserName String 送礼人
     * @param groupId Long
     * @param gift GiftItem
     */
    fun showGift(groupId: Long, sendUserName: String, anchorName: String?, gift: GiftItem) {

        // Example: a gift with mark 3 yields a bean ending in 3 and skips the queue, while a gift
        // with mark 1 yields 4 and is queued; the 1 and 0 slots are fixed and the timestamp is the
        // build time.
        val bean = GiftBean(
                gift.id,
                gift.giftName,
                1,
                gift.giftIcon,
                groupId,
                sendUserName,
                anchorName,
                0,
                System.currentTimeMillis(),
                if (gift.mark == 3) 3 else 4
        )
        if (gift.mark != 3) {
            giftQueue.showGift(bean)
        }
        // For a type 2 gift with mark 3, the bean goes to the callback instead of the queue; a
        // mark 3 gift of any other type reaches neither display.
        if (gift.type == 2) {         //通过礼物动画
            svgaPlayer.playBean(gift)
            if (gift.mark == 3) {
                if (null != gifCallback)         //礼物弹窗
                    gifCallback?.onGift(bean)
            }
        }
    }

    fun setGiftCallback(callback: GiftCallback?) {
        this.gifCallback = callback
    }

    /**
     * Touching svgaPlayer and giftQueue here creates them if showGift never ran, since both are
     * lazy.
     */
    fun release() {
        gifCallback = null
        svgaPlayer.release()
        giftQueue.clear()
    }

    /**
     * Hides both displays through setHidden and setHiddenBy, while setHidden below uses the
     * player's placeholder call and the queue's setHidden.
     */
    fun setVisible(visible: Boolean) {
        svgaPlayer.setHidden(!visible)
        giftQueue.setHiddenBy(!visible)
    }

    fun setHidden(hidden: Boolean) {
        svgaPlayer.setPlaceholderHidden(hidden)
        giftQueue.setHidden(hidden)
    }
}
