/*
 * Binds SettingBean entries to rows of a profile information list, each with an icon-decorated
 * title, a value and an optional avatar image. The row kind is chosen by comparing the title with
 * localized strings, so the avatar row and the email row get their special handling only when
 * their titles match those resources exactly. Taps go to the IndexedCallback passed in, with the
 * row position and the bound item.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.session.AccountManager
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import com.tellavan.bola.R
import app.user.model.SettingBean
import app.view.IconHelper
import me.drakeet.multitype.ItemViewBinder

class InformationAdapter(
    private var listener: IndexedCallback<SettingBean>
) : ItemViewBinder<SettingBean, InformationAdapter.ViewHolder>() {

    class ViewHolder(
        inflater: LayoutInflater,
        val parent: ViewGroup,
        private val listener: IndexedCallback<SettingBean>
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_information,
                parent, false
            )
        ) {

        private val nameText: TextView = itemView.findViewById(R.id.information_item_tv_name)
        private val valueText: TextView = itemView.findViewById(R.id.information_item_tv_value)
        private val avatarImage: ImageView = itemView.findViewById(R.id.information_item_iv_avatar)

        fun bind(data: SettingBean) {
            // The avatar row loads content as the avatar image and clears the text; every other
            // row hides the image and shows content as text.
            if (data.title == parent.context.getString(R.string.avatar)) {
                avatarImage.visibility = View.VISIBLE
                ImageLoader.loadAvatar(parent.context, data.content, avatarImage)
                valueText.text = ""
            } else {
                avatarImage.visibility = View.GONE
                valueText.text = data.content
            }
            // Text colour is set in every branch on each bind, so a recycled row never keeps the
            // highlight from another item.
            val informItem = parent.context.getString(R.string.please_provide_a_valid_email_address)
            // The email row uses the error colour only when isVerified is exactly 0; a missing
            // user or any other value gives the normal content colour.
            if (data.title == informItem) {
                // unverified email is highlighted
                if (AccountManager.userInfo?.isVerified == 0) {
                    valueText.setTextColor(ContextCompat.getColor(parent.context, R.color.colorError))
                } else {
                    valueText.setTextColor(ContextCompat.getColor(parent.context, R.color.colorContent))
                }
            } else {
                valueText.setTextColor(ContextCompat.getColor(parent.context, R.color.colorContent))
            }
            nameText.text = data.title
            IconHelper.setTextDrawable(parent.context, nameText, data.image)
            itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(v: View?) {
                    // position is read when the tap is handled, not when the row was bound.
                    listener.onItem(position, data)
                }
            })

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SettingBean) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder =
        ViewHolder(inflater, parent, listener)

}
