/*
 * Splits a gift list into pages of eight, shows each page as a four-column grid RecyclerView
 * inside a ViewPager, and keeps one selection across all pages. All pages, their binders and their
 * adapters are built once in init, and the pager then only adds and removes these prebuilt views.
 * Each page's binder sends taps to a shared handler. The handler clears the selection on the other
 * pages, toggles it on the tapped page and passes the result to the outer listener.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.basketball.bean.Gift
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.prinorix.bola.lib_tools.recycler.GridSpaceItemDecoration
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 主播直播间礼物分页器适配器，每页8个礼物
 */
class AnchorLiveGiftPageAdapter(
    private val context: Context,
    giftList: List<Gift>,
    val listener: IndexedCallback<Gift>,
) : PagerAdapter() {

    private val pageSize = 8
    private val pageViews = ArrayList<RecyclerView>()
    val binders = ArrayList<AnchorLiveGiftRecyclerBinder>()
    /**
     * Stays 0 for an empty gift list, so the pager shows no pages.
     */
    private var pageCount = 0

    init {
        val dataSize = giftList.size
        if (dataSize != 0) {
            pageCount = if (dataSize <= pageSize) {
                1
            } else {
                // Ceiling division: 17 gifts gives 17 / 8 = 2, plus 1 for the remainder, so 3
                // pages; 16 gifts gives exactly 2.
                dataSize / pageSize + if (dataSize % pageSize > 0) 1 else 0
            }

            for (i in 0 until pageCount) {
                val layoutManager = GridLayoutManager(context, 4)// 创建layoutManager对象
                val gridView = RecyclerView(context) // 创建recyclerView对象
                gridView.layoutManager = layoutManager// recyclerView初始化
                gridView.addItemDecoration(
                    GridSpaceItemDecoration(
                        4,
                        DensityUtils.dpToPx(context, 10f),
                        DensityUtils.dpToPx(context, 10f)
                    )
                )// recyclerView添加左右间隔
                val start = i * pageSize
                val end = Math.min(start + pageSize, giftList.size)
                val binder = AnchorLiveGiftRecyclerBinder()
                // Set before the adapter is attached because each holder copies the binder's
                // listener when it is created. Tapping the selected gift again sets -1 and sends
                // -1 with that gift. The position sent is the index within the page, not within
                // the whole gift list, and every page is refreshed so that old highlights clear.
                binder.listener = object : IndexedCallback<Gift> {
                    override fun onItem(position: Int, data: Gift) {
                        binders.forEachIndexed { page, mBinder ->
                            if (mBinder != binder) {
                                mBinder.selectedPosition = -1
                            } else {
                                mBinder.selectedPosition =
                                    if (mBinder.selectedPosition == position) {
                                        -1
                                    } else {
                                        position
                                    }
                                listener.onItem(mBinder.selectedPosition, data)
                            }
                            pageViews[page].adapter?.notifyDataSetChanged()
                        }
                    }
                }

                // recyclerView数据适配
                val adapter = MultiTypeAdapter(giftList.subList(start, end))
                adapter.register(Gift::class.java, binder)
                gridView.adapter = adapter

                binders.add(binder)
                pageViews.add(gridView)
            }
        }
    }


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(pageViews[position])
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(pageViews[position])
        return pageViews[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

}
