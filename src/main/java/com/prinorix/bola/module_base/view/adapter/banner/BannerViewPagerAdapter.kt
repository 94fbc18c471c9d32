/*
 * Feeds banner images to a ViewPager and advances it on a timer. For two or more banners getCount
 * reports Int.MAX_VALUE, and every page index is reduced modulo the list size, so paging appears
 * endless. The adapter is also the pager's page change listener. Dragging stops the timer and any
 * other scroll state restarts it. Page selection syncs the timer's position and the dot indicator
 * unless the timer has been marked finished.
 */
package com.prinorix.bola.module_base.view.adapter.banner

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.model.config.PageBannerBean
import app.res.IconIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import com.zhpan.indicator.IndicatorView

// PagerAdapter实现，包含自动滚动功能
class BannerViewPagerAdapter(
    private var mContext: Context,
    var mList: List<PageBannerBean>,
    var mViewPager: ViewPager,
    private var mListener: IndexedCallback<PageBannerBean>,
    ivIndicator: ImageView?,
    private var indicator: IndicatorView?
) : PagerAdapter(),
    ViewPager.OnPageChangeListener {

    // 当前叠加页数
    private var currentPosition = 0
    private var timerStopped = true
    private var paused = false

    /**
     * Ticks every 3000 ms and effectively never finishes. Each tick moves the pager one page past
     * the last synced position, and an empty list skips the move.
     */
    private var timer = object : CountDownTimer(Long.MAX_VALUE, 3000) {
        override fun onTick(millisUntilFinished: Long) {
            if (mList.isNotEmpty()) {
                mViewPager.setCurrentItem(++currentPosition)
            }
        }

        override fun onFinish() {
            paused = true
        }
    }

    // 结束计时，之后不再同步选中的位置
    fun autoScrollNext() {
        // Calling onFinish directly sets paused, which nothing in this class clears again, so a
        // later startAutoScroll resumes ticking from the last synced currentPosition.
        timer.onFinish()
        stopAutoScroll()
    }

    /**
     * instantiateItem returns the inflated view itself as the page key, so identity with the view
     * is the match test. destroyItem relies on the same key when it casts to View.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * 数据大于1返回Int最大值，是为了造成无限循环的假象
     * 当数据等于 1时，不允许无限循环
     */
    override fun getCount(): Int {
        return if (mList.size <= 1) mList.size else Int.MAX_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Maps the virtual position to a list index. For example, with 3 banners position 7 gives
        // index 1, and the click reports this index rather than the virtual one.
        val newPosition = position % mList.size
        val data = mList[newPosition]
        val view = View.inflate(mContext, LayoutRes.item_banner_view, null)
        val imageIv: ImageView = view.findViewById(IdRes.card_image)
        ImageLoader.loadCoverWithRes(
            mContext,
            data.image,
            IconIds.ic_banner_default,
            imageIv
        )
        container.addView(view)
        imageIv.setOnClickListener {
            mListener.onItem(newPosition, data)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun startAutoScroll() {
        // The flag keeps repeated calls, such as one per scroll state change, from restarting the
        // countdown while it already runs.
        if (timerStopped) {
            timerStopped = false
            timer.start()
        }
    }

    fun stopAutoScroll() {
        if (!timerStopped) {
            timerStopped = true
            timer.cancel()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            stopAutoScroll()
        } else {
            startAutoScroll()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator?.onPageScrolled(position % mList.size, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        if (paused) return
        currentPosition = position
        val newPosition = position % mList.size
        indicator?.onPageSelected(newPosition)
    }
}
