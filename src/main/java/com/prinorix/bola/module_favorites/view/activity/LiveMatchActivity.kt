/*
 * Shows a titled screen of live videos whose cards open the anchor live room when tapped. ARouter
 * fills the title before the base activity is created. The screen setup runs through the
 * initViews, initData and initListener overrides of ViewModelActivity. Taps come back from
 * LiveMatchItemAdapter through the IndexedCallback interface into onItem.
 */
package com.prinorix.bola.module_favorites.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.res.anim.ColorIds
import com.tellavan.bola.R.layout as LayoutRes
import com.tellavan.bola.R.id as ViewIds
import app.sports.bean.LiveVideoBean
import app.ui.click.IndexedCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_favorites.view.adapter.LiveMatchItemAdapter
import com.prinorix.bola.module_favorites.vm.LiveMatchViewModel

class LiveMatchActivity: ViewModelActivity<LiveMatchViewModel>(),
    IndexedCallback<LiveVideoBean> {

    @JvmField
    var title :String? = null
    private val matches = java.util.ArrayList<LiveVideoBean>()

    override fun initViews() {
        setStatusBarColor2(ColorIds.white)
        showTitle(title ?: "")

        LiveMatchItemAdapter(matches,this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(ViewIds.match_rv)
    }

    override fun getLayoutId(): Int
        = LayoutRes.activity_live_match

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so title is already set if the base class builds
        // the views during its own onCreate.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getToolbarLayoutId(): Int?
        = LayoutRes.app_toolbar_white

    override fun hasTitleBar(): Boolean = true

    override fun initListener() {

    }

    /**
     * Opens the anchor live route keyed by the tapped video's groupId, sending 0 when groupId is
     * null; index is not used.
     */
    override fun onItem(index: Int, data: LiveVideoBean) {
        val build = ARouter.getInstance().build("/matches/anchor/live")
        build.withLong("groupId",data.groupId ?: 0L)
        build.navigation(requireContext())
    }
}
