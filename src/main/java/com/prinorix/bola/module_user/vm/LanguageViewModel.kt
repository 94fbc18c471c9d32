/*
 * Loads the selectable languages from the system API and applies the user's choice.
 * getLanguageList fills the private list, flags the entry matching the saved country and records
 * its index in position. setLanguage relies on that list and index to move the flag, then saves
 * the language and navigates to the main screen.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.SystemApiServiceImpl
import app.debug.LogSwitch
import app.model.config.SystemLanguage
import com.tellavan.bola.R.anim as AnimRes
import app.util.LanguageManager
import app.util.PrefsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageViewModel : BaseViewModel() {

    val languagesLiveData = MutableLiveData<ArrayList<SystemLanguage>>()
    val checkedLiveData = MutableLiveData<Boolean>()
    private val languages = arrayListOf<SystemLanguage>()
    /**
     * Index of the checked entry in languages. It is 0 until a match is found, and setLanguage
     * clears the flag at this index.
     */
    var position = 0

    fun getLanguageList() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // When nothing is stored, the saved country falls back to "England".
            val code = PrefsHelper.getString("check_language_country", "England")
            val languagesResult = SystemApiServiceImpl.getInstance().getSystemLanguageList()
            languagesResult?.let {
                if (it.code == 0) {
                    it.data?.let { data ->
                        this@LanguageViewModel.languages.addAll(data)
                        if ("" != code) {
                            // mark the stored country as the checked entry
                            languages.mapIndexed { index, data ->
                                if (code == data.country) {
                                    // If the saved country is "England" and the third entry has
                                    // that country, that entry is checked and position becomes 2.
                                    // If several entries match, the last one wins.
                                    data.check = true
                                    this@LanguageViewModel.position = index
                                }
                            }
                        }
                        // The posted list holds the same element objects as languages, so
                        // observers see the check flags.
                        languagesLiveData.postValue(it.data)
                    }
                }
            }
            // This runs even when the request fails, so loading always ends.
            onDataComplete()
        }
    }

    fun setLanguage(context: Context, position: Int) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            if (position < languages.size) {
                LanguageManager.instance.setLanguage(languages[position].lang)
                PrefsHelper.putString("check_language_text", languages[position].language)
                // Saving the country is what lets a later getLanguageList pre-select this entry.
                PrefsHelper.putString("check_language_country", languages[position].country)
            }
            languages[this@LanguageViewModel.position].check = false
            languages[position].check = true
            this@LanguageViewModel.position = position
            onDataComplete()
            // The second main route is used when LogSwitch reports that it is enabled.
            var routerPath = "/main/main"
            if (LogSwitch.instance.isEnabled()) {
                routerPath = "/main/main2"
            }
            ARouter.getInstance()
                .build(routerPath)
                .withTransition(AnimRes.view_in_alpha, AnimRes.activity_no_anim)
                .navigation(context)
            delay(1000)
            checkedLiveData.postValue(true)
        }
    }
}
