/*
 * Renders a live chat-room message list in a RecyclerView, choosing one of four row layouts from
 * each message's type value. getItemViewType passes IMMessageBean.type straight through,
 * onCreateViewHolder maps it to a holder class, and onBindViewHolder hands the message to that
 * holder's bind. The text, gift and follow rows share a pattern: load the avatar, build a colored
 * name prefix, and on click report the current adapter position and message to the shared
 * IndexedCallback. Only plain text rows take the optional long-click listener, and only when the
 * signed-in account is an anchor.
 */
package com.prinorix.bola.module_matches.view.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SpanUtils

import app.res.drawable.ColorRes
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res.drawable.StringIds
import h.f.a.j.o.svga.SvgaCache
import im.bean.IMMessageBean
import app.data.session.AccountManager
import emoji.util.EmojiParser
import app.ui.click.IndexedCallback
import app.ui.click.IndexedListener
import app.util.ImageLoader

/**
 * The adapter keeps the caller's list reference and reads it by position, so changes to that list
 * show up only after the caller notifies the adapter.
 */
class ChatRoomAdapter constructor(
    private var mList: ArrayList<IMMessageBean>,
    private var mListener: IndexedCallback<IMMessageBean>,
    private val longClickListener: IndexedListener<IMMessageBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = mList.size
    /**
     * The message type doubles as the view type, so the integer codes matched in
     * onCreateViewHolder are the same ones carried by each IMMessageBean.
     */
    override fun getItemViewType(position: Int) = mList[position].type
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Announcement holders match no branch here, so their rows keep the inflated layout
        // unchanged.
        when (holder) {
            is ViewHolder -> holder.bind(this.mList[position])
            is ViewHolderGift -> holder.bind(this.mList[position])
            is ViewHolderFollowAnchor -> holder.bind(this.mList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code not listed falls through to the gift layout, so a type of 0 or 2 renders as a
        // gift row rather than failing.
        return when (viewType) {
            -100 -> ViewHolderAnnouncement(LayoutInflater.from(parent.context), parent, mListener)
            1 -> ViewHolder(LayoutInflater.from(parent.context), parent, mListener, longClickListener)
            10 -> ViewHolderFollowAnchor(LayoutInflater.from(parent.context), parent, mListener)
            else -> ViewHolderGift(LayoutInflater.from(parent.context), parent, mListener)
        }
    }

    class ViewHolder constructor(
        inflater: LayoutInflater, private val parent: ViewGroup, private var mListener: IndexedCallback<IMMessageBean>,
        private val longClickListener: IndexedListener<IMMessageBean>?
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_chat_room, parent, false)) {
        private val avatarView: ImageView = itemView.findViewById(IdRes.chat_iv_avatar)
        private val contentView: TextView = itemView.findViewById(IdRes.chat_tv_content)
        fun bind(data: IMMessageBean) {
            ImageLoader.loadAvatar(parent.context, data.face, avatarView)
            // contentSpan may be null; the append below then uses an empty string, so the row
            // still shows the name prefix.
            val contentSpan: Spannable? = EmojiParser.toSpannable(parent.context, data.msg)
            val nameColor = if (data.isSelfMsg) ColorRes.colorAccent else ColorRes.colorSubTitle_f
            // In SpanUtils the color set after an append styles only that segment, so the name is
            // colored by sender while the message body keeps the TextView's own color.
            SpanUtils.with(contentView).append(data.userName + "\t:\t").setForegroundColor(ContextCompat.getColor(parent.context, nameColor)).appendSpace(10)
                .append(contentSpan ?: "").create()
            // adapterPosition is read when the click happens, not at bind time, so it reflects
            // moves since binding and can be RecyclerView.NO_POSITION while the row is being
            // removed.
            itemView.setOnClickListener { mListener.onItem(adapterPosition, data) }
            //是否是自己发的消息
            if (data.isSelfMsg) {
                // Returning false leaves the long press unhandled, so the user's own messages get
                // no long-press action.
                itemView.setOnLongClickListener { false }
            } else {
                // For other users' messages the long-press hook is attached only when user info
                // exists and isAnchor equals 1; otherwise no listener is set in this branch.
                AccountManager.getUserInfo()?.let {
                    if (it.isAnchor == 1) {//自己是主播
                        itemView.setOnLongClickListener {
                            // The listener is optional, and returning true consumes the long press
                            // even when it is null.
                            longClickListener?.onEntry(adapterPosition, data)
                            true
                        }
                    }
                }
            }
        }
    }

    class ViewHolderGift constructor(
        inflater: LayoutInflater, private val parent: ViewGroup, private var mListener: IndexedCallback<IMMessageBean>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_chat_room_gift, parent, false)) {
        private val avatarView: ImageView = itemView.findViewById(IdRes.chat_iv_avatar)
        private val contentView: TextView = itemView.findViewById(IdRes.chat_tv_content)
        private val giftIconView: ImageView = itemView.findViewById(IdRes.chat_iv_gift)
        private val giftNumberView: TextView = itemView.findViewById(IdRes.chat_tv_gift_number)
        fun bind(data: IMMessageBean) {
            ImageLoader.loadAvatar(parent.context, data.face, avatarView)
            // Clearing first keeps a recycled row from showing the previous message's gift icon
            // when giftId is null or has no entry in the cached gift entities.
            giftIconView.setImageDrawable(null)
            data.giftId?.let { giftIdInt ->
                SvgaCache.entities?.let { giftBeans ->
                    giftBeans.get(giftIdInt)?.let {
                        ImageLoader.loadCover(parent.context, it.giftIcon, giftIconView)
                    }
                }
            }
            val nickName = data.userName
            val nameColor = if (data.isSelfMsg) ColorRes.colorAccent else ColorRes.colorSubTitle_f
            // The name color is applied with a plain ForegroundColorSpan over the whole prefix,
            // which gives the same result as the SpanUtils color call in the text row.
            val contentSpan = SpannableString(nickName + "\t:\t")
            contentSpan.setSpan(ForegroundColorSpan(ContextCompat.getColor(parent.context, nameColor)), 0, contentSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The message text is not shown; every gift row uses this same string after the name.
            val giftName = parent.resources.getString(StringIds.presentedtotheanchor)

            SpanUtils.with(contentView).append(contentSpan).appendSpace(10)
                .append(giftName).create()

            // A null giftNum displays as x1, and a count of 5 displays as x5.
            giftNumberView.text = "x${data.giftNum ?: 1}"
            itemView.setOnClickListener { mListener.onItem(adapterPosition, data) }
        }
    }

    class ViewHolderFollowAnchor constructor(
        inflater: LayoutInflater, private val parent: ViewGroup,
        private var mListener: IndexedCallback<IMMessageBean>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_chat_room_follow_anchor, parent, false)) {
        private val avatarView: ImageView = itemView.findViewById(IdRes.chat_iv_avatar)
        private val contentView: TextView = itemView.findViewById(IdRes.chat_tv_content)
        fun bind(data: IMMessageBean) {
            ImageLoader.loadAvatar(parent.context, data.face, avatarView)
            var message = data.msg
            // TextUtils.isEmpty covers both null and an empty string, so message holds a value
            // after this block and the !! below does not throw.
            if (TextUtils.isEmpty(message)) {
                message = parent.resources.getString(StringIds.follow_the_host)
            }
            // Unlike the other rows, the name here always uses the subtitle color, whoever sent
            // the message.
            SpanUtils.with(contentView).append(data.userName + "\t:\t").setForegroundColor(ContextCompat.getColor(parent.context, ColorRes.colorSubTitle_f)).appendSpace(10)
                .append(message!!).create()
            itemView.setOnClickListener { mListener.onItem(adapterPosition, data) }
        }
    }

    /**
     * Keeps the listener but has no bind method, so the row shows only the layout's static
     * content.
     */
    class ViewHolderAnnouncement constructor(
        inflater: LayoutInflater, parent: ViewGroup, private var mListener: IndexedCallback<IMMessageBean>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_chat_room_announcement, parent, false))
}
