package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The store's side of its shake activities' results (ShakeToTo DrawLog/ResultList, DrawResult
 * PresentGold, Notify and AwardPrize). It follows the shoppers' draws and prize choices by
 * wrapping those paths: each member's part in an activity becomes one result row. Choosing a
 * prize gives the member a pickup code, sent to the member's message box (and again with each
 * notice); the store hands over a goods prize against that code (AwardPrize) and presents a gold
 * prize by moving the coins from the store to the winner (PresentGold). Once collected, the
 * shopper's prize records show the prize as received and the activity can no longer be drawn.
 */
final class ShakeResultEndpoints {
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    /** Notices a store may send a winner. */
    private static final int MAX_NOTIFY = 3;

    /** One member's result in one activity. */
    private static final class Result {
        int id;
        Shop.Member member;
        JsonObject activity;
        int drawTimes;
        String drawDate;
        /** The prizes won: draw id to prize level, in draw order. */
        final Map<Integer, Integer> won = new TreeMap<Integer, Integer>();
        /** The draw whose prize was chosen, 0 before. */
        int chosen;
        String pickupCode;
        boolean received;
        int notifyTimes;
        String lastNotifyDate;
    }

    private final Shop shop;
    /** Results by "memberId#activityId", in the order of the first draw. */
    private final Map<String, Result> results = new LinkedHashMap<String, Result>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    ShakeResultEndpoints(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Endpoints.Handler> routes) {
        final Endpoints.Handler draw = routes.get("/shaketoto/api/drawlog/draw");
        routes.put("/shaketoto/api/drawlog/draw", req -> drawn(req, draw));
        final Endpoints.Handler choose = routes.get("/shaketoto/api/drawresult/chooseprize");
        routes.put("/shaketoto/api/drawresult/chooseprize", req -> chosen(req, choose.handle(req)));
        final Endpoints.Handler myPrizes = routes.get("/api/mtactivity/getmyprizelist");
        routes.put("/api/mtactivity/getmyprizelist", req -> receivedList(req, myPrizes.handle(req)));
        final Endpoints.Handler detail = routes.get("/api/mtactivity/getprizedetail");
        routes.put("/api/mtactivity/getprizedetail", req -> receivedDetail(req, detail.handle(req)));
        routes.put("/shaketoto/api/drawlog/resultlist", this::resultList);
        routes.put("/shaketoto/api/drawresult/presentgold", this::presentGold);
        routes.put("/shaketoto/api/drawresult/notify", this::notifyWinner);
        routes.put("/shaketoto/api/drawresult/awardprize", this::awardPrize);
    }

    // ---- following the shopper ----

    /** Refuses a draw once the prize is collected; records the member's draws from the reply. */
    private JsonObject drawn(Request req, Endpoints.Handler draw) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        JsonObject act = activity(req.getInt("activityId", -1));
        Result r = m == null || act == null ? null : results.get(m.id + "#" + act.get("id").getAsInt());
        if (r != null && r.received) {
            return Endpoints.api("10", "已经领奖，不能摇奖");
        }
        JsonObject reply = draw.handle(req);
        if (m == null || act == null || !reply.has("surplusDrawTimes")) {
            return reply;
        }
        int times = act.get("drawTimes").getAsInt() - reply.get("surplusDrawTimes").getAsInt();
        if (times == 0) {
            return reply;
        }
        if (r == null) {
            r = new Result();
            r.id = nextId++;
            r.member = m;
            r.activity = act;
            results.put(m.id + "#" + act.get("id").getAsInt(), r);
        }
        if (times != r.drawTimes) {
            r.drawTimes = times;
            r.drawDate = TIME.format(new Date());
        }
        for (JsonElement e : reply.getAsJsonArray("prizeDrawLogList")) {
            JsonObject o = e.getAsJsonObject();
            r.won.put(o.get("id").getAsInt(), o.get("prizeLv").getAsInt());
        }
        return reply;
    }

    /** On a prize chosen, gives the member a pickup code and sends it to the member's inbox. */
    private JsonObject chosen(Request req, JsonObject reply) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null || !"00".equals(reply.get("code").getAsString())) {
            return reply;
        }
        Result r = byDraw(m, req.getInt("id", -1));
        if (r != null) {
            r.chosen = req.getInt("id", -1);
            r.pickupCode = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            shop.postMessage(m, "中奖通知", noticeText(r), TIME.format(new Date()));
        }
        return reply;
    }

    /** Marks the collected prizes in the shopper's prize records. */
    private JsonObject receivedList(Request req, JsonObject reply) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m != null && reply.has("list")) {
            for (JsonElement e : reply.getAsJsonArray("list")) {
                Result r = byDraw(m, e.getAsJsonObject().get("id").getAsInt());
                if (r != null && r.received) {
                    e.getAsJsonObject().addProperty("isReceive", 1);
                }
            }
        }
        return reply;
    }

    /** Marks a collected prize in the shopper's prize detail. */
    private JsonObject receivedDetail(Request req, JsonObject reply) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        Result r = m == null ? null : byDraw(m, req.getInt("id", -1));
        if (r != null && r.received && reply.has("isReceive")) {
            reply.addProperty("isReceive", 1);
        }
        return reply;
    }

    // ---- the store ----

    /**
     * ResultList {token, activityId, pageIndex}: the members' results, a page at a time, as list
     * [PrizeDrawRecord] and hasNextPage. state 1 nothing won, 2 won but no prize chosen, 3 prize
     * chosen and not yet collected, 4 collected.
     */
    JsonObject resultList(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", "请重新登录");
        }
        JsonObject act = storeActivity(store, req.getInt("activityId", -1));
        if (act == null) {
            return Endpoints.api("ShakeToTo_NotExists", "活动不存在");
        }
        List<Result> mine = new ArrayList<Result>();
        for (Result r : results.values()) {
            if (r.activity == act) {
                mine.add(r);
            }
        }
        int from = (req.page() - 1) * Endpoints.PAGE_SIZE;
        JsonArray list = new JsonArray();
        for (int i = from; i < mine.size() && i < from + Endpoints.PAGE_SIZE; i++) {
            list.add(row(mine.get(i)));
        }
        JsonObject reply = Endpoints.api("00", "获取成功");
        reply.add("list", list);
        reply.addProperty("hasNextPage", from + Endpoints.PAGE_SIZE < mine.size());
        return reply;
    }

    /** PresentGold {token, id}: moves the gold prize's coins from the store to the winner. */
    JsonObject presentGold(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", "请重新登录");
        }
        Result r = storeResult(store, req.getInt("id", -1));
        if (r == null || r.chosen == 0) {
            return Endpoints.api("DrawResultNotExist", "中奖记录不存在");
        }
        if (r.received) {
            return Endpoints.api("DrawMemberAward", "已领奖");
        }
        int gold = prize(r).get("gold").getAsInt();
        if (gold <= 0) {
            return Endpoints.api("fail", "该奖品不是金币");
        }
        if (Shop.storeGold(store) < gold) {
            return Endpoints.api("GoldInsufficient", "门店金币不足");
        }
        Shop.setStoreGold(store, Shop.storeGold(store) - gold);
        r.member.gold += gold;
        r.received = true;
        return Endpoints.api("00", "赠送成功");
    }

    /** Notify {token, id}: sends the winner a notice to collect the prize, at most 3 times. */
    JsonObject notifyWinner(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", "请重新登录");
        }
        Result r = storeResult(store, req.getInt("id", -1));
        if (r == null || r.chosen == 0) {
            return Endpoints.api("DrawResultNotExist", "中奖记录不存在");
        }
        if (r.received) {
            return Endpoints.api("DrawMemberAward", "已领奖");
        }
        if (r.notifyTimes >= MAX_NOTIFY) {
            return Endpoints.api("fail", "催促次数已用完");
        }
        r.notifyTimes++;
        r.lastNotifyDate = TIME.format(new Date());
        shop.postMessage(r.member, "领奖提醒", noticeText(r), r.lastNotifyDate);
        return Endpoints.api("00", "已催促领奖");
    }

    /** AwardPrize {token, activityId, code}: hands over the goods prize whose pickup code is given. */
    JsonObject awardPrize(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", "请重新登录");
        }
        JsonObject act = storeActivity(store, req.getInt("activityId", -1));
        if (act == null) {
            return Endpoints.api("ShakeToTo_NotExists", "活动不存在");
        }
        for (Result r : results.values()) {
            if (r.activity != act || r.pickupCode == null || !r.pickupCode.equals(req.get("code"))) {
                continue;
            }
            if (r.received) {
                return Endpoints.api("DrawMemberAward", "该奖品已领取");
            }
            if (prize(r).get("gold").getAsInt() > 0) {
                return Endpoints.api("fail", "金币奖品请直接赠送");
            }
            r.received = true;
            return Endpoints.api("00", "领奖成功");
        }
        return Endpoints.api("DrawResultNotExist", "兑换码错误");
    }

    // ---- helpers ----

    private JsonObject row(Result r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("name", r.member.name == null || r.member.name.isEmpty() ? r.member.mobile : r.member.name);
        o.addProperty("mobile", r.member.mobile);
        o.addProperty("drawTimes", r.drawTimes);
        o.addProperty("drawDate", r.drawDate);
        o.addProperty("isPrize", r.won.isEmpty() ? 0 : 1);
        o.addProperty("state", r.won.isEmpty() ? 1 : r.chosen == 0 ? 2 : r.received ? 4 : 3);
        if (!r.won.isEmpty()) {
            int lv = r.chosen != 0 ? r.won.get(r.chosen) : r.won.values().iterator().next();
            JsonObject prize = prize(r.activity, lv);
            o.addProperty("prizeLv", lv);
            o.addProperty("prizeName", prize.get("name").getAsString());
            o.addProperty("isGoldPrize", prize.get("gold").getAsInt() > 0 ? 1 : 0);
            o.addProperty("prizeGoldCount", prize.get("gold").getAsInt());
        }
        o.addProperty("cantNotify", r.chosen != 0 && !r.received && r.notifyTimes < MAX_NOTIFY ? 1 : 0);
        o.addProperty("notifyTimes", r.notifyTimes);
        if (r.lastNotifyDate != null) {
            o.addProperty("lastNotifyDate", r.lastNotifyDate);
        }
        return o;
    }

    private String noticeText(Result r) {
        return "您在" + r.activity.get("name").getAsString() + "中获得" + prize(r).get("name").getAsString()
                + "，请到" + r.activity.get("prizeAddress").getAsString() + "领取，兑换码：" + r.pickupCode;
    }

    private Result byDraw(Shop.Member m, int drawId) {
        for (Result r : results.values()) {
            if (r.member == m && r.won.containsKey(drawId)) {
                return r;
            }
        }
        return null;
    }

    private Result storeResult(JsonObject store, int id) {
        for (Result r : results.values()) {
            if (r.id == id && r.activity.get("storeId").getAsInt() == store.get("id").getAsInt()) {
                return r;
            }
        }
        return null;
    }

    private JsonObject activity(int id) {
        for (JsonElement e : shop.shakeActivities) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject storeActivity(JsonObject store, int id) {
        JsonObject a = activity(id);
        return a != null && a.get("storeId").getAsInt() == store.get("id").getAsInt() ? a : null;
    }

    private static JsonObject prize(Result r) {
        return prize(r.activity, r.won.get(r.chosen));
    }

    private static JsonObject prize(JsonObject activity, int lv) {
        for (JsonElement p : activity.getAsJsonArray("prizes")) {
            if (p.getAsJsonObject().get("lv").getAsInt() == lv) {
                return p.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no prize level " + lv);
    }
}
