/*
 * Shows a titled horizontal strip of matches followed by a "more" card. Each bind rebuilds a
 * MultiTypeAdapter from the row's KeyListBean, registering HomeMatchAdapter for matches and
 * LiveMatchMoreBinder for the trailing empty string. After the first non-empty bind, a Handler
 * task in each holder calls notifyDataSetChanged every second, so match rows are rebound and their
 * countdown labels advance. The holder's attach listener stops that task on detach and restarts it
 * on reattach.
 */
package com.prinorix.bola.module_base.view.adapter.match

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.response.bean.KeyListBean
import app.response.bean.TypedValue2
import live.bean.LiveMatchBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import app.ui.click.StringCallback
import app.util.DensityUtils
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * @describe 热门赛事-赛事列表
 */
class HomeMatchBinder constructor(
    var mListener: IndexedCallback<LiveMatchBean>,
    private var mMoreListener: StringCallback
) :
    ItemViewBinder<TypedValue2, HomeMatchBinder.ViewHolder>() {

    /**
     * One list is shared by every holder of this binder, and each bind clears and refills it,
     * then hands its adapter a copy.
     */
    val items = arrayListOf<Any>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, mListener, mMoreListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TypedValue2) {
        holder.bind(item)
    }

    /**
     * An inner class so bind can reach the binder's shared items list.
     */
    inner class ViewHolder(
        inflater: LayoutInflater,
        val parent: ViewGroup,
        var mListener: IndexedCallback<LiveMatchBean>,
        private var mMoreListener: StringCallback
    ) : RecyclerView.ViewHolder(
        inflater.inflate(LayoutRes.adapter_hot_live_match, parent, false)
    ) {
        private var titleView = itemView.findViewById<TextView>(IdRes.ball_tv_title)
        private var recyclerView = itemView.findViewById<RecyclerView>(IdRes.ball_rv)

        init {
            val defPadding = DensityUtils.dpToPx(parent.context, 10F)
            val itemMargin = DensityUtils.dpToPx(parent.context, 5F)
            recyclerView.addItemDecoration(SpaceItemDecoration(itemMargin, defPadding, defPadding, 0))
            val mLayoutManager = LinearLayoutManager(parent.context)
            mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = mLayoutManager
        }

        private var refreshing = false

        /**
         * The no-argument Handler posts to the looper of the thread that creates the holder.
         */
        val handler = Handler()

        /*更新时间任务*/
        private val refreshTask = object : Runnable {
            override fun run() {
                recyclerView.adapter?.notifyDataSetChanged()
                handler.postDelayed(this, 1000)
            }
        }

        init {
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (refreshing) {
                        // Removing first keeps a reattach from starting a second repeating chain
                        // alongside one still queued.
                        handler.removeCallbacks(refreshTask)
                        handler.postDelayed(refreshTask, 1000)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    handler.removeCallbacks(refreshTask)
                }
            })
        }

        fun bind(data: TypedValue2) {
            // The row's data must be a KeyListBean or this cast throws. A null content list leaves
            // the previous adapter in place.
            val dataObj = data.data as KeyListBean<*>
            titleView.text = dataObj.key
            dataObj.content?.let {
                // An empty list clears the previous adapter.
                if (it.isEmpty()) {
                    recyclerView.adapter = null
                    return@let
                }
                items.clear()
                // Null entries are dropped and an empty string is appended as the more card. For
                // example, [a, null, b] becomes [a, b, ""], which is three cells.
                items.addAll(it.filterNotNull())
                items.add("")
                val adapter = MultiTypeAdapter(ArrayList<Any>(items))
                adapter.register(LiveMatchBean::class.java, HomeMatchAdapter(mListener))
                adapter.register(String::class.java, LiveMatchMoreBinder(mMoreListener))
                recyclerView.adapter = adapter
                // The flag is only set here and is never cleared, so the task is posted from bind
                // once. Later restarts happen only through the attach listener.
                if (!refreshing) {
                    refreshing = true
                    handler.postDelayed(refreshTask, 1000)
                }
            }
        }
    }
}
