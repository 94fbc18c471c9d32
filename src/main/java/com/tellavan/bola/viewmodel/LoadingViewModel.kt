/*
 * Runs three independent startup requests on the IO dispatcher in the view model's scope: a tab
 * check whose outcome is posted to resultLiveData, a domain lookup that stores an H5 domain in
 * preferences, and a login-requirement query that sets the account guide flag. The calls do not
 * depend on one another and can be made in any order. Only checkTab reports back to observers; the
 * other two act through PrefsHelper and AccountManager.
 */
package com.tellavan.bola.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.service.impl.SystemApiServiceImpl
import api.service.impl.UserApiServiceImpl
import app.data.session.AccountManager
import app.util.PrefsHelper
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadingViewModel: BaseViewModel() {

    /**
     * Receives false for a null response, a nonzero code or an exception, and otherwise the
     * server's isChecked value, which may itself be null.
     */
    val resultLiveData = MutableLiveData<Boolean>()

    fun checkTab(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bean = SystemApiServiceImpl.getInstance().checkTab()
                if(bean==null || bean.code!=0){
                    resultLiveData.postValue(false)
                }else{
                    resultLiveData.postValue(bean.data?.isChecked)
                }
            }catch (e:Exception){
                resultLiveData.postValue(false)
                e.printStackTrace()
            }
        }
    }

    fun getDomain(){
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bean = SystemApiServiceImpl.getInstance().getDomain()
                if(bean==null || bean.code!=0){
                    // A missing or failed response leaves any previously stored domain untouched.
                    return@launch
                }
                bean.data?.let {
                    // the build environment ("pro") picks which H5 domain is stored
                    if("pro"=="dev"){
                        PrefsHelper.putString("domain_h5",it.baseH5Domain.dev)
                    }else if("pro"=="pre"){
                        PrefsHelper.putString("domain_h5",it.baseH5Domain.pre)
                    }else{
                        PrefsHelper.putString("domain_h5",it.baseH5Domain.pro)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun isNeedLogin(){
        viewModelScope.launch(Dispatchers.IO) {
            val bean = UserApiServiceImpl.getInstance().isNeedLogin()
            // Only the exact value 1 enables the guide, so a null response or null data counts as
            // false.
            val res =  bean?.data?.isNeedLogin == 1
            AccountManager.setGuideEnabled(res)
        }
    }
}
