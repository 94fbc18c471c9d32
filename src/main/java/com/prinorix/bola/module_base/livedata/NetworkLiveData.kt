/*
 * Publishes the device's active network info to lifecycle-aware observers through one shared
 * LiveData instance. A connectivity broadcast receiver is registered with the application context
 * only while at least one observer is active. Each broadcast pushes the current active network
 * into the singleton's value, or null when there is none.
 */
package com.prinorix.bola.module_base.livedata

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log
import androidx.lifecycle.LiveData
import app.context.AppContext

/**
 * <pre>
 * description: 用来监听网络变化
 * </pre>
 */
class NetworkLiveData private constructor() : LiveData<NetworkInfo?>() {

    /**
     * Held as the application context, so the receiver registration is not bound to any single
     * activity's lifetime.
     */
    private var appContext: Context? = AppContext.getContext().applicationContext

    private val networkReceiver = NetworkReceiver()

    private val connectivityFilter =
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onActive() {
        super.onActive()
        Log.i("testNetwork", "onActive()")
        // Paired with the unregister in onInactive. LiveData calls these two in turn as active
        // observers go from none to some and back, so the receiver is never registered twice.
        appContext!!.registerReceiver(networkReceiver, connectivityFilter)
    }

    override fun onInactive() {
        super.onInactive()
        Log.i("testNetwork", "onInactive()")
        appContext!!.unregisterReceiver(networkReceiver)
    }

    @SuppressLint("MissingPermission")
    private class NetworkReceiver() : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val info: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (info != null) {
                // setValue must run on the main thread. This relies on onReceive being called
                // there, which is the default for receivers registered without a handler.
                getInstance().value = info
            } else {
                getInstance().value = null
            }
        }

    }

    companion object {

        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkLiveData()
        }

        fun getInstance() = lazyInstance
    }
}
