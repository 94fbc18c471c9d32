/*
 * Binds BallBean items into cards for a MultiType list. Each holder inflates item_ball and sizes
 * the cover once when it is created. On bind it loads the cover, fills the name, streamer nickname
 * and view count, and picks a sport icon. It also installs a debounced click handler that reports
 * the holder's position and item to the IndexedCallback passed in.
 */
package com.prinorix.bola.module_base.view.adapter.ball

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
import anchor.tag.BallBean
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

class BallItemAdapter(private var listener: IndexedCallback<BallBean>) :
    ItemViewBinder<BallBean, BallItemAdapter.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BallBean) {
        holder.bind(item)
    }

    /**
     * Keeps `parent` so its context is still at hand in bind for image loading, as well as in init
     * for sizing.
     */
    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, var listener: IndexedCallback<BallBean>) : RecyclerView.ViewHolder(
        inflater.inflate(LayoutRes.item_ball, parent, false)
    ) {
        private val coverImage: ImageView
        private val ballIcon: ImageView
        private val nameText: TextView
        private val platformText: TextView
        private val amountText: TextView

        init {
            coverImage = itemView.findViewById(IdRes.item_iv_cove)
            ballIcon = itemView.findViewById(IdRes.item_iv_ball)
            nameText = itemView.findViewById(IdRes.item_tv_name)
            platformText = itemView.findViewById(IdRes.item_tv_platform)
            amountText = itemView.findViewById(IdRes.item_tv_amount)
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            val screenWidth: Int = DensityUtils.getScreenWidth(parent.context)
            val margin: Int = DensityUtils.dpToPx(parent.context, 40f)
            // Two columns; cover keeps a 173:100 width-to-height ratio
            params.height = (screenWidth - margin) / 2 * 100 / 173
            coverImage.layoutParams = params
        }

        fun bind(data: BallBean) {
            ImageLoader.loadCover(parent.context, data.picture, coverImage)
            nameText.text = data.groupName ?: ""
            platformText.text = data.streamer?.nickName
            amountText.text = data.viewCount.toString()
            // gameId 102 shows the basketball icon; every other id, including unknown ones, shows
            // football.
            if (102 == data.gameId) {
                ballIcon.setImageResource(IconIds.ic_item_basketball)
            } else {
                ballIcon.setImageResource(IconIds.ic_item_football)
            }
            // A new listener is set on each bind so it captures the current item. adapterPosition
            // is read at click time, so it reflects the holder's position when tapped.
            itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View) {
                    listener.onItem(adapterPosition, data)
                }
            })
        }
    }
}
