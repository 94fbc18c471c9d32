// Stand-in for Tencent IM (com.tencent.imsdk, V2TIM API), which no registry serves: only what
// app.util.ImManager calls. See V2TIMManager for how it reaches the stand-in server.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {}
    public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {}
}
