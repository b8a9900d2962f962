package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The shopper's shake-to-win draw (ShakeToTo DrawLog/Draw and DrawResult/ChoosePrize) and prize
 * records (MtActivity GetMyPrizeList and GetPrizeDetail). Activities come from the seed key
 * "shakeActivities": a store, a number of draws per member, an end time and prize levels with the
 * chance (in percent) of each; each draw is a real random pick against those chances. A member
 * may choose one prize won per activity; chosen prizes are the member's prize records.
 */
final class ShakeEndpoints {
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    /** One draw: its id, the prize level won (0 none) and when. */
    private static final class DrawLog {
        int id;
        int lv;
        String time;
    }

    /** A member's part in one activity: the draws made, the prize chosen and whether collected. */
    private static final class Entry {
        final JsonObject activity;
        final List<DrawLog> draws = new ArrayList<DrawLog>();
        DrawLog chosen;
        String chosenTime;
        boolean received;

        Entry(JsonObject activity) {
            this.activity = activity;
        }
    }

    private final Shop shop;
    private final Map<String, Entry> entries = new HashMap<String, Entry>();
    /** Every member's entries, newest choice first, for the prize records. */
    private final Map<Integer, List<Entry>> byMember = new HashMap<Integer, List<Entry>>();
    private final SecureRandom random = new SecureRandom();
    private int nextDrawId = 1;

    ShakeEndpoints(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/shaketoto/api/drawlog/draw", this::draw);
        routes.put("/shaketoto/api/drawresult/chooseprize", this::choosePrize);
        routes.put("/api/mtactivity/getmyprizelist", this::myPrizes);
        routes.put("/api/mtactivity/getprizedetail", this::prizeDetail);
    }

    /**
     * token, activityId, isDraw (1 draws, else only reads the member's state). Codes: 01 not
     * logged in, 03 no store, 04 no such activity, 05 ended, 06 no prizes, 10 prize collected,
     * 11 prize chosen, 07 no draws left; 00 with the state (and the draw's result).
     */
    JsonObject draw(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api("01", "请重新登录");
        }
        JsonObject act = activity(req.getInt("activityId", -1));
        if (act == null) {
            return Endpoints.api("04", "活动不在进行中");
        }
        if (act.get("endTime").getAsString().compareTo(TIME.format(new Date())) < 0) {
            return Endpoints.api("05", "活动已过期");
        }
        if (act.getAsJsonArray("prizes").size() == 0) {
            return Endpoints.api("06", "没有奖项设置");
        }
        if (shop.store(act.get("storeId").getAsInt()) == null) {
            return Endpoints.api("03", "该活动没有对应可用门店");
        }
        Entry e = entry(m, act);
        if (e.received) {
            return Endpoints.api("10", "已经领奖，不能摇奖");
        }
        if (e.chosen != null) {
            return state(Endpoints.api("11", "已经选奖"), e, e.chosen);
        }
        if (req.getInt("isDraw", 0) != 1) {
            return state(Endpoints.api("00", "获取成功"), e, null);
        }
        if (left(e) <= 0) {
            return state(Endpoints.api("07", "摇奖次数已用完"), e, null);
        }
        DrawLog log = new DrawLog();
        log.id = nextDrawId++;
        log.time = TIME.format(new Date());
        int roll = random.nextInt(100);
        int upTo = 0;
        for (JsonElement p : act.getAsJsonArray("prizes")) {
            upTo += p.getAsJsonObject().get("rate").getAsInt();
            if (roll < upTo) {
                log.lv = p.getAsJsonObject().get("lv").getAsInt();
                break;
            }
        }
        e.draws.add(log);
        return state(Endpoints.api("00", log.lv > 0 ? "恭喜中奖" : "未中奖"), e, log.lv > 0 ? log : null);
    }

    /** token, id (a draw's id): chooses that draw's prize as the member's prize of the activity. */
    JsonObject choosePrize(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api("01", "请重新登录");
        }
        int id = req.getInt("id", -1);
        for (Entry e : members(m)) {
            for (DrawLog log : e.draws) {
                if (log.id != id) {
                    continue;
                }
                if (log.lv == 0) {
                    return Endpoints.api("DrawMemberNotPrize", "未中奖，不能选奖");
                }
                if (e.received) {
                    return Endpoints.api("DrawMemberAward", "已领奖，不能选奖");
                }
                if (e.chosen != null) {
                    return Endpoints.api("DrawMemberChoosedPrize", "已选奖，不能选奖");
                }
                e.chosen = log;
                e.chosenTime = TIME.format(new Date());
                List<Entry> mine = members(m);
                mine.remove(e);
                mine.add(0, e);
                return Endpoints.api("00", "选奖成功");
            }
        }
        return Endpoints.api("DrawResultNotExist", "抽奖结果不存在");
    }

    /** token: the prizes the member chose, newest first, as list [{id, activityName, ...}]. */
    JsonObject myPrizes(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api("01", "请重新登录");
        }
        JsonArray list = new JsonArray();
        for (Entry e : members(m)) {
            if (e.chosen == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", e.chosen.id);
            o.addProperty("activityName", e.activity.get("name").getAsString());
            o.addProperty("activityType", e.activity.get("type").getAsString());
            o.addProperty("prizeName", prize(e.activity, e.chosen.lv).get("name").getAsString());
            o.addProperty("isReceive", e.received ? 1 : 0);
            o.addProperty("prizeTime", e.chosenTime);
            list.add(o);
        }
        JsonObject reply = Endpoints.api("00", "获取成功");
        reply.add("list", list);
        return reply;
    }

    /** token, id (a chosen draw's id): the prize, its store and the activity. */
    JsonObject prizeDetail(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api("01", "请重新登录");
        }
        int id = req.getInt("id", -1);
        for (Entry e : members(m)) {
            if (e.chosen == null || e.chosen.id != id) {
                continue;
            }
            JsonObject prize = prize(e.activity, e.chosen.lv);
            JsonObject store = shop.store(e.activity.get("storeId").getAsInt());
            JsonObject reply = Endpoints.api("00", "获取成功");
            reply.addProperty("prizeName", prize.get("name").getAsString());
            reply.addProperty("prizeLv", e.chosen.lv);
            reply.addProperty("isGoldPrize", prize.get("gold").getAsInt() > 0 ? 1 : 0);
            reply.addProperty("prizeGoldCount", prize.get("gold").getAsInt());
            reply.addProperty("storeName", store.get("name").getAsString());
            reply.addProperty("storePhone", store.get("phone").getAsString());
            reply.addProperty("storeLogo", store.get("logo").getAsString());
            reply.addProperty("activityEndTime", e.activity.get("endTime").getAsString());
            reply.addProperty("activityType", e.activity.get("type").getAsString());
            reply.addProperty("prizeTime", e.chosenTime);
            reply.addProperty("isReceive", e.received ? 1 : 0);
            return reply;
        }
        return Endpoints.api("DrawResultNotExist", "中奖记录不存在");
    }

    /**
     * The member's state in the activity: draws left, this draw's result, the draw state (0 none
     * yet, 1 drawn, 3 prize chosen), the prizes won in draw order, the prize shown and the store.
     */
    private JsonObject state(JsonObject reply, Entry e, DrawLog shown) {
        JsonArray won = new JsonArray();
        for (DrawLog log : e.draws) {
            if (log.lv > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("id", log.id);
                o.addProperty("prizeLv", log.lv);
                won.add(o);
            }
        }
        JsonObject store = shop.store(e.activity.get("storeId").getAsInt());
        reply.addProperty("surplusDrawTimes", left(e));
        reply.addProperty("isPrize", shown != null && e.chosen == null ? 1 : 0);
        reply.addProperty("drawResultState", e.chosen != null ? 3 : e.draws.isEmpty() ? 0 : 1);
        reply.add("prizeDrawLogList", won);
        if (shown != null) {
            JsonObject prize = new JsonObject();
            prize.addProperty("lv", shown.lv);
            prize.addProperty("name", prize(e.activity, shown.lv).get("name").getAsString());
            reply.add("prize", prize);
        }
        reply.addProperty("storeName", store.get("name").getAsString());
        reply.addProperty("storePhone", store.get("phone").getAsString());
        reply.addProperty("prizeAddress", e.activity.get("prizeAddress").getAsString());
        return reply;
    }

    private int left(Entry e) {
        return e.activity.get("drawTimes").getAsInt() - e.draws.size();
    }

    private JsonObject activity(int id) {
        for (JsonElement e : shop.shakeActivities) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject prize(JsonObject activity, int lv) {
        for (JsonElement p : activity.getAsJsonArray("prizes")) {
            if (p.getAsJsonObject().get("lv").getAsInt() == lv) {
                return p.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no prize level " + lv);
    }

    private Entry entry(Shop.Member m, JsonObject activity) {
        String key = m.id + "#" + activity.get("id").getAsInt();
        Entry e = entries.get(key);
        if (e == null) {
            e = new Entry(activity);
            entries.put(key, e);
            members(m).add(e);
        }
        return e;
    }

    private List<Entry> members(Shop.Member m) {
        List<Entry> list = byMember.get(m.id);
        if (list == null) {
            list = new ArrayList<Entry>();
            byMember.put(m.id, list);
        }
        return list;
    }
}
