package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The store owner's endpoints, part 1: entering the store side from the member's session (which
 * issues the store token that every store request sends with tokenType 2), store registration and
 * resubmission, logo, name, map point, profile, balances, finance records by month, banks and the
 * store's bank account, withdrawals and top-up pay records. Store balances (cash, gold coins) live
 * in the store's JsonObject in {@link Shop} (Shop.storeCash / storeGold). Paths the shopper side
 * serves too (bank, cash-out, pay records, finance log, WeChat prepay) are wrapped: a store token
 * (or a store pay number) is answered here, anything else goes to the earlier handler.
 * <p>
 * The store side's map point is sent as x = latitude, y = longitude (Activity_StoreLocate); the
 * seeded store keeps x = longitude, y = latitude for the shopper's nearby list, so the two are
 * swapped here.
 */
final class StoreEndpoints {
    /** storeCheckState of a store: 1 waiting for review, 2 approved, 3 refused (0: the member has none). */
    static final int CHECK_WAITING = 1;
    static final int CHECK_APPROVED = 2;
    static final int CHECK_REFUSED = 3;
    /** Rows per page of the finance records. */
    static final int RECORD_PAGE_SIZE = 10;
    /** The smallest withdrawal, and the bank-card fee rate. */
    static final double MIN_CASH_OUT = 100;
    static final double CARD_FEE = 0.02;
    /** The registration fields a store keeps, as the app names them; the owner's "name" is kept as "ownerName". */
    static final String[] REGIST_FIELDS = {"mobile", "storeAddress", "idCardName", "idCardNum",
            "idCardFrontPicture", "idCardBackPicture", "stroeHeadPicture", "stroeBusinessLicenseNum",
            "stroeBusinessLicensePicture"};

    private final Shop shop;
    private final JsonArray banks;
    private final JsonArray rechargeMoney;
    /** Finance records by store id, newest first: {time, remark, money, balance}. */
    private final Map<Integer, List<JsonObject>> records = new HashMap<Integer, List<JsonObject>>();
    private final Map<Integer, List<JsonObject>> cashOuts = new HashMap<Integer, List<JsonObject>>();
    private final Map<Integer, JsonObject> bankAccounts = new HashMap<Integer, JsonObject>();
    /** Store pay records by pay number: {storeId, businessType, payWay, money, paid}. */
    private final Map<String, JsonObject> payments = new LinkedHashMap<String, JsonObject>();
    private int nextPayNum = 1;
    private int nextLogo = 1;
    private int nextStoreId = 1000;

    StoreEndpoints(Shop shop) {
        this.shop = shop;
        JsonObject side = shop.seed.has("storeSide") ? shop.seed.getAsJsonObject("storeSide") : new JsonObject();
        banks = side.has("banks") ? side.getAsJsonArray("banks") : new JsonArray();
        rechargeMoney = side.has("rechargeMoney") ? side.getAsJsonArray("rechargeMoney") : new JsonArray();
        if (side.has("balances")) {
            for (Map.Entry<String, JsonElement> e : side.getAsJsonObject("balances").entrySet()) {
                JsonObject store = shop.store(Integer.parseInt(e.getKey()));
                if (store != null) {
                    for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                        store.add(f.getKey(), f.getValue());
                    }
                }
            }
        }
        if (side.has("records")) {
            for (JsonElement e : side.getAsJsonArray("records")) {
                JsonObject o = e.getAsJsonObject();
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -o.get("monthsAgo").getAsInt());
                c.set(Calendar.DAY_OF_MONTH, o.get("day").getAsInt());
                JsonObject store = shop.store(o.get("storeId").getAsInt());
                addRecord(store, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()),
                        o.get("remark").getAsString(), o.get("money").getAsDouble());
            }
        }
        for (JsonElement e : shop.stores) {
            nextStoreId = Math.max(nextStoreId, e.getAsJsonObject().get("id").getAsInt() + 1);
        }
    }

    /** Adds every endpoint to the route table under its lower-case path. */
    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/api/store/getstoreaccount", this::storeAccount);
        routes.put("/api/store/register", this::registerStore);
        routes.put("/api/store/modifystoreregistinfo", this::modifyRegistInfo);
        routes.put("/api/store/getregistinfo", this::registInfo);
        routes.put("/api/store/getstoreinfo", this::storeInfo);
        routes.put("/api/store/uploadregistimage", this::uploadRegistImage);
        routes.put("/api/store/getshoplogo", this::logo);
        routes.put("/api/store/uploadlogo", this::uploadLogo);
        routes.put("/api/store/getshopnameintroduce", this::nameIntroduce);
        routes.put("/api/store/updateshopname", this::updateName);
        routes.put("/api/store/getshoplocation", this::location);
        routes.put("/api/store/uploadshoplocation", this::uploadLocation);
        routes.put("/api/store/getshopbalance", this::balance);
        routes.put("/api/store/getshopjinbibalance", this::goldBalance);
        routes.put("/api/store/getrechargemoney", this::rechargeMoney);
        routes.put("/api/store/tixianinfo", this::cashOutInfo);
        wrap(routes, "/api/bank/getallbank", this::bankList);
        wrap(routes, "/api/bank/getuserbank", this::bankAccount);
        wrap(routes, "/api/bank/getpersonalbank", this::bindBankAccount);
        wrap(routes, "/api/membercashout/cashout", this::cashOut);
        wrap(routes, "/api/membercashout/cashoutrecordlist", this::cashOutRecords);
        wrap(routes, "/api/financiallog/getpagelist", this::financeRecords);
        wrap(routes, "/api/payhistory/create", this::createPayment);
        final Endpoints.Handler prepay = routes.get("/clientwxpay.aspx");
        routes.put("/clientwxpay.aspx", req -> payments.containsKey(req.get("payNum")) || prepay == null
                ? weChatPrepay(req) : prepay.handle(req));
    }

    /** Answers the path here for a store token, else with the handler registered before. */
    private void wrap(Map<String, Endpoints.Handler> routes, String path, final Endpoints.Handler mine) {
        final Endpoints.Handler before = routes.get(path);
        routes.put(path, req -> store(req) != null || before == null ? mine.handle(req) : before.handle(req));
    }

    // ---- envelopes and helpers ----

    /** The store a request's store token acts for, or null. */
    JsonObject store(Request req) {
        return shop.storeOf(req.get("token"));
    }

    /** The reply to a request whose store token is unknown: code "01", which logs the store out. */
    static JsonObject notLoggedIn() {
        return Endpoints.api("01", "登录已过期，请重新登录");
    }

    /** A store's review state: approved unless the store says otherwise ("checkState"). */
    static int checkState(JsonObject store) {
        return store.has("checkState") ? store.get("checkState").getAsInt() : CHECK_APPROVED;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double money(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsDouble() : 0;
    }

    private static double round(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Double number(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private List<JsonObject> list(Map<Integer, List<JsonObject>> all, JsonObject store) {
        int id = store.get("id").getAsInt();
        List<JsonObject> l = all.get(id);
        if (l == null) {
            l = new ArrayList<JsonObject>();
            all.put(id, l);
        }
        return l;
    }

    /** Adds a finance record (money signed) with the cash balance after it, kept newest first by time. */
    private void addRecord(JsonObject store, String time, String remark, double money) {
        JsonObject r = new JsonObject();
        r.addProperty("time", time);
        r.addProperty("remark", remark);
        r.addProperty("money", round(money));
        r.addProperty("balance", round(Shop.storeCash(store)));
        List<JsonObject> l = list(records, store);
        int i = 0;
        while (i < l.size() && l.get(i).get("time").getAsString().compareTo(time) > 0) {
            i++;
        }
        l.add(i, r);
    }

    /** Keeps an uploaded Base64 image where /img/ serves it; returns its address, or null when it is not Base64. */
    private String saveImage(String prefix, String base64) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (bytes.length == 0) {
            return null;
        }
        String name = prefix + "_" + (nextLogo++) + ".png";
        ShopServer.IMAGES.put(name, bytes);
        return Endpoints.IMG_BASE + name;
    }

    // ---- entry ----

    /**
     * Store/GetStoreAccount {token (the member's)}: the member's storeId and storeCheckState, and,
     * when the member owns an approved store, a store token with storeId, storeName and memberId.
     */
    JsonObject storeAccount(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        JsonObject store = shop.storeOfMember(m.id);
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("storeId", store == null ? 0 : store.get("id").getAsInt());
        o.addProperty("storeCheckState", store == null ? 0 : checkState(store));
        o.addProperty("memberId", m.id);
        if (store != null && checkState(store) == CHECK_APPROVED) {
            o.addProperty("token", shop.issueStoreToken(store));
            o.addProperty("storeName", store.get("name").getAsString());
        }
        return o;
    }

    // ---- registration and profile ----

    /**
     * Store/Register {password, name, mobile, storeName, storeAddress, storeLng, storeLat, ip,
     * storeId (the recommending store), idCard*, stroe*, source}: a new store waiting for review,
     * owned by the member with that mobile (who must give the right password), or by a new member.
     */
    JsonObject registerStore(Request req) {
        String mobile = req.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Endpoints.api("02", "请输入正确的手机号");
        }
        if (req.get("password").isEmpty() || req.get("storeName").isEmpty() || req.get("name").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请填写完整的注册信息");
        }
        if (number(req.get("storeLat")) == null || number(req.get("storeLng")) == null) {
            return Endpoints.api("02", "请选择店铺坐标");
        }
        Shop.Member m = shop.memberByMobile(mobile);
        if (m != null && !m.password.equals(req.get("password"))) {
            return Endpoints.api("02", "该手机号已注册，密码不正确");
        }
        if (m != null && shop.storeOfMember(m.id) != null) {
            return Endpoints.api("StoreExists", "该手机号已注册店铺");
        }
        if (m == null) {
            m = shop.register(mobile, req.get("password"), "");
            m.name = req.get("name");
        }
        JsonObject store = new JsonObject();
        store.addProperty("id", nextStoreId++);
        store.addProperty("memberId", m.id);
        store.addProperty("phone", mobile);
        store.addProperty("logo", Endpoints.IMG_BASE + "storelogo.png");
        for (String k : new String[]{"adTitleShort", "adTitle", "adBig", "adSmall", "qrcode"}) {
            store.addProperty(k, "");
        }
        store.addProperty("checkState", CHECK_WAITING);
        store.addProperty("recommendStoreId", req.get("storeId"));
        store.addProperty("cash", 0.0);
        store.addProperty("gold", 0);
        keepRegistInfo(store, req);
        shop.stores.add(store);
        JsonObject o = Endpoints.api("00", "注册成功，请等待审核");
        o.addProperty("storeId", store.get("id").getAsInt());
        return o;
    }

    /** Copies the registration fields, the point and the address of a request into the store. */
    private static void keepRegistInfo(JsonObject store, Request req) {
        for (String k : REGIST_FIELDS) {
            if (req.params.containsKey(k)) {
                store.addProperty(k, req.get(k));
            }
        }
        store.addProperty("ownerName", req.get("name"));
        store.addProperty("name", req.get("storeName"));
        store.addProperty("address", req.get("storeAddress"));
        store.addProperty("x", req.get("storeLng"));
        store.addProperty("y", req.get("storeLat"));
    }

    /**
     * The store a registration request acts for: by a store token, or (tokenType 1) by the member
     * token of the store's owner, whatever its review state.
     */
    private JsonObject registStore(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            Shop.Member m = shop.memberByToken(req.get("token"));
            store = m == null ? null : shop.storeOfMember(m.id);
        }
        return store;
    }

    /**
     * Store/ModifyStoreRegistInfo {token, tokenType, name, storeName, storeAddress, storeLng,
     * storeLat, idCard*, stroe*}: replaces the registration data; a store that was not approved
     * goes back to review. state 1 with a notice when it waits for review, else state 0.
     */
    JsonObject modifyRegistInfo(Request req) {
        JsonObject store = registStore(req);
        if (store == null) {
            return notLoggedIn();
        }
        if (req.get("storeName").isEmpty() || req.get("name").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请填写完整的店铺资料");
        }
        if (number(req.get("storeLat")) == null || number(req.get("storeLng")) == null) {
            return Endpoints.api("02", "请选择店铺坐标");
        }
        keepRegistInfo(store, req);
        if (checkState(store) != CHECK_APPROVED) {
            store.addProperty("checkState", CHECK_WAITING);
        }
        JsonObject o = Endpoints.api("00", "提交成功");
        boolean waiting = checkState(store) == CHECK_WAITING;
        o.addProperty("state", waiting ? 1 : 0);
        o.addProperty("notice", waiting ? "资料已提交，请等待审核" : "");
        return o;
    }

    /** The registration data of a store in the app's Register_Bean fields, status 2 (saved). */
    private static JsonObject registReply(JsonObject store) {
        JsonObject o = Endpoints.api("00", "获取成功");
        for (String k : REGIST_FIELDS) {
            o.addProperty(k, text(store, k));
        }
        o.addProperty("name", text(store, "ownerName"));
        o.addProperty("storeName", text(store, "name"));
        o.addProperty("storeAddress", text(store, "address"));
        o.addProperty("storeLng", text(store, "x"));
        o.addProperty("storeLat", text(store, "y"));
        o.addProperty("status", 2);
        o.addProperty("storeId", store.get("id").getAsInt());
        o.addProperty("storeCheckState", checkState(store));
        return o;
    }

    /** Store/GetRegistInfo {token, tokenType}: the registration data to edit; "01" when there is none. */
    JsonObject registInfo(Request req) {
        JsonObject store = registStore(req);
        return store == null ? Endpoints.api("01", "没有店铺注册资料") : registReply(store);
    }

    /**
     * Store/GetStoreInfo {token, tokenType}: the store's profile, as GetRegistInfo, with state 1
     * and a notice while the store is not approved.
     */
    JsonObject storeInfo(Request req) {
        JsonObject store = registStore(req);
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = registReply(store);
        int check = checkState(store);
        o.addProperty("state", check == CHECK_APPROVED ? 0 : 1);
        o.addProperty("notice", check == CHECK_WAITING ? "店铺资料审核中，可继续编辑"
                : check == CHECK_REFUSED ? "店铺资料审核未通过，请修改后重新提交" : "");
        return o;
    }

    /** Store/UploadRegistImage {img}: keeps one registration picture; imageUrl. */
    JsonObject uploadRegistImage(Request req) {
        String url = saveImage("regist", req.get("img"));
        if (url == null) {
            return Endpoints.api("02", "图片上传失败");
        }
        JsonObject o = Endpoints.api("00", "上传成功");
        o.addProperty("imageUrl", url);
        return o;
    }

    // ---- logo, name, map point ----

    /** Store/GetShopLogo {token}: imageUrl. */
    JsonObject logo(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("imageUrl", text(store, "logo"));
        return o;
    }

    /** Store/UploadLogo {token, img (Base64)}: the new logo, served under /img/. */
    JsonObject uploadLogo(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        String url = saveImage("storelogo" + store.get("id").getAsInt(), req.get("img"));
        if (url == null) {
            return Endpoints.api("02", "请选择要上传的LOGO");
        }
        store.addProperty("logo", url);
        JsonObject o = Endpoints.api("00", "修改成功");
        o.addProperty("imageUrl", url);
        return o;
    }

    /** Store/GetShopNameIntroduce {token}: shopName and introduce. */
    JsonObject nameIntroduce(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("shopName", text(store, "name"));
        o.addProperty("introduce", text(store, "introduce"));
        return o;
    }

    /** Store/UpdateShopName {token, name}: the new name, trimmed. */
    JsonObject updateName(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        if (req.get("name").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请输入店铺名称");
        }
        store.addProperty("name", req.get("name"));
        return Endpoints.api("00", "修改成功");
    }

    /** Store/GetShopLocation {token}: x latitude, y longitude. */
    JsonObject location(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("x", text(store, "y"));
        o.addProperty("y", text(store, "x"));
        return o;
    }

    /** Store/UploadShopLocation {token, x latitude, y longitude, pageIndex}: the new point. */
    JsonObject uploadLocation(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        Double lat = number(req.get("x"));
        Double lng = number(req.get("y"));
        if (lat == null || lng == null || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return Endpoints.api("02", "坐标不正确");
        }
        store.addProperty("y", String.valueOf(lat));
        store.addProperty("x", String.valueOf(lng));
        return Endpoints.api("00", "保存成功");
    }

    // ---- balances ----

    /** Store/GetShopBalance {token}: balance, the cash in yuan. */
    JsonObject balance(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("balance", round(Shop.storeCash(store)));
        return o;
    }

    /** Store/GetShopJinBiBalance {token}: jinbiBalance, the gold coins. */
    JsonObject goldBalance(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("jinbiBalance", Shop.storeGold(store));
        return o;
    }

    /** Store/GetRechargeMoney {}: the gold-coin packages, list [{value coins, money yuan}]. */
    JsonObject rechargeMoney(Request req) {
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", rechargeMoney.deepCopy());
        return o;
    }

    /**
     * Store/TixianInfo {token}: activeMoney (what can be withdrawn, the cash), frozenMoney
     * (withdrawals under way), totalMoney (both), goodsMoney and rewardMoney (income so far).
     */
    JsonObject cashOutInfo(Request req) {
        JsonObject store = store(req);
        if (store == null) {
            return notLoggedIn();
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        double cash = Shop.storeCash(store);
        double frozen = money(store, "frozen");
        o.addProperty("activeMoney", round(cash));
        o.addProperty("frozenMoney", round(frozen));
        o.addProperty("totalMoney", round(cash + frozen));
        o.addProperty("goodsMoney", round(money(store, "goodsMoney")));
        o.addProperty("rewardMoney", round(money(store, "rewardMoney")));
        return o;
    }

    // ---- banks and withdrawals (store tokens) ----

    /** Bank/GetAllBank {token}: list [{id, name}]. */
    JsonObject bankList(Request req) {
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", banks.deepCopy());
        return o;
    }

    /** Bank/GetUserBank {token}: the store's account; accountType 0 and empty texts when none. */
    JsonObject bankAccount(Request req) {
        JsonObject bound = bankAccounts.get(store(req).get("id").getAsInt());
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("accountType", bound == null ? 0 : bound.get("accountType").getAsInt());
        for (String k : new String[]{"accountNum", "accountName", "bankName", "accountBank"}) {
            o.addProperty(k, bound == null ? "" : bound.get(k).getAsString());
        }
        return o;
    }

    /** Bank/GetPersonalBank {token, accountType, bankId, accountBank, accountNum, accountName, bankName}: keeps the account. */
    JsonObject bindBankAccount(Request req) {
        int type = req.getInt("accountType", 0);
        if (type != 1 && type != 2) {
            return Endpoints.api("02", "账户类型不正确");
        }
        if (req.get("accountNum").isEmpty() || req.get("accountName").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请填写完整的账户信息");
        }
        JsonObject bound = new JsonObject();
        bound.addProperty("accountType", type);
        bound.addProperty("bankId", req.getInt("bankId", 0));
        for (String k : new String[]{"accountNum", "accountName", "bankName", "accountBank"}) {
            bound.addProperty(k, req.get(k));
        }
        bankAccounts.put(store(req).get("id").getAsInt(), bound);
        return Endpoints.api("00", "绑定成功");
    }

    /**
     * MemberCashOut/CashOut {token, tokenType 2, cashOutWay (1 Alipay, 2 bank card, 2% fee),
     * cashOutAccount, cashOutMoney, cashAccountName, cashBankName, cashAccountBank, cashSource}:
     * at least 100 and no more than the cash (fee included); the money moves from the cash to the
     * frozen amount until it is paid out, and the withdrawal is recorded.
     */
    JsonObject cashOut(Request req) {
        JsonObject store = store(req);
        Double money = number(req.get("cashOutMoney"));
        if (money == null || money < MIN_CASH_OUT) {
            return Endpoints.api("02", "提现金额不能小于100元");
        }
        if (req.get("cashOutAccount").isEmpty() || req.get("cashAccountName").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请填写提现账户");
        }
        boolean card = "2".equals(req.get("cashOutWay"));
        double fee = card ? round(money * CARD_FEE) : 0;
        double cash = Shop.storeCash(store);
        if (round(money + fee) > round(cash)) {
            return Endpoints.api("MomeyInsufficient", "余额不足");
        }
        Shop.setStoreCash(store, cash - money - fee);
        store.addProperty("frozen", round(money(store, "frozen") + money));
        String time = now();
        addRecord(store, time, "提现", -(money + fee));
        JsonObject r = new JsonObject();
        r.addProperty("accountBalance", round(Shop.storeCash(store)));
        r.addProperty("cashOutMoney", round(money));
        r.addProperty("cashOutWay", card ? "银行卡 " + req.get("cashBankName") : "支付宝");
        r.addProperty("state", "审核中");
        r.addProperty("time", time);
        list(cashOuts, store).add(0, r);
        return Endpoints.api("00", "提现成功");
    }

    /** MemberCashOut/CashOutRecordList {token, tokenType 2, pageIndex, pageSize}: one page of the store's withdrawals. */
    JsonObject cashOutRecords(Request req) {
        int size = Math.max(1, req.getInt("pageSize", 20));
        JsonArray list = new JsonArray();
        for (JsonObject r : Endpoints.page(list(cashOuts, store(req)), req.page(), size)) {
            list.add(r.deepCopy());
        }
        JsonObject o = Endpoints.api("00", list.size() > 0 ? "获取成功" : "没有更多记录了");
        o.add("list", list);
        return o;
    }

    /**
     * FinancialLog/GetPageList {token, tokenType 2, pageIndex, date "yyyy/MM" (all months when
     * empty)}: one page of the store's finance records of that month, newest first, with
     * hasNextPage 1 or 0; each {time, remark, money, balance}.
     */
    JsonObject financeRecords(Request req) {
        String month = req.get("date").replace('/', '-');
        List<JsonObject> chosen = new ArrayList<JsonObject>();
        for (JsonObject r : list(records, store(req))) {
            if (month.isEmpty() || r.get("time").getAsString().startsWith(month)) {
                chosen.add(r);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject r : Endpoints.page(chosen, req.page(), RECORD_PAGE_SIZE)) {
            list.add(r.deepCopy());
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("hasNextPage", req.page() * RECORD_PAGE_SIZE < chosen.size() ? 1 : 0);
        o.add("list", list);
        return o;
    }

    // ---- pay records (top-up and coin purchase) ----

    /**
     * PayHistory/Create {token, tokenType 2, businessType, receiveMemberId, payWay, money,
     * unpaidMoney, orderNum}: an unpaid pay record of the store; payNum.
     */
    JsonObject createPayment(Request req) {
        JsonObject store = store(req);
        Double money = number(req.get("money"));
        if (money == null || money <= 0) {
            return Endpoints.api("02", "请输入正确的金额");
        }
        JsonObject p = new JsonObject();
        String payNum = "S" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + String.format("%04d", nextPayNum++);
        p.addProperty("storeId", store.get("id").getAsInt());
        p.addProperty("businessType", req.get("businessType"));
        p.addProperty("payWay", req.get("payWay"));
        p.addProperty("money", round(money));
        p.addProperty("paid", false);
        payments.put(payNum, p);
        JsonObject o = Endpoints.api("00", "创建成功");
        o.addProperty("payNum", payNum);
        return o;
    }

    /** ClientWxPay.aspx (form storeId, payMoney, payNum) for a store pay record: the WeChat prepay parameters in res. */
    JsonObject weChatPrepay(Request req) {
        JsonObject p = payments.get(req.get("payNum"));
        if (p == null) {
            return Endpoints.aspx(1, "支付流水不存在", null);
        }
        if (p.get("paid").getAsBoolean()) {
            return Endpoints.aspx(1, "已支付", null);
        }
        Double money = number(req.get("payMoney"));
        if (money == null || money <= 0) {
            return Endpoints.aspx(1, "金额不正确", null);
        }
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        p.addProperty("prepayId", prepayId);
        JsonObject res = new JsonObject();
        res.addProperty("appId", "wxstandinshop");
        res.addProperty("partnerId", "1000100");
        res.addProperty("prepayId", prepayId);
        res.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        res.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        res.addProperty("paySign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        return Endpoints.aspx(0, "获取成功", res);
    }
}
