/*
 * Moves a target view to follow the soft keyboard and swaps a bottom panel in for the keyboard. A
 * global layout listener on the window's decor view measures the gap between screen height and the
 * visible frame bottom, stores it in lastHeight, and calls translateTarget. translateTarget
 * animates TranslationY and also posts the offset through the handler to the HeightListener.
 * togglePanel and hidePanelIfOpen read lastHeight to judge whether the keyboard is open, and
 * isPanelShown records which of the two the helper last chose. Heights are only measured between
 * startKeyboardListening and stopKeyboardListening.
 */
package app.ui.keyboard

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import com.tellavan.bola.R.anim as LegacyAnimIds
import app.util.DensityUtils
import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import kotlin.math.abs

class KeyboardHelper(
    private val activity: BaseAppCompatActivity,
    private val editText: EditText?,
    private val targetView: View?,
    private val panelLayout: FrameLayout?,
    private val listener: HeightListener?
) {

    private val decorView: View = activity.window.decorView

    /**
     * Captured once at construction, and null when targetView is null; the layout listener
     * compares the current y with it to tell whether the target is at rest or already shifted.
     */
    private val initialY = targetView?.y

    /**
     * Starts at 0.1 rather than 0, so any later measured height, including 0, counts as a change;
     * values above 100 are read elsewhere as the keyboard being open.
     */
    private var lastHeight: Float = 0.1f

    /**
     * Set only when the visible bottom lies below the screen height, and then holds that
     * overshoot; otherwise it stays 0.
     */
    private var keyboardHeight: Int = 0

    private var isPanelShown: Boolean = false

    private val hideMessageWhat: Int = 20001

    private val showMessageWhat: Int = 20002

    /**
     * Runs on the main looper. hideMessageWhat opens the panel after the keyboard-close delay, and
     * showMessageWhat passes the absolute value of the offset in arg1 to the listener.
     */
    private val handler: Handler = object : Handler(activity.mainLooper) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            when (message.what) {
                hideMessageWhat -> showPanel()

                showMessageWhat -> listener?.onHeightChanged(abs(message.arg1))
            }
        }
    }

    // The visible frame shrinks while the soft keyboard is open; shift the target view by the difference.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = DensityUtils.getScreenHeight(activity)
        val visibleBottom = rect.bottom
        // Example: a screen of 2000 with a visible bottom of 1200 gives a height of 800, and a
        // visible bottom equal to the screen height gives 0.
        val height = (screenHeight - visibleBottom).toFloat()
        if (screenHeight < visibleBottom) {
            keyboardHeight = visibleBottom - screenHeight
        }
        // The first branch runs when a gap appears while the target is at rest, so any visible
        // panel is hidden before the move. The second runs when the target is already shifted and
        // the gap changes, including back to 0, which translateTarget turns into offset 0.
        if (height > 0.0f && lastHeight != height && initialY == targetView?.y) {
            panelLayout?.let {
                if (it.visibility == View.VISIBLE) {
                    it.setVisibility(View.GONE)
                }
            }
            translateTarget(height)
            lastHeight = height
        } else if (initialY != targetView?.y && lastHeight != height) {
            translateTarget(height)
            lastHeight = height
        }
    }

    interface HeightListener {
        fun onHeightChanged(height: Int)
    }

    private val showAnimation: Animation = AnimationUtils.loadAnimation(activity, LegacyAnimIds.view_in_from_down2)

    private val hideAnimation: Animation = AnimationUtils.loadAnimation(activity, LegacyAnimIds.view_out_from_down2)

    init {
        bindHideAnimationListener()
    }

    fun startKeyboardListening() {
        // Listening uses one soft input mode and stopping uses another. The listener is attached
        // to the decor view's tree, so every layout pass of the window reaches it.
        activity.window.setSoftInputMode(18)
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun stopKeyboardListening() {
        activity.window.setSoftInputMode(34)
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Flips between keyboard and panel and returns the new isPanelShown. If the panel is not shown
     * and lastHeight is above 100, the panel appears through a message delayed by 50 ms; otherwise
     * it appears at once. If the panel is shown, the keyboard is reopened and the panel animated
     * out.
     */
    fun togglePanel(): Boolean {
        if (!isPanelShown) {
            if (lastHeight > 100.0f) {
                // Let the keyboard close before the panel slides in.
                activity.closeKeyBord(editText)
                val message = Message().apply { what = hideMessageWhat }
                handler.sendMessageDelayed(message, 50L)
            } else {
                showPanel()
            }
        } else {
            editText?.let { activity.openKeyBord(it) }
            setPanelVisible(true)
        }
        // setPanelVisible(true) leaves isPanelShown alone, so on that path this flip is what
        // clears it.
        isPanelShown = !isPanelShown
        return isPanelShown
    }

    /**
     * Sends a down event and then an up event with the same key code straight to the EditText;
     * nothing happens when editText is null.
     */
    fun sendDeleteKey() {
        val down = KeyEvent(KeyEvent.ACTION_DOWN, 67)
        val up = KeyEvent(KeyEvent.ACTION_UP, 67)
        editText?.onKeyDown(67, down)
        editText?.onKeyUp(67, up)
    }

    /**
     * With animated true the panel plays hideAnimation and becomes GONE only when it ends, through
     * bindHideAnimationListener. With false it hides at once and clears isPanelShown. Neither path
     * makes the panel visible.
     */
    fun setPanelVisible(animated: Boolean) {
        if (animated) {
            panelLayout?.startAnimation(hideAnimation)
        } else {
            isPanelShown = false
            panelLayout?.visibility = View.GONE
        }
    }

    /**
     * Closes whichever one is open: the panel if it is shown, otherwise the keyboard when
     * lastHeight is above 100. If neither is open it does nothing.
     */
    fun hidePanelIfOpen() {
        if (isPanelShown) {
            setPanelVisible(false)
            isPanelShown = false
        } else if (lastHeight > 100.0f) {
            activity.closeKeyBord(editText)
        }
    }

    fun translateTarget(height: Float) {
        // Example: keyboardHeight 0 and height 800 give -800, lifting the target; a height of 0
        // gives 0, which moves the target back.
        val offset = if (height <= 0.0f) 0.0f else 0 - (keyboardHeight + height)
        val message = Message().apply {
            this.arg1 = offset.toInt()
            this.what = showMessageWhat
        }
        // The delay matches the animation's 120 ms duration.
        handler.sendMessageDelayed(message, 120L)
        // The property name resolves to the view's setTranslationY, which animates from the
        // current translation to offset.
        val animator = ObjectAnimator.ofFloat(targetView, "TranslationY", offset)
        val set = AnimatorSet()
        animator.duration = 120L
        set.play(animator)
        set.start()
    }

    /**
     * Called once from init. Setting GONE when the animation ends is what leaves the panel hidden
     * after setPanelVisible(true).
     */
    fun bindHideAnimationListener() {
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) {
                panelLayout?.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        })
    }

    /**
     * Visibility is set to VISIBLE before showAnimation starts, so the slide-in plays on a shown
     * view.
     */
    fun showPanel() {
        activity.closeKeyBord(editText)
        panelLayout?.visibility = View.VISIBLE
        panelLayout?.startAnimation(showAnimation)
    }

    fun isPanelShown(): Boolean {
        return isPanelShown
    }

    fun getActivity(): BaseAppCompatActivity {
        return activity
    }

    fun getPanelLayout(): FrameLayout? {
        return panelLayout
    }

    fun getListener(): HeightListener? {
        return listener
    }
}
