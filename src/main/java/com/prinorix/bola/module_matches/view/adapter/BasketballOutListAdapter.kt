/*
 * A plain RecyclerView adapter that lists basketball match scores from a caller-owned list, one
 * row per BasketballScore. onCreateViewHolder hands the listener set by setListener to each new
 * ViewHolder, and onBindViewHolder passes the item at that position to ViewHolder.bind. bind picks
 * a style from the match status. Statuses 2 and 3 show both scores and highlight the higher one,
 * while any other status shows dashes in subtitle colors. A tap on the center view is forwarded to
 * the listener with the row's current position.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.basketball.bean.BasketballScore
import app.view.IconHelper
import app.ui.click.IndexedCallback as OnItemClickListener
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds
import app.res.drawable.DrawableIds2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes

/**
 * mList is read directly by position and size, so after changing it the caller must notify the
 * adapter of the change.
 */
class BasketballOutListAdapter(val mContext: Context, val mList: ArrayList<BasketballScore>) : RecyclerView.Adapter<BasketballOutListAdapter.ViewHolder>() {

    private var listener: OnItemClickListener<BasketballScore>? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The listener is captured here, so setListener has to be called before rows are created;
        // holders made earlier keep the old value.
        return ViewHolder(listener, LayoutInflater.from(mContext), parent)
    }

    fun setListener(listener: OnItemClickListener<BasketballScore>?) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(private val listener: OnItemClickListener<BasketballScore>?, inflater: LayoutInflater, val parent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_basketball_out_window, parent, false)) {

        private val centerView = itemView.findViewById<View>(IdRes.item_center_view)
        private val mTvTime = itemView.findViewById<TextView>(IdRes.item_tv_time)
        private val scoreHomeText = itemView.findViewById<TextView>(IdRes.item_tv_score_h)
        private val scoreAwayText = itemView.findViewById<TextView>(IdRes.item_tv_score_a)

        @SuppressLint("SetTextI18n")
        fun bind(data: BasketballScore) {
            when (data.status) {
                // Every branch below sets both bold flags and both colors, since a recycled row
                // may still carry the styling of its previous match.
                2, 3 -> {
                    centerView.background = parent.context.getDrawable(DrawableIds.shape_stroke_matches_tab_p)
                    mTvTime.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))
                    IconHelper.setIcon(parent.context, mTvTime, DrawableIds2.ic_basketball_out_s_p)
                    scoreHomeText.text = "${data.hScore}"
                    scoreAwayText.text = "${data.aScore}"
                    // A tie highlights neither score.
                    if (data.hScore > data.aScore) {
                        scoreHomeText.paint.setFakeBoldText(true)
                        scoreAwayText.paint.setFakeBoldText(false)
                        scoreHomeText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))
                        scoreAwayText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.basketball_out_title))
                    } else if (data.aScore > data.hScore) {
                        scoreAwayText.paint.setFakeBoldText(true)
                        scoreHomeText.paint.setFakeBoldText(false)
                        scoreAwayText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorAccent))
                        scoreHomeText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.basketball_out_title))
                    } else {
                        scoreAwayText.paint.setFakeBoldText(false)
                        scoreHomeText.paint.setFakeBoldText(false)
                        scoreAwayText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.basketball_out_title))
                        scoreHomeText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.basketball_out_title))
                    }
                }

                else -> {
                    // Matches outside statuses 2 and 3 show no score and use the solid time
                    // background with the ic_basketball_out_s_n icon.
                    centerView.background = parent.context.getDrawable(DrawableIds.shape_time_bg_solid)
                    mTvTime.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                    IconHelper.setIcon(parent.context, mTvTime, DrawableIds2.ic_basketball_out_s_n)
                    scoreHomeText.text = "-"
                    scoreAwayText.text = "-"
                    scoreHomeText.paint.setFakeBoldText(false)
                    scoreAwayText.paint.setFakeBoldText(false)
                    scoreHomeText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                    scoreAwayText.setTextColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle))
                }
            }

            // A null time shows as empty text rather than the word null.
            mTvTime.text = "${data.time ?: ""}"

            centerView.setOnClickListener {
                // The position is taken at tap time; a null listener makes the tap do nothing.
                listener?.onItem(adapterPosition, data)
            }
        }
    }
}
