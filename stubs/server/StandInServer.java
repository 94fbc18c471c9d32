// Stand-in for the app's whole backend (every Retrofit base URL, the live-score WebSocket and the chat
// relay) on one loopback port, computing each answer from server/data.json and the request.
//
// Use: StandInServer s = new StandInServer(); int port = s.start(0); System.setProperty("app.api.url",
// "http://127.0.0.1:" + port + "/"); System.setProperty("app.api.key", s.publicKeyBase64()); ... s.stop().
// Command line: java server.StandInServer [port]  (prints the port and the public key).
//
// How the in-process Tencent-IM stand-in receives the group messages relayed by /user/chat/sendMsg (and the
// gift/follow rows stored by sendGifts, saveGifts, sendFlowMsg):
//  * in the same JVM: server.addChatListener(listener) -- called with (groupID = chatRoomNo, senderUserId,
//    text) for every stored message; text is the IMMessageBean JSON ("type":1 for text) that
//    V2TIMSimpleMsgListener.onRecvGroupTextMessage must hand to the app;
//  * over HTTP: GET /im/poll?after=<lastId>&groupId=<chatRoomNo, optional>&waitMs=<long-poll, default 0>
//    answers {code:0,data:{last:<id>,list:[{id,groupId,sender,text}]}}; pass the returned last as the next after.
//  * users' IM credentials: /user/chat/getPwd gives {userID, userSig}; server.checkUserSig(userID, userSig) verifies.
package server;

import com.google.gson.*;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;

public final class StandInServer {
  /** An application error: HTTP 200 with this body code and message. */
  static final class ApiError extends RuntimeException {
    final int code;
    ApiError(int code, String message) { super(message); this.code = code; }
  }
  interface Handler { Object handle(Req r); }
  public interface ChatListener { void onGroupMessage(String groupId, String senderUserId, String text); }

  static final Gson GSON = new Gson();
  final Store store = new Store();
  private final Crypto crypto = new Crypto();
  private final Map<String, Handler> routes = new HashMap<>();
  private final List<ChatListener> chatListeners = new CopyOnWriteArrayList<>();
  final Live ws = new Live(this);
  private MockWebServer server;
  private ScheduledExecutorService timer;
  private int port = -1;

  public StandInServer() {
    new Accounts(this).register(routes);
    new Sports(this).register(routes);
  }

  public synchronized int start(int port) throws java.io.IOException {
    server = new MockWebServer();
    server.setDispatcher(new Dispatcher() {
      @Override public MockResponse dispatch(RecordedRequest rq) { return serve(rq); }
    });
    server.start(InetAddress.getByName("127.0.0.1"), port);
    this.port = server.getPort();
    timer = Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r, "stand-in-push"); t.setDaemon(true); return t; });
    long every = Math.max(1, store.d.config.pushSeconds);
    timer.scheduleAtFixedRate(ws::tick, every, every, TimeUnit.SECONDS);
    return this.port;
  }

  public synchronized void stop() throws java.io.IOException {
    if (timer != null) timer.shutdownNow();
    ws.closeAll();
    if (server != null) server.shutdown();
    server = null;
  }

  public int port() { return port; }
  public String publicKeyBase64() { return crypto.publicKeyBase64(); }
  public void addChatListener(ChatListener l) { chatListeners.add(l); }
  public boolean checkUserSig(String userId, String sig) { return userSig(userId).equals(sig); }
  /** The verification code last issued to an e-mail, or to telephoneCode+mobile (e.g. "447700900123"). */
  public String issuedCode(String target) { synchronized (store) { Store.Code c = store.codes.get(target); return c == null ? null : c.code; } }
  /** Moves the match clock forward (tests); the WebSocket pushes the changes on its next tick. */
  public void advanceMinutes(int minutes) { synchronized (store) { store.advanceMinutes(minutes); } ws.tick(); }
  /** Stops the match clock this many minutes after the start (tests), so no answer hangs on how long a run takes. */
  public void freezeClock(int minute) { synchronized (store) { store.freezeAt(minute); } ws.tick(); }

  String userSig(String userId) { return Crypto.sha256(publicKeyBase64() + ":" + userId).substring(0, 32); }

  void relay(Store.Msg m) {
    String text = GSON.toJson(Accounts.imMessage(m));
    for (ChatListener l : chatListeners) {
      try { l.onGroupMessage(m.room, String.valueOf(m.userId), text); } catch (RuntimeException ignored) { }
    }
  }

  // ---- HTTP ----
  private MockResponse serve(RecordedRequest rq) {
    HttpUrl url = rq.getRequestUrl();
    String path = url == null ? "/" : url.encodedPath();
    if (path.startsWith("/ws")) return new MockResponse().withWebSocketUpgrade(ws.connection(rq));
    if (path.startsWith("/download/")) return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(apk());
    JsonObject env = new JsonObject();
    String body = rq.getBody().readString(StandardCharsets.UTF_8);
    try {
      Object data;
      if (path.equals("/im/poll")) data = poll(url);
      else {
        Handler h = routes.get(path);
        if (h == null) throw new ApiError(404, "No such endpoint: " + path);
        Req r = new Req(this, rq, path, url, crypto.open(body));
        synchronized (store) { data = h.handle(r); }
        env.addProperty("message", r.message);
      }
      env.addProperty("code", 0);
      if (!env.has("message") || env.get("message").isJsonNull()) env.addProperty("message", "success");
      env.add("data", GSON.toJsonTree(data));
    } catch (ApiError e) {
      env = new JsonObject();
      env.addProperty("code", e.code);
      env.addProperty("message", e.getMessage());
    } catch (RuntimeException e) {
      env = new JsonObject();
      env.addProperty("code", 500);
      env.addProperty("message", String.valueOf(e.getMessage()));
    }
    return new MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json;charset=utf-8").setBody(Crypto.sealed(body) ? crypto.seal(env.toString()) : env.toString());
  }

  /** The update's APK: an archive naming the newest version. */
  private okio.Buffer apk() {
    okio.Buffer b = new okio.Buffer();
    try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(b.outputStream())) {
      z.putNextEntry(new java.util.zip.ZipEntry("version"));
      z.write(store.d.config.version.getBytes(StandardCharsets.UTF_8));
    } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
    return b;
  }

  private Object poll(HttpUrl url) {
    long after = parse(url.queryParameter("after"), 0), wait = Math.min(parse(url.queryParameter("waitMs"), 0), 60_000);
    String room = url.queryParameter("groupId");
    long until = System.currentTimeMillis() + wait;
    synchronized (store) {
      while (true) {
        List<Map<String, Object>> list = new ArrayList<>();
        long last = after;
        for (Store.Msg m : store.relay) {
          last = Math.max(last, m.id);
          if (m.id > after && (room == null || room.equals(m.room)))
            list.add(map("id", m.id, "groupId", m.room, "sender", String.valueOf(m.userId), "text", GSON.toJson(Accounts.imMessage(m))));
        }
        long left = until - System.currentTimeMillis();
        if (!list.isEmpty() || left <= 0) return map("last", last, "list", list);
        try { store.wait(left); } catch (InterruptedException e) { return map("last", last, "list", list); }
      }
    }
  }

  static long parse(String s, long def) {
    try { return s == null || s.isBlank() ? def : (long) Double.parseDouble(s.trim()); } catch (NumberFormatException e) { return def; }
  }

  /** Builds an ordered JSON object from key/value pairs (null values are left out). */
  static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  /** PagedResponse / IMMessageListBean shape over the requested page. */
  static Map<String, Object> paged(List<?> all, Req r) {
    int page = r.page(), size = r.size();
    int total = all.size(), pages = (total + size - 1) / size;
    return map("listData", slice(all, page, size), "totalCount", total, "currentPage", page, "pageSize", size,
        "prevPage", Math.max(1, page - 1), "nextPage", Math.min(Math.max(pages, 1), page + 1), "totalPage", pages, "code", 0);
  }

  static <T> List<T> slice(List<T> all, int page, int size) {
    int from = Math.max(0, (page - 1) * size);
    return from >= all.size() ? List.of() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
  }

  // ---- the WebSocket side ----
  WebSocketListener listener(Live.Conn c) {
    return new WebSocketListener() {
      @Override public void onOpen(WebSocket s, Response response) { c.socket = s; }
      @Override public void onMessage(WebSocket s, String text) { c.socket = s; ws.onText(c, text); }
      @Override public void onClosed(WebSocket s, int code, String reason) { ws.drop(c); }
      @Override public void onClosing(WebSocket s, int code, String reason) { s.close(1000, null); ws.drop(c); }
      @Override public void onFailure(WebSocket s, Throwable t, Response response) { ws.drop(c); }
    };
  }

  public static void main(String[] args) throws Exception {
    StandInServer s = new StandInServer();
    int port = s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    System.out.println("stand-in server on http://127.0.0.1:" + port + "/  (WebSocket ws://127.0.0.1:" + port + "/ws)");
    System.out.println("app.api.key=" + s.publicKeyBase64());
    Runtime.getRuntime().addShutdownHook(new Thread(() -> { try { s.stop(); } catch (Exception ignored) { } }));
    Thread.currentThread().join();
  }
}
