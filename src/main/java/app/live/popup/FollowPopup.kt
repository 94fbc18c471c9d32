/*
 * Shows a full-screen popup that asks the user to confirm following or unfollowing an anchor, with
 * the anchor's avatar, nickname and optional introduction. Construction inflates the layout and
 * wires the views, animations and buttons. Callers then fill the popup through bindUserInfo or
 * setFollowMode and call show. The isFollowing flag is written by setFollowMode and read by
 * updateContent to pick the prompt. Closing takes two steps: dismiss only plays the slide-out
 * animation, and the window is removed when that animation ends.
 */
package app.live.popup

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.anchor.bean.AnchorBean
import app.res.drawable.ColorRes
import app.res.drawable.DrawableIds
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.anim as LegacyAnimIds
import app.res.drawable.StringIds
import app.util.DensityUtils
import app.util.ImageLoader

/**
 * The superclass receives anchorView as its content view, at full size and focusable. initView
 * replaces that content right away, and anchorView remains the parent used by showAtLocation.
 */
class FollowPopup(
    private val context: Context,
    private val anchorView: View,
    private val listener: FollowListener?
) : PopupWindow(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {

    interface FollowListener {
        fun onConfirm()
        fun onCancel()
    }

    private var avatarView: ImageView? = null
    private var nicknameView: TextView? = null
    private var remarkView: TextView? = null
    private var contentTextView: TextView? = null
    private var cancelButton: TextView? = null
    private var followButton: TextView? = null
    private var contentLayout: ConstraintLayout? = null

    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null
    /**
     * True in unfollow mode; only setFollowMode writes it.
     */
    private var isFollowing = false

    init {
        initView()
    }

    /**
     * Runs from init, so every view field is set before any other method can touch it.
     */
    fun initView() {
        setContentView(View.inflate(context, LayoutRes.window_anchor_follow, null))

        isOutsideTouchable = true
        isFocusable = true

        contentLayout = contentView?.findViewById(IdRes.window_content_view)
        avatarView = contentView?.findViewById(IdRes.follow_iv_avatar)
        nicknameView = contentView?.findViewById(IdRes.follow_tv_name)
        remarkView = contentView?.findViewById(IdRes.follow_tv_remark)
        contentTextView = contentView?.findViewById(IdRes.follow_tv_content)
        cancelButton = contentView?.findViewById(IdRes.follow_tv_cancel)
        followButton = contentView?.findViewById(IdRes.follow_tv_follow)

        showAnimation = AnimationUtils.loadAnimation(context, LegacyAnimIds.view_in_from_down)
        hideAnimation = AnimationUtils.loadAnimation(context, LegacyAnimIds.view_out_from_down)
        // When the exit animation ends, this listener calls dismissImmediately, which is the only
        // path to PopupWindow.dismiss.
        hideAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                dismissImmediately()
            }
        })

        // Callbacks belong to the views: this button always reads "cancel" and calls onCancel.
        cancelButton?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        // Both buttons notify the listener first and then use the animated dismiss, so the
        // callback runs while the popup is still on screen.
        followButton?.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    /**
     * 更新主播信息
     */
    fun bindUserInfo(anchorBean: AnchorBean?): FollowPopup {
        if (anchorBean != null) {
            ImageLoader.loadAvatar(context, anchorBean.headPortrait, avatarView)
            nicknameView?.text = anchorBean.nickName

            // 个人简介
            val introduceSelf = anchorBean.introduceSelf
            // An empty or null introduction sets the remark view to GONE so it takes no space.
            // Otherwise the text is set and the view is shown again, which matters when the popup
            // is reused for another anchor.
            if (TextUtils.isEmpty(introduceSelf)) {
                remarkView?.visibility = View.GONE
            } else {
                remarkView?.text = introduceSelf
                remarkView?.visibility = View.VISIBLE
            }
        }
        return this
    }

    /**
     * 关注模式
     */
    fun setFollowMode(isFollow: Boolean, anchorBean: AnchorBean?): FollowPopup {
        this.isFollowing = isFollow
        // When already following, the styles swap: the left button shows solid "cancel" and the
        // right one shows outlined "confirm".
        if (isFollow) {
            setCancelButton(context.getString(StringIds.cancel), ColorRes.white, DrawableIds.shape_bt_solid)
            setFollowButton(context.getString(StringIds.confirm), ColorRes.colorAccent, DrawableIds.shape_bt_stroke)
        } else {
            setCancelButton(context.getString(StringIds.cancel), ColorRes.colorAccent, DrawableIds.shape_bt_stroke)
            setFollowButton(context.getString(StringIds.follow), ColorRes.white, DrawableIds.shape_bt_solid)
        }
        updateContent(anchorBean)
        return this
    }

    /**
     * 隐藏取消按钮，只保留关注按钮
     */
    fun adjustButtonLayout() {
        cancelButton?.visibility = View.GONE
        val params = followButton?.layoutParams as ConstraintLayout.LayoutParams
        val margin = DensityUtils.dpToPx(context, 20f)
        val topMargin = DensityUtils.dpToPx(context, 0f)
        params.setMargins(margin, topMargin, margin, margin)
        followButton?.layoutParams = params
    }

    /**
     * 更新主播信息
     */
    fun updateContent(anchorBean: AnchorBean?) {
        if (anchorBean != null) {
            ImageLoader.loadAvatar(context, anchorBean.headPortrait, avatarView)
            nicknameView?.text = anchorBean.nickName

            val introduceSelf = anchorBean.introduceSelf
            if (TextUtils.isEmpty(introduceSelf)) {
                remarkView?.visibility = View.GONE
            } else {
                remarkView?.text = introduceSelf
                remarkView?.visibility = View.VISIBLE
            }

            // 更新提示语
            if (isFollowing) {
                contentTextView?.text = context.getString(StringIds.are_you_sure_you_are_no_longer_following__this_anchor)
            } else {
                contentTextView?.text = context.getString(StringIds.follow_the_anchor_lighten_up_the_scene)
            }
        }
    }

    /**
     * textColor and res are resource ids, which are resolved here through ContextCompat.getColor
     * and getDrawable.
     */
    fun setCancelButton(text: String, textColor: Int, res: Int) {
        cancelButton?.text = text
        cancelButton?.setTextColor(ContextCompat.getColor(context, textColor))
        cancelButton?.background = context.getDrawable(res)
    }

    fun setFollowButton(text: String, textColor: Int, res: Int): FollowPopup {
        followButton?.text = text
        followButton?.setTextColor(ContextCompat.getColor(context, textColor))
        followButton?.background = context.getDrawable(res)
        return this
    }

    /**
     * A later setFollowMode or updateContent call with a non-null anchor replaces this text.
     */
    fun setContentText(text: String): FollowPopup {
        contentTextView?.text = text
        return this
    }

    /**
     * Returns early while showing, so the enter animation is not restarted. The window is placed
     * at the top with no offset and, being MATCH_PARENT, covers the window.
     */
    fun show(): FollowPopup {
        if (isShowing) {
            return this
        }
        super.showAtLocation(anchorView, Gravity.TOP, 0, 0)
        startShowAnimation()
        return this
    }

    /**
     * Starts the exit animation only. PopupWindow's own outside-touch and back-key handling also
     * call this, so those closes animate too.
     */
    override fun dismiss() {
        contentLayout?.startAnimation(hideAnimation)
    }

    /**
     * 退出动画结束后真正关闭弹窗
     */
    fun dismissImmediately() {
        super.dismiss()
    }

    fun startShowAnimation() {
        contentLayout?.startAnimation(showAnimation)
    }

    fun getContext(): Context {
        return context
    }
}
