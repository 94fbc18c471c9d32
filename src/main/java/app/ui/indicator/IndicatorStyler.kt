/*
 * Applies one fixed look to an IndicatorView and binds it to a ViewPager, and does nothing when
 * either view is null.
 */
package app.ui.indicator

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.resources.ColorRes
import app.util.DensityUtils
import com.zhpan.indicator.IndicatorView

/**
 * 指示器样式配置工具类
 *
 * 功能：
 * - 统一 IndicatorView 的视觉样式
 */
object IndicatorStyler {

    /**
     * 配置指示器样式
     *
     * @param context 上下文
     * @param indicatorView 指示器视图
     * @param viewPager 关联的 ViewPager
     */
    fun setupIndicator(context: Context, indicatorView: IndicatorView?, viewPager: ViewPager?) {
        if (viewPager == null || indicatorView == null) return

        // 配置指示器颜色
        indicatorView.setSliderColor(
            ContextCompat.getColor(context, ColorRes.white_n),
            ContextCompat.getColor(context, ColorRes.white)
        )

        // 配置指示器尺寸
        indicatorView.setSliderWidth(DensityUtils.dpToPxFloat(context, 13.0f))
        // The sizes go through dpToPxFloat, so the 13 by 2 dp slider keeps the same size across
        // screen densities.
        indicatorView.setSliderHeight(DensityUtils.dpToPxFloat(context, 2.0f))
        indicatorView.setSlideMode(2)
        indicatorView.setIndicatorStyle(2)

        // 关联 ViewPager
        indicatorView.setupWithViewPager(viewPager)
    }
}
