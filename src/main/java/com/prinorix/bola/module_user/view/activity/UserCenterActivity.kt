/*
 * Runs the user center screen, which has a header with the account name and avatar and a menu of
 * SettingBean rows whose taps open other routes through ARouter. Rows come from the view model's
 * menuItems stream and are refilled in place, while the title stream writes the current language
 * into the language row. Taps are dispatched by comparing the row title with localized strings.
 * Routes that need a login fall back to the welcome screen when AccountManager reports no login.
 * Each resume reloads the followed-teams state into hasMyTeams and redraws the header from
 * AccountManager.userInfo.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import app.data.session.AccountManager
import app.ui.click.DebouncedClickListener
import app.ui.click.IndexedCallback
import app.util.ImageLoader
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import app.user.model.SettingBean
import com.prinorix.bola.module_user.view.adapter.SettingAdapter
import com.prinorix.bola.module_user.vm.UserCenterViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 用户中心
 */
class UserCenterActivity : ViewModelActivity<UserCenterViewModel>(), IndexedCallback<SettingBean> {

    /**
     * 列表
     */
    private var recyclerView: RecyclerView? = null
    private var closeButton: ImageButton? = null
    private var nameView: TextView? = null
    private var avatarView: ImageView? = null

    /**
     * 适配器
     */
    private var adapter: MultiTypeAdapter? = null

    /**
     * False until hasFollowTeams emits; it decides whether the follow teams row opens
     * "/user/my/teams" or "/matches/follow/teams".
     */
    private var hasMyTeams = false

    /**
     * 条目集合
     */
    private val items = ArrayList<SettingBean>()

    override fun getLayoutId() = R.layout.activity_user_center

    override fun initViews() {
        adapter = MultiTypeAdapter(items).apply {
            register(SettingBean::class.java, SettingAdapter(this@UserCenterActivity).apply {
                setBoldTitle(true)
            })
        }
        recyclerView?.adapter = adapter
        viewModel?.loadSettingList(this)
        // The profile is requested only with a login; otherwise the header keeps the sign-in
        // fallback from refreshUserInfo.
        if (AccountManager.isLoggedIn()) {
            viewModel?.getUserProfile()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        recyclerView = findViewById(R.id.user_rv)
        nameView = findViewById(R.id.user_tv_name)
        closeButton = findViewById(R.id.user_ib_close)
        avatarView = findViewById(R.id.user_iv_avatar)
    }

    override fun initListener() {
        closeButton?.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                onBackPressed()
            }
        })
        avatarView?.setOnClickListener { openProfile() }
        nameView?.setOnClickListener { openProfile() }
        viewModel?.menuItems?.observe(this) {
            items.clear()
            items.addAll(it)
            adapter?.notifyDataSetChanged()
        }
        // Every row whose title equals the localized language string gets the emitted value as its
        // content and is redrawn by its position.
        viewModel?.title?.observe(this) { language ->
            items.forEachIndexed { index, bean ->
                if (bean.title == getString(R.string.language)) {
                    bean.content = language
                    adapter?.notifyItemChanged(index)
                }
            }
        }
        viewModel?.userInfoUpdated?.observe(this) {
            refreshUserInfo()
        }
        // Any post on this channel closes the screen, whatever its value.
        TLiveData.getOrCreate<Boolean>("check_language").observe(this) {
            finish()
        }
        viewModel?.hasFollowTeams?.observe(this) {
            // A null emission keeps the previous value instead of resetting it.
            hasMyTeams = it ?: hasMyTeams
        }
    }

    /**
     * overridePendingTransition is called after finish so that the slide-out animation applies to
     * this close; the close button also goes through here.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.activity_no_anim, R.anim.view_out_from_left)
    }

    /**
     * Runs each time the screen returns to the foreground, so login or profile changes made in the
     * opened routes show without restarting it.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        refreshUserInfo()
    }

    /**
     * A title that matches none of the localized strings does nothing; because matching is by
     * text, a row whose title differs from these strings cannot open anything.
     */
    override fun onItem(position: Int, data: SettingBean) {
        val title = data.title
        if (title == requireContext().getString(R.string.language)) {
            ARouter.getInstance().build("/user/language").navigation(this)
        } else if (title == requireContext().getString(R.string.wallet)) {
            val am = AccountManager
            if (am.isLoggedIn()) {
                ARouter.getInstance().build("/user/wallet").navigation(this)
            } else {
                ARouter.getInstance().build("/user/welcome").withTransition(
                    R.anim.view_in_from_down,
                    R.anim.activity_no_anim
                ).navigation(this)
            }

        } else if (title == requireContext().getString(R.string.settings)) {
            ARouter.getInstance().build("/user/setting").navigation(this)
        } else if (title == requireContext().getString(R.string.follow_teams)) {
            val am = AccountManager
            // Guests go to the welcome screen only when the guide is enabled; otherwise they reach
            // a teams route just like logged-in users.
            if (am.isGuideEnabled() && !am.isLoggedIn()) {
                ARouter.getInstance().build("/user/welcome").withTransition(
                    R.anim.view_in_from_down,
                    R.anim.activity_no_anim
                ).navigation(this)
            } else {
                if (hasMyTeams) {
                    ARouter.getInstance().build("/user/my/teams").navigation(this)
                } else {
                    ARouter.getInstance().build("/matches/follow/teams").navigation(this)
                }
            }
        } else if (title == requireContext().getString(R.string.message_notification)) {
            ARouter.getInstance().build("/user/reminder").navigation(this)
        } else if (title == requireContext().getString(R.string.about_us)) {
            ARouter.getInstance().build("/user/about").navigation(this)
        }
    }

    /**
     * 加载关注球队状态
     */
    private fun loadData() {
        viewModel?.loadFollowTeams()
    }

    /**
     * 打开个人信息
     */
    private fun openProfile() {
        val am = AccountManager
        if (am.isLoggedIn()) {
            ARouter.getInstance().build("/user/information").navigation(this)
        } else {
            ARouter.getInstance().build("/user/welcome").withTransition(
                R.anim.view_in_from_down,
                R.anim.activity_no_anim
            ).navigation(this)
        }
    }

    /**
     * 刷新用户信息显示
     */
    private fun refreshUserInfo() {
        // With no userInfo or no userName, the header shows the sign-in text instead.
        nameView?.text =
            AccountManager.userInfo?.userName ?: requireContext().getString(R.string.sign_in)
        ImageLoader.loadAvatar(
            this,
            AccountManager.userInfo?.userImage, avatarView
        )
    }
}
