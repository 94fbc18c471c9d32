/*
 * Runs the recharge purchase flow and loads the paged wallet history. getRechargeList loads the
 * products. generateOrder gets an order number from the server, and buy then starts the billing
 * flow through PayHelper. When the purchase succeeds, notifyGooglePay consumes it, reports it to
 * the server, and reloads the product list. consumes and charges fetch paged records and pass the
 * status code and list size to handleResult. All network work runs in IO coroutines and posts to
 * LiveData. errorMessage also carries the success and cancel text that the user sees.
 */
package com.prinorix.bola.module_base.vm

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.recharge.RechargeBean
import app.model.recharge.WalletBean
import app.model.Charge
import app.model.ConsumeResponse
import app.data.session.AccountManager
import api.service.impl.PayApiServiceImpl
import app.pay.PayHelper
import app.res.StringIds
import app.analytics.AppsFlyerTracker
import app.util.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class PayViewModel : BaseViewModel() {

    val consumes = MutableLiveData<ConsumeResponse?>()
    open val rechargeListData = MutableLiveData<WalletBean?>()
    val charges = MutableLiveData<List<Charge?>?>()

    open fun getRechargeList() {
        // If no user is logged in, the method returns before loading is shown and posts nothing.
        if (!AccountManager.isLoggedIn()) {
            return
        }
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = PayApiServiceImpl.getInstance().getRechargeList()
            // A null result fails this check, so null is posted to errorMessage.
            if (result?.code == 0) {
                rechargeListData.postValue(result.data)
            } else {
                errorMessage.postValue(result?.message)
            }
            hideLoading()
        }
    }

    open fun generateOrder(activity: Activity, bean: RechargeBean, from: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            val result = PayApiServiceImpl.getInstance().getOrder(bean)
            if (result?.code == 0) {
                // If the code is 0 but data is null, the billing flow never starts and only the
                // loading flag is cleared.
                result.data?.let {
                    val orderNo = it.orderNo
                    buy(activity, bean, orderNo, from)
                }
            } else {
                errorMessage.postValue(result?.message)
            }
            // buy is called inside this coroutine, so this line runs only after buy returns.
            hideLoading()
        }
    }

    suspend fun buy(activity: Activity, rechargeBean: RechargeBean, orderNo: String, from: String) {
        // The listener reports the purchase outcome. The returned code is checked separately
        // below.
        val code = PayHelper.getInstance().launchBillingFlow(
            activity,
            rechargeBean.skuId,
            object : PayHelper.PurchaseListener {
                override fun onPurchaseSuccess(tradeNo: String, purchaseToken: String) {
                    AppsFlyerTracker.trackPurchase(
                        activity.application,
                        rechargeBean.money,
                        from
                    )
                    errorMessage.postValue(activity.getString(StringIds.successful_recharge))
                    // The tracking event and the success text are posted before the server is
                    // notified. Any error from notifyGooglePay arrives after the success text.
                    notifyGooglePay(activity, rechargeBean, orderNo, tradeNo, purchaseToken)
                }

                override fun onPurchaseFailed(code: Int?, reason: String) {
                    // A code of 1 is treated as a user cancel. Any other code, including null,
                    // posts recharge_failed.
                    if (code == 1) {
                        errorMessage.postValue(activity.getString(StringIds.cancel_purchase))
                    } else {
                        errorMessage.postValue(activity.getString(StringIds.recharge_failed))
                    }

                }
            }
        )
        // Any nonzero code from starting the billing flow posts recharge_failed.
        if (code != 0) {
            errorMessage.postValue(activity.getString(StringIds.recharge_failed))
        }
    }

    fun notifyGooglePay(
        context: Context,
        rechargeBean: RechargeBean,
        orderNo: String,
        tradeNo: String,
        purchaseToken: String
    ) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            // The purchase is consumed first, and only then is the order reported to the server.
            PayHelper.getInstance().consumePurchase(purchaseToken)
            val result = PayApiServiceImpl.getInstance().notifyGooglePay(
                AppInfo.getPackageName(context),
                rechargeBean.skuId,
                purchaseToken,
                orderNo,
                tradeNo
            )
            Log.i("PayHelperLog", "kai moreno ${result?.code}   ${result.toString()}")
            if (result?.code == 0) {
                // getRechargeList starts its own coroutine and shows and hides loading on its own.
                getRechargeList()
            } else {
                errorMessage.postValue(result?.message)
            }
            hideLoading()
        }
    }

    open fun consumes(dateTime: String, pageNum: Int) {
        if (!AccountManager.isLoggedIn()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = PayApiServiceImpl.getInstance().fetchConsumes(dateTime, pageNum)
            if (result?.code == 0) {
                consumes.postValue(result.data)
            } else {
                errorMessage.postValue(result?.message)
            }
            // handleResult runs even when the request fails. It reads the view model's page, not
            // pageNum, so the caller must keep page in step. For example, on page 1 with code 101
            // and no data, it posts "not_network".
            handleResult(result?.code, result?.data?.list?.size, null)
        }
    }

    open fun charges(dateTime: String, pageNum: Int) {
        if (!AccountManager.isLoggedIn()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = PayApiServiceImpl.getInstance().fetchCharges(dateTime, pageNum)
            if (result?.code == 0) {
                charges.postValue(result.data)
            } else {
                errorMessage.postValue(result?.message)
            }
            // charges counts the size of data itself, while consumes counts data.list.
            handleResult(result?.code, result?.data?.size, null)
        }
    }
}
