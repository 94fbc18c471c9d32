// Stand-in for the backend's match, league, ranking, followed-team, odds and match-detail services
// (the app's SeriesApi, LeagueApi and ScheduleApi2 paths). Everything is computed from the teams,
// leagues, seasons and matches of server/data.json and the match clock in Store.
package server;

import com.google.gson.JsonElement;
import server.StandInServer.ApiError;
import server.StandInServer.Handler;

import java.time.LocalDate;
import java.util.*;
import java.util.function.Predicate;

import static server.StandInServer.map;
import static server.StandInServer.paged;

final class Sports {
  private final StandInServer srv;
  private final Store st;

  Sports(StandInServer srv) { this.srv = srv; this.st = srv.store; }

  void register(Map<String, Handler> r) {
    // --- match lists and alerts ---
    r.put("/Schedule_ScheduleController/getSeriesList", q -> { int g = q.i("gameId", 0); return list(q, m -> g == 0 || m.g == g); });
    r.put("/Schedule_ScheduleController/getSeriesHot", q -> list(q, srv_hot()));
    r.put("/Schedule_ScheduleController/getSeriesAlertV111", q -> { Set<Long> a = st.set(st.alerts, q.who()); return list(q, m -> a.contains(m.id)); });
    r.put("/Schedule_ScheduleController/getSeriesAlert", q -> {
      Set<Long> a = st.set(st.alerts, q.who());
      Set<Long> ids = new HashSet<>();
      for (String s : String.valueOf(q.s("seriesIds")).split(",")) ids.add(StandInServer.parse(s, -1));
      return paged(st.matches.values().stream().filter(m -> a.contains(m.id) && ids.contains(m.id)).map(m -> matchBean(m, q)).toList(), q);
    });
    r.put("/Schedule_ScheduleController/getSeriesAlertAdd", q -> { st.set(st.alerts, q.who()).add(match(q.l("seriesId", 0)).id); q.message = "Alert added"; return null; });
    r.put("/Schedule_ScheduleController/getSeriesAlertDel", q -> { st.set(st.alerts, q.who()).remove(match(q.l("seriesId", 0)).id); q.message = "Alert removed"; return null; });

    r.put("/Schedule_ScheduleController/getSeriesHotV105", q -> {
      List<Object> live = new ArrayList<>();
      for (Store.Match m : st.matches.values()) {
        Store.Live l = st.live(m);
        if (l.status != 2) continue;
        Map<String, Object> x = map("hTeamName", st.teams.get(m.h).en, "aTeamName", st.teams.get(m.a).en, "hTeamIcon", st.img("team", m.h),
            "aTeamIcon", st.img("team", m.a), "gameId", m.g, "hScore", l.hs, "aScore", l.as, "status", l.status, "leagueName", league(m.league).en,
            "seriesId", m.id, "node", l.node(m.g), "time", l.time, "startTime", st.start(m) / 1000, "matchId", Store.matchId(m),
            "extendMatchId", Store.extendMatchId(m));
        if (srvLive().isHot(m)) live.add(0, x); else live.add(x);
      }
      return map("key", "Live now", "content", live, "flag", 0);
    });
    r.put("/Schedule_ScheduleController/getStreamerLivePlan", q -> {
      List<Object> plans = new ArrayList<>();
      for (Store.Anchor a : st.d.anchors) {
        List<Object> ms = new ArrayList<>();
        for (long sid : a.plan) {
          Store.Match m = st.matches.get(sid);
          if (m == null || st.live(m).status == 3) continue;
          long t = st.start(m);
          ms.add(map("gameId", m.g, "seriesId", m.id, "sourceType", 1, "startTime", t / 1000, "pic", st.img("live", a.gid),
              "leagueName", league(m.league).en, "teamInfo", List.of(teamInfo(m.h, 1), teamInfo(m.a, 2)),
              "startDateStr", q.fmt(t, "yyyy-MM-dd"), "startTimeStr", q.fmt(t, "HH:mm")));
        }
        if (!ms.isEmpty()) plans.add(map("nickName", a.name, "headPortrait", st.img("anchor", a.id), "matchList", ms));
      }
      return map("key", "Live plan", "content", StandInServer.slice(plans, q.page(), q.size()), "flag", 0);
    });

    // --- leagues ---
    r.put("/Schedule_League.ContinentLeagueTree", q -> {
      Map<String, List<Object>> by = new LinkedHashMap<>();
      Map<String, String> zh = new HashMap<>();
      for (Store.League l : leagues(q)) { by.computeIfAbsent(l.cont, k -> new ArrayList<>()).add(tab(l)); zh.put(l.cont, l.contZh); }
      List<Object> out = new ArrayList<>();
      by.forEach((k, v) -> out.add(map("continentName", zh.get(k), "continentEnName", k, "leagues", v)));
      return out;
    });
    r.put("/Schedule_League/LeagueListByKeyword", q -> {
      String kw = String.valueOf(q.s("keywords")).trim().toLowerCase();
      return paged(leagues(q).stream().filter(l -> (l.en + "|" + l.ab + "|" + l.zh).toLowerCase().contains(kw))
          .map(l -> map("pic", st.img("league", l.id), "nameFull", l.en, "leagueId", l.id)).toList(), q);
    });
    r.put("/App.Schedule_League.ContinentLeagueIndex", q -> leagues(q).stream().filter(l -> l.hot == 1).map(this::tab).toList());
    r.put("/Schedule_League.ScheduleByLeagueId", q -> {
      long lg = q.l("leagueId", 0), season = q.l("seasonId", 0);
      int status = q.i("status", 0);
      List<Store.Match> ms = st.matches.values().stream().filter(m -> m.league == lg && (season == 0 || m.season == season))
          .filter(m -> (status == 1) == (st.live(m).status != 3))
          .sorted(Comparator.comparingLong(st::start)).toList();
      // no status is the first page the app asks for: the finished matches, latest first, as for 3
      if (status != 1) { ms = new ArrayList<>(ms); Collections.reverse(ms); }
      return paged(ms.stream().map(m -> matchBean(m, q)).toList(), q);
    });
    r.put("/Schedule_League.Season", q -> {
      long lg = q.l("leagueId", 0);
      return st.d.seasons.stream().filter(s -> s.league == lg).map(s -> map("subCupLeagueId", null,
          "gameId", league(lg).g, "isCurrent", s.cur, "season", s.name, "seasonId", s.id)).toList();
    });
    r.put("/Schedule_League.Intro", q -> map("intro", league(q.l("leagueId", 0)).intro));
    r.put("/Schedule_League.FootballStage", q -> {
      Store.League l = league(q.l("leagueId", 0));
      long s = q.l("seasonId", 0);
      return List.of(map("format", 1, "id", s * 10 + 1, 
          "name", "Regular season", "nameEn", "Regular season", "nameZh", "常规赛", "nameZhTra", "常規賽", "order", 1, "roundCount", 1,
          "seasonId", s, "isCurrent", true));
    });
    r.put("/Schedule_League.FootballPoint", q -> List.of(footballPoint(q.l("leagueId", 0), q.l("seasonId", 0))));
    r.put("/Schedule_League.BasketballPointScope", q -> List.of(map("code", 1, "desc", "All"), map("code", 2, "desc", "Home"), map("code", 3, "desc", "Away")));
    r.put("/Schedule_League.BasketballPoint", q -> {
      Store.League l = league(q.l("leagueId", 0));
      int scope = q.i("scope", 1);
      return List.of(map("name", l.en, "nameZh", l.zh, "scope", scope, "teams", basketTable(l.id, q.l("seasonId", 0), scope)));
    });
    r.put("/Schedule_League.StatsFootballPlayerField", q -> fields("goals:Goals", "penalties:Penalty goals", "yellow:Yellow cards", "red:Red cards"));
    r.put("/Schedule_League.StatsFootballTeamField", q -> fields("goals:Goals", "conceded:Goals conceded", "corners:Corners", "yellow:Yellow cards", "red:Red cards"));
    r.put("/Schedule_League.StatsBasketballPlayerField", q -> fields("points:Points", "rebounds:Rebounds", "assists:Assists"));
    r.put("/Schedule_League.StatsFootballPlayerRank", q -> rank(q, true));
    r.put("/Schedule_League.StatsBasketballPlayerRank", q -> rank(q, true));
    r.put("/Schedule_League.StatsFootballTeamRank", q -> rank(q, false));
    r.put("/Schedule_League.StatsBasketballTeamRank", q -> rank(q, false));

    // --- followed teams ---
    r.put("/users/teams/normal", q -> { Set<Long> f = follows(q); return st.d.teams.stream().filter(t -> hotTeam(t.id)).map(t -> followBean(t, f)).toList(); });
    r.put("/users/teams/search", q -> {
      String kw = keyword(q).toLowerCase();
      Set<Long> f = follows(q);
      return st.d.teams.stream().filter(t -> !kw.isEmpty() && (t.en + "|" + t.ab + "|" + t.zh + "|" + t.c).toLowerCase().contains(kw)).map(t -> followBean(t, f)).toList();
    });
    r.put("/users/teams/follow", this::followTeams);
    r.put("/Teams/getUserTeams", q -> {
      Set<Long> f = follows(q);
      return f.stream().map(st.teams::get).filter(Objects::nonNull).map(t -> followBean(t, f)).toList();
    });

    // --- match detail ---
    r.put("/Schedule_ScheduleController/getSeriesInfo", q -> seriesInfo(match(q.l("seriesId", 0)), q));
    r.put("/sport/series/match", q -> {
      Store.Match m = match(q.l("seriesId", 0));
      return map("id", m.id, "matchId", Store.matchId(m), "sportType", m.g, "coverageMlive", 1, "coverageLineup", st.teams.get(m.h).p.isEmpty() ? 0 : 1,
          "coverageOdds", m.o.length > 0 ? 1 : 0, "coverageIntelligence", 1);
    });
    r.put("/Schedule_ScheduleController/getLiveVideo", q -> {
      long sid = q.l("seriesId", 0);
      int g = q.i("gameId", 0), tag = q.i("tagId", 0);
      Accounts acc = new Accounts(srv);
      return paged(st.d.anchors.stream().filter(a -> a.live == 1 && (sid != 0 ? a.series == sid : g == 0 || a.g == g) && (tag == 0 || a.tag == tag))
          .map(a -> acc.ballBean(a, false)).toList(), q);
    });
    r.put("/Schedule_V103_FootballMatchController/getFootballMatchData", q -> List.of(map("key", "Technical statistics", "content", footStats(byMatch(q))),
        half(byMatch(q), "First half", 0, 45), half(byMatch(q), "Second half", 46, 200)));
    r.put("/App.Schedule_V103_FootballMatchController.GetKeyEvents", q -> {
      Store.Match m = byMatch(q);
      List<Object> out = new ArrayList<>();
      for (Object[] e : srvLive().events(m, st.live(m))) out.add(0, keyEvent(m, e));
      return out;
    });
    r.put("/football/getPlayerList", q -> lineup(byMatch(q)));
    r.put("/football/getOnePlayerShow", q -> {
      Store.Match m = byMatch(q);
      long pid = q.l("playerId", 0);
      Map<String, Integer> c = playerCounts(m, pid);
      return List.of(map("key", "Match", "content", List.of(map("name", "Goals", "value", String.valueOf(c.getOrDefault("goals", 0))),
          map("name", "Yellow cards", "value", String.valueOf(c.getOrDefault("yellow", 0))), map("name", "Red cards", "value", String.valueOf(c.getOrDefault("red", 0))),
          map("name", "Minutes", "value", String.valueOf(minutesPlayed(m, pid))))));
    });
    r.put("/Basketball_BasketballMatchController/getTitleAndScore", q -> titleAndScore(byMatch(q)));
    r.put("/Schedule_V104_BasketballPreviewController/getTeamData", q -> {
      Store.Match m = byMatch(q);
      Store.Live l = st.live(m);
      List<Object> rows = new ArrayList<>();
      rows.add(bar("Points", l.hs, l.as));
      rows.add(bar("Rebounds", scaled(m, 0, l), scaled(m, 1, l)));
      rows.add(bar("Assists", scaled(m, 2, l), scaled(m, 3, l)));
      List<Object> ev = new ArrayList<>();
      for (int i = 0; i < 4; i++) if (l.hq[i] + l.aq[i] > 0) ev.add(List.of("Q" + (i + 1), String.valueOf(l.hq[i]), String.valueOf(l.aq[i])));
      return map("event", ev, "show", List.of(map("key", "Team statistics", "content", rows)));
    });
    r.put("/Schedule_V104_BasketballPreviewController/getPlayerData", q -> basketPlayers(byMatch(q)));
    r.put("/Schedule_BasketballPreviewController/getTeamOverview", q -> overview(match(q.l("seriesId", 0))));
    r.put("/Schedule_V104_BasketballPreviewController/getRecentRecordsV107", q -> recent(q));
    r.put("/Schedule_V103_FootballMatchController/getRecentRecordsV107", q -> recent(q));
    r.put("/Schedule_V104_BasketballPreviewController/getHandToHandStatistics", q -> headToHead(q, q.i("homeFilter", 0) == 1, q.i("raceFilter", 0) == 1));
    r.put("/Schedule_V103_FootballMatchController/getHandToHandStatistics", q -> headToHead(q, q.i("homeAwayFlag", 0) == 1, q.i("raceFlag", 0) == 1));
    r.put("/football/knockoutGraph", q -> knockout(q.l("leagueId", 0), q.l("seasonId", 0)));
    r.put("/basketball/knockoutGraph", q -> { Store.Match m = st.matches.get(q.l("seriesId", 0)); return knockout(q.l("leagueId", 0), m == null ? 0 : m.season); });
    r.put("/App.Schedule_League.ScheduleRank", q -> {
      Store.League l = league(q.l("leagueId", 0));
      return map("type", l.type, "leagueIcon", st.img("league", l.id), "leagueName", l.en, "list", List.of(footballPoint(l.id, q.l("seasonId", 0))));
    });
    r.put("/App.Schedule_League.NbaRank", q -> {
      Store.Match m = match(q.l("seriesId", 0));
      Store.League l = league(m.league);
      List<Object> groups = new ArrayList<>();
      for (int scope = 1; scope <= 3; scope++) groups.add(map("name", new String[]{"", "All", "Home", "Away"}[scope], "scope", scope, "teams", basketTable(l.id, m.season, scope)));
      return map("format", "0", "leagueIcon", st.img("league", l.id), "leagueName", l.en, "list", groups);
    });

    // --- odds ---
    r.put("/Rate_SportRateMarketTableController/getTitle", q -> {
      Store.Match m = byMatch(q);
      List<Object> out = new ArrayList<>();
      String[] codes = codes(m);
      for (String c : codes) out.add(map("code", c, "matchId", Store.matchId(m), "seriesId", m.id, "sourceId", Store.matchId(m), "sourceType", 1, "stage", 0,
          "titleName", c.equals("1x2") ? "1X2" : c.equals("ml") ? "Moneyline" : "Over/Under"));
      return m.o.length == 0 ? List.of() : out;
    });
    r.put("/Rate_SportRateMarketTableController/getData4App", q -> {
      Store.Match m = st.matches.get(q.l("seriesId", 0));
      if (m == null) m = st.byMatchId(q.l("sourceId", 0));
      if (m == null) throw new ApiError(10404, "No such match");
      String code = Objects.requireNonNullElse(q.s("code"), codes(m)[0]);
      List<Object> out = new ArrayList<>();
      for (int c = 0; c < st.d.companies.size(); c++) out.add(market(m, code, c));
      return out;
    });
    r.put("/Rate_SportRateDetailController/getOptionCurveDetail", q -> {
      long mid = q.l("marketId", 0);
      Store.Match m = match(mid / 100);
      String code = codes(m)[(int) (mid % 10) % codes(m).length];
      List<Object> opts = new ArrayList<>();
      String[] names = optionNames(m, code);
      for (int i = 0; i < names.length; i++) opts.add(map("optionName", names[i], "isSelect", i == 0, "rateDetail", curve(m, code, (int) (mid / 10 % 10), i)));
      return map("gameId", m.g, "level", 1, "levelId", 1, "marketDetailId", mid, "optionDetail", opts);
    });
    r.put("/Rate_SportRateDetailController/getOptionDetail", q -> {
      long mid = q.l("marketId", 0);
      Store.Match m = match(mid / 100);
      String code = codes(m)[(int) (mid % 10) % codes(m).length];
      int comp = (int) (mid / 10 % 10);
      String[] names = optionNames(m, code);
      List<Object> rows = new ArrayList<>();
      for (int p = 0; p < 4; p++) {
        List<Object> opts = new ArrayList<>();
        for (int i = 0; i < names.length; i++) opts.add(map("isMaxOrMin", 0, "isTrend", 0, "isWinner", 0, "optionName", names[i],
            "rate", ((Map<?, ?>) curve(m, code, comp, i).get(p)).get("rate")));
        rows.add(0, map("beforeAfterMatch", p == 0 ? 0 : 1, "isWinner", 0, "optionStatus", 1, "options", opts,
            "time", ((Map<?, ?>) curve(m, code, comp, 0).get(p)).get("time")));
      }
      List<String> title = new ArrayList<>(List.of("Time"));
      title.addAll(List.of(names));
      return map("gameId", m.g, "isHaveTrend", 1, "level", 1, "levelId", 1, "marketDetailID", mid, "marketStatus", 1, "optionDetail", rows, "title", title);
    });
  }

  // ---------------------------------------------------------------------------------------------
  private Predicate<Store.Match> srv_hot() { return m -> srvLive().isHot(m); }
  private Live srvLive() { return srv.ws; }

  private Store.Match match(long id) {
    Store.Match m = st.matches.get(id);
    if (m == null) throw new ApiError(10404, "No such match");
    return m;
  }
  private Store.Match byMatch(Req q) {
    Store.Match m = st.byMatchId(q.l("matchId", 0));
    if (m == null) m = st.matches.get(q.l("seriesId", 0));
    if (m == null) throw new ApiError(10404, "No such match");
    return m;
  }
  private Store.League league(long id) {
    Store.League l = st.leagues.get(id);
    if (l == null) throw new ApiError(10404, "No such league");
    return l;
  }
  private List<Store.League> leagues(Req q) { int g = q.i("gameId", 0); return st.d.leagues.stream().filter(l -> g == 0 || l.g == g).toList(); }

  /** timeOrderType 1: today onwards and live ones, earliest first; 2: before today, latest first. */
  private Object list(Req q, Predicate<Store.Match> keep) {
    long today = LocalDate.ofInstant(java.time.Instant.ofEpochMilli(st.now()), q.zone()).atStartOfDay(q.zone()).toInstant().toEpochMilli();
    boolean later = q.i("timeOrderType", 1) != 2;
    List<Store.Match> ms = new ArrayList<>(st.matches.values().stream().filter(keep)
        .filter(m -> later == (st.start(m) >= today || st.live(m).status == 2)).sorted(Comparator.comparingLong(st::start)).toList());
    if (!later) Collections.reverse(ms);
    return paged(ms.stream().map(m -> matchBean(m, q)).toList(), q);
  }

  Map<String, Object> teamInfo(long id, Integer isHome) {
    Store.Team t = st.teams.get(id);
    return map("teamId", id, "teamNameAbbr", t.zab, "teamNameEnAbbr", t.ab, "teamNameEnFull", t.en, "teamNameFull", t.zh,
        "teamPic", st.img("team", id), "pic", st.img("team", id), "teamName", t.en, "teamIsHome", isHome);
  }

  Map<String, Object> leagueBean(long id) {
    Store.League l = league(id);
    return map("gameId", l.g, "leagueId", l.id, "leagueNameAbbr", l.zab, "leagueNameFull", l.zh, "leagueNameEnAbbr", l.ab,
        "leagueNameEnFull", l.en, "leagueName", l.en, "leagueStatus", 1, "leaguePic", st.img("league", l.id), "leagueType", l.type);
  }

  private Map<String, Object> tab(Store.League l) {
    return map("leagueId", l.id, "leagueNameAbbr", l.zab, "leagueNameEnAbbr", l.ab, "leagueName", l.en);
  }

  Map<String, Object> matchBean(Store.Match m, Req q) {
    Store.Live l = st.live(m);
    boolean alert = st.set(st.alerts, q.who()).contains(m.id);
    int win = l.status == 3 ? Integer.compare(l.hs, l.as) : 9;
    List<Object> teams = List.of(
        map("team", teamInfo(m.h, 1), "score", l.hs, "isHome", 1, "isWinner", List.of(win == 1 ? 1 : 0), "halfScore", l.hh),
        map("team", teamInfo(m.a, 2), "score", l.as, "isHome", 2, "isWinner", List.of(win == -1 ? 1 : 0), "halfScore", l.ah));
    long start = st.start(m);
    Set<Long> followed = st.set(st.anchorFollows, q.who());
    Accounts acc = new Accounts(srv);
    List<Object> anchors = st.d.anchors.stream().filter(a -> a.live == 1 && a.series == m.id)
        .map(a -> (Object) map("id", a.gid, "groupId", a.gid, "userId", a.id, "gameId", m.g, "leagueId", m.league, "seriesId", m.id,
            "name", a.name, "anchorName", a.name, "url", acc.streamUrl(a), "link", acc.streamUrl(a), "format", 3, "type", 3, "source", 1,
            "webId", st.d.config.webId, "streamer", acc.anchorBean(a), "flag", followed.contains(a.id) ? 1 : 0)).toList();
    return map("league", leagueBean(m.league), "team", teams, "gameId", m.g, "status", l.status,
        "attentionStatus", alert ? 1 : 0, "seriesId", m.id, "extendMatchId", Store.extendMatchId(m),
        "startTime", start / 1000, "startTimeStr", q.fmt(start, "HH:mm"), "startDateStr", q.fmt(start, "yyyy-MM-dd"), "gameType", 1,
        "stageName", "", "liveVideo", anchors, "hasVideoLive", anchors.isEmpty() ? 0 : 2, "hasAnimationData", l.status == 2 ? 2 : 0,
        "userMatchSubscribed", alert ? List.of(m.id) : List.of(), "time", l.time,
        "footballStage", m.g == 101 ? l.stage : null, "basketballStage", m.g == 102 ? l.stage : null,
        "stageTimeStr", "", "isSubscribed", alert, "isTitle", false);
  }

  private Object seriesInfo(Store.Match m, Req q) {
    Store.Live l = st.live(m);
    Map<String, Object> b = matchBean(m, q);
    List<Object> videos = new ArrayList<>();
    Store.Anchor explain = null;
    for (Store.Anchor a : st.d.anchors)
      if (a.live == 1 && a.series == m.id) {
        explain = explain == null ? a : explain;
        videos.add(map("format", 3, "name", a.name, "type", 3, "url", st.d.config.stream + "/live/" + a.gid + ".m3u8",
            "isSelect", false, "textContentFull", a.name, "textContentAbbr", a.name));
      }
    String h5 = st.d.config.h5 + "/animation/?seriesId=" + m.id;
    Store.Season s = st.d.seasons.stream().filter(x -> x.id == m.season).findFirst().orElse(null);
    int win = l.status == 3 ? Integer.compare(l.hs, l.as) : 9;
    return map("attentionStatus", b.get("attentionStatus"), "gameId", m.g, "hasNews", 0, "hasOdds", m.o.length > 0 ? 1 : 0,
        "hasResult", l.status == 3 ? 1 : 0, "league", b.get("league"), "livevideo", videos,
        "match", List.of(map("matchId", Store.matchId(m), "matchStatus", l.status, "stage", String.valueOf(l.stage))),
        "seasonId", m.season, "seasonName", s == null ? "" : s.name, "seriesId", m.id, "seriesStatus", l.status,
        "seriesTeam", List.of(map("halfScore", l.hh, "isHome", 1, "isWinner", win == 1 ? 1 : 0, "score", l.hs, "team", teamInfo(m.h, 1)),
            map("halfScore", l.ah, "isHome", 2, "isWinner", win == -1 ? 1 : 0, "score", l.as, "team", teamInfo(m.a, 2))),
        "hasVideoLive", b.get("hasVideoLive"), "hasAnimationData", b.get("hasAnimationData"), "startTime", b.get("startTime"), "startTimeStr", b.get("startTimeStr"),
        "startDateStr", b.get("startDateStr"), "videoGroups", List.of(),
        "animationSource", map("id", m.id, "internalSeriesId", m.id, "externalSeriesId", Store.extendMatchId(m), "urlPcEn", h5 + "&lang=en",
            "urlH5", h5, "urlH5En", h5 + "&lang=en", "webUrlH5", h5),
        "explainSource", explain == null ? null : map("id", explain.gid, "webId", st.d.config.webId, "userId", explain.id, "leagueId", m.league,
            "gameId", m.g, "seriesId", m.id, "groupId", explain.gid, "sourceType", 1, "url", "", "name", explain.name,
            "link", "", "type", 3, "status", 1),
        "footballStage", b.get("footballStage"), "basketballStage", b.get("basketballStage"), "time", l.time, "extendMatchId", Store.extendMatchId(m));
  }

  // --- followed teams ---
  private Set<Long> follows(Req q) {
    String who = q.who();
    if (who.equals("anon")) {
      long u = q.l("userId", 0), g = StandInServer.parse(q.s("device"), StandInServer.parse(q.s("guestId"), 0));
      who = u != 0 ? "u" + u : g != 0 ? "g" + g : "anon";
    }
    return st.set(st.teamFollows, who);
  }
  private boolean hotTeam(long id) {
    return st.matches.values().stream().anyMatch(m -> (m.h == id || m.a == id) && st.leagues.get(m.league).hot == 1);
  }
  private Map<String, Object> followBean(Store.Team t, Set<Long> f) {
    return map("id", t.id, "teamName", t.en, "country", t.c, "logo", st.img("team", t.id), "sportType", t.g, "order", (int) t.id,
        "isFollow", f.contains(t.id) ? 1 : 0, "isAdd", f.contains(t.id));
  }
  private String keyword(Req q) {
    if (q.body != null && q.body.isJsonPrimitive()) return q.body.getAsString();
    for (String k : new String[]{"keyword", "keywords", "teamName", "name", "key", "search"}) if (q.s(k) != null) return q.s(k).trim();
    return "";
  }

  /** Body: [[teamId, sportType], ...] follows; a third element 0, or {"teams":[...],"isFollow":0}, unfollows. */
  private Object followTeams(Req q) {
    Set<Long> f = follows(q);
    JsonElement list = q.body != null && q.body.isJsonArray() ? q.body : q.obj.has("teams") ? q.obj.get("teams") : q.obj.get("list");
    if (list == null || !list.isJsonArray()) throw new ApiError(400, "teams are required");
    boolean follow = q.i("isFollow", q.i("follow", 1)) != 0;
    int added = 0, removed = 0;
    for (JsonElement e : list.getAsJsonArray()) {
      long id = e.isJsonArray() ? e.getAsJsonArray().get(0).getAsLong() : e.isJsonObject() ? e.getAsJsonObject().get("teamId").getAsLong() : e.getAsLong();
      boolean add = follow && !(e.isJsonArray() && e.getAsJsonArray().size() > 2 && e.getAsJsonArray().get(2).getAsInt() == 0);
      if (!st.teams.containsKey(id)) continue;
      if (add ? f.add(id) : f.remove(id)) { if (add) added++; else removed++; }
    }
    q.message = removed == 0 ? "Followed " + added + " team(s)" : added == 0 ? "Unfollowed " + removed + " team(s)" : "Followed " + added + ", unfollowed " + removed;
    return null;
  }

  // --- tables and stats ---
  static final class Row { long team; int p, w, d, l, gf, ga, hw, hl, aw, al, streak; }

  private List<Row> table(long leagueId, long seasonId, int scope) {
    Map<Long, Row> rows = new LinkedHashMap<>();
    for (Store.Match m : st.matches.values()) {
      if (m.league != leagueId || seasonId != 0 && m.season != seasonId) continue;
      rows.computeIfAbsent(m.h, k -> { Row r = new Row(); r.team = k; return r; });
      rows.computeIfAbsent(m.a, k -> { Row r = new Row(); r.team = k; return r; });
    }
    List<Store.Match> done = st.matches.values().stream().filter(m -> m.league == leagueId && (seasonId == 0 || m.season == seasonId) && st.live(m).status == 3)
        .sorted(Comparator.comparingLong(st::start)).toList();
    for (Store.Match m : done) {
      Store.Live l = st.live(m);
      for (int side = 1; side <= 2; side++) {
        if (scope == 2 && side == 2 || scope == 3 && side == 1) continue;
        Row r = rows.get(side == 1 ? m.h : m.a);
        int f = side == 1 ? l.hs : l.as, a = side == 1 ? l.as : l.hs;
        r.p++; r.gf += f; r.ga += a;
        if (f > a) { r.w++; if (side == 1) r.hw++; else r.aw++; r.streak = Math.max(1, r.streak + 1); }
        else if (f < a) { r.l++; if (side == 1) r.hl++; else r.al++; r.streak = Math.min(-1, r.streak - 1); }
        else { r.d++; r.streak = 0; }
      }
    }
    List<Row> out = new ArrayList<>(rows.values());
    out.sort(Comparator.comparingInt((Row r) -> st.leagues.get(leagueId).g == 101 ? r.w * 3 + r.d : r.w).thenComparingInt(r -> r.gf - r.ga).thenComparingInt(r -> r.gf).reversed());
    return out;
  }

  private Map<String, Object> footballPoint(long leagueId, long seasonId) {
    List<Row> rows = table(leagueId, seasonId, 1);
    List<Object> teams = new ArrayList<>();
    for (int i = 0; i < rows.size(); i++) {
      Row r = rows.get(i);
      teams.add(map("averageGoal", avg(r.gf, r.p), "averageGoalAgainst", avg(r.ga, r.p), "drawCount", r.d, "goal", r.gf, "goalAgainst", r.ga,
          "goalDiff", r.gf - r.ga, "id", r.team, "isAdvance", i == 0 ? 1 : 0, "loseCount", r.l, "matchCount", r.p, "point", r.w * 3 + r.d,
          "promotionMsg", i == 0 ? "Champions" : null, "promotionEnMsg", i == 0 ? "Champions" : null, "promotionTag", i == 0 ? "C" : null,
          "isShowTag", i == 0, "colorType", i == 0 ? 1 : 0, "rank", i + 1, "team", teamInfo(r.team, null), "winCount", r.w));
    }
    return map("groupName", "", "id", seasonId * 10 + 1,
        "order", 1, "seasonId", seasonId, "stageId", seasonId * 10 + 1, "teams", teams);
  }

  private List<Object> basketTable(long leagueId, long seasonId, int scope) {
    List<Row> rows = table(leagueId, seasonId, scope);
    List<Object> out = new ArrayList<>();
    for (int i = 0; i < rows.size(); i++) {
      Row r = rows.get(i);
      out.add(map("away", r.aw + "-" + r.al, "home", r.hw + "-" + r.hl, "id", r.team, "loseCount", r.l, "loseRate", pct(r.l, r.p),
          "loseStreak", Math.max(0, -r.streak), "matchCount", r.p, "pointDiff", avg(r.gf - r.ga, r.p), "pointLost", avg(r.ga, r.p),
          "pointWon", avg(r.gf, r.p), "rank", i + 1, "team", teamInfo(r.team, null), "winCount", r.w, "winRate", pct(r.w, r.p),
          "winStreak", Math.max(0, r.streak)));
    }
    return out;
  }

  private static String avg(int v, int n) { return n == 0 ? "0.0" : String.format(Locale.ROOT, "%.1f", v / (double) n); }
  private static String pct(int v, int n) { return n == 0 ? "0%" : Math.round(100.0 * v / n) + "%"; }

  private List<Object> fields(String... f) {
    List<Object> out = new ArrayList<>();
    for (String s : f) { String[] p = s.split(":"); out.add(map("column", p[0], "desc", p[1], "prop", p[0])); }
    return out;
  }

  static String[] player(Store.Team t, int i) { return t.p.get(i).split("\\|"); }
  static String playerName(Store st, long teamId, String shirt) {
    Store.Team t = st.teams.get(teamId);
    for (int i = 0; i < t.p.size(); i++) if (player(t, i)[0].equals(shirt)) return player(t, i)[1];
    return t.en;
  }
  private static long playerId(Store.Team t, int i) { return t.id * 100 + i + 1; }

  /** Per-player and per-team counts of a season, from the visible events (football) or scaled box scores (basketball). */
  private Object rank(Req q, boolean players) {
    long lg = q.l("leagueId", 0), season = q.l("seasonId", 0);
    // field is the value shown, sortField the one the rows are ranked by
    String field = Objects.requireNonNullElse(q.s("field"), "goals"), by = Objects.requireNonNullElse(q.s("sortField"), field);
    Map<Long, Map<String, Integer>> stat = new HashMap<>();
    Map<Long, Long> teamOf = new HashMap<>();
    for (Store.Match m : st.matches.values()) {
      if (m.league != lg || season != 0 && m.season != season) continue;
      Store.Live l = st.live(m);
      if (l.status == 1) continue;
      for (long tid : new long[]{m.h, m.a}) {
        Store.Team t = st.teams.get(tid);
        if (!players) stat.computeIfAbsent(tid, k -> new HashMap<>()).merge("match_count", 1, Integer::sum);
        else for (int i = 0; i < t.p.size(); i++) {
          teamOf.put(playerId(t, i), tid);
          if (minutesPlayed(m, playerId(t, i)) > 0) stat.computeIfAbsent(playerId(t, i), k -> new HashMap<>()).merge("match_count", 1, Integer::sum);
        }
      }
      if (m.g == 101) for (Store.Ev e : l.events) {
        long tid = e.side == 1 ? m.h : m.a, other = e.side == 1 ? m.a : m.h;
        String k = e.type == 1 ? "goals" : e.type == 8 ? "penalties" : e.type == 2 ? "corners" : e.type == 3 ? "yellow" : "red";
        if (!players) {
          stat.computeIfAbsent(tid, x -> new HashMap<>()).merge(k.equals("penalties") ? "goals" : k, 1, Integer::sum);
          if (e.type == 1 || e.type == 8) stat.computeIfAbsent(other, x -> new HashMap<>()).merge("conceded", 1, Integer::sum);
        } else if (e.shirt != null) {
          Store.Team t = st.teams.get(tid);
          for (int i = 0; i < t.p.size(); i++) if (player(t, i)[0].equals(e.shirt)) {
            Map<String, Integer> s = stat.computeIfAbsent(playerId(t, i), x -> new HashMap<>());
            s.merge(k, 1, Integer::sum);
            if (e.type == 8) s.merge("goals", 1, Integer::sum);
          }
        }
      } else for (int side = 0; side < 2; side++) {
        long tid = side == 0 ? m.h : m.a;
        int pts = side == 0 ? l.hs : l.as, reb = scaled(m, side, l), ast = scaled(m, 2 + side, l);
        if (!players) { Map<String, Integer> s = stat.computeIfAbsent(tid, x -> new HashMap<>()); s.merge("points", pts, Integer::sum); s.merge("rebounds", reb, Integer::sum); s.merge("assists", ast, Integer::sum); }
        else {
          Store.Team t = st.teams.get(tid);
          for (int i = 0; i < t.p.size(); i++) {
            Map<String, Integer> s = stat.computeIfAbsent(playerId(t, i), x -> new HashMap<>());
            s.merge("points", share(pts, i, t.p.size()), Integer::sum); s.merge("rebounds", share(reb, i, t.p.size()), Integer::sum);
            s.merge("assists", share(ast, i, t.p.size()), Integer::sum);
          }
        }
      }
    }
    List<Long> ids = new ArrayList<>(stat.keySet());
    ids.sort(Comparator.comparingInt((Long id) -> stat.get(id).getOrDefault(by, 0)).thenComparingLong(id -> -id));
    if (q.i("sortType", 2) == 2) Collections.reverse(ids);  // 2 ranks the highest first, 1 the lowest
    List<Object> rows = new ArrayList<>();
    for (long id : ids) {
      Map<String, Integer> s = stat.get(id);
      if (players) {
        Store.Team t = st.teams.get(teamOf.get(id));
        String[] p = player(t, (int) (id % 100) - 1);
        rows.add(map("expandField", String.valueOf(s.getOrDefault("match_count", 0)), "field", String.valueOf(s.getOrDefault(field, 0)),
            "matchCount", s.getOrDefault("match_count", 0), "playerId", id, "playerNameAbbr", p[1], "playerNameFull", p[1],
            "playerNameEnAbbr", p[1], "playerNameEnFull", p[1], "playerName", p[1], "playerPic", st.img("player", id),
            "playerPosition", "GDMFC".indexOf(p[2].charAt(0)) + 1, "teamPic", st.img("team", t.id)));
      } else {
        Store.Team t = st.teams.get(id);
        rows.add(map("field", String.valueOf(s.getOrDefault(field, 0)), "teamNameEnFull", t.en, "teamNameEnAbbr", t.ab, "teamNameFull", t.zh,
            "teamNameAbbr", t.zab, "teamName", t.en, "matchCount", s.getOrDefault("match_count", 0), "teamId", id, "teamPic", st.img("team", id)));
      }
    }
    return paged(rows, q);
  }

  private static int share(int total, int i, int n) {
    double[] w = {0.24, 0.2, 0.17, 0.14, 0.11, 0.07, 0.05, 0.02};
    return (int) Math.round(total * (i < w.length ? w[i] : 0));
  }
  private int scaled(Store.Match m, int idx, Store.Live l) { return m.st.length > idx ? (int) Math.round(m.st[idx] * l.frac) : 0; }

  // --- match detail pieces ---
  private Map<String, Object> bar(String name, double h, double a) {
    double sum = h + a;
    double hr = sum == 0 ? 0.5 : h / sum;
    return map("key", name, "name", name, "hValue", fmt(h), "aValue", fmt(a), "hPercent", Math.round(hr * 100) + "%", "aPercent", Math.round((1 - hr) * 100) + "%",
        "hRatio", hr, "aRatio", 1 - hr, "hColor", 0, "aColor", 1);
  }
  private static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.1f", v); }

  private List<Object> footStats(Store.Match m) {
    Store.Live l = st.live(m);
    int[] c = new int[9], d = new int[9];
    for (Store.Ev e : l.events) (e.side == 1 ? c : d)[e.type]++;
    int poss = m.st.length > 0 ? m.st[0] : 50;
    List<Object> rows = new ArrayList<>();
    rows.add(bar("Possession", l.status == 1 ? 0 : poss, l.status == 1 ? 0 : 100 - poss));
    rows.add(bar("Shots", scaled(m, 1, l), scaled(m, 2, l)));
    rows.add(bar("Shots on target", Math.max(l.hs, scaled(m, 3, l)), Math.max(l.as, scaled(m, 4, l))));
    rows.add(bar("Corners", c[2], d[2]));
    rows.add(bar("Yellow cards", c[3], d[3]));
    rows.add(bar("Red cards", c[4], d[4]));
    return rows;
  }

  /** One half's goals, corners and cards from the events so far. */
  private Map<String, Object> half(Store.Match m, String key, int from, int to) {
    int[] c = new int[9], d = new int[9];
    for (Store.Ev e : st.live(m).events) if (e.min >= from && e.min <= to) (e.side == 1 ? c : d)[e.type]++;
    return map("key", key, "content", List.of(bar("Goals", c[1] + c[8], d[1] + d[8]), bar("Corners", c[2], d[2]), bar("Yellow cards", c[3], d[3]), bar("Red cards", c[4], d[4])));
  }

  private Map<String, Object> keyEvent(Store.Match m, Object[] e) {
    int side = (Integer) e[2];
    String who = side == 0 ? null : playerName(st, side == 1 ? m.h : m.a, (String) e[5]);
    return map("hFirstName", side == 1 ? who : null, "hSecName", null, "timeNode", e[0] + "'", "time", String.valueOf(e[0]), "imgType", e[1],
        "aFirstName", side == 2 ? who : null, "aSecName", null, "hInjure", 0, "aInjure", 0, "hScore", String.valueOf(e[3]), "aScore", String.valueOf(e[4]));
  }

  private Map<String, Integer> playerCounts(Store.Match m, long pid) {
    Map<String, Integer> c = new HashMap<>();
    Store.Team t = st.teams.get(pid / 100);
    if (t == null || (pid % 100) < 1 || pid % 100 > t.p.size()) return c;
    String shirt = player(t, (int) (pid % 100) - 1)[0];
    int side = t.id == m.h ? 1 : 2;
    for (Store.Ev e : st.live(m).events)
      if (e.side == side && shirt.equals(e.shirt)) c.merge(e.type == 1 || e.type == 8 ? "goals" : e.type == 3 ? "yellow" : e.type == 4 ? "red" : "other", 1, Integer::sum);
    return c;
  }

  private int minutesPlayed(Store.Match m, long pid) {
    if (pid / 100 != m.h && pid / 100 != m.a) return 0;
    Store.Live l = st.live(m);
    int starters = m.g == 101 ? 11 : 5, played = (int) Math.round(l.frac * (m.g == 101 ? 90 : 48));
    return (pid % 100) <= starters ? played : Math.max(0, played - (m.g == 101 ? 60 : 30));
  }

  private Object lineup(Store.Match m) {
    List<Object> teams = new ArrayList<>();
    for (int side = 1; side <= 2; side++) {
      Store.Team t = st.teams.get(side == 1 ? m.h : m.a);
      List<Object> ps = new ArrayList<>();
      int[][] pos = {{50, 8}, {15, 28}, {38, 25}, {62, 25}, {85, 28}, {15, 55}, {38, 50}, {62, 50}, {85, 55}, {38, 80}, {62, 80}};
      for (int i = 0; i < t.p.size(); i++) {
        String[] p = player(t, i);
        long pid = playerId(t, i);
        Map<String, Integer> c = playerCounts(m, pid);
        boolean start = i < 11;
        ps.add(map("playerId", pid, "matchId", Store.matchId(m), "teamId", t.id, "isStarting", start ? 2 : 0, "number", p[0], "show", List.of(),
            "x", start ? pos[i][0] : null, "y", start ? pos[i][1] : null, "isOut", 0, "left", start ? pos[i][0] : 0, "top", start ? pos[i][1] : 0,
            "mEventList", List.of(), "playerName", p[1], "playerPic", st.img("player", pid), "playerPosition", p[2], "countryLogo", st.img("flag", t.c),
            "countryName", t.c, "red", c.getOrDefault("red", 0), "yellow", c.getOrDefault("yellow", 0), "goal", c.getOrDefault("goals", 0),
            "assist", 0, "shot", 0, "ownGoal", 0, "penaltyGoal", 0, "rating", minutesPlayed(m, pid) > 0 ? String.format(Locale.ROOT, "%.1f", 6.5 + c.getOrDefault("goals", 0)) : null));
      }
      teams.add(map("isHome", side, "teamBaseVO", map("teamId", t.id, "teamName", t.en, "teamNameEnFull", t.en, "teamNameEnAbbr", t.ab,
          "teamNameFull", t.zh, "teamNameAbbr", t.zab, "teamPic", st.img("team", t.id), "formation", "4-4-2"), "player", ps));
    }
    return map("matchId", Store.matchId(m), "gameId", m.g, "isShowPic", st.teams.get(m.h).p.size() >= 11 ? 1 : 0, "team", teams);
  }

  private Object titleAndScore(Store.Match m) {
    Store.Live l = st.live(m);
    List<Object> teams = new ArrayList<>(), diffs = new ArrayList<>(), flat = new ArrayList<>();
    for (int side = 1; side <= 2; side++) {
      int[] qs = side == 1 ? l.hq : l.aq;
      List<Integer> s = new ArrayList<>();
      for (int v : qs) s.add(v);
      s.add(side == 1 ? l.hs : l.as);
      teams.add(map("isHome", side, "scores", s, "teamBaseVO", teamInfo(side == 1 ? m.h : m.a, side)));
    }
    int h = 0, a = 0, big = 0;
    for (int i = 0; i < 4; i++) {
      h += l.hq[i]; a += l.aq[i];
      big = Math.max(big, Math.abs(h - a));
      Map<String, Object> diff = map("timeString", "Q" + (i + 1), "time", (i + 1) * 12 * 60L, "valDiff", h - a);
      diffs.add(List.of(diff));
      flat.add(diff);
    }
    return map("matchId", Store.matchId(m), "diffVos", diffs, "teams", teams,
        "title", List.of("Team", "Q1", "Q2", "Q3", "Q4", "Total"), "viewDiffVos", flat);
  }

  private Object basketPlayers(Store.Match m) {
    Store.Live l = st.live(m);
    List<Object> out = new ArrayList<>();
    for (int side = 0; side < 2; side++) {
      Store.Team t = st.teams.get(side == 0 ? m.h : m.a);
      int pts = side == 0 ? l.hs : l.as, reb = scaled(m, side, l), ast = scaled(m, 2 + side, l);
      List<Object> start = new ArrayList<>(), bench = new ArrayList<>();
      for (int i = 0; i < t.p.size(); i++) {
        String[] p = player(t, i);
        (i < 5 ? start : bench).add(List.of(p[0], p[1], String.valueOf(minutesPlayed(m, playerId(t, i))), String.valueOf(share(pts, i, t.p.size())),
            String.valueOf(share(reb, i, t.p.size())), String.valueOf(share(ast, i, t.p.size()))));
      }
      out.add(map("teamName", t.en, "start", start, "unStart", bench, "isPlaying", l.status == 2 ? start : List.of(),
          "total", List.of("", "Total", "", String.valueOf(pts), String.valueOf(reb), String.valueOf(ast))));
    }
    return map("title", List.of("No.", "Player", "MIN", "PTS", "REB", "AST"), "players", out);
  }

  private Object overview(Store.Match m) {
    List<Row> rows = table(m.league, m.season, 1);
    List<Object> teams = new ArrayList<>();
    for (int side = 1; side <= 2; side++) {
      long tid = side == 1 ? m.h : m.a;
      int rank = 0;
      Row r = new Row();
      for (int i = 0; i < rows.size(); i++) if (rows.get(i).team == tid) { rank = i + 1; r = rows.get(i); }
      teams.add(map("isHome", side, "corner", 0, "halfScore", 0, "possession", 0, "teamBase", teamInfo(tid, side), "totalScore", r.gf,
          "teamBaseVO", teamInfo(tid, side), "stageName", "Regular season", "rank", String.valueOf(rank), "winStreak", Math.max(0, r.streak),
          "loseStreak", Math.max(0, -r.streak), "winCount", String.valueOf(r.w), "loseCount", String.valueOf(r.l),
          "homeWinCount", String.valueOf(r.hw), "homeLoseCount", String.valueOf(r.hl), "awayWinCount", String.valueOf(r.aw),
          "awayLoseCount", String.valueOf(r.al), "winRate", r.p == 0 ? 0.0 : Math.round(1000.0 * r.w / r.p) / 10.0, "rebound", 0, "assist", 0,
          "fieldShotSuccessRate", ""));
    }
    return map("hasTeamOverview", 1, "team", teams, "dataList", List.of());
  }

  /** The two teams of a request: a [{teamId,isHome}] list anywhere in the body, else the series' teams. */
  private long[] teamsOf(Req q) {
    for (Map.Entry<String, JsonElement> e : q.obj.entrySet())
      if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() >= 2 && e.getValue().getAsJsonArray().get(0).isJsonObject()) {
        var a = e.getValue().getAsJsonArray();
        return new long[]{a.get(0).getAsJsonObject().get("teamId").getAsLong(), a.get(1).getAsJsonObject().get("teamId").getAsLong()};
      }
    Store.Match m = byMatch(q);
    return new long[]{m.h, m.a};
  }

  private List<Store.Match> finished(Predicate<Store.Match> p) {
    return st.matches.values().stream().filter(p).filter(m -> st.live(m).status == 3).sorted(Comparator.comparingLong(st::start).reversed()).toList();
  }

  private Object recent(Req q) {
    long[] t = teamsOf(q);
    long league = q.l("leagueId", 0);
    int size = Math.max(1, q.i("pageSize", 4));
    boolean sameLeague = q.i("raceFilter", 0) == 1;
    List<Object> lists = new ArrayList<>();
    for (int side = 0; side < 2; side++) {
      long tid = t[side];
      final int sd = side;
      boolean home = q.i("filterMode", 0) > 0 || q.i("scoreFilter", 0) == 1;
      List<Store.Match> ms = finished(m -> (home ? (sd == 0 ? m.h : m.a) == tid : m.h == tid || m.a == tid) && (!sameLeague || m.league == league));
      List<Object> rows = new ArrayList<>();
      for (Store.Match m : ms.subList(0, Math.min(size, ms.size()))) {
        Store.Live l = st.live(m);
        int mine = m.h == tid ? l.hs : l.as, other = m.h == tid ? l.as : l.hs;
        rows.add(map("hTeamName", st.teams.get(m.h).en, "aTeamName", st.teams.get(m.a).en, "hTeamIcon", st.img("team", m.h), "aTeamIcon", st.img("team", m.a),
            "hScore", l.hs, "aScore", l.as, "date", q.fmt(st.start(m), "yyyy-MM-dd"), "isWinner", Integer.compare(mine, other) + 1,
            "gameId", m.g, "seriesId", m.id, "isLast", false));
      }
      if (!rows.isEmpty()) ((Map<String, Object>) rows.get(rows.size() - 1)).put("isLast", true);
      Store.League lg = st.leagues.get(ms.isEmpty() ? league : ms.get(0).league);
      lists.add(map("leagueName", lg == null ? "" : lg.en, "leagueIcon", lg == null ? "" : st.img("league", lg.id), "content", rows));
    }
    boolean none = lists.stream().allMatch(x -> ((List<?>) ((Map<?, ?>) x).get("content")).isEmpty());
    return map("type", none ? 4 : 1, "content", lists);
  }

  private Object headToHead(Req q, boolean sameHome, boolean sameLeague) {
    long[] t = teamsOf(q);
    long league = q.l("leagueId", 0);
    List<Store.Match> ms = finished(m -> ((m.h == t[0] && m.a == t[1]) || (!sameHome && m.h == t[1] && m.a == t[0])) && (!sameLeague || m.league == league));
    int w = 0, d = 0, l = 0, gf = 0, ga = 0;
    for (Store.Match m : ms) {
      Store.Live v = st.live(m);
      int f = m.h == t[0] ? v.hs : v.as, a = m.h == t[0] ? v.as : v.hs;
      gf += f; ga += a;
      if (f > a) w++; else if (f < a) l++; else d++;
    }
    return map("hRecord", w + "W " + d + "D " + l + "L", "aRecord", l + "W " + d + "D " + w + "L",
        "progressBar", List.of(map("key", "Results", "content", List.of(bar("Wins", w, l), bar("Draws", d, d))),
            map("key", "Goals", "content", List.of(bar("Goals", gf, ga), bar("Average goals", ms.isEmpty() ? 0 : Math.round(10.0 * gf / ms.size()) / 10.0,
            ms.isEmpty() ? 0 : Math.round(10.0 * ga / ms.size()) / 10.0)))));
  }

  /**
   * Cups (league type 2): each season match is a tie of the first round; leagues have no bracket. The rows run from
   * the first round of the top half inwards to the final (the row "round" names) and out through the bottom half;
   * a later tie pairs the winners of the two ties it follows, with no matches until it is drawn.
   */
  private Object knockout(long leagueId, long seasonId) {
    Store.League l = st.leagues.get(leagueId);
    if (l == null || l.type != 2) return map("content", null, "round", 0, "competition", l == null ? null : leagueBean(leagueId));
    List<Map<String, Object>> ties = new ArrayList<>();
    for (Store.Match m : st.matches.values().stream().filter(m -> m.league == leagueId && (seasonId == 0 || m.season == seasonId)).sorted(Comparator.comparingLong(st::start)).toList()) {
      Store.Live v = st.live(m);
      ties.add(map("hTeamId", m.h, "hTeamName", st.teams.get(m.h).en, "hTeamPic", st.img("team", m.h), "aTeamId", m.a, "aTeamName", st.teams.get(m.a).en,
          "aTeamPic", st.img("team", m.a), "score", List.of(String.valueOf(v.hs), String.valueOf(v.as)),
          "matchList", List.of(map("seriesId", m.id, "time", v.time, "hScore", v.hs, "aScore", v.as, "status", v.status)),
          "winner", v.status == 3 ? (v.hs >= v.as ? 1 : 2) : 0));
    }
    if (ties.size() < 2) return map("content", map("knockout", List.of(ties), "third", List.of()), "round", 1, "competition", leagueBean(leagueId));
    List<List<Map<String, Object>>> top = new ArrayList<>(List.of(ties.subList(0, (ties.size() + 1) / 2)));
    List<List<Map<String, Object>>> bottom = new ArrayList<>(List.of(ties.subList((ties.size() + 1) / 2, ties.size())));
    for (List<List<Map<String, Object>>> half : List.of(top, bottom))
      while (half.get(half.size() - 1).size() > 1) half.add(nextRound(half.get(half.size() - 1)));
    List<Object> rows = new ArrayList<>(top);
    rows.add(nextRound(List.of(top.get(top.size() - 1).get(0), bottom.get(bottom.size() - 1).get(0))));
    Collections.reverse(bottom);
    rows.addAll(bottom);
    return map("content", map("knockout", rows, "third", List.of()), "round", top.size() + 1, "competition", leagueBean(leagueId));
  }

  /** The ties between the winners of each two ties (an odd last tie's winner waits for the next round). */
  private List<Map<String, Object>> nextRound(List<Map<String, Object>> ties) {
    List<Map<String, Object>> out = new ArrayList<>();
    for (int i = 0; i < ties.size(); i += 2) {
      Map<String, Object> next = map("matchList", List.of(), "winner", 0);
      advance(ties.get(i), next, "h");
      if (i + 1 < ties.size()) advance(ties.get(i + 1), next, "a");
      out.add(next);
    }
    return out;
  }

  /** Puts a decided tie's winner (its id, name and picture) on the given side of the next tie. */
  private static void advance(Map<String, Object> tie, Map<String, Object> next, String side) {
    Object w = tie.get("winner");
    String from = Integer.valueOf(1).equals(w) ? "h" : Integer.valueOf(2).equals(w) ? "a" : null;
    if (from != null) for (String k : List.of("TeamId", "TeamName", "TeamPic")) next.put(side + k, tie.get(from + k));
  }

  // --- odds: opening prices from the data file, moved by the live score ---
  private String[] codes(Store.Match m) { return m.g == 101 ? new String[]{"1x2", "ou"} : new String[]{"ml", "ou"}; }
  private String[] optionNames(Store.Match m, String code) {
    return code.equals("ou") ? new String[]{"Over", "Under"} : m.g == 101 ? new String[]{"Home", "Draw", "Away"} : new String[]{"Home", "Away"};
  }
  private double[] rates(Store.Match m, String code, int company, double frac) {
    Store.Live l = st.live(m);
    double f = Math.min(frac, l.frac), k = 1 + 0.02 * company;
    int diff = (int) Math.round((l.hs - l.as) * (l.frac == 0 ? 0 : f / l.frac));
    if (code.equals("ou")) return new double[]{r2((1.9 - 0.4 * f) * k), r2((1.9 + 0.4 * f) * k)};
    double[] o = m.o.length > 0 ? m.o.clone() : new double[]{1.9, 1.9};
    double sh = m.g == 101 ? 0.25 : 0.02;
    o[0] = o[0] * Math.exp(-sh * diff);
    o[o.length - 1] = o[o.length - 1] * Math.exp(sh * diff);
    double[] out = new double[o.length];
    for (int i = 0; i < o.length; i++) out[i] = r2(Math.max(1.01, o[i] * k));
    return out;
  }
  private static double r2(double v) { return Math.round(v * 100) / 100.0; }

  private List<Object> curve(Store.Match m, String code, int company, int option) {
    List<Object> out = new ArrayList<>();
    long start = st.start(m);
    for (int p = 0; p < 4; p++) {
      double frac = p == 0 ? 0 : p / 3.0;
      long at = p == 0 ? start - 3_600_000L : start + (long) (frac * (m.g == 101 ? 110 : 57) * 60_000L);
      out.add(map("rate", rates(m, code, company, frac)[option], "time", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new Date(Math.min(at, st.now())))));
    }
    return out;
  }

  private Object market(Store.Match m, String code, int company) {
    long mid = m.id * 100 + company * 10L + Arrays.asList(codes(m)).indexOf(code);
    double[] first = rates(m, code, company, 0), last = rates(m, code, company, 1);
    String[] names = optionNames(m, code);
    List<Object> opts = new ArrayList<>();
    for (int i = 0; i < names.length; i++) opts.add(map("teamName", names[i], "first", first[i], "isWinner", 0, "last", last[i], "optionStatus", 1, "trendFlag", last[i] != first[i]));
    Map<String, Object> bucket = map("code", code, "marketDetailId", mid, "marketTempTypeId", mid % 10, "optionDatas", opts);
    return map("bucket", bucket, "buckets", List.of(bucket), "marketName", st.d.companies.get(company), "marketTempTypeId", mid % 10,
        "options", List.of(names), "weight", company);
  }
}
