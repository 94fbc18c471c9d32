/*
 * Wraps the wallet HTTP endpoints in suspend functions that return a GenericResponse or null. Each
 * call packs its arguments into a map, turns it into a request body with the inherited
 * buildJsonBody, and runs the WalletApi call inside requestData. One WalletApi, created at
 * construction for a fixed base URL, serves every call, and getInstance hands out a single lazily
 * built object.
 */
package api.service.impl

import android.util.Log
import app.api.service.ApiRequester
import app.api.service.WalletApi
import app.data.session.ApiClient
import app.model.Charge
import app.model.ConsumeResponse
import app.model.recharge.OrderBean
import app.model.recharge.RechargeBean
import app.model.recharge.WalletBean
import app.response.bean.GenericResponse

class PayApiServiceImpl : ApiRequester() {
    /**
     * Nullable, so each call goes through ?. and its lambda yields null when no service was
     * created.
     */
    private var service: WalletApi? = ApiClient.getInstance().createService(
        WalletApi::class.java,
        "https://api.wallet.example"
    )

    suspend fun getRechargeList(): GenericResponse<WalletBean>? = requestData {
        service?.getWalletIndex(2)
    }

    suspend fun fetchCharges(
        latestTime: String,
        currentPage: Int
    ): GenericResponse<List<Charge>>? {
        // The page number goes in as an Int but pageSize as the string "10", so every request asks
        // for pages of ten; fetchConsumes builds the same map.
        val params = HashMap<String, Any>().apply {
            put("dateTime", latestTime)
            put("page", currentPage)
            put("pageSize", "10")
        }
        Log.i("PayHelperLog", "$params")
        return requestData {
            service?.getCharges(buildJsonBody(params))
        }
    }

    suspend fun fetchConsumes(
        latestTime: String,
        currentPage: Int
    ): GenericResponse<ConsumeResponse>? {
        val params = HashMap<String, Any>().apply {
            put("dateTime", latestTime)
            put("page", currentPage)
            put("pageSize", "10")
        }
        Log.i("PayHelperLog", "$params")
        return requestData {
            service?.getConsumes(buildJsonBody(params))
        }
    }

    suspend fun getOrder(rechargeBean: RechargeBean): GenericResponse<OrderBean>? {
        val params = HashMap<String, Any>().apply {
            // Every order field is copied from the chosen RechargeBean, plus the fixed type 2.
            put("chargeRuleId", rechargeBean.id)
            put("chargeRuleName", rechargeBean.name)
            put("coin", rechargeBean.coin)
            put("money", rechargeBean.money)
            put("type", 2)
        }
        return requestData {
            service?.getOrder(buildJsonBody(params))
        }
    }

    suspend fun notifyGooglePay(
        packageName: String?, productId: String?,
        purchaseToken: String?, orderId: String, orderSn: String
    ): GenericResponse<Any>? {
        val params = HashMap<String, Any?>().apply {
            put("packageName", packageName)
            put("productId", productId)
            put("purchaseToken", purchaseToken)
            put("orderId", orderId)
            put("tradeNo", orderSn)
            put("type", 2)
        }
        // The purchase token is kept out of the log
        Log.i("PayHelperLog", "${params - "purchaseToken"}")
        return requestData {
            service?.notifyGooglePlay(buildJsonBody(params))
        }
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first callers still share one
         * instance.
         */
        private val lazyInstance: PayApiServiceImpl by lazy {
            PayApiServiceImpl()
        }
        fun getInstance() = lazyInstance
    }
}
