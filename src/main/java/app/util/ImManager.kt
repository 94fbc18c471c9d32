/*
 * Wraps the IM SDK's V2TIMManager singleton. init starts the SDK with the app context, debug
 * logging and a listener that only logs connection and session events. The other functions pass
 * their arguments straight on to login, group join and quit, simple message listeners and the
 * group listener. They all reach the same singleton that init sets up, and none keeps state of its
 * own.
 */
package app.util

import android.util.Log
import app.context.AppContext
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo

object ImManager {
    /**
     * Log tag, the object's simple class name "ImManager".
     */
    val TAG = this.javaClass.simpleName

    // IM 控制台中的 SDKAppID，请替换为实际值
    private const val SDK_APP_ID = 0

    fun init() {
        val config = V2TIMSDKConfig().apply {
            logLevel = V2TIMSDKConfig.V2TIM_LOG_DEBUG
        }
        V2TIMManager.getInstance().initSDK(
            AppContext.getContext(),
            SDK_APP_ID,
            config,
            object : V2TIMSDKListener() {
                override fun onConnectFailed(code: Int, error: String) {
                    // 连接服务器失败的回调
                    Log.i(TAG, "onConnectFailed: ")
                }

                override fun onConnectSuccess() {
                    // 连接服务器成功的回调
                    Log.i(TAG, "onConnectSuccess: ")
                }

                override fun onConnecting() {
                    // 正在连接到服务器的回调
                    Log.i(TAG, "onConnecting: ")
                }

                override fun onKickedOffline() {
                    super.onKickedOffline()
                    // 当前用户被踢下线的回调
                    Log.i(TAG, "onKickedOffline: ")
                }

                override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
                    super.onSelfInfoUpdated(info)
                    // 当前用户信息更新的回调
                }

                override fun onUserSigExpired() {
                    super.onUserSigExpired()
                    // 用户登录的 userSig 过期的回调
                    Log.i(TAG, "onUserSigExpired: ")
                }
            }
        )
    }

    fun joinGroup2(groupID: String?, callback: V2TIMCallback?) {
        // Joins with an empty request message; success or error is reported through callback.
        V2TIMManager.getInstance().joinGroup(groupID, "", callback);
    }

    fun login2(userID: String,userSig: String, callBack: V2TIMCallback){
        V2TIMManager.getInstance().login(userID, userSig, callBack)
    }
    fun quitGroup2(groupId: String?,callback: V2TIMCallback?){
        V2TIMManager.getInstance().quitGroup(groupId,callback)
    }
    fun addSimpleMsgListener2(v2TIMSimpleMsgListener: V2TIMSimpleMsgListener?){
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener)
    }
    fun removeSimpleMsgListener2(v2TIMSimpleMsgListener: V2TIMSimpleMsgListener?){
        // A null listener is ignored here, while addSimpleMsgListener2 passes null on to the SDK
        // unchanged.
        if (v2TIMSimpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener)
            Log.e(TAG, "removeReceiveMsg: ", )
        }

    }
    fun setGroupListener2(groupListener: V2TIMGroupListener?){
        V2TIMManager.getInstance().setGroupListener(groupListener);
    }
}
