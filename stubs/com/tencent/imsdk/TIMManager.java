// Stand-in for Tencent IM (com.tencent.imsdk), which no registry serves: the older TIMManager entry
// point, only for the logged-in user, which it reads from the V2TIM stand-in.
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() { return INSTANCE; }

    public String getLoginUser() { return V2TIMManager.getInstance().getLoginUser(); }
}
