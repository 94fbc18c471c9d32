/*
 * Keeps a single process-wide binding to WebSocketServices and forwards calls to the remote
 * SocketDataInterface it yields. All state lives in the companion object, so every caller shares
 * one connection, listener list and remote handle. init must run first, then addListener triggers
 * the bind. onServiceConnected stores the remote interface and notifies listeners, after which
 * subscribe, sendMessage and unsubscribe can reach it. unbindService releases the binding.
 */
package app.websocket

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import app.socket.aidl.SocketDataCallback
import app.socket.aidl.SocketDataInterface
import app.util.EmptyUtils
import com.prinorix.bola.module_api.ws.services.WebSocketServices

/**
 *   连接Websocket服务的管理类
 */
class WebSocketManager
/**
 * Private, so callers obtain the shared object through getInstance.
 */
private constructor() {

    companion object {
        private var appContext: Context? = null
        /**
         * Set only by the ServiceConnection callbacks, while bound holds the boolean result of the
         * last bindService call.
         */
        private var connected = false
        private var bound = false

        /**
         * Nullable, and addListener rebuilds it if it has become null.
         */
        private var listeners: MutableList<ConnectionListener>? = ArrayList()
        private var remoteService: SocketDataInterface? = null
        private var instance: WebSocketManager? = null

        /**
         * Must precede bindService and addListener, which dereference appContext with !! and throw
         * if it is still null.
         */
        @Synchronized
        fun init(context: Context) {
            appContext = context.applicationContext
        }

        @Synchronized
        fun getInstance(): WebSocketManager {
            // Double-checked creation inside a method that is already @Synchronized, so the inner
            // lock adds a second monitor on the class object.
            if (instance == null)
                synchronized(WebSocketManager::class.java) {
                    if (instance == null)
                        instance = WebSocketManager()
                }
            return instance!!
        }

        private val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
                Log.e("ws", "服务绑定成功")
                connected = true
                // Converts the raw binder into the AIDL interface that subscribe, sendMessage and
                // unsubscribe call through.
                remoteService = SocketDataInterface.SocketDataInterfaceStub.asInterface(service)
                if (EmptyUtils.isNotEmpty(listeners)) {
                    for (listener in listeners!!) {
                        listener.onConnected(instance)
                    }
                }
            }

            override fun onServiceDisconnected(componentName: ComponentName) {
                Log.e("ws", "服务绑定失败")
                // remoteService is kept here, so later remote calls reach the stale handle and may
                // raise RemoteException, which those methods log and swallow.
                connected = false
                if (EmptyUtils.isNotEmpty(listeners)) {
                    for (listener in listeners!!) {
                        listener.onDisconnected(instance)
                    }
                }
            }
        }
    }

    // A listener already present is not added twice. When already connected and bound, every
    // registered listener, not just the new one, receives onConnected again; otherwise a bind is
    // started and onServiceConnected notifies them later.
    @Synchronized
    fun addListener(listener: ConnectionListener?): WebSocketManager? {
        if (listeners == null) listeners = ArrayList()
        if (listener != null && !listeners!!.contains(listener)) {
            listeners!!.add(listener)
        }
        //如果服务已绑定，则直接回调，否则重新绑定
        if (connected && bound) {
            for (iListener in listeners!!) {
                iListener.onConnected(instance)
            }
        } else {
            bindService()
        }
        return instance
    }

    @Synchronized
    fun bindService() {
        val intent = Intent(appContext, WebSocketServices::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; false here means the bind
        // request was refused.
        bound = appContext!!.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    // Requires remoteService to be set by onServiceConnected; a call made earlier throws
    // NullPointerException rather than RemoteException.
    @Synchronized
    fun subscribe(channel: String, callback: SocketDataCallback?): WebSocketManager? {
        try {
            remoteService!!.registerCallback(channel, callback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        return instance
    }

    @Synchronized
    fun unsubscribe(
        channel: String,
        callback: SocketDataCallback?,
        iListener: ConnectionListener?
    ): WebSocketManager? {
        // With a null callback or listener nothing is unregistered or removed.
        if (callback != null && iListener != null) {
            try {
                remoteService!!.unregisterCallback(channel, callback)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
            if (EmptyUtils.isNotEmpty(listeners) && listeners!!.contains(iListener)) {
                listeners!!.remove(iListener)
            }
        }
        return instance
    }

    @Synchronized
    fun sendMessage(choiceData: String): WebSocketManager? {
        try {
            Log.i("sendMessageTest", "--------      $choiceData")
            // The string goes to the remote subscribe method, not to registerCallback.
            remoteService!!.subscribe(choiceData)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        return instance
    }

    @Synchronized
    fun unbindService(): WebSocketManager? {
        try {
            if (bound) {
                appContext!!.unbindService(serviceConnection)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Reset in finally so a failed unbind still leaves bound false; connected is not
            // cleared here.
            bound = false
        }
        return instance
    }

    /*socket连接“连上”、“断开”、事件监听*/
    interface ConnectionListener {
        /**
         * Receives the shared instance, which is null if getInstance has never been called.
         */
        fun onConnected(manager: WebSocketManager?)
        fun onDisconnected(manager: WebSocketManager?)
    }
}
