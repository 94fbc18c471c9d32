/*
 * ViewPager adapter that turns each VideoSourceList into a page holding a seven-column grid of its
 * sources through EmojiAdapter, sharing one pair of listeners across pages. It also acts as a
 * page-change listener that forwards scroll and selection to the indicator.
 */
package com.prinorix.bola.module_matches.emoji

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import com.zhpan.indicator.IndicatorView
import emoji.model.EmojiBean
import player.model.VideoSourceList

class EmojiViewPagerAdapter(
    var context: Context,
    var pages: ArrayList<VideoSourceList>,
    var indicator: IndicatorView,
    var itemListener: IndexedCallback<EmojiBean>,
    var deleteListener: IndexedCallback<Boolean>
) : PagerAdapter(), ViewPager.OnPageChangeListener {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each call inflates a fresh page and adapter; the 7-column grid matches EmojiAdapter's
        // screen-width / 7 cell width.
        val view = View.inflate(context, LayoutRes.adapter_emoji_view, null)
        val recyclerView = view.findViewById<RecyclerView>(IdRes.emoji_rv)
        val adapter = EmojiAdapter(pages[position].sources, itemListener,deleteListener)
        recyclerView.layoutManager = GridLayoutManager(context, 7)
        recyclerView.adapter = adapter
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Matches by identity because instantiateItem returns the page view itself as its key.
        return view == obj
    }

    /**
     * These forward to the indicator only if this adapter is also registered as the ViewPager's
     * page-change listener.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        indicator.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
