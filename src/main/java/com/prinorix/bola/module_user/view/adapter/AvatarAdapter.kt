/*
 * Binds AvatarItem entries into square tiles of a multitype RecyclerView list, marking the
 * selected one and reporting taps to the IndexedCallback given to the binder. Each holder computes
 * its tile size once from the screen width in init and reapplies that size on every bind.
 */
package com.prinorix.bola.module_user.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import app.util.DensityUtils
import app.util.ImageLoader
import com.tellavan.bola.R
import app.user.model.AvatarItem
import me.drakeet.multitype.ItemViewBinder

class AvatarAdapter(
    private var listener: IndexedCallback<AvatarItem>
) : ItemViewBinder<AvatarItem, AvatarAdapter.ViewHolder>() {
    class ViewHolder(
        inflater: LayoutInflater,
        val parent: ViewGroup,
        val listener: IndexedCallback<AvatarItem>
    ) :
        RecyclerView.ViewHolder(
            inflater.inflate(
                R.layout.item_avatar, parent, false
            )
        ) {


        var avatarLayout: RelativeLayout = itemView.findViewById(R.id.avatar_layout)
        var avatarImage: ImageView = itemView.findViewById(R.id.avatar_iv)
        var selectIcon: ImageView = itemView.findViewById(R.id.avatar_iv_select)
        /**
         * Starts as MATCH_PARENT both ways and is overwritten in init with the computed square
         * size.
         */
        var layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(-1, -1)

        init {
            // four avatars per row, minus the item margins and the list padding
            val size =
                DensityUtils.getScreenWidth(parent.context) - DensityUtils.dpToPx(parent.context, 10f) - DensityUtils.dpToPx(
                    parent.context,
                    12.5f
                ) * 4 * 2
            // The subtraction is 10 dp plus 12.5 dp taken eight times; e.g. a 1080 px screen where
            // dpToPx gives 30 and 37 leaves 1080 - 30 - 296 = 754, and integer division makes each
            // side 188 px.
            layoutParams.height = size / 4
            layoutParams.width = size / 4
        }

        fun bind(data: AvatarItem) {
            avatarLayout.layoutParams = layoutParams
            selectIcon.visibility =
                if (data.isSelect) View.VISIBLE else View.GONE
            ImageLoader.loadAvatar(
                parent.context,
                data.avatar,
                avatarImage
            )
            // adapterPosition is read when the tap happens, while data is the item bound here; the
            // listener is replaced on each bind.
            itemView.setOnClickListener { listener.onItem(adapterPosition, data) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AvatarItem) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder =
        ViewHolder(inflater, parent, listener)

}
