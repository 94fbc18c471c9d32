/*
 * Shows billing history in two ViewPager tabs, one for consumption and one for recharges, both
 * filtered by a month the user picks from a year-and-month picker. The chosen month is kept in
 * selectedDate as year-month. The label shows it as month-year. Both fragments first get the
 * starting month through their arguments. After that, a new month reaches a fragment through
 * loadByDate, either when it is confirmed in the picker or when its tab is selected. The picker is
 * built lazily with a custom layout whose own buttons confirm or dismiss it.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_base.view.adapter.ViewPagerAdapter
import com.prinorix.bola.module_base.vm.BaseViewModel
import com.prinorix.bola.module_user.view.fragment.WalletBillingDetailChargesFragment
import com.prinorix.bola.module_user.view.fragment.WalletBillingDetailConsumeFragment
import com.google.android.material.tabs.TabLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.prinorix.bola.module_base.bean.TabPage
import app.res2.ColorRes
import com.tellavan.bola.R.id as IdRes
import com.tellavan.bola.R.layout as LayoutRes
import app.res2.StringRes
import java.util.Calendar
import java.util.Date

class WalletBillingDetailActivity : ViewModelActivity<BaseViewModel>() {

    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var tvDate: TextView? = null
    private lateinit var pagerAdapter: ViewPagerAdapter
    private val tabs = ArrayList<TabPage>()
    /**
     * This is the year-month string given to the fragments, for example with a two-digit month
     * such as "03". It stays null until initViews sets it.
     */
    private var selectedDate: String? = null
    /**
     * Set to the time the activity is created. It supplies both the first label and the picker's
     * initial selection.
     */
    private val calendar = Calendar.getInstance()

    /**
     * Built on first use, which is the first tap on the date label, because the submit and cancel
     * buttons only exist once the picker is shown.
     */
    private val timePickerBuilder by lazy {
        // 时间选择器 ，自定义布局
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        //时间选择器
        startDate[2022, 0] = 1
        // A confirmed choice goes to onDateSelected. setType below shows only the year and month
        // wheels.
        TimePickerBuilder(this) { date: Date, v: View? -> onDateSelected(date, v) }
            .setLayoutRes(LayoutRes.view_date_picker) { v -> bindPickerView(v) }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setCancelText(getString(StringRes.cancel))
            .setSubmitText(getString(StringRes.confirm))
            .setContentTextSize(14)
            .setTitleSize(15)
            .setTitleText("")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(getColor(ColorRes.colorSubTitle))
            .setSubmitColor(getColor(ColorRes.colorAccent))
            .setCancelColor(getColor(ColorRes.colorSubTitle))
            .setTitleBgColor(getColor(android.R.color.white))
            .setBgColor(getColor(android.R.color.transparent))
            .setDividerColor(getColor(android.R.color.transparent))
            .setDate(calendar)
            .setRangDate(startDate, endDate)
            .setLabel("", "", "", "", "", "")
            .setLineSpacingMultiplier(3F)
            .isCenterLabel(false)
            .isDialog(false)
            .setItemVisibleCount(5)
            .build()
    }

    override fun getLayoutId() = LayoutRes.activity_wallet_billing_detail

    override fun hasTitleBar() = true

    override fun initViews() {
        showTitle(getString(StringRes.billing_details))
        //当前时间
        val cYear = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH starts at 0, so 1 is added, and values below 10 are zero-padded. For
        // example, index 2 becomes 3 and then "03".
        val cMinute = calendar.get(Calendar.MONTH) + 1
        val cMinuteStr = if (cMinute < 10) "0$cMinute" else "$cMinute"
        // The label reads month-year, while selectedDate, set next, uses year-month.
        tvDate?.text = "$cMinuteStr-$cYear"

        selectedDate = "$cYear-$cMinuteStr"
        val bundle = Bundle()
        // One bundle is shared by both fragments, and each reads the month under "key".
        bundle.putString("key", selectedDate)

        // 消费明细
        var t: Fragment = WalletBillingDetailConsumeFragment()
        t.arguments = bundle
        tabs.add(TabPage(getString(StringRes.consumer_details), t))
        // 充值明细
        t = WalletBillingDetailChargesFragment()
        t.arguments = bundle
        tabs.add(TabPage(getString(StringRes.recharge), t))

        pagerAdapter = ViewPagerAdapter(tabs, supportFragmentManager)
        viewPager?.adapter = pagerAdapter
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views can only
        // be attached after it runs.
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.getTabAt(0)?.customView =
            createTabView(getString(StringRes.consumer_details))
        tabLayout?.getTabAt(1)?.customView =
            createTabView(getString(StringRes.recharge))

        // 预加载
        viewPager?.offscreenPageLimit = tabs.size

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Reloads the newly shown tab with the current month. This lets a tab that was
            // off-screen when the month changed catch up.
            override fun onPageSelected(position: Int) {
                val fragment = tabs[position].fragment
                if (fragment is WalletBillingDetailConsumeFragment) {
                    selectedDate?.apply {
                        fragment.loadByDate(this)
                    }
                } else if (fragment is WalletBillingDetailChargesFragment) {
                    selectedDate?.apply {
                        fragment.loadByDate(this)
                    }
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    public override fun initData(savedInstanceState: Bundle?) {
        tabLayout = findViewById(IdRes.tab_layout)
        tvDate = findViewById(IdRes.tv_date)
        viewPager = findViewById(IdRes.view_pager)
    }

    override fun initListener() {
        tvDate?.setOnClickListener { v -> onDateViewClick(v) }
    }

    /**
     * The label and selectedDate are formatted the same way as in initViews.
     */
    private fun onDateSelected(date: Date, v: View?) {
        val ca = Calendar.getInstance()
        ca.time = date
        val cYear = ca[Calendar.YEAR].toString()
        val cMinute = ca[Calendar.MONTH] + 1
        val cMinuteStr = if (cMinute < 10) "0$cMinute" else "$cMinute"
        tvDate?.text = "$cMinuteStr-$cYear"
        selectedDate = "$cYear-$cMinuteStr"

        // Only the visible tab is reloaded here. The other tab gets the new month through
        // onPageSelected when the user switches to it.
        viewPager?.let { pager ->
            val fragment = tabs[pager.currentItem].fragment
            if (fragment is WalletBillingDetailConsumeFragment) {
                selectedDate?.apply {
                    fragment.loadByDate(this)
                }
            } else if (fragment is WalletBillingDetailChargesFragment) {
                selectedDate?.apply {
                    fragment.loadByDate(this)
                }
            }
        }
    }

    /**
     * The custom layout supplies its own buttons, so they are wired here. Without this, neither
     * confirm nor cancel would respond.
     */
    private fun bindPickerView(v: View?) {
        val tvSubmit = v?.findViewById<TextView>(IdRes.btnSubmit)
        val ivCancel = v?.findViewById<TextView>(IdRes.btnCancel)
        tvSubmit?.setOnClickListener { v -> onSubmitClicked(v) }
        ivCancel?.setOnClickListener { v -> onCancelClicked(v) }
    }

    private fun onSubmitClicked(v: View?) {
        // returnData passes the wheel's date to the builder callback, which is onDateSelected, and
        // the dialog is closed only after that.
        timePickerBuilder.returnData()
        timePickerBuilder.dismiss()
    }

    private fun onCancelClicked(v: View?) {
        timePickerBuilder.dismiss()
    }

    private fun onDateViewClick(v: View?) {
        timePickerBuilder.show()
    }

    private fun createTabView(title: String): View {
        // With no parent passed, layout params from the tab layout's root are not applied.
        val v = LayoutInflater.from(mContext).inflate(LayoutRes.view_tab_item_text, null)
        val tab = v.findViewById<TextView>(IdRes.tab_tv)
        tab.text = title
        tab.visibility = View.VISIBLE
        return v
    }

}
