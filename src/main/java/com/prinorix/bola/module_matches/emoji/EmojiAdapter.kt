/*
 * RecyclerView adapter that shows emoji beans as cells sized from the screen width so seven share
 * a row. Each cell shows its bean's drawable, and taps go to itemListener with position and bean
 * or, for one fixed text value, to deleteListener.
 */
package com.prinorix.bola.module_matches.emoji

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import emoji.model.EmojiBean

class EmojiAdapter(
    var emojiList: ArrayList<EmojiBean>,
    var itemListener: IndexedCallback<EmojiBean>,
    var deleteListener: IndexedCallback<Boolean>
) : RecyclerView.Adapter<EmojiAdapter.ViewHolder>() {

    class ViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        var itemListener: IndexedCallback<EmojiBean>,
        var deleteListener: IndexedCallback<Boolean>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_emoji_view, parent, false)) {

        val parentView: ViewGroup = parent
        var emojiImage: ImageView = itemView.findViewById(IdRes.emoji_iv)

        init {
            // Width is the screen width less 10dp split by seven, height 5dp less; e.g. 1080px
            // with 10dp = 30px gives (1080 - 30) / 7 = 150px wide and 135px tall, integer division
            // dropping any remainder.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            params.width =
                (DensityUtils.getScreenWidth(parent.context) - DensityUtils.dpToPx(parent.context, 10f)) / 7
            params.height = params.width - DensityUtils.dpToPx(parent.context, 5f)
            itemView.layoutParams = params

        }

        fun bind(data: EmojiBean) {
            // A cell needs non-empty text and a non-zero drawable id to show; otherwise it is set
            // GONE.
            if (data.text != "" && data.drawableRes != 0) {
                emojiImage.setImageResource(data.drawableRes)
                itemView.setOnClickListener {
                    // This exact text marks the delete cell, which reports index 0 and true to
                    // deleteListener instead of its own position.
                    if (data.text == "20220000") {
                        deleteListener.onItem(0, true)
                    } else {
                        itemListener.onItem(adapterPosition, data)
                    }
                }
                itemView.visibility = View.VISIBLE
            } else {
                itemView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context),
            parent,
            itemListener,
            deleteListener
        )
    }

    override fun getItemCount(): Int = emojiList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(emojiList[position])
}
