/*
 * Lists basketball reminder options and saves each toggle. ReminderBallBinder gets this activity
 * as its SelectCallback, so a change reaches onSelected, which forwards the option string and its
 * new checked state to checkedSetting. The options themselves come from settingList, which refills
 * the items list the adapter holds.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.util.DensityUtils
import app.response.bean.TypedValue2
import com.tellavan.bola.R
import app.user.callback.SelectCallback
import com.prinorix.bola.lib_tools.recycler.SpaceItemDecoration
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.view.adapter.ReminderBallBinder
import com.prinorix.bola.module_user.vm.ReminderBasketballViewModel
import me.drakeet.multitype.MultiTypeAdapter

class ReminderBasketballActivity : ViewModelActivity<ReminderBasketballViewModel>(),
    SelectCallback<String> {

    private var recyclerView: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    /**
     * Owned here and handed to the adapter by reference, so it is changed in place rather than
     * reassigned.
     */
    private var items: ArrayList<TypedValue2> = arrayListOf()

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reminder_ball
    }

    override fun initViews() {
        showTitle(getString(R.string.basketball))
        recyclerView?.addItemDecoration(SpaceItemDecoration(DensityUtils.dpToPx(this, 5.0f)))
        adapter = MultiTypeAdapter(items)
        adapter?.register(TypedValue2::class.java, ReminderBallBinder(this))
        recyclerView?.adapter = adapter
        // The loaded options arrive later through settingList, which is observed in initListener.
        viewModel?.getSettingList(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.setting_ball_rv)
    }

    override fun onSelected(data: String, isChecked: Boolean) {
        viewModel?.checkedSetting(requireContext(), data, isChecked)
    }

    override fun initListener() {
        viewModel?.settingList?.observe(this){
            // Each emission replaces the whole list before the adapter is notified.
            items.clear()
            items.addAll(it)
            adapter?.notifyDataSetChanged()
        }
    }
}
