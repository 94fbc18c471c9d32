/*
 * Binds one row of a gift-sent ranking list in a MultiType list: the binder only creates the
 * ViewHolder and forwards each SentGiftRank to bindData. bindData colors the rank and name by
 * whether the row belongs to the account returned by AccountManager.getUserInfo(). It then shows
 * either a medal image or a rank number, followed by the avatar, the name and the coin amount.
 * Every branch sets both states of each view, because holders are reused for other rows and would
 * otherwise keep the previous row's look.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.session.AccountManager
import app.basketball.bean.SentGiftRank
import com.tellavan.bola.R
import app.util.ImageLoader
import me.drakeet.multitype.ItemViewBinder

class LiveSentRankingItemViewBinder : ItemViewBinder<SentGiftRank, LiveSentRankingItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: SentGiftRank) {
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent)
    }

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_ranking_sent_list, parent, false)) {
        private val rankImage: ImageView = itemView.findViewById(R.id.img_ranking)
        private val rankText: TextView = itemView.findViewById(R.id.tv_ranking)
        private val avatarImage: ImageView = itemView.findViewById(R.id.cv_avatar)
        private val nameText: TextView = itemView.findViewById(R.id.tv_name)
        private val diamondText: TextView = itemView.findViewById(R.id.tv_diamond)
        private val diamondIcon: ImageView = itemView.findViewById(R.id.img_diamond)
        fun bindData(data: SentGiftRank) {

            // Compares the item's userId with the userId from AccountManager.getUserInfo(). The
            // safe call yields null when there is no user info.
            if (data.userId == AccountManager.getUserInfo()?.userId) {
                rankText.setTextColor(parent.resources.getColor(R.color._7A0099))
                nameText.setTextColor(parent.resources.getColor(R.color._7A0099))
            } else {
                rankText.setTextColor(parent.resources.getColor(R.color._999999))
                nameText.setTextColor(parent.resources.getColor(R.color.black))

            }

            // sort is a string. "1", "2" and "3" show a medal image and hide the number. Any other
            // value, such as "4", hides the image and prints the string itself.
            when (data.sort) {
                "1" -> {
                    rankImage.visibility = View.VISIBLE
                    rankText.visibility = View.GONE
                    rankImage.setImageResource(R.mipmap.ic_ranking_a)
                }
                "2" -> {
                    rankImage.visibility = View.VISIBLE
                    rankText.visibility = View.GONE
                    rankImage.setImageResource(R.mipmap.ic_ranking_b)
                }
                "3" -> {
                    rankImage.visibility = View.VISIBLE
                    rankText.visibility = View.GONE
                    rankImage.setImageResource(R.mipmap.ic_ranking_c)
                }
                else -> {
                    rankImage.visibility = View.GONE
                    rankText.visibility = View.VISIBLE
                    rankText.text = data.sort
                }
            }
            val context = parent.context
            ImageLoader.loadAvatar(context, data.userImage, avatarImage)
            // TextUtils.isEmpty is true for both null and "", so a missing name clears the text
            // left from a previous row.
            if (TextUtils.isEmpty(data.userName)) {
                nameText.text = ""
            } else {
                nameText.text = data.userName
            }

            // Without a coin value the diamond icon is hidden as well, so no icon appears next to
            // an empty amount.
            if (TextUtils.isEmpty(data.coin)) {
                diamondText.text = ""
                diamondIcon.visibility = View.GONE
            } else {
                diamondText.text = data.coin
                diamondIcon.visibility = View.VISIBLE
            }

        }
    }
}
