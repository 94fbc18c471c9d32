/*
 * Binds each SettingBean as a titled row with a switch. The divider is hidden on the first row.
 * Switch flips go to the listener as the setting's title together with the new checked state, so
 * the title acts as the setting's key.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.user.callback.SelectCallback
import app.user.model.SettingBean

class ReminderBallAdapter(
    private var listener: SelectCallback<String>
) : me.drakeet.multitype.ItemViewBinder<SettingBean, ReminderBallAdapter.ViewHolder>() {

    class ViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        private var listener: SelectCallback<String>
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_reminder_ball, parent, false)) {

        private var title: TextView = itemView.findViewById(IdRes.item_tv_title)

        private var line: View = itemView.findViewById(IdRes.item_line)

        private var toggle: Switch = itemView.findViewById(IdRes.item_switch)

        fun bind(data: SettingBean) {
            title.text = data.title

            // position is the holder's place in this inner list, so only the top row loses its
            // divider.
            if (position == 0) {
                line.visibility = View.GONE
            } else {
                line.visibility = View.VISIBLE
            }

            // The listener is cleared first so the isChecked assignment below cannot fire a
            // callback left over from the bean this recycled holder showed before.
            toggle.setOnCheckedChangeListener(null)
            // A null check value shows as off.
            toggle.isChecked = data.check ?: false

            toggle.setOnCheckedChangeListener { _, isChecked ->
                listener.onSelected(data.title, isChecked)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SettingBean) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater, parent, listener)
}
