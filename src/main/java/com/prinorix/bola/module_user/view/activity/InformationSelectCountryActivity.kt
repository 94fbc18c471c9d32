/*
 * Shows a list of country groups for picking a nationality, with a letter side bar that jumps to a
 * group. initData sets up the vertical layout manager and the side bar. initListener subscribes to
 * the view model's country list and then asks it to load. Each emitted list refills countries and
 * installs a fresh adapter, whose item callback sends the chosen country's name and id to
 * updateCountry. Any value on the shared "update_password" channel closes the screen.
 */
package com.prinorix.bola.module_user.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.IndexedCallback
import app.model.Country
import app.model.CountrySelectBeanList
import com.tellavan.bola.R
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.prinorix.bola.module_user.view.adapter.InformationCountryAdapter
import com.prinorix.bola.module_user.view.widget.DLSideBar
import com.prinorix.bola.module_user.view.widget.InformationCountryDecoration
import com.prinorix.bola.module_user.vm.InformationViewModel

/**
 * 修改国籍
 */
class InformationSelectCountryActivity : ViewModelActivity<InformationViewModel>() {

    private var sideBar: DLSideBar? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Group list shared by reference with the adapter and read by the side bar listener; it is
     * cleared and refilled on each emission rather than reassigned.
     */
    private var countries: ArrayList<CountrySelectBeanList> = arrayListOf()

    override fun hasTitleBar(): Boolean {
        return true
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_login_mobile_country
    }

    override fun initViews() {
        showTitle(getString(R.string.select_countryregion))
    }

    override fun initData(savedInstanceState: Bundle?) {
        recyclerView = findViewById(R.id.recycle_view)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = linearLayoutManager
        sideBar = findViewById(R.id.sb_index)
        // Scans countries in order and scrolls the first group whose key equals the touched letter
        // to the top, using its index in this list as the position; e.g. with keys A, B, C,
        // touching B scrolls to index 1, and a letter with no group leaves the list where it is.
        sideBar?.setOnTouchingLetterChangedListener { s ->
            countries.forEachIndexed { index, countryListBean ->
                if (s == countryListBean.key) {
                    linearLayoutManager.scrollToPositionWithOffset(index, 0)
                    return@setOnTouchingLetterChangedListener
                }
            }
        }
    }

    override fun initListener() {
        observeViewModel()
    }

    private fun observeViewModel() {
        TLiveData.getOrCreate<Boolean>("update_password").observe(this) {
            finish()
        }
        viewModel?.countryListLiveData?.observe(this) { list ->
            countries.clear()
            countries.addAll(list)
            recyclerView?.addItemDecoration(InformationCountryDecoration(this))
            val adapter = InformationCountryAdapter(this, countries, object : IndexedCallback<Country> {
                override fun onItem(index: Int, data: Country) {
                    viewModel?.updateCountry(requireContext(), data.countryName, data.id)
                }
            })
            recyclerView?.adapter = adapter
        }
        viewModel?.getCountryList()
    }
}
