/*
 * Builds ObjectAnimator instances for one view and chains them. The slide-fade builder moves
 * translationY from start to end while fading alpha from 1 to 0. The other builders give a
 * horizontal translation and a scale-and-alpha pulse. The builders only configure and return
 * animators for the caller to start, but playInSequence starts its AnimatorSet itself.
 */
package h.f.a.j.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
import android.view.View
import android.widget.TextView

/**
 * 动画工具类
 */
object AnimatorHelper {

    /**
     * 退出消失动画
     */
    fun createSlideFade(v: View, start: Float, end: Float, duration: Int, delay: Int): ObjectAnimator {
        val pvh1 = PropertyValuesHolder.ofFloat("translationY", start, end)
        val pvh2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        val anim1: ObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(v, pvh1, pvh2)
        // Delay and duration arrive as Int milliseconds and are widened to Long for the animator.
        anim1.startDelay = delay.toLong()
        anim1.duration = duration.toLong()
        return anim1
    }

    /**
     * 平移动画
     */
    fun createTranslationX(v: View, start: Float, end: Float, duration: Int, interpolator: TimeInterpolator): ObjectAnimator {
        val animTranslation = ObjectAnimator.ofFloat(v, "translationX", start, end)
        animTranslation.interpolator = interpolator
        animTranslation.duration = duration.toLong()
        return animTranslation
    }

    /**
     * 脉冲动画
     */
    fun createPulse(v: TextView): ObjectAnimator {
        // Each property runs through three keyframes over 400 ms, and alpha passes through 0 at
        // the midpoint, so the text briefly vanishes before returning to full opacity.
        return ObjectAnimator.ofPropertyValuesHolder(
            v,
            PropertyValuesHolder.ofFloat("scaleX", 1.2f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.2f, 0.8f, 1.0f),
            PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f)
        ).setDuration(400)
    }

    /**
     *  组合动画
     */
    fun playInSequence(anim1: ObjectAnimator, anim2: ObjectAnimator): AnimatorSet {
        val animatorSet = AnimatorSet()
        // anim2 begins only after anim1 ends, and the set is already running when it is returned.
        animatorSet.play(anim1).before(anim2)
        animatorSet.start()
        return animatorSet
    }

}
