/*
 * Renders a titled section for a home list. The title comes from the key of a KeyListBean, an
 * optional "more" button reports the whole section, and a nested two-column grid shows the
 * section's LiveVideoBean entries through HomeLiveVideoAdapter. Taps on grid cards go to
 * `listener`, and taps on "more" go to `moreListener`.
 */
package com.prinorix.bola.module_base.view.adapter.ball

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.response.bean.KeyListBean
import app.sports.bean.LiveVideoBean
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.ItemViewBinder

class HomeLiveVideoBinder(private var listener: IndexedCallback<LiveVideoBean>, var moreListener: IndexedCallback<KeyListBean<LiveVideoBean>>?) :
    ItemViewBinder<KeyListBean<LiveVideoBean>, HomeLiveVideoBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener, moreListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: KeyListBean<LiveVideoBean>) {
        holder.bind(item)
    }

    class ViewHolder(inflater: LayoutInflater, val parent: ViewGroup, var listener: IndexedCallback<LiveVideoBean>, var moreListener: IndexedCallback<KeyListBean<LiveVideoBean>>?) : RecyclerView.ViewHolder(
        inflater.inflate(LayoutRes.adapter_home_ball, parent, false)
    ) {
        private val titleText: TextView = itemView.findViewById(IdRes.ball_tv_title)
        private val moreButton: ImageButton = itemView.findViewById(IdRes.ball_ib_more)
        private val recyclerView: RecyclerView = itemView.findViewById(IdRes.ball_rv)

        /**
         * Spacing and the 2-column grid are set once per holder, because adding the decoration in
         * bind would stack another one on every rebind.
         */
        init {
            recyclerView.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(parent.context, 5f)))
            recyclerView.layoutManager = GridLayoutManager(parent.context, 2)
        }

        fun bind(data: KeyListBean<LiveVideoBean>) {
            titleText.text = data.key
            // The "more" button shows only when a moreListener exists and the section's flag is
            // nonzero; otherwise it is hidden.
            if (null == moreListener) {
                moreButton.visibility = View.GONE
            } else {
                if (data.flag != 0) {
                    moreButton.setOnClickListener {
                        moreListener?.onItem(adapterPosition, data)
                    }
                    moreButton.visibility = View.VISIBLE
                } else {
                    moreButton.visibility = View.GONE
                }
            }
            // A new MultiTypeAdapter is built on each bind. When content is null this step is
            // skipped, and the grid keeps whatever adapter it already had.
            data.content?.let { it ->
                val adapter = MultiTypeAdapter(it)
                adapter.register(LiveVideoBean::class.java, HomeLiveVideoAdapter(listener))
                recyclerView.adapter = adapter
            }
        }
    }
}
