/*
 * Lets at most one click through every 500 ms. An accepted click records its time, plays the scale
 * animation on the view and calls onSafeClick; any other click is dropped. The first click always
 * passes because the stored time starts at 0.
 */
package app.ui.click

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.tellavan.bola.R

/** 防抖点击监听器 */
abstract class DebouncedClickListener : SafeClickListener() {
    private var lastClickTime: Long = 0

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 500) { // 500ms 内不重复点击
            lastClickTime = currentTime

            AnimationUtils.loadAnimation(v?.context, R.anim.bt_click_scale).let { anim: Animation ->
                v?.startAnimation(anim)
            }

            onSafeClick(v)
        }
    }
}
