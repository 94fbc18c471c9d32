// Stand-in for the backend's request context: decrypted JSON body, query, the app's headers
// (token, userId, guestId, timeZone), and the token rules that yield 401 / 10003 / 10426 / 40401.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

final class Req {
  final StandInServer srv;
  final Store st;
  final String path;
  final JsonElement body;
  final JsonObject obj;
  private final HttpUrl url;
  private final RecordedRequest rq;
  String message;

  Req(StandInServer srv, RecordedRequest rq, String path, HttpUrl url, String plain) {
    this.srv = srv; this.st = srv.store; this.rq = rq; this.path = path; this.url = url;
    JsonElement b = null;
    if (!plain.isEmpty()) try { b = JsonParser.parseString(plain); } catch (RuntimeException e) { throw new StandInServer.ApiError(400, "Bad body"); }
    body = b;
    obj = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
  }

  String header(String n) { String v = rq.getHeader(n); return v == null || v.isBlank() ? null : v.trim(); }

  /** A parameter from the body, else from the query string. */
  String s(String k) {
    JsonElement e = obj.get(k);
    if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    return url == null ? null : url.queryParameter(k);
  }
  String need(String k) {
    String v = s(k);
    if (v == null || v.isBlank()) throw new StandInServer.ApiError(400, k + " is required");
    return v.trim();
  }
  long l(String k, long def) { return StandInServer.parse(s(k), def); }
  int i(String k, int def) { return (int) StandInServer.parse(s(k), def); }
  int page() { return Math.max(1, i("pageNumber", i("page", 1))); }
  int size() { return Math.max(1, Math.min(100, i("pageSize", 20))); }

  ZoneId zone() {
    try { return ZoneId.of(header("timeZone")); } catch (RuntimeException e) { return ZoneId.of("UTC"); }
  }
  String fmt(long ms, String pattern) {
    return DateTimeFormatter.ofPattern(pattern).withZone(zone()).format(java.time.Instant.ofEpochMilli(ms));
  }

  /** The signed-in user, or null for a guest; a bad token fails the call as the app's rules expect. */
  Store.User userOrNull() {
    String tok = header("token");
    if (tok == null) tok = header("customer_token");
    if (tok == null) return null;
    Store.Session s = st.sessions.get(tok);
    if (s == null) throw new StandInServer.ApiError(401, "Please log in again");
    Store.User u = st.users.get(s.userId);
    if (u == null || !s.state.equals("active")) throw new StandInServer.ApiError(10426,
        s.state.equals("replaced") ? "Your account was logged in on another device" : "Please log in again");
    if (st.now() - s.issued > st.d.config.tokenTtlMinutes * 60_000L) throw new StandInServer.ApiError(10003, "Token expired");
    if (u.banUntil > st.now()) throw new StandInServer.ApiError(40401, fmt(u.banUntil, "yyyy-MM-dd HH:mm"));
    return u;
  }
  Store.User user() {
    Store.User u = userOrNull();
    if (u == null) throw new StandInServer.ApiError(401, "Please log in");
    return u;
  }
  long guestId() { return StandInServer.parse(header("guestId"), 0); }
  /** Key for per-person state: the user when signed in, else the guest/device. */
  String who() {
    Store.User u = userOrNull();
    if (u != null) return "u" + u.id;
    long g = guestId();
    return g != 0 ? "g" + g : "anon";
  }
}
