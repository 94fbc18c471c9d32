/*
 * Displays one gift notification as a row that slides in from the left, shows the sender's avatar,
 * name and gift icon, then counts a multiplier up toward the gift total. bindGift must run before
 * startEnterAnimation; the enter animator's start shows the views and its end begins counting.
 * Counting alternates handler messages that raise combo with a pulse whose end checks again, so
 * the number climbs one step per pulse until combo reaches giftCount. Then a 2 s end timer and a
 * 300 ms poll run together: a larger total from setGiftCount resumes counting, otherwise
 * giftAnimationListener receives this view.
 */
package com.prinorix.bola.module_matches.view.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.util.ImageLoader
import com.tellavan.bola.R
import h.f.a.j.animation.AnimatorHelper
import h.f.a.j.o.svga.GiftBean
import h.f.a.j.o.svga.ValueCallback

class GiftNormalFrameLayout constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs),
    Handler.Callback {

    private var tickRunnable: Runnable? = null
    private var numAnimaRunnable: Runnable? = null
    var gift: GiftBean? = null
    private var giftCount: Int = 0
    var combo: Int = 0
    private var showing: Boolean = false
    var giftAnimationListener: ValueCallback<GiftNormalFrameLayout>? = null
    /**
     * Both handlers use this view as callback, but only messageHandler gets messages; timerHandler
     * carries just the poll runnable, so cancelTick can clear it wholesale without touching the
     * end timer.
     */
    private var messageHandler: Handler? = Handler(this)
    private var timerHandler: Handler? = Handler(this)
    private val comboMessageWhat: Int = 1000
    private val numAnimaDelay: Long = 2000
    private val tickDelay: Long = 300
    var index: Int = 1

    val inflater: LayoutInflater = LayoutInflater.from(context)
    private val imgAvatar: ImageView
    private val imgGift: ImageView
    private val tvName: TextView
    private val animationNum: StrokeTextView

    private fun scheduleTick() {
        // A new runnable is created per call and onTick reposts that same one, so polling repeats
        // every 300 ms until cancelTick.
        tickRunnable = Runnable { this@GiftNormalFrameLayout.onTick() }
        timerHandler?.postDelayed(tickRunnable!!, tickDelay)
    }

    private fun onTick() {
        // Fires when the total grew during the idle wait; handleMessage then stops this poll
        // through cancelNumAnima.
        if (giftCount > combo) {
            messageHandler?.sendEmptyMessage(comboMessageWhat)
        }
        timerHandler?.postDelayed(tickRunnable!!, tickDelay)
    }

    /**
     * True is the first display right after the enter slide, shown without a pulse; false follows
     * each increment and waits for the pulse to end before checking again, which paces the count.
     */
    private fun animateCombo(start: Boolean) {
        if (start) {
            animationNum.visibility = View.VISIBLE
            animationNum.text = "x $combo"
            dispatchCombo()
        } else {
            val pulse = AnimatorHelper.createPulse(animationNum)
            pulse.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    dispatchCombo()
                }
            })
            pulse.start()
        }
    }

    private fun dispatchCombo() {
        // After release messageHandler is null, so nothing more gets scheduled.
        messageHandler?.let { handler ->
            if (mGiftCount > combo) {
                handler.sendEmptyMessage(comboMessageWhat)
            } else {
                numAnimaRunnable = GiftNumAnimaRunnable()
                handler.postDelayed(numAnimaRunnable!!, numAnimaDelay)
                scheduleTick()
            }
        }
    }

    private fun notifyAnimationEnd() {
        cancelNumAnima()
        giftAnimationListener?.onValue(this)
    }

    fun getGiftCount(): Int {
        return giftCount
    }

    val mGiftCount: Int
        get() = giftCount

    /**
     * Builds, without starting it, a set that plays the fade-out animator
     * (which hides the combo number when done) followed by the fade-in animator.
     */
    fun createBounceAnimator(): AnimatorSet {

        val fadeOut = AnimatorHelper.createSlideFade(this, 0f, -100f, 500, 0)
        fadeOut.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationNum.visibility = View.INVISIBLE
            }
        })
        val fadeIn = AnimatorHelper.createSlideFade(this, 100f, 0f, 0, 0)
        return AnimatorHelper.playInSequence(fadeOut, fadeIn)
    }

    /**
     * Each message raises combo by one; cancelNumAnima drops any running poll and pending end so
     * neither fires while counting resumes. Every message is consumed by returning true.
     */
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == comboMessageWhat) {
            combo++
            animationNum.text = "x $combo"
            animateCombo(false)
            cancelNumAnima()
        }
        return true
    }

    fun fadeOut() {
        val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        )
        objectAnimator.startDelay = 0
        // With zero duration alpha drops to 0 at once; visibility is left as it was.
        objectAnimator.duration = 0
        objectAnimator.start()
    }

    fun showGiftViews() {
        visibility = View.VISIBLE
        showing = true

        gift?.run {
            // avatar
            avatar?.takeIf { !TextUtils.isEmpty(it) }?.let {
                ImageLoader.loadCover(imgAvatar.context, it, imgAvatar)
            }

            giftIcon?.takeIf { !TextUtils.isEmpty(it) }?.let {
                ImageLoader.loadCover(imgGift.context, it, imgGift)
            }

            // anim num
            animationNum.visibility = View.INVISIBLE
            animationNum.text = "x $combo"
        }
    }

    inner class GiftNumAnimaRunnable : Runnable {
        override fun run() {
            notifyAnimationEnd()
        }
    }

    val isShowing: Boolean
        get() = showing

    fun release() {

        // A null token removes every pending runnable and message; nulling the handlers then turns
        // later dispatchCombo, scheduleTick and onTick posts into no-ops, since they go through
        // safe calls.
        messageHandler?.removeCallbacksAndMessages(null)
        messageHandler = null
        giftAnimationListener = null

        timerHandler?.removeCallbacksAndMessages(null)
        timerHandler = null

        resetState()
        fadeOut()
    }

    fun cancelNumAnima() {
        cancelTick()
        numAnimaRunnable?.let {
            messageHandler?.removeCallbacks(it)
            numAnimaRunnable = null
        }
    }

    fun resetState() {
        tickRunnable = null
        numAnimaRunnable = null
        gift = null
        index = -1
        giftCount = 0
        combo = 0
        showing = false
    }

    fun bindGift(model: GiftBean?): Boolean {
        if (model == null) {
            return false
        }
        gift = model
        // Counting later runs up to this total.
        giftCount = model.count

        // Set name
        model.senderName?.takeIf { !TextUtils.isEmpty(it) }?.let {
            tvName.text = it
        }
        return true
    }

    fun startEnterAnimation(): AnimatorSet {
        // Starts 2000 px left of its resting place and decelerates to 0 over 500 ms; the set is
        // started here and returned so the caller can cancel it.
        val animator = AnimatorHelper.createTranslationX(
            this,
            -2000f,
            0f,
            500,
            DecelerateInterpolator()
        )
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animateCombo(true)
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                showGiftViews()
            }
        })

        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.start()
        return animatorSet
    }

    fun cancelTick() {
        timerHandler?.removeCallbacksAndMessages(null)
    }

    fun setCurrentShowStatus(showing: Boolean) {
        // Clearing combo means the next display counts up from 0 again.
        combo = 0
        this.showing = showing
    }

    @Synchronized
    fun setGiftCount(giftCount: Int) {
        // Adds to the running total rather than replacing it, as setMGiftCount does, and writes it
        // back to the bound gift, which must be set.
        this.giftCount += giftCount
        gift!!.count = this.giftCount
    }

    fun setGiftViewEndVisibility(isEnded: Boolean) {
        if (isEnded) {
            visibility = View.GONE
        } else {
            visibility = View.INVISIBLE
        }
    }

    fun setMGiftCount(mGiftCount: Int) {
        this.giftCount = mGiftCount
    }

    fun setShowing(showing: Boolean) {
        this.showing = showing
    }

    init {
        // With a null parent the root's XML layout attributes are not applied; addView then gives
        // it FrameLayout's default parameters.
        val view = inflater.inflate(R.layout.item_gift_normal, null)
        imgAvatar = view.findViewById(R.id.img_avatar)
        imgGift = view.findViewById(R.id.img_gift)
        tvName = view.findViewById(R.id.tv_name)
        animationNum = view.findViewById(R.id.animation_num)
        addView(view)
    }
}
