// Stand-in for the backend's live-score WebSocket (/ws): takes the app's subscription arrays
// ([{type, content:{gameId, matchId, rssTypes, rssEvents}}]), answers any other text with "pong", and on
// each tick pushes {"module":10003} score/stage changes, {"module":10001} football events of hot or followed
// teams' matches and {"module":10002} events of a match subscribed with type "4".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import okhttp3.HttpUrl;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.RecordedRequest;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

import static server.StandInServer.map;

final class Live {
  static final class Conn {
    volatile WebSocket socket;
    final String who;
    final Map<String, JsonObject> subs = new HashMap<>();   // type "2","3","5" -> content
    final Set<Long> detail = new HashSet<>();                // seriesIds subscribed with type "4"
    final Map<Long, String> last = new HashMap<>();          // seriesId -> last pushed score key
    final Map<Long, Integer> seen = new HashMap<>();         // seriesId -> events already pushed
    Conn(String who) { this.who = who; }
  }

  private final StandInServer srv;
  private final Store st;
  private final List<Conn> conns = new CopyOnWriteArrayList<>();

  Live(StandInServer srv) { this.srv = srv; this.st = srv.store; }

  /** The connection's person (for followed teams): userId / guestId from the query or the headers. */
  WebSocketListener connection(RecordedRequest rq) {
    HttpUrl url = rq.getRequestUrl();
    String u = Objects.requireNonNullElse(url.queryParameter("userId"), String.valueOf(rq.getHeader("userId")));
    String g = Objects.requireNonNullElse(url.queryParameter("guestId"), String.valueOf(rq.getHeader("guestId")));
    Conn c = new Conn(u.matches("[1-9]\\d*") ? "u" + u : g.matches("[1-9]\\d*") ? "g" + g : "anon");
    conns.add(c);
    return srv.listener(c);
  }

  void drop(Conn c) { conns.remove(c); }

  void closeAll() {
    for (Conn c : conns) if (c.socket != null) c.socket.close(1001, "server stopping");
    conns.clear();
  }

  void onText(Conn c, String text) {
    String t = text.trim();
    JsonArray arr = null;
    if (t.startsWith("[")) try { arr = JsonParser.parseString(t).getAsJsonArray(); } catch (RuntimeException ignored) { }
    if (arr == null) { send(c, "pong"); return; }
    synchronized (st) {
      for (JsonElement e : arr) {
        if (!e.isJsonObject()) continue;
        JsonObject o = e.getAsJsonObject();
        String type = o.has("type") ? o.get("type").getAsString() : "";
        JsonObject content = o.has("content") && o.get("content").isJsonObject() ? o.getAsJsonObject("content") : new JsonObject();
        if (type.equals("4")) {
          Store.Match m = content.has("matchId") ? st.byMatchId(StandInServer.parse(content.get("matchId").getAsString(), 0)) : null;
          if (m != null) { c.detail.add(m.id); c.last.remove(m.id); }
        } else c.subs.put(type, content);
      }
      for (Store.Match m : st.matches.values()) c.seen.putIfAbsent(m.id, events(m, st.live(m)).size());
      push(c, true);
    }
  }

  void tick() {
    synchronized (st) {
      for (Conn c : conns) push(c, false);
    }
  }

  private boolean wants(JsonObject sub, String module) {
    if (sub == null || !sub.has("rssTypes")) return false;
    for (JsonElement e : sub.getAsJsonArray("rssTypes")) if (e.getAsString().equals(module)) return true;
    return false;
  }

  private void push(Conn c, boolean first) {
    boolean scores = c.subs.values().stream().anyMatch(s -> wants(s, "10003"));
    Set<Long> followed = st.teamFollows.getOrDefault(c.who, Set.of());
    List<Object> games = new ArrayList<>(), events = new ArrayList<>(), infos = new ArrayList<>();
    for (Store.Match m : st.matches.values()) {
      Store.Live l = st.live(m);
      String prev = c.last.get(m.id);
      if ((scores || c.detail.contains(m.id)) && !l.key().equals(prev) && (l.status == 2 || prev != null)) {
        games.add(map("gameId", m.g, "extendMatchId", Store.extendMatchId(m), "time", l.time, "node", l.node(m.g),
            "status", l.status, "awayScore", l.as, "homeScore", l.hs, "stage", l.stage));
      }
      if (scores || c.detail.contains(m.id)) c.last.put(m.id, l.key());
      List<Object[]> evs = events(m, l);
      int seen = c.seen.getOrDefault(m.id, 0);
      c.seen.put(m.id, evs.size());
      if (first || evs.size() <= seen) continue;
      List<Object[]> fresh = evs.subList(seen, evs.size());
      for (String type : new String[]{"2", "3"}) {
        JsonObject sub = c.subs.get(type);
        if (!wants(sub, "10001") || m.g != 101) continue;
        if (sub.has("gameId") && !sub.get("gameId").getAsString().equals(String.valueOf(m.g))) continue;
        boolean fits = type.equals("2") ? isHot(m) : followed.contains(m.h) || followed.contains(m.a);
        if (!fits) continue;
        Set<Integer> kinds = new HashSet<>();
        if (sub.has("rssEvents")) for (JsonElement e : sub.getAsJsonArray("rssEvents")) kinds.add(e.getAsInt());
        for (Object[] ev : fresh) if (kinds.isEmpty() || kinds.contains((Integer) ev[1])) events.add(eventSeries(m, l, ev));
        break;
      }
      if (c.detail.contains(m.id)) for (Object[] ev : fresh) infos.add(matchInfo(m, ev));
    }
    if (!games.isEmpty()) send(c, StandInServer.GSON.toJson(map("module", 10003, "content", games)));
    if (!events.isEmpty()) send(c, StandInServer.GSON.toJson(map("module", 10001, "content", events)));
    if (!infos.isEmpty()) send(c, StandInServer.GSON.toJson(map("module", 10002, "content", infos)));
  }

  boolean isHot(Store.Match m) {
    Store.League lg = st.leagues.get(m.league);
    return m.hot == 1 || lg != null && lg.hot == 1;
  }

  /** Visible events of a match as {minute, eventType, side(0 = none), homeGoals, awayGoals, shirt}, with kick-off, half-time and full-time. */
  List<Object[]> events(Store.Match m, Store.Live l) {
    List<Object[]> out = new ArrayList<>();
    if (l.status == 1) return out;
    if (m.g != 101) return out;
    out.add(new Object[]{0, 10, 0, 0, 0, null});
    int h = 0, a = 0;
    boolean half = false;
    for (Store.Ev e : l.events) {
      if (!half && e.min > 45 && (l.stage >= 3)) { out.add(new Object[]{45, 13, 0, h, a, null}); half = true; }
      if (e.type == 1 || e.type == 8) { if (e.side == 1) h++; else a++; }
      out.add(new Object[]{e.min, e.type, e.side, h, a, e.shirt});
    }
    if (!half && l.stage >= 3) out.add(new Object[]{45, 13, 0, h, a, null});
    if (l.status == 3) out.add(new Object[]{90, 12, 0, h, a, null});
    return out;
  }

  private Map<String, Object> team(long id, int score) {
    Store.Team t = st.teams.get(id);
    return map("score", String.valueOf(score), "teamEnName", t.en, "teamIcon", st.img("team", id), "teamId", id,
        "teamZhName", t.zh, "teamZhtName", t.zh);
  }

  private static final String[] NAMES = {"", "Goal", "Corner", "Yellow card", "Red card", "", "", "", "Penalty goal", "", "Kick-off", "", "Full time", "Half time"};

  private Map<String, Object> eventSeries(Store.Match m, Store.Live l, Object[] ev) {
    int type = (Integer) ev[1];
    String note = NAMES[type] + ((Integer) ev[2] > 0 ? " - " + st.teams.get((Integer) ev[2] == 1 ? m.h : m.a).en : "");
    return map("awayTeam", team(m.a, (Integer) ev[4]), "eventType", type, "externalMatchId", Store.extendMatchId(m),
        "homeTeam", team(m.h, (Integer) ev[3]), "noteConEn", note, "noteConZh", note, "noteConZht", note, "occurPart", ev[2],
        "seriesId", m.id, "gameId", m.g, "status", l.status, "time", ev[0]);
  }

  private Map<String, Object> matchInfo(Store.Match m, Object[] ev) {
    int side = (Integer) ev[2];
    String who = Sports.playerName(st, side == 1 ? m.h : m.a, (String) ev[5]);
    Store.Team h = st.teams.get(m.h), a = st.teams.get(m.a);
    return map("id", m.id, "hFirstName", side == 1 ? who : null, "hSecName", null, "hFirstNameEn", side == 1 ? who : null,
        "hSecNameEn", h.en, "timeNode", ev[0] + "'", "time", String.valueOf(ev[0]), "imgType", String.valueOf(ev[1]),
        "aFirstName", side == 2 ? who : null, "aSecName", null, "aFirstNameEn", side == 2 ? who : null, "aSecNameEn", a.en,
        "aInjure", 0, "hScore", String.valueOf(ev[3]), "aScore", String.valueOf(ev[4]));
  }

  private void send(Conn c, String text) {
    WebSocket s = c.socket;
    if (s != null) s.send(text);
  }
}
