package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The store owner's endpoints, part 3: marketing. 消费全返 (its status, start with the freight
 * choice, the exchange products picked by category, added and removed, and the store's QR code and
 * promo code); shake activities (摇拓拓: the list, add, edit, delete, their statistics counted
 * from the shoppers' draws, and the promotion page), which live in Shop.shakeActivities beside the
 * seeded ones so shoppers can draw them; a store lists them only while its right to shake
 * activities lasts ("shakeRight" {name, until}, seed key "storeMarketing"); fission red packets
 * (the list by state, add, paid from the store's coins or cash, and their statistics from the
 * packets taken, "redPackets" in the store's JsonObject); the store's brand activities
 * ("brandActivities": group-buy launches with their members, agreed or refused by the store, and
 * chain orders); the store's own products ("storeProducts"); usage rights redeemed for a price (seed
 * "usageRights", each granting a key of the store's JsonObject {name, until}, "shakeRight" among
 * them), paid from the store's cash with the SMS code sent to its owner, or by Alipay or WeChat,
 * whose stand-ins leave the order unpaid. Every request carries the store token (tokenType 2); the store's marketing state
 * lives in its JsonObject ("spendReturnStart", "isPayDeliveryMoney", "spendReturnProducts"), from
 * which PayEndpoints answers the shoppers.
 * 消费全返 replies use the {"code":0,"message":...,"data":...} envelope, the status the api/ one.
 */
final class StoreMarketingEndpoints {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    private final Shop shop;
    /** Draw statistics by shake activity id: draws, prizes won, and the members who drew. */
    private final Map<Integer, int[]> drawCounts = new HashMap<Integer, int[]>();
    private final Map<Integer, Set<String>> drawMembers = new HashMap<Integer, Set<String>>();
    /** The rights on offer: {id, name, key, days, price}. */
    private final JsonArray usageRights;
    /** Redeem orders by pay number: {storeId, rightId, price, paid}. */
    private final Map<String, JsonObject> rightOrders = new HashMap<String, JsonObject>();
    private int nextRightOrder = 1;

    StoreMarketingEndpoints(Shop shop) {
        this.shop = shop;
        JsonObject seed = shop.seed.has("storeMarketing") ? shop.seed.getAsJsonObject("storeMarketing") : new JsonObject();
        for (String key : new String[]{"redPackets", "storeProducts", "brandActivities"}) {
            if (seed.has(key)) {
                for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject(key).entrySet()) {
                    JsonObject store = shop.store(Integer.parseInt(e.getKey()));
                    if (store != null && !store.has(key)) {
                        store.add(key, e.getValue().deepCopy());
                    }
                }
            }
        }
        usageRights = seed.has("usageRights") ? seed.getAsJsonArray("usageRights") : new JsonArray();
        if (seed.has("wxBound")) {
            for (JsonElement e : seed.getAsJsonArray("wxBound")) {
                JsonObject store = shop.store(e.getAsInt());
                if (store != null) {
                    store.addProperty("wxBound", true);
                }
            }
        }
        if (seed.has("shakeRights")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("shakeRights").entrySet()) {
                JsonObject store = shop.store(Integer.parseInt(e.getKey()));
                if (store != null && !store.has("shakeRight")) {
                    store.add("shakeRight", e.getValue().deepCopy());
                }
            }
        }
    }

    /** Adds the endpoints under their lower-case paths; register after the files whose paths it wraps. */
    void register(Map<String, Endpoints.Handler> routes) {
        final Endpoints.Handler freightTerms = routes.get("/api/storespendreturnstart/ispaydeliverymoney");
        routes.put("/api/storespendreturnstart/ispaydeliverymoney", req -> shop.storeOf(req.get("token")) != null
                || freightTerms == null ? spendReturnStatus(req) : freightTerms.handle(req));
        routes.put("/api/storespendreturnstart/start", this::spendReturnStart);
        routes.put("/api/product/getfullexchangepagelist", this::exchangeCandidates);
        routes.put("/api/storespendreturnproduct/create", this::addExchangeProducts);
        routes.put("/api/storespendreturnproduct/remove", this::removeExchangeProducts);
        routes.put("/api/storespendreturnproduct/getstorespendreturnproductlist", this::exchangeProducts);
        routes.put("/shaketoto/api/activity/activitylist", this::shakeList);
        routes.put("/shaketoto/api/activity/create", req -> saveShake(req, false));
        routes.put("/shaketoto/api/activity/edit", req -> saveShake(req, true));
        routes.put("/shaketoto/api/activity/shaketotoinfo", this::shakeInfo);
        routes.put("/shaketoto/api/activity/remove", this::shakeRemove);
        routes.put("/shaketoto/api/drawlog/stats", this::shakeStats);
        routes.put("/api/brandactivity/getadvertise", this::shakeAdvert);
        routes.put("/api/redpacketactivity/getpagelist", this::redPackets);
        routes.put("/api/redpacketactivity/create", this::addRedPacket);
        routes.put("/api/redpacketactivity/getstoreproducts", this::redPacketProducts);
        routes.put("/api/store/isbindingwechat", this::wxBinding);
        routes.put("/redpacket/api/activitystats/datastatistics", this::redPacketDays);
        routes.put("/redpacket/api/membersharestats/getpagelist", this::redPacketMembers);
        routes.put("/api/brandactivitygrouponlaunch/getpagelistbyactivityid", this::launches);
        routes.put("/api/brandactivitygrouponlaunch/updatestate", this::launchState);
        routes.put("/api/brandactivitygrouponregister/getpagelistbylaunchid", this::launchMembers);
        routes.put("/api/brandactivitychainjoin/getpagelistbyactivityid", this::chainOrders);
        routes.put("/api/storeproduct/getpagelist", this::storeProducts);
        routes.put("/api/usageright/getlist", this::rights);
        routes.put("/api/usageright/createorder", this::rightOrder);
        routes.put("/api/usageright/balancepay", this::rightBalancePay);
        final Endpoints.Handler prepay = routes.get("/clientwxpay.aspx");
        routes.put("/clientwxpay.aspx", req -> rightOrders.containsKey(req.get("payNum")) || prepay == null
                ? rightPrepay(req) : prepay.handle(req));
        final Endpoints.Handler draw = routes.get("/shaketoto/api/drawlog/draw");
        if (draw != null) {
            routes.put("/shaketoto/api/drawlog/draw", req -> countDraw(req, draw.handle(req)));
        }
        final Endpoints.Handler qrCode = routes.get("/api/member/getqrcode");
        routes.put("/api/member/getqrcode", req -> shop.storeOf(req.get("token")) != null || qrCode == null
                ? storeQrCode(req) : qrCode.handle(req));
    }

    // ---- envelopes ----

    /** The 消费全返 envelope: numeric code and message; data is left out when null. */
    static JsonObject spend(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static JsonObject notLoggedIn() {
        return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
    }

    // ---- 消费全返 ----

    /** IsPayDeliveryMoney {token}: whether 消费全返 has started and who pays the freight. */
    JsonObject spendReturnStatus(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("isStart", store.has("spendReturnStart") && store.get("spendReturnStart").getAsBoolean() ? 1 : 0);
        o.addProperty("isPayDeliveryMoney", store.has("isPayDeliveryMoney") ? store.get("isPayDeliveryMoney").getAsInt() : 0);
        return o;
    }

    /** Start {token, isPayDeliveryMoney 0|1}: starts 消费全返; the store needs coins. */
    JsonObject spendReturnStart(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        if (Shop.storeGold(store) <= 0) {
            return spend(1, "金币不足，请先充值", null);
        }
        store.addProperty("spendReturnStart", true);
        store.addProperty("isPayDeliveryMoney", "1".equals(req.get("isPayDeliveryMoney")) ? 1 : 0);
        return spend(0, "启动成功", null);
    }

    /**
     * GetFullExchangePageList {pageIndex, productCategoryOne/Two/Three (0 all)}: a page of the
     * products not yet in the store's exchange list.
     */
    JsonObject exchangeCandidates(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        int[] filter = {req.getInt("productCategoryOne", 0), req.getInt("productCategoryTwo", 0),
                req.getInt("productCategoryThree", 0)};
        List<String> chosen = exchangeIds(store);
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject p : shop.products.values()) {
            boolean match = !chosen.contains(p.get("id").getAsString());
            for (int level = 0; level < 3 && match; level++) {
                match = filter[level] == 0 || Shop.productClass(p, level) == filter[level];
            }
            if (match) {
                all.add(p);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject p : Endpoints.page(all, req.page(), Endpoints.PAGE_SIZE)) {
            data.add(row(p, 0));
        }
        return spend(0, "获取成功", data);
    }

    /** Create {productIds "5,9"}: adds the products to the store's exchange list. */
    JsonObject addExchangeProducts(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        List<String> ids = exchangeIds(store);
        for (String id : req.get("productIds").split(",")) {
            if (shop.product(id.trim()) == null) {
                return spend(1, "产品不存在", null);
            }
        }
        for (String id : req.get("productIds").split(",")) {
            if (!ids.contains(id.trim())) {
                ids.add(id.trim());
            }
        }
        saveExchangeIds(store, ids);
        return spend(0, "添加成功", null);
    }

    /** Remove {productIds}: takes the products off the store's exchange list. */
    JsonObject removeExchangeProducts(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        List<String> ids = exchangeIds(store);
        for (String id : req.get("productIds").split(",")) {
            ids.remove(id.trim());
        }
        saveExchangeIds(store, ids);
        return spend(0, "移除成功", null);
    }

    /** GetStoreSpendReturnProductList: the store's exchange list, each row with its place (ORNum). */
    JsonObject exchangeProducts(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonArray data = new JsonArray();
        int n = 1;
        for (String id : exchangeIds(store)) {
            data.add(row(shop.product(id), n++));
        }
        return spend(0, "获取成功", data);
    }

    /** Member/GetQRCode (form) for a store token: the store's QR image and its owner's promo code. */
    JsonObject storeQrCode(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("filePath", shop.storeQrCode(store));
        o.addProperty("memberCode", String.valueOf(store.get("memberId").getAsInt()));
        return o;
    }

    // ---- shake activities (摇拓拓) ----

    /** The store's right to run shake activities, or a code reply when it has none or it ended. */
    private JsonObject shakeRightRefusal(JsonObject store) {
        if (!store.has("shakeRight")) {
            return Endpoints.api("GoldActivity_GoldActivityNotExists", "你还没有购买摇拓拓的使用权");
        }
        return null;
    }

    /** ActivityList {token, pageIndex}: a page of the store's activities and its right's state. */
    JsonObject shakeList(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonObject refusal = shakeRightRefusal(store);
        if (refusal != null) {
            return refusal;
        }
        JsonObject right = store.getAsJsonObject("shakeRight");
        String until = right.get("until").getAsString();
        String today = DAY.format(new Date());
        List<JsonObject> mine = storeShakes(store);
        List<JsonObject> page = Endpoints.page(mine, req.page(), Endpoints.PAGE_SIZE);
        JsonArray list = new JsonArray();
        String now = TIME.format(new Date());
        for (JsonObject a : page) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.get("id").getAsInt());
            o.addProperty("name", a.get("name").getAsString());
            String begin = a.has("beginTime") ? a.get("beginTime").getAsString() : "";
            String end = a.get("endTime").getAsString();
            o.addProperty("beginTime", begin);
            o.addProperty("endTime", end);
            o.addProperty("state", end.compareTo(now) < 0 ? 3 : begin.compareTo(now) > 0 ? 1 : 2);
            list.add(o);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("isAvailable", until.compareTo(today) >= 0 ? 1 : 0);
        o.addProperty("name", right.get("name").getAsString());
        o.addProperty("littleTime", "有效期至" + until);
        o.addProperty("hasNext", req.page() * Endpoints.PAGE_SIZE < mine.size() ? 1 : 0);
        o.add("list", list);
        return o;
    }

    /** Create / Edit {token, [id], name, drawTimes, endTime, prizeAddress, prizes [{lv,name,gold,rate}]}. */
    JsonObject saveShake(Request req, boolean edit) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonObject refusal = shakeRightRefusal(store);
        if (refusal != null) {
            return refusal;
        }
        JsonObject a;
        if (edit) {
            a = storeShake(store, req.getInt("id", 0));
            if (a == null) {
                return Endpoints.api("ShakeToTo_NotExists", "活动不存在");
            }
        } else {
            a = new JsonObject();
        }
        if (req.get("name").isEmpty() || req.get("endTime").isEmpty() || req.get("prizes").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请填写完整的活动信息");
        }
        JsonArray prizes = JsonParser.parseString(req.get("prizes")).getAsJsonArray();
        int rates = 0;
        for (JsonElement e : prizes) {
            rates += e.getAsJsonObject().get("rate").getAsInt();
        }
        if (prizes.size() == 0 || rates > 100) {
            return Endpoints.api("RequestLevelSetNull", "奖项的中奖率之和须在1到100之间");
        }
        if (!edit) {
            int id = 0;
            for (JsonElement e : shop.shakeActivities) {
                id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
            }
            a.addProperty("id", id + 1);
            a.addProperty("storeId", store.get("id").getAsInt());
            a.addProperty("type", "摇一摇");
            a.addProperty("beginTime", TIME.format(new Date()));
            shop.shakeActivities.add(a);
        }
        a.addProperty("name", req.get("name"));
        a.addProperty("drawTimes", Math.max(1, req.getInt("drawTimes", 1)));
        a.addProperty("endTime", req.get("endTime"));
        a.addProperty("prizeAddress", req.get("prizeAddress"));
        a.add("prizes", prizes);
        JsonObject o = Endpoints.api("00", "保存成功");
        o.addProperty("id", a.get("id").getAsInt());
        return o;
    }

    /** ShakeToToInfo {token, id}: one of the store's activities, for editing. */
    JsonObject shakeInfo(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonObject a = storeShake(store, req.getInt("id", 0));
        if (a == null) {
            return Endpoints.api("ShakeToTo_NotExists", "活动不存在");
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        for (String key : new String[]{"id", "name", "drawTimes", "endTime", "prizeAddress", "prizes"}) {
            o.add(key, a.get(key));
        }
        return o;
    }

    /** Remove {token, id}: deletes one of the store's activities that nobody has drawn yet. */
    JsonObject shakeRemove(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonObject a = storeShake(store, req.getInt("id", 0));
        if (a == null) {
            return Endpoints.api("ShakeToTo_NotExists", "活动不存在");
        }
        if (drawCounts.containsKey(a.get("id").getAsInt())) {
            return Endpoints.api("ShakeToToActivity_CantNotDelete", "活动已有会员参与，不能删除");
        }
        shop.shakeActivities.remove(a);
        return Endpoints.api("00", "删除成功");
    }

    /** DrawLog/Stats {token, activityId}: draws, members who drew and prizes won. */
    JsonObject shakeStats(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonObject a = storeShake(store, req.getInt("activityId", 0));
        if (a == null) {
            return Endpoints.api("ShakeToTo_NotExists", "活动不存在");
        }
        int id = a.get("id").getAsInt();
        int[] counts = drawCounts.containsKey(id) ? drawCounts.get(id) : new int[2];
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("drawCount", counts[0]);
        o.addProperty("memberCount", drawMembers.containsKey(id) ? drawMembers.get(id).size() : 0);
        o.addProperty("prizeCount", counts[1]);
        return o;
    }

    /** Counts a shopper's draw (isDraw 1) that the draw endpoint answered with "00". */
    private JsonObject countDraw(Request req, JsonObject reply) {
        if (req.getInt("isDraw", 0) == 1 && "00".equals(reply.get("code").getAsString())) {
            int id = req.getInt("activityId", 0);
            int[] counts = drawCounts.computeIfAbsent(id, k -> new int[2]);
            counts[0]++;
            if ("恭喜中奖".equals(reply.get("msg").getAsString())) {
                counts[1]++;
            }
            drawMembers.computeIfAbsent(id, k -> new HashSet<String>()).add(req.get("token"));
        }
        return reply;
    }

    /** BrandActivity/GetAdvertise {activitId}: the promotion page of an activity and its store. */
    JsonObject shakeAdvert(Request req) {
        JsonObject a = null;
        for (JsonElement e : shop.shakeActivities) {
            if (e.getAsJsonObject().get("id").getAsInt() == req.getInt("activitId", 0)) {
                a = e.getAsJsonObject();
            }
        }
        if (a == null) {
            return Endpoints.api("ShakeToTo_NotExists", "活动不存在");
        }
        JsonObject store = shop.store(a.get("storeId").getAsInt());
        StringBuilder prizes = new StringBuilder();
        for (JsonElement e : a.getAsJsonArray("prizes")) {
            JsonObject p = e.getAsJsonObject();
            prizes.append(p.get("lv").getAsInt()).append("等奖：").append(p.get("name").getAsString()).append('\n');
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("storeName", store.get("name").getAsString());
        o.addProperty("storePhone", store.get("phone").getAsString());
        o.addProperty("storeAddress", store.get("address").getAsString());
        o.addProperty("activityName", a.get("name").getAsString());
        o.addProperty("endTime", a.get("endTime").getAsString());
        o.addProperty("prizes", prizes.toString().trim());
        return o;
    }

    private List<JsonObject> storeShakes(JsonObject store) {
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonElement e : shop.shakeActivities) {
            if (e.getAsJsonObject().get("storeId").getAsInt() == store.get("id").getAsInt()) {
                mine.add(e.getAsJsonObject());
            }
        }
        return mine;
    }

    private JsonObject storeShake(JsonObject store, int id) {
        for (JsonObject a : storeShakes(store)) {
            if (a.get("id").getAsInt() == id) {
                return a;
            }
        }
        return null;
    }

    // ---- fission red packets (裂变红包) ----

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** GetPageList {token, state 1 running, 2 ended}: the store's red packets. */
    JsonObject redPackets(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        String today = DAY.format(new Date());
        boolean ended = req.getInt("state", 1) == 2;
        JsonArray list = new JsonArray();
        for (JsonElement e : array(store, "redPackets")) {
            JsonObject r = e.getAsJsonObject();
            if ((r.get("endTime").getAsString().compareTo(today) < 0) == ended) {
                JsonObject o = r.deepCopy();
                o.remove("takes");
                o.addProperty("leftCount", r.get("count").getAsInt() - r.getAsJsonArray("takes").size());
                list.add(o);
            }
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    /**
     * Create {name, scissionWay 1 coins / 2 yuan, amount, count, developCount, premise, productId,
     * startTime, endTime (yyyy-MM-dd), isWeChat}: takes amount x count from the store's coins or cash.
     */
    JsonObject addRedPacket(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        if (req.get("name").isEmpty() || req.get("amount").isEmpty() || req.get("count").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请填写完整的红包信息");
        }
        int way = req.getInt("scissionWay", 1);
        double amount;
        try {
            amount = Double.parseDouble(req.get("amount"));
        } catch (NumberFormatException e) {
            return Endpoints.api("RequestParameterNull", "红包金额有误");
        }
        int count = req.getInt("count", 0);
        if (amount <= 0 || count <= 0 || (way == 1 && amount != Math.floor(amount))) {
            return Endpoints.api("RequestParameterNull", "红包金额或个数有误");
        }
        if (req.getInt("developCount", 0) < 1) {
            return Endpoints.api("RequestLevelSetNull", "领奖设置信息有误");
        }
        if (req.getInt("premise", 0) == 2 && req.get("productId").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请选择产品");
        }
        long days;
        try {
            Date start = DAY.parse(req.get("startTime"));
            Date end = DAY.parse(req.get("endTime"));
            days = (end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000);
            if (start.before(DAY.parse(DAY.format(new Date())))) {
                return Endpoints.api("RequestDateInvalid", "开始时间不能为过去时间");
            }
        } catch (java.text.ParseException e) {
            return Endpoints.api("RequestDateInvalid", "活动时间有误");
        }
        if (days < 7 || days > 30) {
            return Endpoints.api("RequestDateInvalid", "活动周期须在7到30天之间");
        }
        if (way == 1) {
            int total = (int) amount * count;
            if (Shop.storeGold(store) < total) {
                return Endpoints.api("GoldInsufficient", "金币不足");
            }
            Shop.setStoreGold(store, Shop.storeGold(store) - total);
        } else {
            double total = amount * count;
            if (Shop.storeCash(store) < total) {
                return Endpoints.api("MomeyInsufficient", "余额不足");
            }
            Shop.setStoreCash(store, Shop.storeCash(store) - total);
        }
        JsonArray all = array(store, "redPackets");
        int id = 1;
        for (JsonElement e : all) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("name", req.get("name"));
        r.addProperty("startTime", req.get("startTime"));
        r.addProperty("endTime", req.get("endTime"));
        r.addProperty("scissionWay", way);
        r.addProperty("amount", amount);
        r.addProperty("count", count);
        r.addProperty("developCount", req.getInt("developCount", 1));
        r.addProperty("premise", req.getInt("premise", 0));
        r.addProperty("productId", req.get("productId"));
        r.addProperty("isWeChat", req.getInt("isWeChat", 0));
        r.add("takes", new JsonArray());
        all.add(r);
        JsonObject o = Endpoints.api("00", "添加成功");
        o.addProperty("id", id);
        return o;
    }

    /** GetStoreProducts: the store's own products, for the "buy a product" condition. */
    JsonObject redPacketProducts(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : array(store, "storeProducts")) {
            JsonObject o = new JsonObject();
            o.addProperty("productID", e.getAsJsonObject().get("id").getAsString());
            o.addProperty("productName", e.getAsJsonObject().get("name").getAsString());
            list.add(o);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    /** IsBindingWeChat: whether the store has bound WeChat ("wxBound"). */
    JsonObject wxBinding(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("isBinding", store.has("wxBound") && store.get("wxBound").getAsBoolean() ? 1 : 0);
        return o;
    }

    private JsonObject redPacket(JsonObject store, int id) {
        for (JsonElement e : array(store, "redPackets")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** DataStatistics {activityId}: packets taken and members brought in, by day. */
    JsonObject redPacketDays(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject r = redPacket(store, req.getInt("activityId", 0));
        if (r == null) {
            return Endpoints.api("RequestParameterNull", "活动不存在");
        }
        Map<String, int[]> days = new java.util.TreeMap<String, int[]>();
        for (JsonElement e : r.getAsJsonArray("takes")) {
            JsonObject t = e.getAsJsonObject();
            int[] d = days.computeIfAbsent(t.get("date").getAsString(), k -> new int[2]);
            d[0]++;
            d[1] += t.get("developCount").getAsInt();
        }
        JsonArray graph = new JsonArray();
        for (Map.Entry<String, int[]> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", e.getKey());
            o.addProperty("getCount", e.getValue()[0]);
            o.addProperty("developCount", e.getValue()[1]);
            graph.add(o);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("summaryGraph", graph);
        return o;
    }

    /** MemberShareStats/GetPageList {activityId, pageIndex}: the members who took a packet. */
    JsonObject redPacketMembers(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject r = redPacket(store, req.getInt("activityId", 0));
        if (r == null) {
            return Endpoints.api("RequestParameterNull", "活动不存在");
        }
        List<JsonObject> takes = new ArrayList<JsonObject>();
        for (JsonElement e : r.getAsJsonArray("takes")) {
            takes.add(e.getAsJsonObject());
        }
        JsonArray list = new JsonArray();
        for (JsonObject t : Endpoints.page(takes, req.page(), Endpoints.PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("memberName", t.get("memberName").getAsString());
            o.addProperty("scissionWay", r.get("scissionWay").getAsInt());
            o.addProperty("getGold", r.get("scissionWay").getAsInt() == 1 ? r.get("amount").getAsInt() : 0);
            o.addProperty("getMoney", r.get("scissionWay").getAsInt() == 1 ? 0 : r.get("amount").getAsDouble());
            o.addProperty("developCount", t.get("developCount").getAsInt());
            list.add(o);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("listMemberStats", list);
        return o;
    }

    // ---- brand activities (group-buy launches, chain orders) ----

    private JsonObject brandActivity(JsonObject store, int id) {
        for (JsonElement e : array(store, "brandActivities")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The launch with the id among all the store's brand activities, or null. */
    private JsonObject launch(JsonObject store, int id) {
        for (JsonElement a : array(store, "brandActivities")) {
            for (JsonElement e : array(a.getAsJsonObject(), "launches")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A page of rows, pageSize from the request (default PAGE_SIZE), without the keys to drop. */
    private static JsonObject pageOf(Request req, JsonArray rows, String... drop) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonElement e : rows) {
            all.add(e.getAsJsonObject());
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : Endpoints.page(all, req.page(), Math.max(1, req.getInt("pageSize", Endpoints.PAGE_SIZE)))) {
            JsonObject o = r.deepCopy();
            for (String k : drop) {
                o.remove(k);
            }
            list.add(o);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    /** BrandActivityGrouponLaunch/GetPageListByActivityId {activityId, pageIndex, pageSize}. */
    JsonObject launches(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject a = brandActivity(store, req.getInt("activityId", 0));
        if (a == null) {
            return Endpoints.api("RequestParameterNull", "活动不存在");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(a, "launches")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("joinCount", array(l, "registers").size());
            rows.add(l);
        }
        return pageOf(req, rows, "registers");
    }

    /** BrandActivityGrouponLaunch/UpdateState {id, state 1 agree / 2 refuse}: only a waiting launch. */
    JsonObject launchState(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject l = launch(store, req.getInt("id", 0));
        int state = req.getInt("state", 0);
        if (l == null || (state != 1 && state != 2)) {
            return Endpoints.api("RequestParameterNull", "发起不存在");
        }
        if (l.get("state").getAsInt() != 0) {
            return Endpoints.api("fail", "该发起已处理");
        }
        l.addProperty("state", state);
        return Endpoints.api("00", state == 1 ? "已同意" : "已拒绝");
    }

    /** BrandActivityGrouponRegister/GetPageListByLaunchId {launchId}: the members who joined. */
    JsonObject launchMembers(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject l = launch(store, req.getInt("launchId", 0));
        if (l == null) {
            return Endpoints.api("RequestParameterNull", "发起不存在");
        }
        return pageOf(req, array(l, "registers"));
    }

    /** BrandActivityChainJoin/GetPageListByActivityId {activityId}: the chain's orders. */
    JsonObject chainOrders(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject a = brandActivity(store, req.getInt("activityId", 0));
        if (a == null) {
            return Endpoints.api("RequestParameterNull", "活动不存在");
        }
        return pageOf(req, array(a, "joins"));
    }

    // ---- the store's own products ----

    /** StoreProduct/GetPageList {pageIndex}: a page of the store's products. */
    JsonObject storeProducts(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : array(store, "storeProducts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", p.get("id").getAsString());
            o.addProperty("title", p.get("name").getAsString());
            o.addProperty("salePrice", p.get("price").getAsDouble());
            o.addProperty("marketPrice", p.has("marketPrice") ? p.get("marketPrice").getAsDouble() : p.get("price").getAsDouble());
            o.addProperty("stock", p.get("stock").getAsInt());
            o.addProperty("exchangeGold", p.has("exchangeGold") ? p.get("exchangeGold").getAsInt() : 0);
            o.addProperty("imagePath", p.getAsJsonArray("images").size() == 0 ? "" : p.getAsJsonArray("images").get(0).getAsString());
            rows.add(o);
        }
        return pageOf(req, rows);
    }

    // ---- usage rights (兑换使用权) ----

    private JsonObject right(int id) {
        for (JsonElement e : usageRights) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** UsageRight/GetList {type 1 on offer, 2 held}: the rights, with the end date of those held. */
    JsonObject rights(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        boolean held = req.getInt("type", 1) == 2;
        JsonArray list = new JsonArray();
        for (JsonElement e : usageRights) {
            JsonObject r = e.getAsJsonObject();
            String key = r.get("key").getAsString();
            if (held && !store.has(key)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", r.get("id").getAsInt());
            o.addProperty("name", r.get("name").getAsString());
            o.addProperty("days", r.get("days").getAsInt());
            o.addProperty("price", r.get("price").getAsDouble());
            if (held) {
                o.addProperty("until", store.getAsJsonObject(key).get("until").getAsString());
            }
            list.add(o);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    /** UsageRight/CreateOrder {rightId, payWay}: an unpaid redeem order; payNum. */
    JsonObject rightOrder(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject r = right(req.getInt("rightId", 0));
        if (r == null) {
            return Endpoints.api("RequestParameterNull", "使用权不存在");
        }
        String payNum = "R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format("%04d", nextRightOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("storeId", store.get("id").getAsInt());
        order.addProperty("rightId", r.get("id").getAsInt());
        order.addProperty("price", r.get("price").getAsDouble());
        order.addProperty("paid", false);
        rightOrders.put(payNum, order);
        JsonObject o = Endpoints.api("00", "创建成功");
        o.addProperty("payNum", payNum);
        return o;
    }

    /**
     * UsageRight/BalancePay {payNum, code}: pays the order from the store's cash once the SMS code
     * sent to the owner's mobile (type 9) checks, and grants or extends the right.
     */
    JsonObject rightBalancePay(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject order = rightOrders.get(req.get("payNum"));
        if (order == null || order.get("storeId").getAsInt() != store.get("id").getAsInt()) {
            return Endpoints.api("RequestParameterNull", "兑换单不存在");
        }
        if (order.get("paid").getAsBoolean()) {
            return Endpoints.api("OrderHavePaid", "已支付");
        }
        String mobile = "";
        for (Shop.Member m : shop.members) {
            if (m.id == store.get("memberId").getAsInt()) {
                mobile = m.mobile;
            }
        }
        switch (shop.checkCode(mobile, "9", req.get("code"))) {
            case 0:
                break;
            case 1:
                return Endpoints.api("02", "请先获取验证码");
            case 2:
                return Endpoints.api("02", "验证码错误");
            default:
                return Endpoints.api("02", "验证码已过期，请重新获取");
        }
        double price = order.get("price").getAsDouble();
        if (Shop.storeCash(store) < price) {
            return Endpoints.api("MomeyInsufficient", "余额不足");
        }
        Shop.setStoreCash(store, Shop.storeCash(store) - price);
        order.addProperty("paid", true);
        JsonObject r = right(order.get("rightId").getAsInt());
        String key = r.get("key").getAsString();
        java.util.Calendar until = java.util.Calendar.getInstance();
        if (store.has(key)) {
            try {
                Date held = DAY.parse(store.getAsJsonObject(key).get("until").getAsString());
                if (held.after(until.getTime())) {
                    until.setTime(held);
                }
            } catch (java.text.ParseException e) {
                // an unreadable date counts from today
            }
        }
        until.add(java.util.Calendar.DAY_OF_MONTH, r.get("days").getAsInt());
        JsonObject granted = new JsonObject();
        granted.addProperty("name", r.get("name").getAsString());
        granted.addProperty("until", DAY.format(until.getTime()));
        store.add(key, granted);
        return Endpoints.api("00", "兑换成功");
    }

    /** ClientWxPay.aspx (form payNum, payMoney) for a redeem order: WeChat prepay parameters. */
    JsonObject rightPrepay(Request req) {
        JsonObject order = rightOrders.get(req.get("payNum"));
        if (order == null) {
            return Endpoints.aspx(1, "支付流水不存在", null);
        }
        if (order.get("paid").getAsBoolean()) {
            return Endpoints.aspx(1, "已支付", null);
        }
        JsonObject res = new JsonObject();
        // The app id and partner id are fixed text, and the prepay id, nonce and paySign are
        // random UUID text, so these values only mimic the shape of a WeChat Pay prepay reply.
        // Real WeChat Pay issues the prepay id through its own order API and signs the parameters
        // with the merchant key, so a real WeChat client would refuse to pay with these. Nothing
        // in this stub later marks the redeem order paid after this reply, unlike WeChat Pay,
        // which notifies the merchant server when a payment completes.
        res.addProperty("appId", "wxstandinshop");
        res.addProperty("partnerId", "1000100");
        res.addProperty("prepayId", "wx" + java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 28));
        res.addProperty("nonceStr", java.util.UUID.randomUUID().toString().replace("-", ""));
        res.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        res.addProperty("paySign", java.util.UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return Endpoints.aspx(0, "获取成功", res);
    }

    /** A product row of the 消费全返 lists: id, source (its name), price, gold, image and ORNum. */
    private static JsonObject row(JsonObject p, int orNum) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsString());
        o.addProperty("source", p.get("title").getAsString());
        o.addProperty("price", p.get("price").getAsDouble());
        o.addProperty("jinbi", p.get("jinbi").getAsInt());
        o.addProperty("imageUrl", p.getAsJsonArray("images").size() == 0 ? "" : p.getAsJsonArray("images").get(0).getAsString());
        o.addProperty("ORNum", orNum);
        return o;
    }

    private static List<String> exchangeIds(JsonObject store) {
        List<String> ids = new ArrayList<String>();
        if (store.has("spendReturnProducts")) {
            for (JsonElement e : store.getAsJsonArray("spendReturnProducts")) {
                ids.add(e.getAsString());
            }
        }
        return ids;
    }

    private static void saveExchangeIds(JsonObject store, List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            a.add(id);
        }
        store.add("spendReturnProducts", a);
    }
}
