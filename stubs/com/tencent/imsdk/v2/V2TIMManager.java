// Stand-in for Tencent IM (com.tencent.imsdk, V2TIM API), which no registry serves: only what
// app.util.ImManager calls. It logs in, joins and quits groups, and hands the simple-message
// listeners the groups' text messages. The messages come from the stand-in server named by the
// system property app.api.url: every 2 s, for each joined group, a plain
//   GET <app.api.url>im/poll?groupID=<id>&after=<last seq seen>
// answered with a JSON array of {"seq":Long,"msgID":String,"userID":String,"nickName":String,"text":String}.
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
    private final Map<String, Long> groups = new ConcurrentHashMap<>();  // joined group -> last seq
    private final OkHttpClient http = new OkHttpClient();
    private ScheduledExecutorService poller;
    private V2TIMGroupListener groupListener;
    private String loginUser;

    public static V2TIMManager getInstance() { return INSTANCE; }

    private static String server() { return System.getProperty("app.api.url"); }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        if (listener != null) main.post(server() != null ? listener::onConnectSuccess : () -> listener.onConnectFailed(6013, "no IM server"));
        return true;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (server() != null) loginUser = userID;
        done(callback, server() != null);
    }

    public String getLoginUser() { return loginUser; }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        boolean ok = server() != null && loginUser != null && groupID != null;
        if (ok) { groups.putIfAbsent(groupID, 0L); startPolling(); }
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

    public void setGroupListener(V2TIMGroupListener listener) { groupListener = listener; }

    private void done(V2TIMCallback callback, boolean ok) {
        if (callback != null) main.post(ok ? callback::onSuccess : () -> callback.onError(6013, "sdk not ready"));
    }

    private synchronized void startPolling() {
        if (poller != null) return;
        poller = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "im-poll"); t.setDaemon(true); return t; });
        poller.scheduleWithFixedDelay(this::pollAll, 0, 2, TimeUnit.SECONDS);
    }

    private static class Msg { long seq; String msgID; String userID; String nickName; String text; }

    private void pollAll() {
        HttpUrl base = server() == null ? null : HttpUrl.parse(server());
        if (base == null) return;
        for (Map.Entry<String, Long> g : groups.entrySet()) {
            HttpUrl url = base.newBuilder().addPathSegments("im/poll")
                    .addQueryParameter("groupID", g.getKey()).addQueryParameter("after", String.valueOf(g.getValue())).build();
            try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!r.isSuccessful() || r.body() == null) continue;
                Msg[] msgs = new Gson().fromJson(r.body().string(), Msg[].class);
                if (msgs == null) continue;
                for (Msg m : msgs) {
                    if (!groups.containsKey(g.getKey())) break;
                    groups.put(g.getKey(), Math.max(m.seq, groups.getOrDefault(g.getKey(), 0L)));
                    V2TIMGroupMemberInfo sender = new V2TIMGroupMemberInfo();
                    sender.userID = m.userID;
                    sender.nickName = m.nickName;
                    main.post(() -> { for (V2TIMSimpleMsgListener l : msgListeners) l.onRecvGroupTextMessage(m.msgID, g.getKey(), sender, m.text); });
                }
            } catch (Exception ignored) {
                // The next round asks again.
            }
        }
    }
}
