/*
 * Declares the wallet order, consumption, charge and Google Play notification endpoints as
 * Retrofit suspend calls. The wallet index call is a GET that passes its type as a query
 * parameter. Every other call POSTs a body the caller has built.
 */
package app.api.service

import app.model.Charge
import app.model.ConsumeResponse
import app.model.recharge.OrderBean
import app.model.recharge.WalletBean
import app.response.bean.GenericResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getCharges returns a GenericResponse that wraps a plain List of Charge, not a ListResponse.
 */
interface WalletApi {

    // App.Schedule_Wallet.GetOrder
    @POST("/App.Schedule_Wallet.GetOrder")
    suspend fun getOrder(@Body body: RequestBody): GenericResponse<OrderBean>

    @POST("/App.Schedule_Wallet.Consumes")
    suspend fun getConsumes(@Body body: RequestBody): GenericResponse<ConsumeResponse>

    // 个人钱包接口
    @GET("/App.Schedule_Wallet.Index")
    suspend fun getWalletIndex(@Query("type") type: Int): GenericResponse<WalletBean>

    // App.Schedule_Wallet.Charges
    @POST("/App.Schedule_Wallet.Charges")
    suspend fun getCharges(@Body body: RequestBody): GenericResponse<List<Charge>>


    @POST("/App.Schedule_Wallet.NotifyGooglePlay")
    suspend fun notifyGooglePlay( @Body body: RequestBody): GenericResponse<Any>

}
