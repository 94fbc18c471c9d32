/*
 * Wraps the Play Billing client in a process-wide singleton that connects once, looks up a single
 * in-app product, opens its purchase screen and consumes purchases by token. Callers must run
 * startConnection first, because every other call returns null or does nothing until the client is
 * built. launchBillingFlow stores the caller's listener, queries the product and opens the flow.
 * The purchase outcome arrives later through onPurchasesUpdated, which reports to that stored
 * listener. The suspend methods turn the client's callbacks into coroutine results with
 * suspendCoroutine.
 */
package app.pay

import android.app.Activity
import android.content.Context
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PayHelper : PurchasesUpdatedListener {

    private val TAG = "PayHelperLog"
    /**
     * Built once by startConnection and kept for the life of the singleton; every other call
     * returns null while it is unset.
     */
    private var billingClient: BillingClient? = null
    private var connected = false
    /**
     * Counts reconnect attempts since the last successful setup and is compared against MAX_RETRY
     * in onBillingServiceDisconnected.
     */
    private var retryCount = 0
    private val MAX_RETRY = 3

    /**
     * Replaced on every launchBillingFlow call, so only the latest caller hears about later
     * purchase updates; the singleton keeps holding it.
     */
    private var listener: PurchaseListener? = null

    companion object {
        /**
         * Created lazily under a lock, so concurrent first calls to getInstance share one helper
         * and one billing client.
         */
        private val sharedInstance : PayHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PayHelper() }
        fun getInstance() = sharedInstance
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, list: MutableList<Purchase>?) {
        // An OK code with a null list falls to the failure branch.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            for (purchase in list) {
                // Pending and other non-purchased states are only logged, so the listener gets no
                // callback for them.
                if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                    Log.i(TAG, "purchaseState= ${purchase.purchaseState}")
                    continue
                }
                Log.i(TAG, "支付成功...1111.")
                listener?.onPurchaseSuccess(purchase.orderId, purchase.purchaseToken)
            }
            Log.i(TAG, "支付成功..2222..")
        } else {
            Log.e(TAG, "支付失败...." + billingResult.responseCode)
            listener?.onPurchaseFailed(billingResult.responseCode,"Pay Fail")
        }
    }

    suspend fun consumePurchase(purchaseToken: String): ConsumeResult? {
        try {
            val consumePurchaseParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken).build()
            val build = billingClient ?: return null
            // The consume callback resumes the coroutine once with the response and token.
            return suspendCoroutine { c -> build.consumeAsync(consumePurchaseParams) { r, t -> c.resume(ConsumeResult(r, t)) } }
        }catch (e :Exception){
            e.printStackTrace()
        }
        return null
    }

    fun startConnection(context: Context){
        // Later calls are ignored even if the connection has since dropped; reconnecting is left
        // to the disconnect handler.
        if (billingClient == null){
            val builder = BillingClient.newBuilder(context)
            builder.setListener(this)
            builder.enablePendingPurchases()
            billingClient = builder.build()

            // 调用 startConnection 方法来建立与 Google Play 的连接
            retryConnection()
        }
    }

    suspend fun launchBillingFlow(activity: Activity,skuId: String,listener: PurchaseListener?): Int? {

        this.listener = listener

        try {
            Log.i(TAG,"skuId= $skuId")

            //查询skuId
            val productDetailsResult: ProductDetailsResult? = processPurchases(skuId)
            // A null query result leaves resultCode null, which goes to the failure branch below.
            val billingResult = productDetailsResult?.billingResult
            val resultCode = billingResult?.responseCode
            if (resultCode == BillingClient.BillingResponseCode.OK) {
                val list: List<ProductDetails>? = productDetailsResult?.productDetailsList
                // Example: an OK query that finds no product reports "SKU Error" with code 0, yet
                // still returns the OK code to the caller.
                if (list.isNullOrEmpty()){
                    Log.e(TAG,"sku 查询错误  null")
                    listener?.onPurchaseFailed(0,"SKU Error")
                    return resultCode
                }
                // Only the first product details entry is used, which matches the single product
                // that was queried.
                val p = list[0]
                val productDetailsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
                productDetailsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(p) // BillingFlowParams.ProductDetailsParams.Builder
                        .build())
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsList).build() // BillingFlowParams.Builder

                // 启动支付流......
                val launchResult = billingClient?.launchBillingFlow(activity,billingFlowParams)
                if(launchResult?.responseCode == BillingClient.BillingResponseCode.OK){
                    Log.i(TAG, "launchBillingFlow is ok")
                }else{
                    Log.e(TAG, "launchBillingFlow is fail}")
                }
                // The caller gets the launch code, or null if the client is unset; the purchase
                // itself is reported later through onPurchasesUpdated.
                return launchResult?.responseCode
            }else{
                //查询失败
                listener?.onPurchaseFailed(0,"Pay Fail")
                Log.e(TAG,"sku 查询错误  ${billingResult?.toString()}")
            }
            return resultCode
        }catch (e :Exception){
            e.printStackTrace()
        }
        // Any exception is printed and turned into a null return.
        return null
    }

    suspend fun processPurchases(skuId: String): ProductDetailsResult? {
        try {
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        arrayListOf(
                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(skuId)
                                .setProductType("inapp")
                                .build()
                        )
                    )
                    .build()

            val build = billingClient ?: return null
            // Suspends the coroutine until the query callback fires, then wraps its response and
            // product list.
            val productDetailsResult = suspendCoroutine { c -> build.queryProductDetailsAsync(queryProductDetailsParams) { r, l -> c.resume(ProductDetailsResult(r, l)) } }
            return productDetailsResult
        }catch (e :Exception){
            e.printStackTrace()
            Log.e(TAG,"e= $e")
        }
        return null
    }

    private fun retryConnection() {
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                when (billingResult.responseCode) {
                    // A setup result other than OK is ignored, so connected and retryCount stay as
                    // they were.
                    BillingClient.BillingResponseCode.OK -> { connected = true; retryCount = 0 }
                    else ->{
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                connected = false

                // retryCount is reset by a successful setup, so each disconnect gets up to three tries.
                if (retryCount < MAX_RETRY) {
                    // Passes this same listener again, so later disconnects keep counting toward
                    // MAX_RETRY; after three disconnect retries with no OK setup between them,
                    // retryCount is 3 and reconnecting stops.
                    billingClient?.startConnection(this)
                    retryCount++
                }
            }
        })
    }

    /**
     * onPurchaseFailed gets the billing response code, or 0 when launchBillingFlow finds a query
     * problem.
     */
    interface PurchaseListener {
        fun onPurchaseSuccess(orderId: String, purchaseToken: String)
        fun onPurchaseFailed(code: Int?, msg: String)
    }

}

/** The results billing-ktx's consumePurchase / queryProductDetails give, filled here from billing 5.1.0's callbacks. */
data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)
/**
 * Holds the query response and its possibly null product list as passed to the callback, for
 * launchBillingFlow to check.
 */
data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
