/*
 * Base activity that gives each subclass a floating bubble view and a list view, both handed to a
 * FloatWindowManager, plus methods to add or remove group entries. onCreate inflates the two
 * views, then initFloatViews sizes the bubble, places it and wires it to a new manager with this
 * activity as remove listener. Membership, the capacity check and the cached drag position are
 * read from GroupCache rather than kept on the instance. onRestart puts the bubble back at the
 * cached height, and the back key first collapses an open list.
 */
package com.prinorix.bola.module_float

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_base.view.dialog.MessageDialog
import com.prinorix.bola.module_base.vm.BaseViewModel
import app.floatwindow.AnimIds
import com.tellavan.bola.R.layout as FloatLayoutIds
import app.floatwindow.FloatWindowManager
import app.floatwindow.GroupCache
import app.floatwindow.StringIds
import app.util.DensityUtils

abstract class FloatActivity<VM : BaseViewModel> : ViewModelActivity<VM>(), FloatWindowManager.RemoveListener {

    /**
     * Created only in initFloatViews, so it is null until onCreate has run; every call site uses
     * ?. and does nothing while it is null.
     */
    var floatManager: FloatWindowManager? = null
    var floatImageView: View? = null
    var floatListView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        floatImageView = View.inflate(this, FloatLayoutIds.view_float_image, null)
        floatListView = View.inflate(this, FloatLayoutIds.view_float_list, null)
        initFloatViews()
    }

    /*
     * 空处理逻辑
     */
    abstract fun onFloatEmpty()

    /**
     * On the first back press (repeatCount 0), if hideList() returns true the bubble is shown
     * again and the event is consumed, so the activity stays open; repeats, a null event or a
     * false result fall through to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event?.repeatCount == 0) {
                floatManager?.also {
                    if (it.hideList()) {
                        floatManager?.show(null)
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        super.onRestart()
        // 缓存位置复原
        floatImageView?.apply {
            // Uses the cached drag position, or 180dp above the screen bottom when none is cached,
            // matching initFloatViews.
            y = GroupCache.savedDragY
                ?: (DensityUtils.getScreenHeight(getActivityContext()) - DensityUtils.dpToPx(getActivityContext(), 180f)).toFloat()
        }
        floatManager?.show(null)
    }

    /**
     * RemoveListener callback from the manager, passed straight to the subclass's onFloatEmpty.
     */
    override fun remove() {
        onFloatEmpty()
    }

    /**
     * 退出并播放退场动画
     */
    @SuppressLint("ObjectAnimatorBinding")
    fun exitWithAnim2() {
        finish()
        setTransitionAnim(
            AnimIds.activity_no_anim,
            AnimIds.view_out_from_right2
        )
    }

    /*
     * # 已包含该群聊时，移除悬浮数据
     */
    fun showFloatItem(groupId: Long) {
        // addFloatItem calls this when the group is already present, so adding an existing group
        // removes its entry instead.
        floatManager?.attach(this)
        floatManager?.removeGroup(groupId)
    }

    /*
     * #添加悬浮数据，添加的时候使用
     */
    @SuppressLint("StringFormatInvalid")
    fun addFloatItem(groupId: Long, groupName: String, headPortrait: String) {
        if (containsFloatItem(groupId)) {
            showFloatItem(groupId)
        } else {
            // When GroupCache reports full nothing is added: the dialog's only action opens the
            // list, and the method returns before attaching.
            if (GroupCache.isFull()) {
                val dialog = MessageDialog(this)
                dialog.showCentered()
                dialog.setContentText("")
                dialog.setCancelText(null)
                dialog.setTitleText(
                    getString(
                        StringIds.the_upper_limit_of_the_floating_window_is__and_it_can_continue_to_be_added_after_cleaning,
                        "5"
                    )
                )

                dialog.setConfirmText(getString(StringIds.confirm))
                dialog.setListener(object : MessageDialog.ActionListener {
                    override fun onConfirm() {
                        floatManager?.showList()
                    }

                    override fun onCancel() {}
                })
                return
            }
            // A successful add attaches, adds the group, then closes this activity with the exit
            // animation.
            floatManager?.attach(this)
            floatManager?.addGroup(groupId, groupName, headPortrait)
            exitWithAnim2()
        }
    }

    fun initFloatViews() {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The bubble is 66x56dp; x puts its right edge on the screen edge, e.g. 1080px minus 198px
        // (66dp at 3x) gives x = 882.
        params.width = DensityUtils.dpToPx(getActivityContext(), 66f)
        params.height = DensityUtils.dpToPx(getActivityContext(), 56f)
        floatImageView?.layoutParams = params
        floatImageView?.x = (DensityUtils.getScreenWidth(getActivityContext()) - params.width).toFloat()
        // Each call creates a new manager, replacing any earlier one.
        floatManager = FloatWindowManager()

        floatImageView?.apply {
            // With no cached value, e.g. 2340px height minus 540px (180dp at 3x) gives y = 1800.
            y = GroupCache.savedDragY
                ?: (DensityUtils.getScreenHeight(getActivityContext()) - DensityUtils.dpToPx(getActivityContext(), 180f)).toFloat()
        }

        // These run after sizing and positioning, so the manager receives views already placed.
        floatManager?.attach(this)
        floatManager?.setRemoveListener(this)
        floatManager?.attachViews(floatImageView, floatListView)
    }

    /**
     * 检查悬浮球中否是否包含该群聊
     */
    fun containsFloatItem(groupId: Long): Boolean {
        // A null groupMap counts as not containing the group.
        return GroupCache.groupMap?.get(groupId) != null
    }
}
