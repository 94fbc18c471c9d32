// Stand-in for rabtman's WsManager (com.rabtman.wsmanager), which no registry serves: an OkHttp
// WebSocket that connects, reconnects after a failure when asked to, and sends text; callbacks
// run on the main thread as in the library. Beyond the published API, the app's copy also had
// extra upgrade headers (Builder.headers), a text sent on open (openText) and a heartbeat text
// (heartBeat); they are kept here under those names.
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.rabtman.wsmanager.listener.WsStatusListener;
import java.util.Map;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WsManager {
    /** Text sent when the socket opens, and the heartbeat text (the server answers "pong"). */
    public static String openText = "ping";
    /**
     * Nothing in this stub sends either text: onOpen sends nothing and no heartbeat is scheduled.
     */
    public static String heartBeat = "ping";

    private final OkHttpClient client;
    private final String wsUrl;
    private final boolean needReconnect;
    private final Map<String, String> headers;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WsStatusListener listener;
    private WebSocket webSocket;
    private boolean connected;
    private boolean manualClose;
    private int reconnectCount;

    private WsManager(Builder b) {
        client = b.client != null ? b.client : new OkHttpClient();
        wsUrl = b.wsUrl;
        needReconnect = b.needReconnect;
        headers = b.headers;
    }

    public void setWsStatusListener(WsStatusListener listener) { this.listener = listener; }

    public synchronized boolean isWsConnected() { return connected; }

    public synchronized void startConnect() {
        // Each call here opens a fresh socket, even while one is open; the library skips the call
        // while connected or connecting.
        manualClose = false;
        Request.Builder rb = new Request.Builder().url(wsUrl);
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) rb.header(e.getKey(), e.getValue());
        webSocket = client.newWebSocket(rb.build(), socketListener);
    }

    public synchronized void stopConnect() {
        manualClose = true;
        main.removeCallbacks(reconnect);
        if (webSocket != null) webSocket.close(1000, "normal close");
        webSocket = null;
        connected = false;
    }

    public synchronized boolean sendMessage(String msg) {
        return connected && webSocket != null && webSocket.send(msg);
    }

    public synchronized boolean sendMessage(ByteString bytes) {
        return connected && webSocket != null && webSocket.send(bytes);
    }

    private final Runnable reconnect = () -> {
        if (listener != null) listener.onReconnect();
        startConnect();
    };

    private synchronized void tryReconnect() {
        // Unlike the library, no network check comes first; it checks connectivity through the
        // Context and does not retry while offline.
        if (!needReconnect || manualClose) return;
        long delay = Math.min(10_000L * ++reconnectCount, 120_000L);
        main.postDelayed(reconnect, delay);
    }

    private void post(Runnable r) { main.post(r); }

    private final WebSocketListener socketListener = new WebSocketListener() {
        @Override public void onOpen(WebSocket ws, Response response) {
            synchronized (WsManager.this) { if (ws != webSocket) return; connected = true; reconnectCount = 0; }
            post(() -> { if (listener != null) listener.onOpen(response); });
        }
        @Override public void onMessage(WebSocket ws, String text) {
            post(() -> { if (listener != null) listener.onMessage(text); });
        }
        @Override public void onMessage(WebSocket ws, ByteString bytes) {
            post(() -> { if (listener != null) listener.onMessage(bytes); });
        }
        @Override public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(code, reason);
            post(() -> { if (listener != null) listener.onClosing(code, reason); });
        }
        @Override public void onClosed(WebSocket ws, int code, String reason) {
            synchronized (WsManager.this) { if (ws == webSocket) connected = false; }
            post(() -> { if (listener != null) listener.onClosed(code, reason); });
        }
        @Override public void onFailure(WebSocket ws, Throwable t, Response response) {
            synchronized (WsManager.this) { if (ws != webSocket) return; connected = false; }
            post(() -> { if (listener != null) listener.onFailure(t, response); });
            tryReconnect();
        }
    };

    public static class Builder {
        private final Context context;
        private OkHttpClient client;
        private String wsUrl;
        private boolean needReconnect = true;
        private Map<String, String> headers;

        public Builder(Context context) { this.context = context; }
        public Builder client(OkHttpClient client) { this.client = client; return this; }
        public Builder needReconnect(boolean needReconnect) { this.needReconnect = needReconnect; return this; }
        public Builder wsUrl(String wsUrl) { this.wsUrl = wsUrl; return this; }
        public Builder headers(Map<String, String> headers) { this.headers = headers; return this; }
        public WsManager build() { return new WsManager(this); }
    }
}
