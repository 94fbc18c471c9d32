/*
 * Replaces the parent's layout step for a ConstraintLayout host. It sizes headLayout from the
 * screen's sides and moves the status-bar top padding between headLayout and the title bar. It
 * also centres or widens the video view, and it hides the float-window button in landscape. The
 * parent's updateLandscapeUi calls updateVideoLayout after it sets landscape.
 */
package player.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.prinorix.bola.module_base.view.activity.BaseAppCompatActivity
import com.dravovel.ijkplayer.media.IjkVideoView

import app.util.DensityUtils
import common.util.StatusBarUtils

class OrientationLayout(
    activity: BaseAppCompatActivity,
    playerView: IjkVideoView?,
    mLoadingView: LinearLayout,
    private val mTitleLayout: ConstraintLayout,
    private val mIbFloatWindow: ImageView
) : VideoPlayerController(activity, playerView, mLoadingView) {

    /**
     * Keeps its own reference to the player view so this class can change that view's layout
     * params, because the parent's copy is private.
     */
    private val videoView2: IjkVideoView? = playerView

    /**
     * 根据横竖屏更新视频布局
     */
    override fun updateVideoLayout() {
        // Both branches overwrite the width and height here, and the params then go to headLayout
        // at the end.
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        if (landscape) {
            // 横屏时隐藏悬浮窗按钮
            mIbFloatWindow.visibility = View.GONE
            // Landscape fills the screen, with the longer side as the width and the shorter side
            // as the height.
            params.width = DensityUtils.longerSide(activity)
            params.height = DensityUtils.shorterSide(activity)
            headLayout?.setPadding(0, 0, 0, 0)
            // In landscape the status-bar padding moves onto the title bar, the reverse of
            // portrait.
            mTitleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
            // 更新布局
            val layoutParams2 = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Constraining both the left and right edges to the parent (id 0) centres the
            // wrap-sized video horizontally.
            layoutParams2.leftToLeft = 0
            layoutParams2.rightToRight = 0
            videoView2?.layoutParams = (layoutParams2)
        } else {
            // 竖屏时显示悬浮窗按钮
            params.width = DensityUtils.shorterSide(activity)
            // A shorter side of 1080 px gives a height of 1080 * 250 / 375 = 720 px, and integer
            // division drops any fraction.
            params.height = DensityUtils.shorterSide(activity) * 250 / 375
            mIbFloatWindow.visibility = View.VISIBLE
            headLayout?.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0)
            mTitleLayout.setPadding(0, 0, 0, 0)
            // 更新布局
            val layoutParams2 = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            videoView2?.layoutParams = (layoutParams2)
        }
        headLayout?.layoutParams = (params)
    }
}
