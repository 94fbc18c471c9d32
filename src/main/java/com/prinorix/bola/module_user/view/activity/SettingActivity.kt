/*
 * Displays the settings rows supplied by SettingViewModel in a spaced list. initData looks up the
 * list view. initViews wires an adapter with a SettingAdapter that reports taps back to this
 * activity, then requests the rows. initListener replaces the contents of items with each list the
 * view model emits and redraws the list.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import app.util.DensityUtils
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import app.user.model.SettingBean
import com.prinorix.bola.module_user.view.adapter.SettingAdapter
import com.prinorix.bola.module_user.vm.SettingViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 设置
 */
class SettingActivity : ViewModelActivity<SettingViewModel>(), IndexedCallback<SettingBean> {

    /**
     * 列表
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 适配器
     */
    private var adapter: MultiTypeAdapter? = null

    /**
     * 条目集合
     */
    private val items = ArrayList<SettingBean>()

    override fun getLayoutId() = R.layout.activity_setting

    override fun initViews() {
        // recyclerView comes from initData; while it is null, the 5 dp spacing and the adapter are
        // not attached.
        recyclerView?.apply {
            addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(this@SettingActivity, 5F)))
        }
        adapter = MultiTypeAdapter(items).apply {
            register(SettingBean::class.java, SettingAdapter(this@SettingActivity))
        }
        recyclerView?.adapter = adapter

        viewModel?.getSettingList(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.setting_rv)
    }

    override fun initListener() {
        // items is a val, so it is refilled in place rather than replaced, and the whole list is
        // then redrawn.
        viewModel?.settingList?.observe(this) {
            items.clear()
            items.addAll(it)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun onItem(position: Int, data: SettingBean) {
        data.title
    }

    override fun hasTitleBar() = true
}
