/*
 * Shows a list of anchors, passed in as JSON through the ARouter extra "AnchorList", in an
 * activity styled as a bottom pop window that slides in and out. The adapter gets two callbacks.
 * itemListener marks a row and subscribes through the view model when logged in, and otherwise
 * sends the user to the welcome screen. The activity's own onItem opens the anchor's live page. A
 * confirmed subscription redraws the list and is reposted on a shared TLiveData channel.
 */
package com.prinorix.bola.module_matches.view.window

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import app.anchor.bean.AnchorLiveVideoBean as AnchorLiveVideo
import app.data.session.AccountManager
import com.tellavan.bola.R
import app.ui.click.IndexedCallback
import app.util.JsonUtil
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_matches.view.adapter.AnchorListAdapter
import com.prinorix.bola.module_matches.vm.AnchorListViewModel
import com.google.gson.reflect.TypeToken
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 主播列表窗口
 */
class AnchorListPopWindow : ViewModelActivity<AnchorListViewModel>(), IndexedCallback<AnchorLiveVideo> {

    private var contentView: ConstraintLayout? = null
    private var closeButton: ImageButton? = null
    private var recyclerView: RecyclerView? = null
    private var enterAnimation: Animation? = null
    private var exitAnimation: Animation? = null
    private var adapter: MultiTypeAdapter? = null

    /**
     * Filled by ARouter.inject in onCreate and read once in initViews as a JSON array of
     * AnchorLiveVideo; if it parses to null, no adapter is set and the list stays blank.
     */
    @Autowired(name = "AnchorList")
    @JvmField
    var anchorListJson: String? = null

    /**
     * Backing list for the adapter, filled once in initViews; itemListener edits the flag values
     * in place so notifyDataSetChanged can redraw them.
     */
    private val items = ArrayList<AnchorLiveVideo>()

    override fun getLayoutId() = R.layout.window_anchor_list

    /**
     * Left empty so back does nothing; the window closes only through the close button, an item
     * tap or the login redirect.
     */
    override fun onBackPressed() {
        // 重写事件，屏蔽返回键
    }

    override fun initListener() {
        // Closing plays the exit animation first; the activity is finished only when it ends, in
        // the listener below.
        closeButton?.setOnClickListener {
            contentView?.startAnimation(exitAnimation)
        }

        // Needs exitAnimation already loaded by initViews; if it is still null here, no end
        // listener is attached and the window never finishes after the close animation.
        exitAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                contentView?.visibility = View.GONE
                // Finishes with no activity transition, since the panel's own slide-out has
                // already played.
                closeWithoutAnimation()
            }
        })

        // Each non-null subscribed ID redraws the list to show the flag set in itemListener, and
        // is reposted under "match_anchor_follow" for other observers of that key.
        viewModel?.subscribedId?.observe(this, Observer<Long> {
            if (it != null) {
                adapter?.notifyDataSetChanged()

                TLiveData.getOrCreate<Long>("match_anchor_follow")
                    .postValue(it)
            }
        })
    }

    /**
     * Relies on initData having found contentView and recyclerView; otherwise the null-safe calls
     * silently skip the enter animation and the adapter.
     */
    override fun initViews() {
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.view_in_from_down)
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.view_out_from_down)
        playEnterAnimation()

        // TypeToken keeps the generic element type so the array is read as AnchorLiveVideo
        // objects, e.g. two JSON entries give two rows.
        val type = object : TypeToken<ArrayList<AnchorLiveVideo>>() {}.type
        (JsonUtil.fromJsonType(anchorListJson, type) as List<AnchorLiveVideo>?)?.let {
            items.addAll(it)
            adapter = MultiTypeAdapter(items).apply {
                register(AnchorLiveVideo::class.java, AnchorListAdapter(this@AnchorListPopWindow, itemListener))
            }
            recyclerView?.adapter = adapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        contentView = findViewById(R.id.window_content_view)
        closeButton = findViewById(R.id.window_ib_close)
        recyclerView = findViewById(R.id.window_rv)
    }

    /**
     * Injection runs before super.onCreate so anchorListJson is already set when the base class
     * begins its setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    private val itemListener = object : IndexedCallback<AnchorLiveVideo> {
        override fun onItem(position: Int, data: AnchorLiveVideo) {
            if (AccountManager.isLoggedIn()) {
                // Marks the row as followed at once; the bounds check skips a stale position
                // instead of throwing.
                if (items.size > position) items[position].flag = 1
                viewModel?.subscribeAnchor(data.userId)
            } else {
                closeWithoutAnimation()
                ARouter.getInstance().build("/user/welcome")
                    .withTransition(R.anim.view_in_from_down, R.anim.activity_no_anim)
                    .navigation(this@AnchorListPopWindow)
            }
        }
    }

    /**
     * Opens the live page with the item's id as groupId, finishing this window first without
     * animation.
     */
    override fun onItem(position: Int, data: AnchorLiveVideo) {
        closeWithoutAnimation()
        ARouter.getInstance().build("/matches/anchor/live").withLong("groupId", data.id).navigation(this)
    }

    private fun playEnterAnimation() {
        contentView?.visibility = View.VISIBLE
        contentView?.startAnimation(enterAnimation)
    }

    private fun closeWithoutAnimation() {
        finish()
        overridePendingTransition(R.anim.activity_no_anim, R.anim.activity_no_anim)
    }
}
