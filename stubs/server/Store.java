// Stand-in for the backend's database: the plain data file (server/data.json) plus the state the
// stand-in keeps while it runs (accounts, sessions, codes, follows, alerts, chat, wallet), and the
// match clock that turns each match's start offset and event list into its live state.
package server;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
  // ---- data file shapes (field names = keys in data.json) ----
  static final class Config {
    String img, stream, h5, version, updateContent, webCode;
    boolean forceUpgrade, footTabChecked;
    int isNeedLogin, tokenTtlMinutes = 1440, codeTtlMinutes = 10, pushSeconds = 5;
    long webId = 1;
    List<String> blockedWords = List.of();
  }
  static final class User {
    long id; String email, zone, phone, password, userName, userImage, country, openId, signature = "";
    long countryId; int gender, platformType, isAnchor, isVerified; long coin; Integer banMinutes;
    transient boolean registered; transient long banUntil;
  }
  static final class Team { long id; int g; String en, ab, zh, zab, c; List<String> p = List.of(); }
  static final class League { long id; int g, type = 1, hot; String en, ab, zh, zab, cont, contZh, intro; }
  static final class Season { long id, league; String name; int cur; }
  static final class Match { long id, league, season, h, a; int g, t, hot; String ev = ""; int[] st = {}, s; double[] o = {}; }
  static final class Anchor { long id, gid, series; int g, live, views, tag; String name, intro; List<Long> plan = List.of(); }
  static final class Tag { int id; String name; }
  static final class Gift { int id, coin, type = 1; String name; }
  static final class Banner { int path, type; String url; }
  static final class Message { long id; int type, day; String title, summary, url; }
  static final class Country { long id; String name, code, tel; }
  static final class Language { String lang, countryCode, country, language; }
  static final class Pack { long id; String name, sku; double money; long coin; int give; }
  static final class Reason { String code, content; }
  static final class Data {
    Config config = new Config();
    List<User> users = new ArrayList<>(); List<Team> teams = List.of(); List<League> leagues = List.of();
    List<Season> seasons = List.of(); List<Match> matches = List.of(); List<Anchor> anchors = List.of();
    List<Tag> tags = List.of(); List<Gift> gifts = List.of(); List<Banner> banners = List.of();
    List<Message> messages = List.of(); List<Country> countries = List.of(); List<Language> languages = List.of();
    List<Pack> packages = List.of(); List<String> avatars = List.of(), companies = List.of();
    List<Reason> bannedReasons = List.of();
  }

  // ---- runtime state ----
  static final class Session { final long userId; final long issued; String state = "active"; Session(long u, long t) { userId = u; issued = t; } }
  static final class Code { String code; long issued; boolean verified; }
  static final class Msg { long id; String room; int type; long userId; String userName, face, msg, giftIcon, anchorName; Integer giftId; String giftNum; long time; }
  static final class Order { String orderNo; long userId, packId, coin; double money; String status = "pending", tradeNo; long time; }
  static final class Consume { String orderNo; long userId, time, liveId, streamerId; int giftId, nums; long coin; String streamerName, giftName; }

  final Data d;
  final long base;                       // server start, rounded down to 5 minutes; match offsets count from here
  private long shift;                    // test hook: advanceMinutes()
  private Long frozen;                   // test hook: freezeClock()
  final Map<Long, User> users = new LinkedHashMap<>();
  final Map<String, Session> sessions = new HashMap<>();
  final Map<String, Code> codes = new HashMap<>();
  final Map<Long, String[]> guests = new HashMap<>();          // id -> {name, image}
  final Map<String, Set<Long>> alerts = new HashMap<>(), teamFollows = new HashMap<>(), anchorFollows = new HashMap<>(), read = new HashMap<>();
  final Map<String, String> fcm = new HashMap<>();
  final Map<String, List<Msg>> chat = new HashMap<>();
  final List<Msg> relay = new ArrayList<>();
  final Map<String, Long> muted = new HashMap<>();
  final Map<String, Set<String>> online = new HashMap<>();
  final Map<String, Order> orders = new LinkedHashMap<>();
  final List<Consume> consumes = new ArrayList<>();
  final Map<Long, Team> teams = new HashMap<>();
  final Map<Long, League> leagues = new HashMap<>();
  final Map<Long, Match> matches = new LinkedHashMap<>();
  long seq = 100000;
  final Random rnd = new Random();

  Store() {
    d = new Gson().fromJson(read(), Data.class);
    long t = System.currentTimeMillis();
    base = t - t % 300_000L;
    for (User u : d.users) {
      u.registered = true;
      if (u.userImage == null && !d.avatars.isEmpty()) u.userImage = d.avatars.get((int) (u.id % d.avatars.size()));
      if (u.banMinutes != null) u.banUntil = base + u.banMinutes * 60_000L;
      users.put(u.id, u);
      seq = Math.max(seq, u.id);
    }
    for (Team x : d.teams) teams.put(x.id, x);
    for (League x : d.leagues) leagues.put(x.id, x);
    for (Match x : d.matches) matches.put(x.id, x);
  }

  private static String read() {
    try (InputStream in = Store.class.getResourceAsStream("/server/data.json")) {
      if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
      return Files.readString(Path.of("stubs/server/data.json"));
    } catch (Exception e) {
      throw new IllegalStateException("server/data.json not found", e);
    }
  }

  long now() { return (frozen == null ? System.currentTimeMillis() : frozen) + shift; }
  void freezeAt(int m) { frozen = base + m * 60_000L; }
  void advanceMinutes(int m) { shift += m * 60_000L; }
  long next() { return ++seq; }
  String img(String kind, Object id) { return d.config.img + "/" + kind + "/" + id + ".png"; }

  // ---- accounts ----
  User byAccount(String account, String zone) {
    if (account == null) return null;
    for (User u : users.values()) {
      if (zone != null ? account.equals(u.phone) && zone.equals(u.zone) : account.equalsIgnoreCase(u.email)) return u;
      if (zone == null && account.equals(u.phone)) return u;
    }
    return null;
  }

  /** A sign-in replaces the user's other sessions (the old device learns it via CheckSession / 10426); a refresh does not. */
  String issueToken(User u, boolean signIn) {
    if (signIn) for (Session s : sessions.values()) if (s.userId == u.id && s.state.equals("active")) s.state = "replaced";
    String tok = UUID.randomUUID().toString().replace("-", "");
    sessions.put(tok, new Session(u.id, now()));
    return tok;
  }

  void revokeAll(long userId, String except) {
    sessions.forEach((k, s) -> { if (s.userId == userId && !k.equals(except)) s.state = "revoked"; });
  }

  String issueCode(String target) {
    Code c = new Code();
    c.code = String.format("%06d", rnd.nextInt(1_000_000));
    c.issued = now();
    codes.put(target, c);
    System.out.println("[stand-in] code for " + target + ": " + c.code);
    return c.code;
  }

  boolean checkCode(String target, String code) {
    Code c = codes.get(target);
    if (c == null || code == null || !c.code.equals(code.trim())) return false;
    if (now() - c.issued > d.config.codeTtlMinutes * 60_000L) return false;
    c.verified = true;
    return true;
  }

  boolean recentlyVerified(String target) {
    Code c = codes.get(target);
    return c != null && c.verified && now() - c.issued <= 2L * d.config.codeTtlMinutes * 60_000L;
  }

  Set<Long> set(Map<String, Set<Long>> m, String who) { return m.computeIfAbsent(who, k -> new LinkedHashSet<>()); }

  // ---- the match clock ----
  static final class Ev { final int min, type, side; final String shirt; Ev(int m, int t, int s, String n) { min = m; type = t; side = s; shirt = n; } }
  static final class Live {
    int status, stage, hs, as, hh, ah; String time = ""; List<Ev> events = List.of(); double frac; int[] hq = new int[4], aq = new int[4];
    String key() { return status + "/" + stage + "/" + time + "/" + hs + ":" + as; }
    /** The stage as the app names it: basketball on the quarter scale, football on the period scale. */
    String node(int g) {
      String[] names = g == 102 ? new String[]{"", "Not started", "Q1", "Q1 End", "Q2", "Q2 End", "Q3", "Q3 End", "Q4", "OverTime", "Over"}
          : new String[]{"", "Not started", "First half", "Half time", "Second half", "OverTime", "OverTime", "Shootout", "Over"};
      return stage > 0 && stage < names.length ? names[stage] : "";
    }
  }
  private static final Pattern EV = Pattern.compile("(\\d+)([gcyrp])([12])(?:\\.(\\d+))?");

  static List<Ev> events(Match m) {
    List<Ev> out = new ArrayList<>();
    Matcher x = EV.matcher(m.ev == null ? "" : m.ev);
    while (x.find()) out.add(new Ev(Integer.parseInt(x.group(1)), "gcyr".indexOf(x.group(2)) + 1 == 0 ? 8 : "gcyr".indexOf(x.group(2)) + 1,
        Integer.parseInt(x.group(3)), x.group(4)));
    return out;
  }

  long start(Match m) { return base + m.t * 60_000L; }

  /** Football: 45' + 15' break + 45' (+5' stoppage) real minutes; basketball: 4 quarters of 12' with 3' breaks. */
  Live live(Match m) {
    Live l = new Live();
    long e = Math.floorDiv(now() - start(m), 60_000L);
    boolean foot = m.g == 101;
    if (e < 0) { l.status = 1; l.stage = 1; return l; }
    if (foot) {
      int gm;
      if (e >= 110) { l.status = 3; l.stage = 8; gm = 200; l.time = "90+"; }
      else {
        l.status = 2;
        if (e < 45) { l.stage = 2; gm = (int) e; l.time = String.valueOf(e + 1); }
        else if (e < 60) { l.stage = 3; gm = 45; l.time = "45"; }
        else { l.stage = 4; gm = (int) Math.min(90, e - 15); l.time = e < 105 ? String.valueOf(e - 14) : "90+"; }
      }
      final int g = gm;
      l.events = events(m).stream().filter(v -> v.min <= g).toList();
      l.frac = Math.min(1.0, gm / 90.0);
      for (Ev v : l.events) if (v.type == 1 || v.type == 8) {
        if (v.side == 1) { l.hs++; if (v.min <= 45) l.hh++; } else { l.as++; if (v.min <= 45) l.ah++; }
      }
    } else {
      double played;
      if (e >= 57) { l.status = 3; l.stage = 10; played = 48; }
      else {
        l.status = 2;
        int q = (int) (e / 15), in = (int) (e % 15);
        if (in < 12) { l.stage = 2 + 2 * q; played = q * 12 + in; l.time = String.format("%02d:00", 12 - in); }
        else { l.stage = 3 + 2 * q; played = (q + 1) * 12; l.time = "00:00"; }
      }
      l.frac = played / 48.0;
      int[] s = m.s == null ? new int[]{0, 0} : m.s;
      for (int q = 0; q < 4; q++) {
        double upTo = Math.min(played, (q + 1) * 12.0) / 48.0, from = Math.min(played, q * 12.0) / 48.0;
        l.hq[q] = (int) Math.round(s[0] * upTo) - (int) Math.round(s[0] * from);
        l.aq[q] = (int) Math.round(s[1] * upTo) - (int) Math.round(s[1] * from);
      }
      l.hs = (int) Math.round(s[0] * l.frac); l.as = (int) Math.round(s[1] * l.frac);
      l.hh = l.hq[0] + l.hq[1]; l.ah = l.aq[0] + l.aq[1];
    }
    return l;
  }

  static long matchId(Match m) { return m.id + 500_000; }
  static long extendMatchId(Match m) { return m.id + 900_000; }
  Match byMatchId(long id) { Match m = matches.get(id - 500_000); return m != null ? m : matches.get(id); }
  static String seriesRoom(long seriesId) { return String.valueOf(10_000_000 + seriesId); }
  static String videoRoom(long groupId) { return String.valueOf(20_000_000 + groupId); }
}
