// Stand-in for the backend's account, system, chat, anchor/live-video, gift and wallet services
// (the app's UserApi, TokenApi, SystemApi, ChatApi, ScheduleApi, GiftApi, StatisticsApi, LiveScheduleApi,
// LiveVideoApi and WalletApi paths).
package server;

import server.StandInServer.ApiError;
import server.StandInServer.Handler;

import java.util.*;
import java.util.stream.Collectors;

import static server.StandInServer.map;
import static server.StandInServer.paged;
import static server.StandInServer.slice;

final class Accounts {
  private final StandInServer srv;
  private final Store st;

  Accounts(StandInServer srv) { this.srv = srv; this.st = srv.store; }

  void register(Map<String, Handler> r) {
    // --- sign-in, codes, profile ---
    r.put("/App.System_CommonController.SendShortMsg", q -> { st.issueCode(q.need("telephoneCode") + q.need("mobile")); q.message = "Code sent"; return null; });
    r.put("/App.System_CommonController.VerifyShortMsgCode", q -> verify(q.need("telephoneCode") + q.need("mobile"), q.s("code")));
    r.put("/App/SendCode/Create", this::sendEmailCode);
    r.put("/App/SendCode/VerifyCode", q -> verify(q.need("targetField").toLowerCase(), q.s("code")));
    r.put("/App.User_User.UserLogin", this::login);
    r.put("/App/User_V104_UserController/ThirdLogin", this::thirdLogin);
    r.put("/App.User_User.CheckSession", this::checkSession);
    r.put("/App.User_User.RefreshToken", this::refresh);
    r.put("/App.User_User.VerifyPhone", q -> {
      Store.User o = st.byAccount(q.need("mobile"), q.need("telephoneCode"));
      Store.User me = q.userOrNull();
      if (o != null && (me == null || o.id != me.id)) throw new ApiError(10013, "This phone number is already bound to another account");
      return null;
    });
    r.put("/App.User_User.UpdatePwd", q -> {
      String zone = q.s("phoneZone"), acc = q.need("account");
      if (!st.recentlyVerified(zone == null ? acc.toLowerCase() : zone + acc)) throw new ApiError(10010, "Please verify the code first");
      Store.User u = st.byAccount(acc, zone);
      if (u == null) throw new ApiError(10012, "Account does not exist");
      u.password = password(q.need("password"));
      st.revokeAll(u.id, null);
      q.message = "Password updated";
      return null;
    });
    r.put("/App.User_User.Close", q -> {
      Store.User u = q.user();
      String acc = q.need("account");
      if (!(acc.equalsIgnoreCase(String.valueOf(u.email)) || acc.equals(u.phone)) || !q.need("password").equals(u.password))
        throw new ApiError(10011, "Account or password is incorrect");
      st.users.remove(u.id);
      st.revokeAll(u.id, null);
      return null;
    });
    r.put("/User_User.SendEmail", q -> {
      String email = q.need("email").toLowerCase();
      if (st.byAccount(email, null) == null) throw new ApiError(10012, "No account uses this e-mail");
      st.issueCode(email);
      q.message = "An e-mail with a reset code was sent to " + email;
      return null;
    });
    r.put("/User_User.ChangeUserInfo", this::changeInfo);
    r.put("/User_User.Profile", q -> userBean(q.user(), q.header("token"), 0));
    r.put("/User_User.Avatar", q -> st.d.avatars);
    r.put("/System/getIsNeedLogin", q -> map("isNeedLogin", st.d.config.isNeedLogin));
    r.put("/App/System_CommonController/GetTelephoneCode", q -> grouped(c -> map("countryName", c.name, "internationalCode", c.code, "telephoneCode", c.tel)));
    r.put("/App.User_User.GetCountryV103", q -> grouped(c -> map("countryName", c.name, "webCode", c.code, "id", c.id)));

    // --- system ---
    r.put("/System/getDomain", q -> {
      Map<String, Object> api = env("http://127.0.0.1:" + srv.port()), h5 = env(st.d.config.h5);
      return map("baseDomain", api, "baseH5Domain", h5);
    });
    r.put("/System_App.ctrlFootTabAndroid", q -> map("isChecked", st.d.config.footTabChecked, "list", List.of()));
    r.put("/System_App.CheckUpdate", q -> {
      boolean newer = compareVersions(st.d.config.version, q.s("version")) > 0;
      return map("versionCode", st.d.config.version, "forceUpgrade", newer && st.d.config.forceUpgrade, "newestVersion", st.d.config.version,
          "updateContent", st.d.config.updateContent, "apkUrl", "http://" + q.header("Host") + "/download/" + q.s("package") + ".apk");
    });
    r.put("/System_App.Lan", q -> st.d.languages.stream().map(l -> map("countryCode", l.countryCode, "lang", l.lang,
        "icon", st.img("flag", l.countryCode), "check", l.lang.equalsIgnoreCase(String.valueOf(q.header("lang"))),
        "country", l.country, "language", l.language)).toList());
    r.put("/System_MGRAdvertController/pageQueryV105", q -> {
      int path = q.i("pathType", 1);
      List<Object> out = new ArrayList<>();
      for (int i = 0; i < st.d.banners.size(); i++) {
        Store.Banner b = st.d.banners.get(i);
        if (b.path != path) continue;
        Store.Match m = b.type == 3 ? st.matches.get(StandInServer.parse(b.url, 0)) : null;
        out.add(map("sourceType", b.type, "image", st.img("banner", i + 1), "url", b.url, "gameId", m == null ? null : m.g));
      }
      return out;
    });
    r.put("/App.User_User.Hints", q -> {
      Set<Long> seen = st.set(st.read, q.who());
      List<Map<String, Object>> all = new ArrayList<>();
      for (Store.Message m : messages()) {
        all.add(map("id", m.id, "type", m.type, "status", 1, "sendTime", q.fmt(st.base + m.day * 86_400_000L, "yyyy-MM-dd HH:mm"),
            "articleId", String.valueOf(m.id), "url", m.url, "languageType", q.header("lang"), "picture", st.img("message", m.id),
            "title", m.title, "summary", m.summary, "isRead", seen.contains(m.id) ? 1 : 0));
      }
      List<Map<String, Object>> page = slice(all, q.page(), q.size());
      page.forEach(m -> seen.add((Long) m.get("id")));
      return page;
    });
    r.put("/App.User_User.HintsNum", q -> {
      Set<Long> seen = st.set(st.read, q.who());
      return (int) messages().stream().filter(m -> !seen.contains(m.id)).count();
    });
    r.put("/user/storeFcmToken", q -> { st.fcm.put(q.who(), q.need("token")); return null; });

    // --- chat ---
    r.put("/user/chat/getGuestInfo", q -> {
      long id = q.guestId();
      if (!st.guests.containsKey(id)) {
        id = st.next();
        st.guests.put(id, new String[]{"Guest" + String.valueOf(id).substring(2), st.d.avatars.isEmpty() ? "" : st.d.avatars.get(0)});
      }
      String[] g = st.guests.get(id);
      return map("userId", id, "userName", g[0], "userImage", g[1]);
    });
    r.put("/user/chat/getPwd", q -> {
      Store.User u = q.userOrNull();
      long id = u != null ? u.id : q.guestId();
      if (id == 0) throw new ApiError(401, "Please log in");
      return map("userID", id, "userSig", srv.userSig(String.valueOf(id)));
    });
    r.put("/user/chat/getChatInfoBySeriesId", q -> {
      Store.Match m = match(q.l("seriesId", 0));
      int status = st.live(m).status;
      return map("chatRoomNo", Store.seriesRoom(m.id), "chatRoomStatus", status == 2 ? 1 : status == 1 ? 2 : 3);
    });
    r.put("/user/chat/getChatInfoByVideoGroupId", q -> {
      Store.Anchor a = anchorByGroup(q.l("videoGroupId", 0));
      return map("chatRoomNo", Store.videoRoom(a.gid), "chatRoomStatus", a.live == 1 ? 1 : 3);
    });
    r.put("/user/chat/historyPage", q -> {
      List<Store.Msg> all = new ArrayList<>(st.chat.getOrDefault(q.need("chatRoomNo"), List.of()));
      Collections.reverse(all);
      Map<String, Object> p = paged(all.stream().map(Accounts::imMessage).toList(), q);
      p.remove("code");
      return p;
    });
    r.put("/user/chat/sendMsg", q -> {
      String text = q.s("msg");
      if (text == null || text.isBlank()) throw new ApiError(400, "Message is empty");
      for (String w : st.d.config.blockedWords)
        if (text.toLowerCase().contains(w.toLowerCase())) throw new ApiError(10423, text);
      post(q, q.need("chatRoomNo"), 1, text, null, null);
      return null;
    });
    r.put("/user/chat/sendFlowMsg", q -> { post(q, q.need("chatRoomNo"), 10, "followed the anchor", null, null); return null; });
    r.put("/user/chat/sendGifts", this::giftMessage);
    r.put("/user/chat/saveGifts", this::giftMessage);
    r.put("/user/chat/getBannedReason", q -> st.d.bannedReasons.stream().map(b -> map("code", b.code, "content", b.content, "checked", false)).toList());
    r.put("/user/chat/banSendMsg", q -> {
      if (q.user().isAnchor != 1) throw new ApiError(10403, "Only anchors can mute viewers");
      int hours = q.i("banTime", 1);
      st.muted.put(q.need("userId"), st.now() + hours * 3_600_000L);
      q.message = "The user is muted for " + hours + (hours == 1 ? " hour" : " hours");
      return null;
    });

    // --- anchors, live video, gifts, viewers ---
    r.put("/Schedule_V103_ScheduleController/getUserFavoriteAndUnLive", q -> {
      Set<Long> f = st.set(st.anchorFollows, "u" + q.user().id);
      List<Object> list = st.d.anchors.stream().filter(a -> f.contains(a.id) && a.live != 1).map(this::liveVideo).collect(Collectors.toList());
      return map("key", "Followed", "content", slice(list, q.page(), q.size()), "flag", 0);
    });
    r.put("/Schedule_ScheduleController/getLiveVideoV106", q -> {
      Store.Anchor a = anchorByGroup(q.l("liveVideoId", 0));
      Map<String, Object> d = ballBean(a, true);
      d.put("status", a.live == 1 ? 1 : 0);
      return paged(List.of(d), q);
    });
    r.put("/Schedule_ScheduleController/getUserRecommended", q -> {
      long id = q.l("ids", 0);
      Set<Long> f = st.set(st.anchorFollows, q.who());
      Store.Anchor first = st.d.anchors.stream().filter(a -> a.id == id).findFirst().orElse(null);
      List<Object> list = new ArrayList<>();
      for (Store.Anchor a : st.d.anchors)
        if (a.id == id || first == null || a.g == first.g) {
          Map<String, Object> b = anchorBean(a);
          if (f.contains(a.id)) b.put("subscribe", map("streamerId", a.id, "userId", q.who().equals("anon") ? 0 : Long.parseLong(q.who().substring(1))));
          if (a.id == id) list.add(0, b); else list.add(b);
        }
      return paged(list, q);
    });
    r.put("/Schedule_ScheduleController/userMatchSubscribed", q -> { st.set(st.anchorFollows, q.who()).add(anchor(q.l("streamerId", 0)).id); q.message = "Followed"; return null; });
    r.put("/Schedule_ScheduleController/userMatchUnsubscribe", q -> { st.set(st.anchorFollows, q.who()).remove(anchor(q.l("streamerId", 0)).id); q.message = "Unfollowed"; return null; });
    r.put("/App/Schedule_Gift/GetGiftList", q -> {
      Store.User u = q.userOrNull();
      return map("coin", String.valueOf(u == null ? 0 : u.coin), "giftList", st.d.gifts.stream().map(this::gift).toList());
    });
    r.put("/App/Schedule_Gift/SendGift", this::sendGift);
    r.put("/App/Schedule_Streamer/RankList", q -> {
      long streamer = q.l("userStreamerId", 0);
      Map<Long, Long> sum = new HashMap<>();
      for (Store.Consume c : st.consumes) if (c.streamerId == streamer) sum.merge(c.userId, c.coin, Long::sum);
      List<Map.Entry<Long, Long>> rank = new ArrayList<>(sum.entrySet());
      rank.sort(Map.Entry.<Long, Long>comparingByValue().reversed());
      List<Map<String, Object>> rows = new ArrayList<>();
      for (int i = 0; i < rank.size(); i++) rows.add(rankRow(rank.get(i).getKey(), rank.get(i).getValue(), i + 1));
      Store.User me = q.userOrNull();
      Map<String, Object> mine = me == null ? null : rows.stream().filter(x -> x.get("userId").equals(me.id)).findFirst().orElse(rankRow(me.id, 0, 0));
      return map("currentUser", mine, "rankList", slice(rows, q.page(), q.size()));
    });
    r.put("/System/StatisticsController/getCumulativeNumberOfViewers", q -> {
      String id = q.need("liveVideoId");
      long n = st.online.getOrDefault(id, Set.of()).size();
      for (Store.Anchor a : st.d.anchors) if (String.valueOf(a.gid).equals(id) || Store.videoRoom(a.gid).equals(id)) n += a.views;
      n += st.chat.getOrDefault(id, List.of()).stream().map(m -> m.userId).distinct().count();
      return map("count", n);
    });
    r.put("/App/System_StatisticsController/OnlineUser", q -> {
      Set<String> s = st.online.computeIfAbsent(q.need("liveVideoId"), k -> new HashSet<>());
      String dev = Objects.requireNonNullElse(q.s("driveId"), "");
      if (q.i("comeInLeave", 1) == 1) s.add(dev); else s.remove(dev);
      return null;
    });
    r.put("/Schedule_V103_ScheduleController/getLiveVideoV105", q -> {
      int g = q.i("gameId", 101), tag = q.i("tagId", 0);
      return slice(st.d.anchors.stream().filter(a -> a.live == 1 && a.g == g && (tag == 0 || a.tag == tag)).map(this::liveVideo).toList(), q.page(), q.size());
    });
    r.put("/Schedule_V103_ScheduleController/getUserFocusIndex", q -> {
      Set<Long> f = st.set(st.anchorFollows, q.who());
      List<Object> out = new ArrayList<>();
      out.add(map("key", "Recommended", "content", st.d.anchors.stream().filter(a -> a.live == 1 && !f.contains(a.id)).map(this::liveVideo).toList(), "flag", 0));
      for (int g : new int[]{101, 102}) {
        List<Object> c = st.d.anchors.stream().filter(a -> a.live == 1 && a.g == g && f.contains(a.id)).map(this::liveVideo).collect(Collectors.toList());
        if (!c.isEmpty()) out.add(map("key", g == 101 ? "Football" : "Basketball", "content", c, "flag", 0));
      }
      return out;
    });
    r.put("/Schedule_V103_ScheduleController/getLiveVideo", q -> {
      List<Object> out = new ArrayList<>();
      for (int g : new int[]{101, 102}) {
        List<Object> c = st.d.anchors.stream().filter(a -> a.live == 1 && a.g == g).map(this::liveVideo).collect(Collectors.toList());
        if (!c.isEmpty()) out.add(map("key", g == 101 ? "Football live" : "Basketball live", "content", slice(c, 1, 4), "flag", c.size() > 4 ? 1 : 0));
      }
      return out;
    });
    r.put("/Schedule_ScheduleController/getRandLiveVideo", q -> {
      List<Store.Anchor> live = st.d.anchors.stream().filter(a -> a.live == 1).toList();
      if (live.isEmpty()) return null;
      Store.Anchor a = live.get(st.rnd.nextInt(live.size()));
      return map("groupId", a.gid, "pic", st.img("live", a.gid));
    });
    r.put("/Schedule_ScheduleController/getLiveVideoTags", q -> st.d.tags);

    // --- wallet ---
    r.put("/App.Schedule_Wallet.Index", q -> {
      Store.User u = q.user();
      return map("coin", String.valueOf(u.coin), "rules", st.d.packages.stream().map(p -> map("id", p.id, "name", p.name, "money", Math.round(p.money * 100),
          "coin", p.coin, "give", p.give, "orderNo", 0, "skuId", p.sku, "isSelect", false)).toList());
    });
    r.put("/App.Schedule_Wallet.GetOrder", q -> {
      Store.User u = q.user();
      Store.Pack p = pack(q.l("chargeRuleId", 0));
      Store.Order o = new Store.Order();
      o.orderNo = "R" + st.now() + st.next();
      o.userId = u.id; o.packId = p.id; o.coin = p.coin + p.give; o.money = p.money; o.time = st.now();
      st.orders.put(o.orderNo, o);
      return map("orderNo", o.orderNo);
    });
    r.put("/App.Schedule_Wallet.NotifyGooglePlay", q -> {
      Store.User u = q.user();
      Store.Order o = st.orders.get(q.need("orderId"));
      if (o == null || o.userId != u.id) throw new ApiError(10502, "Order not found");
      if (!o.status.equals("pending")) throw new ApiError(10503, "Order already processed");
      if (!pack(o.packId).sku.equals(q.s("productId")) || q.s("purchaseToken") == null) throw new ApiError(10504, "Purchase does not match the order");
      o.status = "paid"; o.tradeNo = q.s("tradeNo");
      u.coin += o.coin;
      q.message = "Recharge succeeded";
      return null;
    });
    r.put("/App.Schedule_Wallet.Charges", q -> {
      Store.User u = q.user();
      String month = q.s("dateTime");
      List<Object> rows = new ArrayList<>();
      for (Store.Order o : st.orders.values())
        if (o.userId == u.id && (month == null || q.fmt(o.time, "yyyy-MM").equals(month)))
          rows.add(0, map("coin", String.valueOf(o.coin), "createTime", q.fmt(o.time, "yyyy-MM-dd HH:mm:ss"), "money", Math.round(o.money * 100),
              "orderNo", o.orderNo, "status", o.status.equals("paid") ? 1 : 0, "type", 2));
      return slice(rows, q.page(), q.size());
    });
    r.put("/App.Schedule_Wallet.Consumes", q -> {
      Store.User u = q.user();
      String month = q.s("dateTime"), today = q.fmt(st.now(), "yyyy-MM-dd");
      long todaySum = 0;
      List<Object> rows = new ArrayList<>();
      for (Store.Consume c : st.consumes) {
        if (c.userId != u.id) continue;
        if (q.fmt(c.time, "yyyy-MM-dd").equals(today)) todaySum += c.coin;
        if (month == null || q.fmt(c.time, "yyyy-MM").equals(month))
          rows.add(0, map("count", String.valueOf(c.nums), "country", String.valueOf(u.country), "createTime", q.fmt(c.time, "yyyy-MM-dd HH:mm:ss"),
              "giftIconMini", st.img("gift", c.giftId), "giftId", String.valueOf(c.giftId), "giftName", c.giftName, "id", c.orderNo,
              "liveId", String.valueOf(c.liveId), "needCoin", String.valueOf(c.coin), "orderNo", c.orderNo, "userId", String.valueOf(u.id),
              "userName", u.userName, "userStreamerId", String.valueOf(c.streamerId), "userStreamerName", c.streamerName));
      }
      return map("todayConsume", String.valueOf(todaySum), "list", slice(rows, q.page(), q.size()));
    });
  }

  // ---------------------------------------------------------------------------------------------
  private Object verify(String target, String code) {
    if (!st.checkCode(target, code)) throw new ApiError(10010, "Incorrect or expired verification code");
    return null;
  }

  private Object sendEmailCode(Req q) {
    String email = q.need("targetField").toLowerCase(), type = String.valueOf(q.s("targetType"));
    if (!email.contains("@")) throw new ApiError(400, "Invalid e-mail");
    Store.User owner = st.byAccount(email, null);
    if (type.equals("2") && owner != null) throw new ApiError(10013, "This e-mail is already bound to another account");
    if (type.equals("3") && (owner == null || owner.id != q.user().id)) throw new ApiError(10012, "This is not your e-mail");
    if (type.equals("4") && owner == null) throw new ApiError(10012, "No account uses this e-mail");
    st.issueCode(email);
    q.message = "Code sent";
    return null;
  }

  private Object login(Req q) {
    String acc = q.need("account").trim(), zone = q.s("phoneZone"), code = q.s("code"), pw = q.s("password");
    Store.User u = st.byAccount(acc, zone);
    int fresh = 0;
    if (code != null) {
      if (!st.checkCode(zone == null ? acc.toLowerCase() : zone + acc, code)) throw new ApiError(10010, "Incorrect or expired verification code");
      if (u == null) {
        u = newUser();
        if (zone == null) u.email = acc.toLowerCase(); else { u.zone = zone; u.phone = acc; }
        u.userName = zone == null ? acc.substring(0, Math.max(1, acc.indexOf('@'))) : "User" + acc.substring(Math.max(0, acc.length() - 4));
        fresh = 1;
      }
    } else {
      if (pw == null) throw new ApiError(400, "password or code is required");
      if (u == null) throw new ApiError(10012, "Account does not exist");
      if (u.password == null || !u.password.equals(pw)) throw new ApiError(10011, "Account or password is incorrect");
    }
    return session(u, fresh);
  }

  private Object thirdLogin(Req q) {
    String openId = q.need("openId");
    int platform = q.i("platformType", 0);
    Store.User u = st.users.values().stream().filter(x -> openId.equals(x.openId) && x.platformType == platform).findFirst().orElse(null);
    int fresh = 0;
    if (u == null) {
      u = newUser();
      u.openId = openId; u.platformType = platform;
      String nick = q.s("nickname");
      u.userName = nick == null || nick.isBlank() ? "User" + u.id : nick;
      fresh = 1;
    }
    return session(u, fresh);
  }

  private Object session(Store.User u, int fresh) {
    if (u.banUntil > st.now()) throw new ApiError(40401, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(u.banUntil)));
    return userBean(u, st.issueToken(u, true), fresh);
  }

  private Store.User newUser() {
    Store.User u = new Store.User();
    u.id = st.next();
    u.userImage = st.d.avatars.isEmpty() ? null : st.d.avatars.get((int) (u.id % st.d.avatars.size()));
    u.registered = true;
    st.users.put(u.id, u);
    return u;
  }

  private Object checkSession(Req q) {
    String tok = q.header("token");
    Store.Session s = tok == null ? null : st.sessions.get(tok);
    if (s == null || !s.state.equals("active") || !st.users.containsKey(s.userId)) return map("isLogin", false);
    q.user();
    return map("isLogin", true);
  }

  private Object refresh(Req q) {
    String tok = q.header("token");
    Store.Session s = tok == null ? null : st.sessions.get(tok);
    if (s == null || !s.state.equals("active") || !st.users.containsKey(s.userId)) throw new ApiError(10426, "Please log in again");
    Store.User u = st.users.get(s.userId);
    if (u.banUntil > st.now()) throw new ApiError(40401, q.fmt(u.banUntil, "yyyy-MM-dd HH:mm"));
    return st.issueToken(u, false);
  }

  private Object changeInfo(Req q) {
    Store.User u = q.user();
    if (q.s("email") != null) {
      String e = q.s("email").toLowerCase();
      Store.User o = st.byAccount(e, null);
      if (o != null && o.id != u.id) throw new ApiError(10013, "This e-mail is already bound to another account");
      if (!st.recentlyVerified(e)) throw new ApiError(10010, "Please verify the code first");
      u.email = e;
    }
    if (q.s("phone") != null) {
      String zone = q.need("phoneZone"), ph = q.s("phone");
      Store.User o = st.byAccount(ph, zone);
      if (o != null && o.id != u.id) throw new ApiError(10013, "This phone number is already bound to another account");
      if (!st.recentlyVerified(zone + ph)) throw new ApiError(10010, "Please verify the code first");
      u.zone = zone; u.phone = ph;
    }
    if (q.s("password") != null) { u.password = password(q.s("password")); st.revokeAll(u.id, q.header("token")); }
    if (q.s("avatar") != null) u.userImage = q.s("avatar");
    if (q.s("userName") != null) {
      String n = q.s("userName").trim();
      if (n.isEmpty() || n.length() > 20) throw new ApiError(10014, "Nickname must be 1 to 20 characters");
      if (st.users.values().stream().anyMatch(x -> x.id != u.id && n.equalsIgnoreCase(x.userName))) throw new ApiError(10015, "Nickname already taken");
      u.userName = n;
      q.message = "Nickname changed";
    }
    if (q.s("countryId") != null) { u.countryId = q.l("countryId", 0); u.country = q.s("country"); }
    if (q.s("gender") != null) u.gender = q.i("gender", 0);
    return null;
  }

  private static String password(String p) {
    if (p.length() < 6 || p.length() > 20) throw new ApiError(10016, "Password must be 6 to 20 characters");
    return p;
  }

  Map<String, Object> userBean(Store.User u, String token, int fresh) {
    return map("country", u.country, "phoneZone", u.zone, "phone", u.phone, "email", u.email, "gender", u.gender,
        "isVerified", u.isVerified, "signature", u.signature, "status", 1, "token", token, "userId", u.id,
        "userImage", u.userImage, "userName", u.userName, "webId", st.d.config.webId, "webCode", st.d.config.webCode,
        "coin", String.valueOf(u.coin), "isAnchor", u.isAnchor, "platformType", u.platformType, "isBindPW", u.password != null ? 1 : 0,
        "isBindPhone", u.phone != null ? 1 : 0, "isBindEmail", u.email != null ? 1 : 0, "avatarNicknameEnable", u.isAnchor,
        "isRegister", fresh, "isRegisterToday", fresh == 1);
  }

  private interface Row { Map<String, Object> of(Store.Country c); }
  private List<Object> grouped(Row row) {
    Map<String, List<Object>> g = new TreeMap<>();
    for (Store.Country c : st.d.countries) g.computeIfAbsent(c.name.substring(0, 1).toUpperCase(), k -> new ArrayList<>()).add(row.of(c));
    List<Object> out = new ArrayList<>();
    g.forEach((k, v) -> out.add(map("key", k, "content", v)));
    return out;
  }

  private static Map<String, Object> env(String base) { return map("dev", base, "pre", base, "pro", base); }

  static int compareVersions(String a, String b) {
    String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      long p = i < x.length ? StandInServer.parse(x[i].replaceAll("\\D", ""), 0) : 0, r = i < y.length ? StandInServer.parse(y[i].replaceAll("\\D", ""), 0) : 0;
      if (p != r) return Long.compare(p, r);
    }
    return 0;
  }

  private List<Store.Message> messages() {
    return st.d.messages.stream().filter(m -> m.day <= 0).sorted(Comparator.comparingInt((Store.Message m) -> m.day).reversed()).toList();
  }

  // --- chat helpers ---
  private Store.Msg post(Req q, String room, int type, String text, Integer giftId, String giftNum) {
    Store.User u = q.userOrNull();
    long id = u != null ? u.id : q.guestId();
    if (id == 0) throw new ApiError(401, "Please log in");
    Long until = st.muted.get(String.valueOf(id));
    if (until != null && until > st.now()) throw new ApiError(10425, "You are muted until " + q.fmt(until, "HH:mm"));
    String[] g = st.guests.get(id);
    Store.Msg m = new Store.Msg();
    m.id = st.next(); m.room = room; m.type = type; m.userId = id; m.msg = text; m.time = st.now();
    m.userName = u != null ? u.userName : g != null ? g[0] : "Guest";
    m.face = u != null ? u.userImage : g != null ? g[1] : null;
    m.giftId = giftId; m.giftNum = giftNum;
    if (giftId != null) m.giftIcon = st.img("gift", giftId);
    m.anchorName = q.s("anchorName");
    st.chat.computeIfAbsent(room, k -> new ArrayList<>()).add(m);
    st.relay.add(m);
    st.notifyAll();
    srv.relay(m);
    return m;
  }

  private Object giftMessage(Req q) {
    int giftId = q.i("giftId", 0);
    Store.Gift g = st.d.gifts.stream().filter(x -> x.id == giftId).findFirst().orElseThrow(() -> new ApiError(10404, "No such gift"));
    post(q, q.need("chatRoomNo"), 2, g.name, g.id, String.valueOf(q.i("giftNum", 1)));
    return null;
  }

  static Map<String, Object> imMessage(Store.Msg m) {
    return map("anchorName", m.anchorName, "groupId", StandInServer.parse(m.room, 0), "giftId", m.giftId, "giftIcon", m.giftIcon,
        "type", m.type, "userName", m.userName, "msg", m.msg, "face", m.face, "userId", m.userId, "isSelfMsg", false, "giftNum", m.giftNum);
  }

  private Object sendGift(Req q) {
    Store.User u = q.user();
    Store.Anchor a = anchor(q.l("streamerId", 0));
    int giftId = q.i("giftId", 0), nums = Math.max(1, q.i("nums", 1));
    Store.Gift g = st.d.gifts.stream().filter(x -> x.id == giftId).findFirst().orElseThrow(() -> new ApiError(10404, "No such gift"));
    long cost = (long) g.coin * nums;
    if (u.coin < cost) throw new ApiError(10501, "Insufficient balance");
    u.coin -= cost;
    Store.Consume c = new Store.Consume();
    c.orderNo = "C" + st.next(); c.userId = u.id; c.time = st.now(); c.liveId = q.l("liveId", a.gid); c.streamerId = a.id;
    c.giftId = g.id; c.nums = nums; c.coin = cost; c.streamerName = a.name; c.giftName = g.name;
    st.consumes.add(c);
    Store.Msg m = new Store.Msg();
    m.id = st.next(); m.room = Store.videoRoom(a.gid); m.type = 2; m.userId = u.id; m.userName = u.userName; m.face = u.userImage;
    m.msg = g.name; m.giftId = g.id; m.giftIcon = st.img("gift", g.id); m.giftNum = String.valueOf(nums); m.anchorName = a.name; m.time = st.now();
    st.chat.computeIfAbsent(m.room, k -> new ArrayList<>()).add(m);
    st.relay.add(m);
    st.notifyAll();
    srv.relay(m);
    return map("coin", String.valueOf(u.coin), "giftId", g.id, "swfType", "1", "swf", st.d.config.img + "/gift/" + g.id + ".svga", "swfTime", "3");
  }

  private Map<String, Object> rankRow(long userId, long coin, int sort) {
    Store.User u = st.users.get(userId);
    return map("coin", String.valueOf(coin), "sort", String.valueOf(sort), "userId", userId,
        "userImage", u == null ? null : u.userImage, "userName", u == null ? "User" + userId : u.userName);
  }

  private Map<String, Object> gift(Store.Gift g) {
    return map("giftIcon", st.img("gift", g.id), "giftIconMini", st.img("gift-mini", g.id), "giftName", g.name, "id", g.id, "mark", 0,
        "needCoin", g.coin, "orderNo", g.id, "status", 1, "swf", st.d.config.img + "/gift/" + g.id + ".svga", "swfGif", st.img("gift-gif", g.id),
        "swfTime", 3, "swfType", 1, "type", g.type);
  }

  private Store.Pack pack(long id) {
    return st.d.packages.stream().filter(p -> p.id == id).findFirst().orElseThrow(() -> new ApiError(10404, "No such package"));
  }

  private Store.Match match(long seriesId) {
    Store.Match m = st.matches.get(seriesId);
    if (m == null) throw new ApiError(10404, "No such match");
    return m;
  }

  // --- anchors ---
  Store.Anchor anchor(long id) {
    return st.d.anchors.stream().filter(a -> a.id == id).findFirst().orElseThrow(() -> new ApiError(10404, "No such anchor"));
  }
  Store.Anchor anchorByGroup(long gid) {
    return st.d.anchors.stream().filter(a -> a.gid == gid).findFirst().orElseThrow(() -> new ApiError(10404, "No such live room"));
  }
  String streamUrl(Store.Anchor a) { return st.d.config.stream + "/live/" + a.gid + ".m3u8"; }

  Map<String, Object> liveVideo(Store.Anchor a) {
    return map("gameId", a.g, "userId", a.id, "groupId", a.gid, "groupName", a.name + " live", 
        "picture", st.img("live", a.gid), "headPortrait", st.img("anchor", a.id), "viewCount", String.valueOf(a.views),
        "userName", a.name, "nickname", a.name, "anchorName", a.name,
        "introduceSelf", a.intro, "customOrder", String.valueOf(a.id));
  }

  Map<String, Object> anchorBean(Store.Anchor a) {
    return map("id", a.id, "userId", a.id, "groupId", a.gid,
        "anchorName", a.name, "nickname", a.name, "nickName", a.name, "introduceSelf", a.intro,
        "userImage", st.img("anchor", a.id), "userName", a.name, "picture", st.img("live", a.gid), "headPortrait", st.img("anchor", a.id),
        "numSubscribed", st.anchorFollows.values().stream().filter(s -> s.contains(a.id)).count(), "viewCount", a.views,
        "status", a.live, "webId", st.d.config.webId, "level", "1", "signature", a.intro);
  }

  /** BallBean / LiveDetail: an anchor's room with its stream. */
  Map<String, Object> ballBean(Store.Anchor a, boolean detail) {
    Store.Match m = st.matches.get(a.series);
    Object url = detail ? List.of(map("value", streamUrl(a), "key", "HD", "ratio", "1080")) : streamUrl(a);
    return map("id", a.gid, "webId", st.d.config.webId, "leagueId", m == null ? 0 : m.league, "gameId", a.g, "seriesId", a.series,
        "groupName", a.name + " live", "name", a.name, "url", streamUrl(a), "link", streamUrl(a), "format", 3, "type", 3,
        "language", "en", "source", 1, "viewCount", a.views, "userId", a.id,
        "picture", st.img("live", a.gid), "anchorName", a.name,
        "liveVideo", List.of(map("id", a.gid, "groupId", a.gid, "leagueId", m == null ? 0 : m.league, "seriesId", a.series, "url", url,
            "link", streamUrl(a), "sourceType", 1, "format", 3, "status", a.live, "source", 1)),
        "streamer", anchorBean(a), "tagList", List.of(), "publishStatus", a.live, "announcement", a.intro, "lifeCycle", 1);
  }
}
