package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The store owner's endpoints, part 2: gold coins (buying them from the store's cash balance,
 * giving them to a member or a downline store, exchanging them for cash at 10 coins a yuan, their
 * records and the gift history), the store's members by tab, its downline stores, the messages it
 * pushes to its members and its WeChat official accounts. The store is the one the store token
 * (tokenType 2) acts for; its cash and coins live in its JsonObject (Shop.storeCash / storeGold).
 * Where a path also serves the shopper (gold records, downlines) a store request is answered here
 * or passed on as its owner, and everything else goes to the handler registered before. The store
 * balances, recharge options and pay records are StoreEndpoints'. The "storeJinbi" key of
 * seed.json adds members and a store below the seeded store's owner, and its official accounts.
 */
final class StoreJinbiEndpoints {
    /** Gold coins a member counts as active within, in days. */
    static final int ACTIVE_DAYS = 30;
    /** Gift history entries listed. */
    static final int GIFT_HISTORY_SIZE = 10;

    private final Shop shop;
    /** Gold coin records by store id, oldest first: {id, date, gold, goldBalance, remarks}. */
    private final Map<Integer, List<JsonObject>> goldLog = new HashMap<Integer, List<JsonObject>>();
    /** Receivers of the store's gifts, newest first, {name, phone, userId}: members and stores. */
    private final Map<Integer, List<JsonObject>> memberGifts = new HashMap<Integer, List<JsonObject>>();
    private final Map<Integer, List<JsonObject>> storeGifts = new HashMap<Integer, List<JsonObject>>();
    /** Messages pushed by each store, newest first: {id, title, content, time}. */
    private final Map<Integer, List<JsonObject>> pushed = new HashMap<Integer, List<JsonObject>>();
    /** The official accounts of each store. */
    private final Map<Integer, JsonArray> officialAccounts = new HashMap<Integer, JsonArray>();
    /** Pay serial numbers already paid from a store's cash. */
    private final Set<String> paidPayNums = new HashSet<String>();
    /** A member token per store owner, for the requests passed on as the owner. */
    private final Map<Integer, String> ownerTokens = new HashMap<Integer, String>();
    private int nextLogId = 1;
    private int nextPushId = 1;

    StoreJinbiEndpoints(Shop shop) {
        this.shop = shop;
        JsonObject seed = shop.seed.has("storeJinbi") ? shop.seed.getAsJsonObject("storeJinbi") : new JsonObject();
        if (seed.has("members")) {
            for (JsonElement e : seed.getAsJsonArray("members")) {
                JsonObject o = e.getAsJsonObject();
                if (shop.memberByMobile(o.get("mobile").getAsString()) != null) {
                    continue;
                }
                Shop.Member m = shop.register(o.get("mobile").getAsString(), o.get("password").getAsString(),
                        o.get("referrer").getAsString());
                m.name = o.get("name").getAsString();
                m.sex = o.get("sex").getAsInt();
                m.email = o.get("email").getAsString();
                m.address = o.get("address").getAsString();
                m.zipCode = o.get("zipCode").getAsString();
                m.gold = o.get("gold").getAsInt();
                m.joined = time(daysAgo(o.get("joinedDaysAgo").getAsInt()));
            }
        }
        if (seed.has("subStores")) {
            for (JsonElement e : seed.getAsJsonArray("subStores")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                if (shop.store(o.get("id").getAsInt()) != null) {
                    continue;
                }
                Shop.Member owner = shop.memberByMobile(o.remove("ownerMobile").getAsString());
                o.addProperty("memberId", owner.id);
                shop.stores.add(o);
            }
        }
        if (seed.has("officialAccounts")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("officialAccounts").entrySet()) {
                officialAccounts.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonArray());
            }
        }
    }

    /**
     * Adds every endpoint to the route table under its lower-case path. Register this after the
     * files whose paths it shares: their handlers are kept for the requests that are not the
     * store's.
     */
    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/api/store/balancepayment", this::buyGold);
        routes.put("/api/store/givejinbi", this::giveMember);
        routes.put("/api/store/givestorejinbi", this::giveStore);
        routes.put("/api/store/jinbiexchangermb", this::exchange);
        routes.put("/appweb/zhifujinbi.aspx", this::payStore);
        routes.put("/api/store/shopmembergiftrecordlist", this::memberGiftHistory);
        routes.put("/api/store/shopstoregiftrecordto10", this::storeGiftHistory);
        routes.put("/api/store/vipcenter", this::members);
        routes.put("/api/store/getsearchsubstore", this::subStores);
        routes.put("/api/pushmessage/pushtostoremember", this::push);
        routes.put("/api/pushmessage/pushhistory", this::pushHistory);
        routes.put("/api/pushmessage/removepushhistory", this::removePushed);
        routes.put("/api/wechatofficialaccount/getpagelist", this::officialAccounts);
        final Endpoints.Handler goldRecords = routes.get("/api/store/getstoregolpagelist");
        routes.put("/api/store/getstoregolpagelist", req -> isStoreRequest(req) ? goldRecords(req) : pass(goldRecords, req));
        asOwner(routes, "/api/memberrelationship/getstorexiaxianlist");
    }

    /** Passes a store's request on to the path's earlier handler as sent by the store's owner. */
    private void asOwner(Map<String, Endpoints.Handler> routes, String path) {
        final Endpoints.Handler earlier = routes.get(path);
        routes.put(path, req -> {
            if (isStoreRequest(req)) {
                Shop.Member owner = owner(shop.storeOf(req.get("token")));
                if (owner == null) {
                    return Endpoints.api("01", "店铺没有店主");
                }
                req.params.put("token", ownerToken(owner));
            }
            return pass(earlier, req);
        });
    }

    private static JsonObject pass(Endpoints.Handler earlier, Request req) {
        return earlier == null ? Endpoints.api("01", Endpoints.NOT_LOGGED_IN) : earlier.handle(req);
    }

    /** A request sent with tokenType 2 and a known store token. */
    private boolean isStoreRequest(Request req) {
        return "2".equals(req.get("tokenType")) && shop.storeOf(req.get("token")) != null;
    }

    private String ownerToken(Shop.Member owner) {
        String token = ownerTokens.get(owner.id);
        if (token == null || shop.memberByToken(token) != owner) {
            token = shop.issueToken(owner);
            ownerTokens.put(owner.id, token);
        }
        return token;
    }

    private Shop.Member owner(JsonObject store) {
        if (store == null || !store.has("memberId")) {
            return null;
        }
        int id = store.get("memberId").getAsInt();
        for (Shop.Member m : shop.members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** The reply to a request whose store token is unknown. */
    private static JsonObject notLoggedIn() {
        return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
    }

    // ---- balance and buying coins ----

    private JsonArray rechargeList() {
        JsonObject side = shop.seed.has("storeSide") ? shop.seed.getAsJsonObject("storeSide") : new JsonObject();
        return side.has("rechargeMoney") ? side.getAsJsonArray("rechargeMoney") : new JsonArray();
    }

    /**
     * Store/BalancePayment {token, payMoney, payNum}: pays a gold coin purchase from the store's
     * cash balance; the coins are those of the recharge option of that price, else, for a custom
     * amount, amount x 100 / 15 as the buy screen shows (ChargeAmountWatcher).
     */
    JsonObject buyGold(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        String payNum = req.get("payNum");
        double money = number(req.get("payMoney"));
        if (payNum.isEmpty()) {
            return Endpoints.api("02", "支付流水号为空");
        }
        if (paidPayNums.contains(payNum)) {
            return Endpoints.api("03", "该流水已支付");
        }
        if (!(money > 0)) {
            return Endpoints.api("04", "金额不正确");
        }
        if (Shop.storeCash(store) < money) {
            return Endpoints.api("05", "余额不足");
        }
        int coins = (int) Math.round(money * 100) / 15;
        for (JsonElement e : rechargeList()) {
            JsonObject opt = e.getAsJsonObject();
            if (opt.get("money").getAsDouble() == money) {
                coins = opt.get("value").getAsInt();
            }
        }
        paidPayNums.add(payNum);
        Shop.setStoreCash(store, Shop.storeCash(store) - money);
        addGold(store, new Date(), coins, "购买金币");
        return Endpoints.api("00", "支付成功");
    }

    // ---- giving and exchanging ----

    /** Store/GiveJinBi {token, userid, number}: moves coins from the store to one of its members. */
    JsonObject giveMember(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        Shop.Member m = null;
        for (Shop.Member c : storeMembers(store)) {
            if (String.valueOf(c.id).equals(req.get("userid"))) {
                m = c;
            }
        }
        if (m == null) {
            return Endpoints.api("02", "该会员不是本店会员");
        }
        String refused = refuseAmount(store, req.get("number"), 1);
        if (refused != null) {
            return Endpoints.api("03", refused);
        }
        int n = Integer.parseInt(req.get("number"));
        m.gold += n;
        addGold(store, new Date(), -n, "赠送会员" + display(m.name, m.mobile));
        remember(memberGifts, store, display(m.name, m.mobile), m.mobile, m.id);
        return Endpoints.api("00", "赠送成功");
    }

    /** Store/GiveStoreJinBi {token, store1, number}: moves coins to one of the downline stores. */
    JsonObject giveStore(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject to = null;
        for (JsonObject s : subStoreList(store)) {
            if (s.get("id").getAsString().equals(req.get("store1"))) {
                to = s;
            }
        }
        if (to == null) {
            return Endpoints.api("02", "该店铺不是本店的下线店铺");
        }
        String refused = refuseAmount(store, req.get("number"), 1);
        if (refused != null) {
            return Endpoints.api("03", refused);
        }
        int n = Integer.parseInt(req.get("number"));
        String toName = to.get("name").getAsString();
        addGold(store, new Date(), -n, "赠送店铺" + toName);
        addGold(to, new Date(), n, "收到" + store.get("name").getAsString() + "赠送");
        remember(storeGifts, store, toName, to.get("phone").getAsString(), to.get("id").getAsInt());
        return Endpoints.api("00", "赠送成功");
    }

    /** Store/JinBiExchangeRMB {token, number}: at least 10 coins to cash, 10 coins a yuan. */
    JsonObject exchange(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        String refused = refuseAmount(store, req.get("number"), Endpoints.GOLD_PER_YUAN);
        if (refused != null) {
            return Endpoints.api("03", refused);
        }
        int n = Integer.parseInt(req.get("number"));
        Shop.setStoreCash(store, Shop.storeCash(store) + n / (double) Endpoints.GOLD_PER_YUAN);
        addGold(store, new Date(), -n, "兑换现金");
        return Endpoints.api("00", "兑换成功");
    }

    /**
     * ZhiFuJinBi.aspx?token&shopid&jinbi: the member pays the coins of a store's collect code
     * ("getglod:shopId,coins,777") to that store; refused when the member holds fewer.
     */
    JsonObject payStore(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        JsonObject store = shop.store(req.getInt("shopid", 0));
        int n = req.getInt("jinbi", 0);
        if (store == null || n <= 0) {
            return Endpoints.aspx(1, "收款码无效", null);
        }
        if (m.gold < n) {
            return Endpoints.aspx(1, "金币余额不足", null);
        }
        m.gold -= n;
        addGold(store, new Date(), n, "收取" + display(m.name, m.mobile) + "金币");
        return Endpoints.aspx(0, "支付成功", null);
    }

    /** Why the store cannot part with the amount, or null when it can. */
    private static String refuseAmount(JsonObject store, String number, int least) {
        int n;
        try {
            n = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return "金币数量不正确";
        }
        if (n < least) {
            return "金币数量不能小于" + least;
        }
        if (n > Shop.storeGold(store)) {
            return "金币余额不足";
        }
        return null;
    }

    private static void remember(Map<Integer, List<JsonObject>> gifts, JsonObject store, String name, String phone, int id) {
        int storeId = store.get("id").getAsInt();
        List<JsonObject> list = gifts.get(storeId);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            gifts.put(storeId, list);
        }
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            if (it.next().get("userId").getAsInt() == id) {
                it.remove();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("phone", phone);
        o.addProperty("userId", id);
        list.add(0, o);
    }

    /** Store/ShopMemberGiftRecordList {token, type}: the members last given coins, newest first. */
    JsonObject memberGiftHistory(Request req) {
        return giftHistory(req, memberGifts);
    }

    /** Store/ShopStoreGiftRecordTo10 {token}: the last 10 stores given coins (userId the store id). */
    JsonObject storeGiftHistory(Request req) {
        return giftHistory(req, storeGifts);
    }

    private JsonObject giftHistory(Request req, Map<Integer, List<JsonObject>> gifts) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        List<JsonObject> all = gifts.get(store.get("id").getAsInt());
        JsonArray list = new JsonArray();
        if (all != null) {
            for (JsonObject o : Endpoints.page(all, 1, GIFT_HISTORY_SIZE)) {
                list.add(o.deepCopy());
            }
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    // ---- gold records ----

    private void addGold(JsonObject store, Date when, int gold, String remarks) {
        Shop.setStoreGold(store, Shop.storeGold(store) + gold);
        int storeId = store.get("id").getAsInt();
        List<JsonObject> log = goldLog.get(storeId);
        if (log == null) {
            log = new ArrayList<JsonObject>();
            goldLog.put(storeId, log);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", nextLogId++);
        o.addProperty("date", time(when));
        o.addProperty("gold", gold);
        o.addProperty("goldBalance", String.valueOf(Shop.storeGold(store)));
        o.addProperty("remarks", remarks);
        log.add(o);
    }

    /**
     * Store/GetStoreGolPageList {token, tokenType 2, day, pageIndex}: the store's currentGold and a
     * page of its gold records of the last day days, newest first.
     */
    JsonObject goldRecords(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        String since = time(daysAgo(Math.max(0, req.getInt("day", 7))));
        List<JsonObject> found = new ArrayList<JsonObject>();
        List<JsonObject> log = goldLog.get(store.get("id").getAsInt());
        if (log != null) {
            for (JsonObject g : log) {
                if (g.get("date").getAsString().compareTo(since) >= 0) {
                    found.add(0, g);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : Endpoints.page(found, req.page(), Endpoints.PAGE_SIZE)) {
            list.add(g.deepCopy());
        }
        JsonObject o = Endpoints.api("00", list.size() > 0 ? "获取成功" : "没有更多记录了");
        o.addProperty("currentGold", Shop.storeGold(store));
        o.add("list", list);
        return o;
    }

    // ---- members and downline stores ----

    /** The store's members: its owner's direct downlines and the members who follow it. */
    private List<Shop.Member> storeMembers(JsonObject store) {
        Shop.Member owner = owner(store);
        int storeId = store.get("id").getAsInt();
        List<Shop.Member> out = new ArrayList<Shop.Member>();
        for (Shop.Member m : shop.members) {
            if (m != owner && ((owner != null && owner.mobile.equals(m.referrer)) || m.followedStores.contains(storeId))) {
                out.add(m);
            }
        }
        return out;
    }

    /** Joined or signed in within the last 30 days. */
    private static boolean isActive(Shop.Member m) {
        String since = time(daysAgo(ACTIVE_DAYS));
        if (!m.joined.isEmpty() && m.joined.compareTo(since) >= 0) {
            return true;
        }
        for (String day : m.signDays) {
            if (day.compareTo(since.substring(0, 10)) >= 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Store/VIPCenter {token, pageIndex, pageSize, tabIndex (1 all followers, 2 active, 3 dormant),
     * search?}: hasNextPage and a page of members {name, mobile, memberId, tel, sex, level, gold,
     * email, postCode, address, regDate, logo}; search matches the mobile or the name.
     */
    JsonObject members(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        String tab = req.get("tabIndex");
        String search = req.get("search");
        List<Shop.Member> all = new ArrayList<Shop.Member>();
        for (Shop.Member m : storeMembers(store)) {
            boolean inTab = "2".equals(tab) ? isActive(m) : !"3".equals(tab) || !isActive(m);
            if (inTab && (search.isEmpty() || m.mobile.contains(search) || m.name.contains(search))) {
                all.add(m);
            }
        }
        int size = Math.max(1, req.getInt("pageSize", Endpoints.PAGE_SIZE));
        JsonArray list = new JsonArray();
        for (Shop.Member m : Endpoints.page(all, req.page(), size)) {
            JsonObject o = new JsonObject();
            o.addProperty("name", m.name);
            o.addProperty("mobile", m.mobile);
            o.addProperty("memberId", m.id);
            o.addProperty("tel", m.mobile);
            o.addProperty("sex", m.sex == 1 ? "男" : m.sex == 2 ? "女" : "保密");
            o.addProperty("level", isActive(m) ? "活跃会员" : "睡眠会员");
            o.addProperty("gold", m.gold);
            o.addProperty("email", m.email);
            o.addProperty("postCode", m.zipCode);
            o.addProperty("address", m.address);
            o.addProperty("regDate", m.joined.length() >= 10 ? m.joined.substring(0, 10) : m.joined);
            o.addProperty("logo", Endpoints.IMG_BASE + "member" + m.id + ".png");
            list.add(o);
        }
        JsonObject o = Endpoints.api("00", list.size() > 0 ? "获取成功" : "没有更多会员了");
        o.addProperty("hasNextPage", req.page() * size < all.size() ? 1 : 0);
        o.add("list", list);
        return o;
    }

    /** The stores owned by the direct downlines of the store's owner. */
    private List<JsonObject> subStoreList(JsonObject store) {
        Shop.Member owner = owner(store);
        List<JsonObject> out = new ArrayList<JsonObject>();
        if (owner == null) {
            return out;
        }
        for (Shop.Member m : shop.members) {
            if (m != owner && owner.mobile.equals(m.referrer)) {
                JsonObject s = shop.storeOfMember(m.id);
                if (s != null) {
                    out.add(s);
                }
            }
        }
        return out;
    }

    /**
     * Store/GetSearchSubStore {token, tokenType, search, pageIndex?}: hasNextPage and a page of
     * the downline stores {storeName, mobile, storeId} whose name or mobile holds search.
     */
    JsonObject subStores(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        String search = req.get("search");
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject s : subStoreList(store)) {
            String phone = s.get("phone").getAsString();
            String name = s.get("name").getAsString();
            if (search.isEmpty() || phone.contains(search) || name.contains(search)) {
                JsonObject o = new JsonObject();
                o.addProperty("storeName", name);
                o.addProperty("mobile", phone);
                o.addProperty("storeId", s.get("id").getAsInt());
                all.add(o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : Endpoints.page(all, req.page(), Endpoints.PAGE_SIZE)) {
            list.add(o);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("hasNextPage", req.page() * Endpoints.PAGE_SIZE < all.size() ? 1 : 0);
        o.add("list", list);
        return o;
    }

    // ---- messages to members ----

    private List<JsonObject> pushedBy(JsonObject store) {
        int storeId = store.get("id").getAsInt();
        List<JsonObject> list = pushed.get(storeId);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            pushed.put(storeId, list);
        }
        return list;
    }

    /**
     * PushMessage/PushToStoreMember {token, tokenType 2, title, content}: keeps the message in the
     * store's history and puts it in the inbox of each of the store's members.
     */
    JsonObject push(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        if (req.get("title").isEmpty() || req.get("content").isEmpty()) {
            return Endpoints.api("02", "标题和内容不能为空");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(nextPushId++));
        o.addProperty("title", req.get("title"));
        o.addProperty("content", req.get("content"));
        o.addProperty("time", time(new Date()));
        pushedBy(store).add(0, o);
        for (Shop.Member m : storeMembers(store)) {
            shop.postMessage(m, req.get("title"), req.get("content"), o.get("time").getAsString());
        }
        return Endpoints.api("00", "推送成功");
    }

    /** PushMessage/PushHistory {token, tokenType 2, pageIndex}: hasNexPage and a page, newest first. */
    JsonObject pushHistory(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        List<JsonObject> all = pushedBy(store);
        JsonArray list = new JsonArray();
        for (JsonObject m : Endpoints.page(all, req.page(), Endpoints.PAGE_SIZE)) {
            list.add(m.deepCopy());
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("hasNexPage", req.page() * Endpoints.PAGE_SIZE < all.size() ? 1 : 0);
        o.add("list", list);
        return o;
    }

    /** PushMessage/RemovePushHistory {token, tokenType 2, ids "1,2"}: deletes pushed messages. */
    JsonObject removePushed(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        List<String> ids = Arrays.asList(req.get("ids").split(","));
        int removed = 0;
        for (Iterator<JsonObject> it = pushedBy(store).iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().get("id").getAsString())) {
                it.remove();
                removed++;
            }
        }
        return removed > 0 ? Endpoints.api("00", "删除成功") : Endpoints.api("02", "消息不存在");
    }

    // ---- official accounts ----

    /** WeChatOfficialAccount/GetPageList {token, tokenType 2, pageIndex}: list [{name, account, introduce}]. */
    JsonObject officialAccounts(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return notLoggedIn();
        }
        List<JsonObject> all = new ArrayList<JsonObject>();
        JsonArray seeded = officialAccounts.get(store.get("id").getAsInt());
        if (seeded != null) {
            for (JsonElement e : seeded) {
                all.add(e.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject a : Endpoints.page(all, req.page(), Endpoints.PAGE_SIZE)) {
            list.add(a.deepCopy());
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    // ---- helpers ----

    private static String display(String name, String mobile) {
        return name == null || name.isEmpty() ? mobile : name;
    }

    private static Date daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c.getTime();
    }

    private static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    private static double number(String s) {
        try {
            return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP).doubleValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
