// Stand-in for Tencent IM (com.tencent.imsdk, V2TIM API), which no registry serves: only what
// app.util.ImManager calls. See V2TIMManager for how it reaches the stand-in server.
package com.tencent.imsdk.v2;

/** The sender handed to V2TIMSimpleMsgListener.onRecvGroupTextMessage. */
public class V2TIMGroupMemberInfo {
    String userID;
    public String getUserID() { return userID; }
}
