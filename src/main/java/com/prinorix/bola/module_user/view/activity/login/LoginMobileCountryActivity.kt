/*
 * Shows phone country groups so the user can pick a dialing code for mobile login. The view
 * model's country list fills the shared `countries` list, which backs both the adapter and the
 * side index bar. Touching a letter scrolls to the first group whose key matches it. Picking a
 * country returns its telephone code as the "key1" extra with RESULT_OK and closes the screen.
 */
package com.prinorix.bola.module_user.view.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryPhone
import app.model.CountryPhoneBeanList
import app.ui.click.IndexedCallback
import com.prinorix.bola.module_base.view.activity.ViewModelActivity
import com.tellavan.bola.R
import com.prinorix.bola.module_user.view.adapter.LoginMobileCountryAdapter
import com.prinorix.bola.module_user.view.widget.DLSideBar
import com.prinorix.bola.module_user.view.widget.LoginMobileCountryDecoration
import com.prinorix.bola.module_user.vm.LoginViewModel

//登陆手机号:选国家页面
class LoginMobileCountryActivity : ViewModelActivity<LoginViewModel>() {
    private var recyclerView: RecyclerView? = null
    private var sideBar: DLSideBar? = null
    /**
     * This one list instance is handed to the adapter and searched by the side bar, so it is
     * cleared and refilled in place rather than replaced.
     */
    private val countries = ArrayList<CountryPhoneBeanList>()

    override fun getLayoutId(): Int = R.layout.activity_login_mobile_country

    override fun initViews() {
        showTitle(getString(R.string.countryregion))
    }

    override fun initData(intent: Bundle?) {
        recyclerView = findViewById(R.id.recycle_view)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.layoutManager = layoutManager

        sideBar = findViewById(R.id.sb_index)
        // The scan starts at the top: for keys A, B, C and letter B, index 1 is scrolled flush to
        // the top and the lambda returns at that first match. A letter with no group leaves the
        // list where it is.
        sideBar?.setOnTouchingLetterChangedListener { letter ->
            countries.forEachIndexed { index, countryPhoneBeanList ->
                if (letter == countryPhoneBeanList.key) {
                    layoutManager.scrollToPositionWithOffset(index, 0)
                    return@setOnTouchingLetterChangedListener
                }
            }
        }
    }

    override fun initListener() {
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each emitted list goes through setupCountries, which refills the list and sets a new
        // adapter.
        viewModel?.countryCodeList?.observe(this) {
            setupCountries(it)
        }
        viewModel?.loadCountryCodes()
    }

    private fun setupCountries(list: ArrayList<CountryPhoneBeanList>) {
        countries.clear()
        countries.addAll(list)
        //添加页面字母控件
        recyclerView?.addItemDecoration(LoginMobileCountryDecoration(this))

        val adapter = LoginMobileCountryAdapter(this, countries, object : IndexedCallback<CountryPhone> {
            override fun onItem(index: Int, data: CountryPhone) {
                val intent = Intent()
                // LoginMobilePasswordActivity reads this key1 extra in onActivityResult to fill
                // its country code field.
                intent.putExtra("key1", data.telephoneCode)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }
        })
        recyclerView?.adapter = adapter
    }

    override fun hasTitleBar(): Boolean = true
}
