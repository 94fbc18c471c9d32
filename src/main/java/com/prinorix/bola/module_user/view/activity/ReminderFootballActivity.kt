/*
 * Shows a list of football reminder options and records each toggle through the view model.
 * initData finds the list view. initViews adds spacing and an adapter whose binder reports back to
 * this activity as SelectCallback, then asks the view model for the options. initListener copies
 * every emitted list into items. onSelected forwards each toggle and sets hasChanges, so that
 * closing the screen posts true once on the "message_notification_update" channel.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.response.bean.TypedValue2
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import app.util.DensityUtils
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import app.user.callback.SelectCallback
import com.prinorix.bola.module_user.view.adapter.ReminderBallBinder
import com.prinorix.bola.module_user.vm.ReminderFootballViewModel
import me.drakeet.multitype.MultiTypeAdapter

class ReminderFootballActivity : ViewModelActivity<ReminderFootballViewModel>(), SelectCallback<String> {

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
    private val items = ArrayList<TypedValue2>()

    /**
     * Set by any toggle, even one that is later undone, and read only in onDestroy.
     */
    private var hasChanges = false

    override fun getLayoutId() = R.layout.activity_reminder_ball

    override fun initViews() {
        showTitle(getString(R.string.football))
        // recyclerView is assigned in initData; while it is still null these safe calls silently
        // skip the decoration and the adapter.
        recyclerView?.apply {
            addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(this@ReminderFootballActivity, 5F)))
        }
        adapter = MultiTypeAdapter(items).apply {
            register(TypedValue2::class.java, ReminderBallBinder(this@ReminderFootballActivity))
        }
        recyclerView?.adapter = adapter
        viewModel?.getSettingList(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.setting_ball_rv)
    }

    override fun initListener() {
        viewModel?.settingList?.observe(this) {
            items.clear()
            items.addAll(it)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun hasTitleBar() = true

    override fun onSelected(data: String, isSelected: Boolean) {
        viewModel?.checkedSetting(requireContext(), data, isSelected)
        hasChanges = true
    }

    override fun onDestroy() {
        if (hasChanges) {
            TLiveData.getOrCreate<Boolean>("message_notification_update").post(true)
        }
        super.onDestroy()
    }

}
