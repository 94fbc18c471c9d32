/*
 * Shows recommended users as MultiType rows with an avatar, a nickname, an introduction and a
 * subscribe control. The control is a static icon plus a Lottie animation, and only one of them is
 * visible at a time. `bind` resets the control to its icon state every time, because holders are
 * recycled. A subscribe tap from a logged-in user hides the icon, plays the animation and reports
 * to anchorListener only when the animation ends. A tap while logged out reports at once with no
 * animation.
 */
package com.prinorix.bola.module_favorites.view.adapter

import android.animation.Animator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.session.AccountManager
import app.sports.bean.LiveVideoBean
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.id as ViewIds
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import com.airbnb.lottie.LottieAnimationView
import me.drakeet.multitype.ItemViewBinder

/**
 * Row binder with two callbacks: listener for a tap on the row, anchorListener from the subscribe
 * icon.
 */
class UserRecommendedAdapter(
    private val listener: IndexedCallback<LiveVideoBean>,
    private val anchorListener: IndexedCallback<LiveVideoBean>,
) : ItemViewBinder<LiveVideoBean, UserRecommendedAdapter.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater, parent, listener, anchorListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: LiveVideoBean) {
        holder.bind(item)
    }

    class ViewHolder(
        inflater: LayoutInflater,
        private val parent: ViewGroup,
        private val listener: IndexedCallback<LiveVideoBean>,
        private val anchorListener: IndexedCallback<LiveVideoBean>,
    ) : RecyclerView.ViewHolder(inflater.inflate(LayoutRes.item_user_recommended, parent, false)) {

        private val avatar: ImageView = itemView.findViewById(ViewIds.item_iv_head)
        private val remark: TextView = itemView.findViewById(ViewIds.item_tv_remark)
        private val name: TextView = itemView.findViewById(ViewIds.item_tv_name)

        private val subscribeIcon: ImageView = itemView.findViewById(ViewIds.item_tv_subscribe)
        private val subscribeAnimation: LottieAnimationView = itemView.findViewById(ViewIds.item_iv_subscribe)

        fun bind(data: LiveVideoBean) {
            ImageLoader.loadAvatar(parent.context, data.headPortrait, avatar)

            name.text = data.nickname

            remark.text = data.introduceSelf

            itemView.setOnClickListener {
                listener.onItem(adapterPosition, data)
            }

            // Default initial state
            subscribeIcon.visibility = View.VISIBLE
            // This reset is needed because a holder recycled after a subscribe tap would otherwise
            // still show the animation with the icon hidden.
            subscribeAnimation.visibility = View.GONE

            subscribeIcon.setOnClickListener {
                // Login status is checked at tap time, not at bind time. In both branches
                // anchorListener is called with the same bean; only the timing differs.
                if (AccountManager.isLoggedIn()) {
                    // Hide icon, show animation
                    subscribeIcon.visibility = View.GONE
                    subscribeAnimation.visibility = View.VISIBLE
                    subscribeAnimation.playAnimation()
                    // The listener is added after playAnimation, and each logged-in tap adds a new
                    // one. The icon is hidden first, so it can't be tapped again while this
                    // listener is attached.
                    subscribeAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // One-shot, so a recycled holder does not report this item again
                            subscribeAnimation.removeAnimatorListener(this)
                            // The position is read when the animation ends. If the list changed
                            // during playback, this can differ from the position at the time of
                            // the tap.
                            anchorListener.onItem(adapterPosition, data)
                        }
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationStart(animation: Animator) {}
                    })
                } else {
                    // When the user is logged out, the icon stays visible and the animation is
                    // never shown.
                    anchorListener.onItem(adapterPosition, data)
                }
            }
        }
    }
}
