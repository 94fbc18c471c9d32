// Stand-in for the Xiaomi install-referrer library's listener, which no registry serves: AppsFlyer's
// SDK implements it, so the JVM must find it to load that SDK; the device service itself is absent.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
