/*
 * Runs the user-account network calls behind the password screens: sending and checking email or
 * SMS codes, logging in, setting or changing a password, and loading country phone codes. Each
 * request follows one pattern: show loading on the caller's thread, call UserApiServiceImpl on the
 * IO dispatcher, then hide loading. A response with code 0 counts as success, and any other code
 * posts its message to errorMessage3. A null response posts nothing. Results go to the LiveData
 * fields with postValue, because the work runs off the main thread. Login and password binding
 * report instead through the app-wide TLiveData keys.
 */
package com.prinorix.bola.module_user.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.CountryPhoneBeanList
import app.model.EmailCodeParam
import app.auth.param.ChangeUserInfoParam
import app.auth.param.LoginCodeOrPasswordParam
import app.auth.param.MobileCodeParam
import app.auth.param.UpdatePasswordParam
import app.data.session.AccountManager
import api.service.impl.UserApiServiceImpl
import com.prinorix.bola.module_base.livedata.TLiveData
import com.prinorix.bola.module_base.vm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PasswordViewModel : BaseViewModel() {

    /**
     * Local toggle state that is read before it is flipped, so the first toggleVisible posts true,
     * the next false, and so on.
     */
    private var visible = true
    var visibleLiveData = MutableLiveData<Boolean>()
        private set
    var verifyEmailResult = MutableLiveData<Boolean>()
        private set
    var errorMessage3 = MutableLiveData<String>()
        private set
    /**
     * Shared by sendCodeEmail and sendShortMsg, so an observer cannot tell from the value which
     * channel sent the code.
     */
    var sendCodeResult = MutableLiveData<Boolean>()
        private set
    var updatePwdResult = MutableLiveData<Boolean>()
        private set
    val countryCodeList = MutableLiveData<ArrayList<CountryPhoneBeanList>>()

    /**
     * Posts false together with the server message on failure, so observers can reset a countdown
     * or button state.
     */
    fun sendCodeEmail(param: EmailCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().sendCodeEmail(param)
            response?.let {
                if (it.code == 0) {
                    sendCodeResult.postValue(true)
                } else {
                    sendCodeResult.postValue(false)
                    errorMessage3.postValue(it.message)
                }
            }
            hideLoading()
        }
    }

    fun sendShortMsg(param: MobileCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().sendShortMsg(param)
            response?.let {
                if (it.code == 0) {
                    sendCodeResult.postValue(true)
                } else {
                    sendCodeResult.postValue(false)
                    errorMessage3.postValue(it.message)
                }
            }
            hideLoading()
        }
    }

    /**
     * Posts the old value and then inverts it. Starting from true, the sequence is true, then
     * false, then true.
     */
    fun toggleVisible() {
        visibleLiveData.postValue(visible)
        visible = !visible
    }

    /**
     * Unlike the send-code calls, failure posts no false here. Only errorMessage3 reports it, and
     * updatePwdResult changes only on success.
     */
    fun updatePwd(param: UpdatePasswordParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().updatePwd(param)
            response?.let {
                if (it.code == 0) {
                    updatePwdResult.postValue(true)
                } else {
                    errorMessage3.postValue(it.message)
                }
            }
            hideLoading()
        }
    }

    fun userLoginCodeOrPassword(context: Context, param: LoginCodeOrPasswordParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().userLoginCodeOrPassword(param)
            response?.let {
                if (it.code == 0) {
                    // Stores the returned account before broadcasting, so a listener on
                    // login_success reading AccountManager sees the new user.
                    AccountManager.saveUserInfo(it.data)
                    TLiveData.getOrCreate<Boolean>("login_success").post(true)
                } else {
                    errorMessage3.postValue(it.message)
                }
            }
            hideLoading()
        }
    }

    fun verifyCodeEmail(context: Context, param: EmailCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().verifyCodeEmail(param)
            response?.let {
                if (it.code == 0) {
                    verifyEmailResult.postValue(true)
                } else {
                    errorMessage3.postValue(it.message)
                }
            }
            hideLoading()
        }
    }

    fun verifyShortMsgCode(param: MobileCodeParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().verifyShortMsgCode(param)
            response?.let {
                if (it.code == 0) {
                    // Reuses verifyEmailResult, so SMS and email verification both arrive on the
                    // same observer.
                    verifyEmailResult.postValue(true)
                } else {
                    errorMessage3.postValue(it.message)
                }
            }
            hideLoading()
        }
    }

    fun changeUserPassword(param: ChangeUserInfoParam) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().changeUserInfo(param)
            response?.let {
                if (it.code == 0) {
                    // Re-reads the stored user and marks isBindPW as 1, so screens that check the
                    // saved account treat a password as set without another request.
                    val user = AccountManager.getUserInfo()
                    user?.apply {
                        isBindPW = 1
                    }
                    AccountManager.saveUserInfo(user)
                    TLiveData.getOrCreate<Boolean>("update_password").post(true)
                } else {
                    errorMessage3.postValue(it.message)
                }
            }
            hideLoading()
        }
    }

    fun loadCountryCodeList() {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val response = UserApiServiceImpl.getInstance().getTelephoneCodeList()
            response?.let {
                if (it.code == 0) {
                   // A non-zero code or null data leaves countryCodeList unchanged and posts no
                   // error message, so the list just stays empty or stale.
                   it.data?.let {  arrayList ->
                       countryCodeList.postValue(arrayList)
                   }
                }
            }
            hideLoading()
        }
    }

}
