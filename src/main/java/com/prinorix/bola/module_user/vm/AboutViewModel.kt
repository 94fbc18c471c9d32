/*
 * Builds a "Version …" label from the app's version name on the IO dispatcher and posts it to
 * versionData, so observers see nothing until loadVersion is called.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.vm.BaseViewModel
import app.util.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AboutViewModel : BaseViewModel(){

    val versionData = MutableLiveData<String>()

    fun loadVersion(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            versionData.postValue("Version ${AppInfo.getVersionName(context)}")
        }
    }
}
