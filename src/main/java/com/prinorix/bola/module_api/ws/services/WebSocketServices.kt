/*
 * A bound Android service keeps one WebSocket connection through WsManager and relays it to
 * clients over an AIDL binder. Binding starts the connection and hands out a single ServiceBinder.
 * Clients register SocketDataCallback objects, and every text frame received is fanned out to all
 * of them. When connection failures keep arriving for more than ten seconds, the clients are told
 * the socket closed. Outgoing sends that fail are retried every second on the main looper. The
 * binder, the listener and the teardown all share socketManager, callbacks, clients and
 * lastFailureTime.
 */
package com.prinorix.bola.module_api.ws.services

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.RemoteCallbackList
import android.os.RemoteException
import app.util.EmptyUtils
import app.data.session.AccountManager
import app.data.session.UserSession
import app.socket.aidl.SocketDataCallback
import app.socket.aidl.SocketDataInterface.SocketDataInterfaceStub
import com.blankj.utilcode.util.LogUtils
import com.rabtman.wsmanager.WsManager
import com.rabtman.wsmanager.listener.WsStatusListener
import okhttp3.OkHttpClient
import okhttp3.Response
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class WebSocketServices : Service() {


    /**
     * Replaced on each connect and nulled in onDestroy, so every user checks it for null first.
     */
    var socketManager: WsManager? = null//WebSocket管理类

    /**
     * Records kept by client name; unregisterCallback and binderDied search this list.
     */
    private var clients: ArrayList<ClientRecord>? = null

    private var callbacks: RemoteCallbackList<SocketDataCallback>? = null


    private var handler: MessageHandler? = null

    private var binder: ServiceBinder? = null


    /**
     * Zero means no failure window is open. The first failure sets it, and a successful open or a
     * status broadcast clears it.
     */
    private var lastFailureTime: Long = 0

    /**
     * 连接WesocketServer
     */
    fun connect() {
//      地址
        val url = (System.getProperty("app.api.url") ?: "wss://api.chat.example/") + "ws?clientId=" + System.currentTimeMillis() + "&clientType=1&webCode=YOUR_WEB_CODE"
        LogUtils.d("WebSocket-->url=$url")
        // Stops the previous manager first so that only one connection is live at a time.
        if (socketManager != null) {
            socketManager!!.stopConnect()
            socketManager = null
        }
        //设置 webSocket参数
        val builder = WsManager.Builder(application)
        // Pings every 15 seconds keep the link alive. needReconnect lets WsManager reconnect on
        // its own after a drop.
        builder.client(OkHttpClient().newBuilder().pingInterval(15, TimeUnit.SECONDS).retryOnConnectionFailure(true).build())
        builder.needReconnect(true)
        builder.wsUrl(url) // 设置连接地址
        builder.headers(
            mapOf(
                "guestId" to (UserSession.getCurrentUser()?.userId?.toString() ?: ""),
                "userId" to AccountManager.getUserId().toString()
            )
        )
        socketManager = builder.build()
        // The listener is attached before startConnect, so the first onOpen reaches
        // socketListener.
        socketManager!!.setWsStatusListener(socketListener)//设置监听
        //    开始连接
        socketManager!!.startConnect()
    }

    /**
     * 警惕null
     */
    private fun ensureCollections(intent: Intent) {
        // Created lazily; registerCallback repeats the same checks.
        if (callbacks == null) {
            callbacks = RemoteCallbackList()
        }
        if (clients == null) {
            clients = ArrayList()
        }
    }

    /**
     * connect() runs on every onBind call and restarts the socket. The binder and the collections
     * are created only the first time.
     */
    override fun onBind(intent: Intent): IBinder? {
        connect()
        if (binder == null) {
            binder = ServiceBinder()
            ensureCollections(intent)
        }
        return binder
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }


    /**
     * Stops the socket and drops any pending retry sends still queued on the handler.
     */
    override fun onDestroy() {
        if (socketManager != null) {
            socketManager!!.stopConnect()
            socketManager = null
        }
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
            handler = null
        }
        super.onDestroy()
    }

    inner class ServiceBinder : SocketDataInterfaceStub() {
        /**
         * If sendMessage returns false, the message is posted again after 1000 ms. The retry calls
         * subscribe itself, so it repeats each second until a send succeeds. If socketManager is
         * null, the message is dropped.
         */
        override fun subscribe(msg: String) {
            if (socketManager != null) {
                val send = socketManager!!.sendMessage(msg)
                if (!send) {
                    //尝试延迟发送
                    if (handler == null) handler = MessageHandler()
                    handler!!.postDelayed({
                        sendMessageSafely(msg)
                    }, 1000)
                }
            }
        }


        private fun sendMessageSafely(msg: String) {
            try {
                subscribe(msg)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        fun updateHeartBeat(heartBeat: String) {
            // heartBeat is a static on WsManager, so the new value is stored there and then sent
            // once right away.
            if (socketManager != null) WsManager.heartBeat = heartBeat
            if (socketManager != null) socketManager!!.sendMessage(WsManager.heartBeat)
        }

        /**
         * Duplicate names are appended again. RemoteCallbackList ignores a second registration of
         * the same binder.
         */
        override fun registerCallback(clientName: String, callback: SocketDataCallback) {
            val record = ClientRecord(clientName, callback)
            if (EmptyUtils.isEmpty2(clients)) {
                clients = ArrayList()
            }
            clients!!.add(record)
            if (EmptyUtils.isEmpty2(callbacks)) {
                callbacks = RemoteCallbackList()
            }
            callbacks!!.register(callback)
        }

        /**
         * Removes only the first record whose name matches. The callback is unregistered even when
         * no name matched.
         */
        override fun unregisterCallback(clientName: String, callback: SocketDataCallback) {
            var i = 0
            while (EmptyUtils.isNotEmpty(clients) && i < clients!!.size) {
                val temp = clients!![i]
                if (temp.clientName == clientName) {
                    clients!!.remove(temp)
                    break
                }
                i++
            }
            if (EmptyUtils.isNotEmpty(callbacks)) callbacks!!.unregister(callback)
        }

        /**
         * 设备码
         */
        fun setDeviceId(devicedId: String) {
        }

        /**
         * The host argument is ignored; the URL is always built inside connect().
         */
        override fun connect(host: String) = this@WebSocketServices.connect()

        /**
         * Stops the connection but keeps socketManager, so subscribe can still try to send and
         * will schedule retries.
         */
        override fun disconnect(reason: String) { socketManager?.stopConnect() }
    }

    /**
     * WebSocket状态管理
     */

    private val socketListener: WsStatusListener = object : WsStatusListener() {
        // Sends WsManager.openText as the first frame, then closes any open failure window.
        override fun onOpen(response: Response?) {
            LogUtils.e("wsManager--onOpen", "连接成功")
            val text = WsManager.openText
            if (socketManager == null) return
            socketManager!!.sendMessage(text)
            lastFailureTime = 0
        }

        override fun onMessage(text: String?) {
            if (text == null) {
                return
            }
            broadcastMessage(text)
        }

        // Example: a first failure at t=0 opens the window and a second at t=4s does nothing. A
        // failure at t=11s gives 11000 > 10000, so onSocketClosed is broadcast and the window
        // resets, and the next failure starts a new one. Closure is reported only when some
        // failure arrives after ten seconds.
        override fun onFailure(e: Throwable?, response: Response?) {
            LogUtils.e("wsManager--onFailure  $e")
            if (lastFailureTime == 0L) {
                //第一次失败开始记录时间
                lastFailureTime = System.currentTimeMillis()
            }
            if (System.currentTimeMillis() - lastFailureTime > 10000) {
                broadcastStatus()
                lastFailureTime = 0
            }
        }
    }

    /**
     * 将消息分发给所有回调
     */
    private fun broadcastMessage(text: String) {
        // beginBroadcast must be paired with finishBroadcast. Catching RemoteException per client
        // means one dead client does not stop delivery to the rest.
        if (EmptyUtils.isEmpty2(callbacks)) {
            return
        }
        val count = callbacks!!.beginBroadcast()
        for (i in 0 until count) {
            try {
                callbacks!!.getBroadcastItem(i).onDataReceived(text)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        callbacks!!.finishBroadcast()
    }

    /**
     * sokcet关闭监听
     */
    private fun broadcastStatus() {
        // Same pairing and per-client catch as broadcastMessage, but it signals onSocketClosed.
        if (EmptyUtils.isEmpty2(callbacks)) {
            return
        }
        val count = callbacks!!.beginBroadcast()
        for (i in 0 until count) {
            try {
                callbacks!!.getBroadcastItem(i).onSocketClosed()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        callbacks!!.finishBroadcast()
    }

    /**
     * Pairs a client name with its callback. binderDied removes this record and unregisters its
     * callback.
     */
    inner class ClientRecord(
        val clientName: String, val callback: SocketDataCallback?

    ) : IBinder.DeathRecipient {
       open override fun binderDied() {
            //释放客户端资源
            if (EmptyUtils.isEmpty2(clients)) {
                return
            }
            if (clients!!.indexOf(this) >= 0) clients!!.remove(this)
            if (callback != null && EmptyUtils.isNotEmpty(callbacks)) {
                callbacks!!.unregister(callback)
            }
        }
    }

    /**
     * Bound to the main looper and used only for postDelayed retries; handleMessage adds nothing
     * of its own.
     */
    internal class MessageHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }
}
