/*
 * Binds each SystemLanguage to a row in a MultiTypeAdapter list. The row shows the language name
 * and has its icon loaded through ImageLoader from the parent's context. A check mark appears when
 * the language's check flag is true. A tap anywhere on the row sends the holder's position and the
 * language to the listener.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.config.SystemLanguage
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.ui.click.IndexedCallback
import app.util.ImageLoader

class LanguageAdapter(
    private var listener: IndexedCallback<SystemLanguage>
) : me.drakeet.multitype.ItemViewBinder<SystemLanguage, LanguageAdapter.ViewHolder>() {

    class ViewHolder(inflater: LayoutInflater, private val parent: ViewGroup, private var listener: IndexedCallback<SystemLanguage>) :
        RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_language, parent, false)) {

        private var name: TextView = itemView.findViewById(IdRes.user_item_tv_name)

        private var icon: ImageView = itemView.findViewById(IdRes.user_item_iv_icon)

        private var check: ImageView = itemView.findViewById(IdRes.user_item_iv_check)


        fun bind(data: SystemLanguage) {
            name.text = data.language

            ImageLoader.loadCover(parent.context, data.icon, icon)

            // Both branches set visibility, so a recycled row never keeps the check mark of a
            // language it showed earlier.
            if (data.check) {
                check.visibility = View.VISIBLE
            } else {
                check.visibility = View.GONE
            }

            // position is read at tap time rather than captured at bind time, so it reflects where
            // the holder sits when the user taps.
            itemView.setOnClickListener {
                listener.onItem(position, data)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SystemLanguage) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater, parent, listener)
}
