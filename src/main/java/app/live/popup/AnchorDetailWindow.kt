/*
 * Shows a full-screen popup card about an anchor: avatar, nickname, level, a follow count, a
 * self-introduction and a horizontal row of tags. Callers fill it through bindAnchor and
 * setFollowState and open it with showWindow. The builder-style methods return the window, so
 * these calls can be chained. Closing runs through the exit animation: dismiss only starts that
 * animation, and the animation's end listener calls dismissNow, which performs the real
 * PopupWindow dismissal. The tag list is shared with the adapter, which reads it in place.
 */
package app.live.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import anchor.tag.AnchorTagBean
import app.anchor.bean.AnchorBean
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.anim as LegacyAnimIds
import app.res.drawable.StringIds
import app.util.ImageLoader
import com.prinorix.bola.module_matches.view.adapter.AnchorTagAdapter
import h.h.a.b.a.a
import h.h.a.b.a.a_2
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The superclass gets mParentView as its first content view and a focusable, match-parent size;
 * initView then replaces the content view with the inflated layout.
 */
class AnchorDetailWindow(context: Context, private val mParentView: View, private val followListener: FollowListener?) : PopupWindow(mParentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true) {

    private var mContentView: RelativeLayout? = null

    private var mAvatarCircleImageView: ImageView? = null

    private var mNickNameTextView: TextView? = null

    private var mLevelTextView: TextView? = null

    private var mLoveNumberTextView: TextView? = null

    private var mIntroduceSelfTextView: TextView? = null

    private var mFollowTextView: TextView? = null

    private var mRecyclerView: RecyclerView? = null

    private var mEnterAnim: Animation? = null

    private var mExitAnim: Animation? = null

    private var mAdapter: MultiTypeAdapter? = null

    /**
     * Backing list handed to the adapter in initView; it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val mTagData = arrayListOf<AnchorTagBean>()

    /**
     * Holds the avatar address from the last bindAnchor call so the avatar click handler can pass
     * it on.
     */
    private var mCurrentAvatarUri: String? = ""
    val mContext: Context = context

    init {
        // Turning clipping off lets the window extend past the screen bounds instead of being
        // pushed inside them.
        isClippingEnabled = false
        initView()
    }

    private fun initView() {
        // Must run before the lookups below, which all search this inflated tree.
        contentView = View.inflate(mContext, LayoutRes.window_anchor_detail, null)
        isOutsideTouchable = true
        isFocusable = true

        mContentView = contentView?.findViewById(IdRes.window_content_view)
        mAvatarCircleImageView = contentView?.findViewById(IdRes.anchor_cv_avatar)
        mNickNameTextView = contentView?.findViewById(IdRes.anchor_tv_name)
        mNickNameTextView = contentView?.findViewById(IdRes.anchor_tv_name)
        mLevelTextView = contentView?.findViewById(IdRes.anchor_tv_level)
        mLoveNumberTextView = contentView?.findViewById(IdRes.anchor_tv_love_number)
        mRecyclerView = contentView?.findViewById(IdRes.anchor_tag_rv)
        mIntroduceSelfTextView = contentView?.findViewById(IdRes.anchor_tv_introduceSelf)
        mFollowTextView = contentView?.findViewById(IdRes.anchor_tv_follow)

        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mRecyclerView?.layoutManager = layoutManager
        mAdapter = MultiTypeAdapter(mTagData)
        mAdapter?.register(AnchorTagBean::class.java, AnchorTagAdapter())
        mRecyclerView?.adapter = mAdapter
        mEnterAnim = AnimationUtils.loadAnimation(mContext, LegacyAnimIds.view_in_from_down)
        mExitAnim = AnimationUtils.loadAnimation(mContext, LegacyAnimIds.view_out_from_down)
        // The end of the exit animation is the only place dismissNow is called, so the window
        // stays open until this animation finishes.
        mExitAnim?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                
            }

            override fun onAnimationEnd(animation: Animation?) {
                dismissNow()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                
            }

        })

        // An empty handler consumes taps on the card so they do not fall through to the root
        // listener below, which would start closing the window.
        mContentView?.setOnClickListener {
        }

        // Taps on the area around the card close the window through the exit animation.
        contentView?.setOnClickListener {
            mContentView?.startAnimation(mExitAnim)
            
        }

        // The listener is told first, then the window closes; with a null listener the tap only
        // closes it.
        mFollowTextView?.setOnClickListener {
            followListener?.onFollow()
            mContentView?.startAnimation(mExitAnim)
            
        }

        mAvatarCircleImageView?.setOnClickListener {
            a.d(mContext, a_2(mCurrentAvatarUri), it, false)
        }
    }

    /**
     * Overridden so calls to dismiss animate first; the real close happens in dismissNow once the
     * exit animation ends.
     */
    override fun dismiss() {
        mContentView?.startAnimation(mExitAnim)
        
    }

    private fun dismissNow() {
        super.dismiss()
    }

    /**
     * Returns early when already showing, so repeated calls do not reopen the window; otherwise it
     * is placed at the top of the parent's window and, being match-parent, covers it.
     */
    fun showWindow(): AnchorDetailWindow {
        if (isShowing) {
            return this
        }
        super.showAtLocation(mParentView, Gravity.TOP, 0, 0)
        return this
    }

    fun bindAnchor(anchorBean: AnchorBean?, tags: List<AnchorTagBean>?): AnchorDetailWindow {
        anchorBean?.let {
            mCurrentAvatarUri = it.headPortrait
            mNickNameTextView?.text = it.nickName
            ImageLoader.loadAvatar(mContext, it.headPortrait, mAvatarCircleImageView)
            // Shows the sum of the two counts, e.g. 120 and 30 display as "150".
            mLoveNumberTextView?.text = (it.numSubscribed + it.numSubscribedExtra).toString()
            // An empty introduction is replaced with a prompt string from resources.
            mIntroduceSelfTextView?.text = if (it.introduceSelf == "") {
                mContext.getString(StringIds.follow_the_anchor_for_more_exciting_content)
            } else {
                it.introduceSelf.toString()
            }

            setLevel(it.level)

        }
        // Tags are replaced only when the new list has items; a null or empty list leaves the
        // previous tags showing.
        if (!tags.isNullOrEmpty()) {
            mTagData.clear()
            mTagData.addAll(tags)
            mAdapter?.notifyDataSetChanged()
        }

        // The enter animation is started here rather than in showWindow, so it plays on each bind.
        mContentView?.startAnimation(mEnterAnim)
        return this
    }

    fun setFollowState(isFollowed: Boolean) {
        if (isFollowed) {
            mFollowTextView?.text = mContext.getString(StringIds.send_a_gift)
        } else {
            mFollowTextView?.text = mContext.getString(StringIds.follow)
        }
    }

    fun setLevel(level: String?) {
        mLevelTextView?.visibility = View.VISIBLE
        // Prefixes a tab and "V", so level "5" shows as a tab followed by "V5"; the view is also
        // made visible on each call.
        mLevelTextView?.text = "\t" + "V" + level
    }

    /**
     * Callback for the follow button, invoked before the window starts closing.
     */
    interface FollowListener {
        fun onFollow()
    }
}
