/*
 * Fills a grid of live video cards, each with a cover, a sport icon, group and anchor names and a
 * view count. Each holder looks up its views once and sizes the cover from the screen width in its
 * constructor. On bind it loads the picture and sets a debounced click that reports the card
 * through the shared IndexedCallback.
 */
package com.prinorix.bola.module_favorites.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.IconIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.sports.bean.LiveVideoBean
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader

class LiveMatchItemAdapter(private val items: List<LiveVideoBean>,private val listener: IndexedCallback<LiveVideoBean>) :
    RecyclerView.Adapter<LiveMatchItemAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater, parent,listener)
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup,private  val listener: IndexedCallback<LiveVideoBean>)
        : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_ball, parent, false)) {

        private val coverView: ImageView = itemView.findViewById(IdRes.item_iv_cove)
        private val ballView: ImageView  = itemView.findViewById(IdRes.item_iv_ball)
        private val nameView: TextView   = itemView.findViewById(IdRes.item_tv_name)
        private val platformView: TextView = itemView.findViewById(IdRes.item_tv_platform)
        private val amountView: TextView = itemView.findViewById(IdRes.item_tv_amount)

        init {
            initView()
        }

        /**
         * 初始化视图
         */
        private fun initView() {
            // Width fills the cell; only the height is derived below.
            val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Card width for two columns after 40dp of total margin: screen width minus 40dp,
            // divided by 2.
            val width = (DensityUtils.getScreenWidth(parent.context) - DensityUtils.dpToPx(parent.context, 40f)) / 2
            // The cover keeps a 173:100 ratio. Example: a 1080-pixel screen at 3 pixels per dp
            // gives (1080 - 120) / 2 = 480 wide and 48000 / 173, about 277 pixels high.
            lp.height = width*100/173
            coverView.layoutParams = lp
        }

        fun bind(data: LiveVideoBean) {
            ImageLoader.loadCover(parent.context,data.picture,coverView)

            nameView.text = data.groupName ?: ""
            // anchorName is set as it is, while the name and count fall back to empty text on
            // null.
            platformView.text = data.anchorName
            amountView.text = data.viewCount ?: ""

            // Only gameId 102 shows the basketball icon; every other value, null included, shows
            // football.
            if (data.gameId == 102) {
                ballView.setImageResource(IconIds.ic_item_basketball)
            } else ballView.setImageResource(IconIds.ic_item_football)

            // Each bind replaces the previous listener. The click reports this bind's data and the
            // position read at tap time, which is RecyclerView.NO_POSITION if the item is no
            // longer bound.
            itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    listener.onItem(adapterPosition, data)
                }
            })

        }
    }
}
