// Stand-in for Tencent IM (com.tencent.imsdk, V2TIM API), which no registry serves: only what
// app.util.ImManager calls. It logs in, joins and quits groups, and hands the simple-message
// listeners the text messages of the joined groups. The messages come from the stand-in server
// named by the system property app.api.url (stubs/server): every 2 s a plain
//   GET <app.api.url>im/poll?after=<last>
// answered with {code:0,data:{last:<id>,list:[{id,groupId,sender,text}]}}; messages that were
// already there before the first poll are history (the app loads that over HTTP) and are skipped.
// Without app.api.url there is no IM server: login and joinGroup fail with 6013 (SDK not ready).
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final Map<String, Boolean> groups = new ConcurrentHashMap<>();  // joined groups
    private final OkHttpClient http = new OkHttpClient();
    private ScheduledExecutorService poller;
    private V2TIMGroupListener groupListener;
    private String loginUser;

    public static V2TIMManager getInstance() { return INSTANCE; }

    private static String server() { return System.getProperty("app.api.url"); }

    /**
     * This stub ignores sdkAppID and config, unlike the Tencent SDK. The listener hears success or
     * a 6013 failure only from whether app.api.url is set.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) main.post(server() != null ? listener::onConnectSuccess : () -> listener.onConnectFailed(6013, "no IM server"));
        return true;
    }

    /**
     * This stub never checks userSig, unlike the Tencent SDK, which rejects a login whose
     * signature does not match the user. Any userID is accepted once a server is set.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (server() != null) loginUser = userID;
        done(callback, server() != null);
    }

    public String getLoginUser() { return loginUser; }

    /**
     * This stub ignores the message argument and joins locally, with no request to a server,
     * unlike the Tencent SDK, which asks its server to join the group. The first successful join
     * also starts the shared poller.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        boolean ok = server() != null && loginUser != null && groupID != null;
        if (ok) { groups.put(groupID, true); startPolling(); }
        done(callback, ok);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (groupID != null) groups.remove(groupID);
        done(callback, true);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) msgListeners.add(listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) { msgListeners.remove(listener); }

    /**
     * This stub only stores the listener and never calls it, unlike the Tencent SDK, which reports
     * group events to it.
     */
    public void setGroupListener(V2TIMGroupListener listener) { groupListener = listener; }

    private void done(V2TIMCallback callback, boolean ok) {
        if (callback != null) main.post(ok ? callback::onSuccess : () -> callback.onError(6013, "sdk not ready"));
    }

    private synchronized void startPolling() {
        if (poller != null) return;
        poller = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "im-poll"); t.setDaemon(true); return t; });
        poller.scheduleWithFixedDelay(this::pollAll, 0, 2, TimeUnit.SECONDS);
    }

    private static class Msg { long id; String groupId; String sender; String text; }
    private static class Page { long last; Msg[] list; }
    private static class Envelope { int code; Page data; }
    private long last = -1;  // -1 until the first poll has said where the relay stands

    private void pollAll() {
        HttpUrl base = server() == null ? null : HttpUrl.parse(server());
        if (base == null) return;
        HttpUrl url = base.newBuilder().addPathSegments("im/poll").addQueryParameter("after", String.valueOf(Math.max(last, 0))).build();
        try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!r.isSuccessful() || r.body() == null) return;
            Envelope e = new Gson().fromJson(r.body().string(), Envelope.class);
            if (e == null || e.code != 0 || e.data == null) return;
            boolean first = last < 0;
            last = Math.max(e.data.last, 0);
            if (first || e.data.list == null) return;
            for (Msg m : e.data.list) {
                if (m.groupId == null || !groups.containsKey(m.groupId)) continue;
                V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
                sender.userID = m.sender;
                main.post(() -> { for (V2TIMSimpleMsgListener l : msgListeners) l.onRecvGroupTextMessage(String.valueOf(m.id), m.groupId, sender, m.text); });
            }
        } catch (Exception ignored) {
            // The next round asks again.
        }
    }
}
