package com.prinorix.bola.modelu_mian.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.config.VersionRemind
import app.data.session.AccountManager
import app.data.session.UserSession
import api.service.impl.IMApiServiceImpl
import api.service.impl.SystemApiServiceImpl
import api.service.impl.UserApiServiceImpl
import app.util.AppInfo
import app.util.DateFormatter
import app.util.PrefsHelper

class MainViewModel : BaseViewModel() {

    /**
     * 升级信息
     */
    val userInfo = MutableLiveData<VersionRemind?>()

    /**
     * 登录状态 登录失效时为true
     */
    val loginState = MutableLiveData<Boolean>()

    /**
     * 检查登录
     */
    fun checkLogin(){
        if (!AccountManager.isLoggedIn()){
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            UserApiServiceImpl.getInstance().checkLogin()?.run {
                if (this.code == 0 &&
                    this.data != null &&
                    this.data?.isLogin == false){
                    AccountManager.logout()
                    TLiveData.getLiveData<Boolean>("login_success").postValue(false)
                    loginState.postValue(true)
                }
            }
        }
    }

    /**
     * 获取游客信息
     */
    fun getGuestInfo(){
        viewModelScope.launch(Dispatchers.IO) {
            if (UserSession.getCurrentUser() == null){
                 IMApiServiceImpl.getInstance().getIMGuestInfo()?.run {
                        if (this.code == 0 &&this.data !=null){
                            UserSession.saveUser(this.data!!)
                        }
                    }
            }
            else {
                return@launch
            }

        }
    }

    /**
     * 检查新版本
     */
    fun getVersion(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            SystemApiServiceImpl.getInstance().checkUpdate(
                AppInfo.getPackageName(context),
                AppInfo.getVersionName(context)
            )?.run {
                takeIf { it.code == 0 && it.data != null }
                    ?.let {
                        // 是否强制升级true是
                        val forceUpgrade = it.data?.forceUpgrade
                        if (forceUpgrade == false) {
                            // 当天是否已经提示过
                            val updateTime = PrefsHelper.getString("update_time", "")
                            val currentTime = DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd")
                            if (updateTime == currentTime) {
                                return@launch
                            }
                            PrefsHelper.putString("update_time", currentTime)
                        }
                    }
                this.takeIf { it.code == 0 }?.let {
                    userInfo.postValue(it.data)
                }
            }
        }
    }

    // 是否需要开启登录引导
    fun isNeedLogin(){
        viewModelScope.launch(Dispatchers.IO) {

            AccountManager.setGuideEnabled(UserApiServiceImpl.getInstance().isNeedLogin()?.data?.isNeedLogin == 1)
        }
    }


    fun storeFcmToken(){
        val fcmToken = PrefsHelper.getString("fcm_push_token").takeIf { it.isNotEmpty() }
        fcmToken?.let {
            viewModelScope.launch(Dispatchers.IO) {
                SystemApiServiceImpl.getInstance().storeFcmToken(it)
            }
        }
    }
}
