/*
 * Base activity that builds each page's body, can stack a title bar over it, sets the status-bar
 * style and keeps the activity in ActivityStack. onCreate runs initPage. initPage sets context,
 * lays out the title bar and body, calls the subclass hooks initData, initViews and initListener
 * in that order, and creates the loading dialog last. The title-bar views are lateinit and are
 * assigned only when hasTitleBar() is true, so the menu and title setters check that flag before
 * they touch them. Leaving through back, closeActivity or destroy removes the activity from
 * ActivityStack again.
 */
package com.prinorix.bola.module_base.view.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.click.DebouncedClickListener
import app.util.LanguageManager
import com.tellavan.bola.R
import app.analytics.ActivityStack
import com.prinorix.bola.module_base.view.dialog.LoadingDialog
import com.prinorix.bola.module_base.view.dialog.LoadingDialogGif

@SuppressLint("Registered")
abstract class BaseAppCompatActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int
    /**
     * A non-null id replaces the default app_toolbar layout and also turns on dark status-bar
     * icons in initTitleBar.
     */
    open fun getToolbarLayoutId(): Int? = null

    lateinit var backView: ImageButton
    lateinit var menuView: ImageButton
    lateinit var titleTextView: TextView
    lateinit var menuTextView: TextView
    /**
     * Null until initTitleBar runs with a title bar, and it also stays null if the inflated
     * toolbar has no R.id.toolbar.
     */
    var toolbar: ConstraintLayout? = null
    /**
     * Stays null until the end of initPage, so showLoading and dismissLoading do nothing if they
     * are called before that.
     */
    var loadingDialog: LoadingDialogGif? = null
    /**
     * Set to this at the start of initPage; reading it, or mContext, before then throws.
     */
    lateinit var context: Context
    val mContext: Context get() = context
    fun requireContext(): Context = this
    fun getActivityContext(): Context = this



    /**
     * Defaults to the back-button flag, so a subclass that only overrides showBackButton also gets
     * the title bar.
     */
    open fun hasTitleBar(): Boolean = showBackButton()
    open fun showBackButton(): Boolean = false

    /**
     * 是否使用沉浸式状态栏:
     * API 19+。
     * @return true 启用沉浸式，false 使用默认状态栏
     */
    open fun useTranslucentStatusBar(): Boolean = true

    /** Page specific lifecycle stubs */
    abstract fun initViews()

    open fun onMenuClick() {}

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun initListener()

    /**
     * initTitleBar calls setContentView, so it must run before initViews looks up views; context
     * is set first so that every hook can use it.
     */
    fun initPage(savedInstanceState: Bundle?) {
        context = this
        initTitleBar()
        initData(savedInstanceState)
        initViews()
        initListener()
        LoadingDialog(this)
        loadingDialog = LoadingDialogGif(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // 状态栏图标使用深色
        setLightStatusBar(true)
        
        // initTitleBar may change the dark-icon setting made above, depending on whether a custom
        // toolbar layout is given.
        initPage(savedInstanceState)
        // The activity is registered after the page is built. unregisterEventBus removes it on
        // close, on back or at destroy.
        ActivityStack.getInstance().addActivity(this)
    }

    /**
     * Removes the activity from ActivityStack before framework teardown; back or closeActivity may
     * already have done this.
     */
    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }


    override fun attachBaseContext(newBase: Context?) {
        // The wrapped context becomes the base context, so resource lookups in this activity go
        // through it; a null newBase throws at the !! operator.
        val context = LanguageManager.wrapContext(newBase!!)
        super.attachBaseContext(context)
    }

    /**
     * super finishes the activity first; exitWithAnim then removes it from ActivityStack and
     * replaces the exit transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        exitWithAnim()
    }

    /** Common page actions */
    fun navigateTo(targetActivity: Class<*>) {
        startActivity(Intent(this, targetActivity))
    }

    /**
     * Showing the icon hides the text menu, so only one of the two menu views is visible at a
     * time.
     */
    open fun setMenuIcon(@DrawableRes iconRes: Int) {
        if (!hasTitleBar()) return
        menuTextView.visibility = View.GONE
        menuView.visibility = View.VISIBLE
        menuView.setImageDrawable(ContextCompat.getDrawable(this, iconRes))
    }

    open fun setMenuText(text: String) {
        // -1 is the sentinel that keeps the current text color.
        setMenuText(text, -1)
    }

    open fun setMenuText(text: String, @ColorRes colorRes: Int) {
        if (!hasTitleBar()) return
        menuTextView.visibility = View.VISIBLE
        menuView.visibility = View.GONE
        menuTextView.text = text
        if (colorRes != -1) {
            menuTextView.setTextColor(ContextCompat.getColor(this, colorRes))
        }
    }

    open fun showTitle(text: String) {
        // -1 leaves the title color unchanged, as in setMenuText.
        showTitle(text, -1)
    }

    open fun showTitle(text: String, @ColorRes colorRes: Int) {
        if (!hasTitleBar()) return
        if (colorRes != -1) {
            titleTextView.setTextColor(ContextCompat.getColor(this, colorRes))
        }
        titleTextView.text = text
    }

    fun setTitleText(text: String) = showTitle(text)

    fun showLoading() {
        loadingDialog?.showLoading()
    }

    fun dismissLoading() {
        loadingDialog?.hideLoading()
    }

    /**
     * showSoftInput normally needs the view to have focus; the forced toggle follows it on the
     * same input method manager.
     */
    fun openKeyBord(mEditText: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED)
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun closeKeyBord(view: View?) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * Only removes this activity from ActivityStack; onDestroy, closeActivity and
     * setTransitionAnim all call it, so it can run more than once for one activity.
     */
    fun unregisterEventBus() {
        ActivityStack.getInstance().removeActivity(this)
    }

    open fun closeActivity() {
        unregisterEventBus()
        finish()
        overridePendingTransition(R.anim.activity_no_anim, R.anim.view_out_alpha)
    }

    open fun exitWithAnim() {
        setTransitionAnim(R.anim.activity_no_anim, R.anim.view_out_from_right)
    }

    /**
     * A subclass that overrides this without calling super leaves the activity in ActivityStack
     * until onDestroy.
     */
    open fun setTransitionAnim(enterAnim: Int, exitAnim: Int) {
        unregisterEventBus()
        overridePendingTransition(enterAnim, exitAnim)
    }

    /** Title bar initialization and click wiring */
    fun initTitleBar() {
        // Without a title bar the layout fills the window, and only this branch applies the
        // translucent status bar.
        if (!hasTitleBar()) {
            //设置状态栏颜色
            setTranslucentStatusBar(useTranslucentStatusBar())
            setContentView(getLayoutId())
            return
        }

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Moves the body down by the title height so the toolbar added later does not cover it.
        layoutParams.topMargin =
            resources.getDimensionPixelSize(R.dimen.app_title_height)

        val toolbarLayout = getToolbarLayoutId()
        setLightStatusBar(toolbarLayout != null)
        
        val view = View.inflate(
            this,
            toolbarLayout ?: R.layout.app_toolbar,
            null
        )
        val layoutParams2 = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.app_title_height)
        )
        // The body is set first and the toolbar is added after it, so the toolbar sits above the
        // body in the content frame.
        setContentView(View.inflate(this, getLayoutId(), null), layoutParams)
        this.addContentView(view, layoutParams2)
        toolbar = view.findViewById(
            R.id.toolbar
        )
        backView = view.findViewById(
            R.id.title_ib_back
        )
        menuView = view.findViewById(
            R.id.title_ib_menu
        )
        menuTextView = view.findViewById(
            R.id.title_tv_menu
        )
        titleTextView = view.findViewById(
            R.id.title_tv
        )

        bindToolbarClicks()
    }

    fun bindToolbarClicks() {
        // The back button goes through onBackPressed, so a subclass that overrides onBackPressed
        // also controls this button.
        backView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                onBackPressed()
            }
        })
        menuView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                onMenuClick()
            }
        })
        menuTextView.setOnClickListener(object : DebouncedClickListener() {
            override fun onSafeClick(v: View?) {
                onMenuClick()
            }
        })
    }

    /** Status bar helpers */
    open fun setStatusBarColor2(@ColorRes colorRes: Int) {
        val window = window
        val color = ContextCompat.getColor(this, colorRes)
        window.statusBarColor = color
    }

    /**
     * true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which makes the status-bar icons dark; false
     * clears only that bit and keeps the other flags.
     */
    open fun setLightStatusBar(dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = window?.decorView ?: return
            val flags = decor.systemUiVisibility
            decor.systemUiVisibility = if (!dark) {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    /**
     * 根据 API 级别设置状态栏沉浸式效果
     * - API <19：不处理
     * - API 19-20：透明状态栏
     * - API 21+：沉浸式（状态栏透明+内容延伸）
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    open fun setTranslucentStatusBar(translucent: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return
        if (!translucent) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21+: 真正的沉浸式
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // A transparent bar background together with LAYOUT_FULLSCREEN puts the content under
            // the status bar, and LAYOUT_STABLE keeps the insets steady.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                (window.decorView.systemUiVisibility
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            window.statusBarColor = Color.TRANSPARENT
        } else {
            // API 19-20: 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

}
