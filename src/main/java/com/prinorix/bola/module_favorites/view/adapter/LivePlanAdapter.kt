/*
 * Shows each live plan as a header with avatar and nickname over a nested list of its matches.
 * With showAll the nested list holds every match. Otherwise it starts with only the first, and a
 * more button toggles between that one and the full list. The bottom line appears only when there
 * is more to reveal. Taps on nested matches reach the shared IndexedCallback through
 * LivePlanBinder.
 */
package com.prinorix.bola.module_favorites.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.anim.DrawableIds
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.id as ViewIds
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import live.bean.LivePlanBean
import live.bean.LivePlanDetailBean

class LivePlanAdapter(private val planList: List<LivePlanBean>,private val listener:IndexedCallback<LivePlanDetailBean>,private val showAll: Boolean)
    :RecyclerView.Adapter<LivePlanAdapter.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(planList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent,listener,showAll)
    }

    override fun getItemCount(): Int = planList.size

    /**
     * showAll comes from the adapter, so it is the same for every row.
     */
    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup,private val listener: IndexedCallback<LivePlanDetailBean>,private val showAll: Boolean) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutRes.adapter_live_plan, parent, false)) {

        private lateinit var matchRecycler: RecyclerView
        private lateinit var avatarView: ImageView
        private lateinit var nameView: TextView
        private lateinit var moreButton: ImageButton
        private lateinit var bottomLine: View

        /**
         * Views are found once per holder, so the lateinit fields are always set before any bind.
         */
        init {
            matchRecycler = itemView.findViewById(ViewIds.item_plan_rv)
            avatarView = itemView.findViewById(ViewIds.item_plan_iv_avatar)
            nameView   = itemView.findViewById(ViewIds.item_plan_iv_name)
            moreButton = itemView.findViewById(ViewIds.item_plan_ib_more)
            bottomLine = itemView.findViewById(ViewIds.item_plan_bottom_line)
        }

        fun bind(data: LivePlanBean) {
            ImageLoader
                .loadAvatar(parent.context, data.headPortrait,avatarView)
            nameView.text = data.nickName

            // A null or empty matchList hides the more button and bottom line and clears the
            // inner adapter.
            if (data.matchList.isNullOrEmpty()) {
                moreButton.visibility = View.GONE
                bottomLine.visibility = View.GONE
                matchRecycler.adapter = null
            }
            // An empty non-null list passes through here without creating an adapter; only the
            // block above handles it.
            data.matchList?.let { dataList ->
                var plans: List<LivePlanDetailBean>
                if (dataList.isNotEmpty()){
                    if (!showAll){
                        // With more than one match the row starts collapsed: it shows only the
                        // first match, the down icon, the button and the line.
                        if (dataList.size > 1) {
                            bottomLine.visibility = View.VISIBLE
                            moreButton.visibility = View.VISIBLE
                            // subList(0,1) is a view onto dataList holding only the first match.
                            plans = dataList.subList(0,1)
                            moreButton.setImageResource(DrawableIds.ic_statistics_list_down)
                        }else {
                            moreButton.visibility = View.GONE
                            bottomLine.visibility = View.GONE
                            // A single match needs no toggle, so the button and line stay hidden.
                            plans = dataList.subList(0,1)
                        }
                    }else {
                        moreButton.visibility = View.GONE
                        bottomLine.visibility = View.GONE
                        plans = dataList
                    }
                    val binder = LivePlanBinder(plans, listener)
                    // Each bind sets a new layout manager and LivePlanBinder, so nested state from
                    // a recycled row is not carried over.
                    matchRecycler.layoutManager = LinearLayoutManager(parent.context)
                    matchRecycler.adapter = binder
                    // Toggles on the binder's current size. Example with three matches, collapsed:
                    // size is 1, so a tap sets all three and the up icon. The next tap sees 3 and
                    // sets plans back to the single first match with the down icon.
                    moreButton.setOnClickListener {
                        if (binder.plans.size > 1) {
                            binder.plans = plans
                            moreButton.setImageResource(DrawableIds.ic_statistics_list_down)
                        }else {
                            // Expands to the full matchList of this row's bean, read at tap time.
                            binder.plans = data.matchList!!
                            moreButton.setImageResource(DrawableIds.ic_statistics_list_up)
                        }

                    }
                }
            }
        }
    }
}
