/*
 * Renders each TypedValue2 as a section. Its type becomes the header text, and its data, read as a
 * list of SettingBean, fills a nested RecyclerView whose rows ReminderBallAdapter binds. The
 * binder's listener is passed down to every nested row, so switches in all sections report to one
 * callback.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.response.bean.TypedValue2
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.user.callback.SelectCallback
import app.user.model.SettingBean
import me.drakeet.multitype.MultiTypeAdapter

class ReminderBallBinder (
    private var listener: SelectCallback<String>
) : me.drakeet.multitype.ItemViewBinder<TypedValue2, ReminderBallBinder.ViewHolder>() {

    class ViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        var listener: SelectCallback<String>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.adapter_reminder_ball, parent, false)) {

        private var title: TextView = itemView.findViewById(IdRes.item_tv_title)

        private var recyclerView: RecyclerView = itemView.findViewById(IdRes.item_rv)

        fun bind(data: TypedValue2) {
            title.text = data.type
            // The cast is unchecked and accepts any List, so a list whose elements are not
            // SettingBean is not caught at this point.
            @Suppress("UNCHECKED_CAST")
            val settingList = data.data as List<SettingBean>?
            if (settingList != null) {
                // Each bind builds a new MultiTypeAdapter for this section's settings, so recycled
                // holders show only the current section.
                val adapter = MultiTypeAdapter(settingList).apply {
                    register(SettingBean:: class.java, ReminderBallAdapter(listener))
                }
                // When the list is null this assignment is skipped, so the nested RecyclerView
                // keeps whatever adapter it already had.
                recyclerView.adapter = adapter
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TypedValue2) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater, parent, listener)
}
