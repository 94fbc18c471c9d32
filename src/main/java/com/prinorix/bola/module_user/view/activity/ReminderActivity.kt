/*
 * Shows notification setting rows and opens the basketball or football reminder screen for the row
 * tapped. The view model builds the rows given this context, and the observer copies them into the
 * list the adapter holds. The header images follow the current app language.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import app.util.LanguageManager
import com.tellavan.bola.R
import app.user.model.SettingBean
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.view.adapter.SettingAdapter
import com.prinorix.bola.module_user.vm.ReminderViewModel
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 提醒
 */
class ReminderActivity : ViewModelActivity<ReminderViewModel>(), IndexedCallback<SettingBean> {

    private var recyclerView: RecyclerView? = null
    private var adapter: MultiTypeAdapter? = null
    private var items: ArrayList<SettingBean> = arrayListOf()

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reminder
    }

    override fun initViews() {
        showTitle(getString(R.string.message_notification))
        adapter = MultiTypeAdapter(items)
        adapter?.register(SettingBean::class.java, SettingAdapter(this))
        recyclerView?.adapter = adapter
        viewModel?.getSettingList(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val img_head_1 = findViewById<ImageView>(R.id.img_head_1)
        val img_head = findViewById<ImageView>(R.id.img_head)
        // Both "zh-cn" and "zh-hant" take the Chinese header images; any other language code falls
        // back to the default pair.
        when (LanguageManager.language) {
            "zh-cn", "zh-hant" -> {
                img_head_1.setImageResource(R.mipmap.ic_reminder_head_zh1)
                img_head.setImageResource(R.mipmap.ic_reminder_head_zh)
            }
            else -> {
                img_head_1.setImageResource(R.mipmap.ic_reminder_head1)
                img_head.setImageResource(R.mipmap.ic_reminder_head)
            }
        }
        recyclerView = findViewById(R.id.reminder_rv)
    }

    override fun onItem(index: Int, data: SettingBean) {
        // Rows are matched by comparing title with the localized basketball and football strings;
        // a row matching neither does nothing when tapped.
        when (data.title) {
            getString(R.string.basketball) -> ARouter.getInstance().build("/user/reminder/basketball").navigation(this)
            getString(R.string.football) -> ARouter.getInstance().build("/user/reminder/football").navigation(this)
        }
    }

    override fun initListener() {
        viewModel?.settingList?.observe(this) { list ->
            items.clear()
            items.addAll(list)
            adapter?.notifyDataSetChanged()
        }
    }
}
