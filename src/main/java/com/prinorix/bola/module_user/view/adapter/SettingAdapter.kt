/*
 * Binds SettingBean items into settings rows for a multitype list: each row shows a title with an
 * icon and a value text. A debounced tap on a row reports its position and item to the callback
 * given to the binder. A single bold flag on the binder is read by every bind, so it applies to
 * every row bound after it is set.
 */
package com.prinorix.bola.module_user.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.view.IconHelper
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import com.tellavan.bola.R
import app.user.model.SettingBean
import me.drakeet.multitype.ItemViewBinder

class SettingAdapter(private val listener: IndexedCallback<SettingBean>) :
    ItemViewBinder<SettingBean, SettingAdapter.ViewHolder>() {

    /**
     * Shared by all rows, and it only affects rows bound after setBoldTitle is called, because
     * rows already on screen are not rebound here.
     */
    private var boldTitle = false

    fun setBoldTitle(boldTitle: Boolean) {
        this.boldTitle = boldTitle
    }

    override fun onBindViewHolder(holder: SettingAdapter.ViewHolder, item: SettingBean) {
        holder.bind(boldTitle,item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SettingAdapter.ViewHolder {
        return ViewHolder(inflater, parent, listener)
    }


    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup,val  listener: IndexedCallback<SettingBean>) :
        RecyclerView.ViewHolder(inflater.inflate(R.layout.item_user_settting, parent, false)) {

        private val nameView = itemView.findViewById<TextView>(R.id.user_item_tv_name)

        private val valueView = itemView.findViewById<TextView>(R.id.user_item_tv_value)

        fun bind(bold: Boolean, data: SettingBean) {
            nameView.text = data.title
            if (bold) {
                nameView.typeface = Typeface.DEFAULT_BOLD
            }
            IconHelper.setIcon(parent.context, nameView, data.image)
            valueView.text = data.content
            itemView.setOnClickListener(object : DebouncedClickListener() {
                override fun onSafeClick(view: View?) {
                    // The position is read when the tap fires, so it is the holder's position at
                    // that moment rather than at bind time.
                    listener.onItem(position, data)
                }
            })
        }
    }


}
