// Stand-in for Tencent IM (com.tencent.imsdk, V2TIM API), which no registry serves: only what
// app.util.ImManager calls. See V2TIMManager for how it reaches the stand-in server.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_NONE = 0;
    public static final int V2TIM_LOG_DEBUG = 3;
    private int logLevel = V2TIM_LOG_NONE;

    public int getLogLevel() { return logLevel; }
    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
}
