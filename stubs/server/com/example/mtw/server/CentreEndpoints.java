package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's account: the overview, silver coins and their records (sign-ins and exchanges),
 * exchanging silver for gold, gold records by period, the upline store and joining one by its
 * promo code, the bank list, the bound bank account, withdrawals and their records. The upline is
 * the store whose owner's mobile is the member's referrer. The "centre" key of seed.json holds a
 * member of its own with silver and balance to spend, the banks, and the silver and gold records
 * the seeded members start with (dated days before the server starts).
 */
final class CentreEndpoints {
    /** Rows per page of the silver and gold records. */
    static final int PAGE_SIZE = 10;
    /** Withdrawal records per page when the caller names no pageSize. */
    static final int CASH_OUT_PAGE_SIZE = 20;
    private static final String NUMERIC_NOT_LOGGED_IN = "01";

    private final Shop shop;
    private final JsonArray banks;
    /** Records of each member by member id, oldest first. */
    private final Map<Integer, List<JsonObject>> silverLog = new HashMap<Integer, List<JsonObject>>();
    private final Map<Integer, List<JsonObject>> goldLog = new HashMap<Integer, List<JsonObject>>();
    private final Map<Integer, List<JsonObject>> cashOuts = new HashMap<Integer, List<JsonObject>>();
    /** The bound account of each member: accountType, accountNum, accountName, bankName, accountBank. */
    private final Map<Integer, JsonObject> boundAccounts = new HashMap<Integer, JsonObject>();
    private int nextGoldId = 1;

    CentreEndpoints(Shop shop) {
        this.shop = shop;
        JsonObject seed = shop.seed.has("centre") ? shop.seed.getAsJsonObject("centre") : new JsonObject();
        banks = seed.has("banks") ? seed.getAsJsonArray("banks") : new JsonArray();
        if (seed.has("members")) {
            for (JsonElement e : seed.getAsJsonArray("members")) {
                JsonObject o = e.getAsJsonObject();
                if (shop.memberByMobile(o.get("mobile").getAsString()) == null) {
                    Shop.Member m = shop.register(o.get("mobile").getAsString(), o.get("password").getAsString(), "");
                    m.name = o.get("name").getAsString();
                    m.silver = o.get("silver").getAsInt();
                    m.balance = o.get("balance").getAsDouble();
                    m.gold = o.get("gold").getAsInt();
                }
            }
        }
        if (seed.has("silverLog")) {
            for (JsonElement e : seed.getAsJsonArray("silverLog")) {
                JsonObject o = e.getAsJsonObject();
                Shop.Member m = shop.memberByMobile(o.get("mobile").getAsString());
                addSilver(m, daysAgo(o.get("daysAgo").getAsInt()), o.get("number").getAsInt(), o.get("reason").getAsString());
            }
        }
        if (seed.has("goldLog")) {
            for (JsonElement e : seed.getAsJsonArray("goldLog")) {
                JsonObject o = e.getAsJsonObject();
                Shop.Member m = shop.memberByMobile(o.get("mobile").getAsString());
                int balance = 0;
                for (JsonObject g : records(goldLog, m.id)) {
                    balance += g.get("gold").getAsInt();
                }
                addGold(m, daysAgo(o.get("daysAgo").getAsInt()), o.get("gold").getAsInt(),
                        balance + o.get("gold").getAsInt(), o.get("remarks").getAsString());
            }
        }
    }

    /** Adds these endpoints to the route table under their lower-case paths. */
    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/appweb/memberinfo.aspx", this::overview);
        routes.put("/appweb/getyinbicount.aspx", this::silverCount);
        routes.put("/appweb/getyinbi.aspx", this::silverRecords);
        routes.put("/appweb/yinbiexchangejinbi.aspx", this::exchange);
        routes.put("/api/store/getstoregolpagelist", this::goldRecords);
        routes.put("/api/memberlevelrelationship/getmemberbytoken", this::upline);
        routes.put("/api/memberlevelrelationship/createbypromocode", this::joinUpline);
        routes.put("/api/bank/getallbank", this::bankList);
        routes.put("/api/bank/getuserbank", this::boundAccount);
        routes.put("/api/bank/getpersonalbank", this::bindAccount);
        routes.put("/api/membercashout/cashout", this::cashOut);
        routes.put("/api/membercashout/cashoutrecordlist", this::cashOutRecords);
    }

    // ---- overview ----

    /**
     * MemberInfo.aspx?token: res {mainprice balance, score gold, yinBi silver, coupon the coupons
     * still valid, redenvelope the red packets received}, all as text.
     */
    JsonObject overview(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        JsonObject res = new JsonObject();
        res.addProperty("mainprice", money(m.balance));
        res.addProperty("score", String.valueOf(m.gold));
        res.addProperty("yinBi", String.valueOf(m.silver));
        res.addProperty("coupon", String.valueOf(seededCount(m, "coupons", true)));
        res.addProperty("redenvelope", String.valueOf(seededCount(m, "redPackets", false)));
        return Endpoints.aspx(0, "获取成功", res);
    }

    /**
     * How many of the member's coupons or red packets the "centre2" seed holds; for coupons only
     * those not yet past their end.
     */
    private int seededCount(Shop.Member m, String key, boolean unexpired) {
        JsonObject centre2 = shop.seed.has("centre2") ? shop.seed.getAsJsonObject("centre2") : null;
        if (centre2 == null || !centre2.has(key)) {
            return 0;
        }
        int n = 0;
        for (JsonElement e : centre2.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            if (m.mobile.equals(o.get("mobile").getAsString())
                    && (!unexpired || !o.has("endDays") || o.get("endDays").getAsInt() >= 0)) {
                n++;
            }
        }
        return n;
    }

    // ---- silver ----

    /** GetYinBiCount.aspx?token: res [{count, kehuan_jinbi (silver / 100), RMB (that gold in yuan)}]. */
    JsonObject silverCount(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(m.silver));
        int gold = m.silver / Endpoints.SILVER_PER_GOLD;
        o.addProperty("kehuan_jinbi", String.valueOf(gold));
        o.addProperty("RMB", plain((double) gold / Endpoints.GOLD_PER_YUAN));
        JsonArray res = new JsonArray();
        res.add(o);
        return Endpoints.aspx(0, "获取成功", res);
    }

    /**
     * GetYinBi.aspx?token&pageIndex: one page of the member's silver records, newest first, each
     * {Id, Date, Nuber (signed), Reason}: the recorded ones and one per day signed in.
     */
    JsonObject silverRecords(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        List<JsonObject> all = new ArrayList<JsonObject>(records(silverLog, m.id));
        for (int i = 0; i < m.signDays.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("Date", m.signDays.get(i));
            o.addProperty("number", signInSilver(m.signDays, i));
            o.addProperty("Reason", "签到");
            all.add(o);
        }
        Collections.sort(all, (a, b) -> b.get("Date").getAsString().compareTo(a.get("Date").getAsString()));
        JsonArray res = new JsonArray();
        int id = all.size() - (req.page() - 1) * PAGE_SIZE;
        for (JsonObject o : Endpoints.page(all, req.page(), PAGE_SIZE)) {
            JsonObject r = new JsonObject();
            r.addProperty("Id", String.valueOf(id--));
            r.addProperty("Date", o.get("Date").getAsString());
            int n = o.get("number").getAsInt();
            r.addProperty("Nuber", (n > 0 ? "+" : "") + n);
            r.addProperty("Reason", o.get("Reason").getAsString());
            res.add(r);
        }
        return Endpoints.aspx(0, res.size() > 0 ? "获取成功" : "没有更多记录了", res);
    }

    /** The silver the sign-in on days[i] earned: the daily amount, more when the run hit a prize day. */
    private static int signInSilver(List<String> days, int i) {
        java.time.LocalDate d = java.time.LocalDate.parse(days.get(i));
        int run = 0;
        while (days.contains(d.toString())) {
            run++;
            d = d.minusDays(1);
        }
        int silver = Endpoints.SIGN_IN_SILVER;
        for (int p : Endpoints.PRIZE_DAYS) {
            if (run == p) {
                silver += Endpoints.PRIZE_SILVER;
            }
        }
        return silver;
    }

    /**
     * YinBiExchangeJinBi.aspx?token&nuber: exchanges nuber silver (a whole multiple of 100, no more
     * than the member has) for gold; mes "兑换成功" on success.
     */
    JsonObject exchange(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        int number;
        try {
            number = Integer.parseInt(req.get("nuber"));
        } catch (NumberFormatException e) {
            return Endpoints.aspx(1, "请输入正确的银币数量", null);
        }
        if (number <= 0 || number % Endpoints.SILVER_PER_GOLD != 0) {
            return Endpoints.aspx(1, "兑换数量须为" + Endpoints.SILVER_PER_GOLD + "的整数倍", null);
        }
        if (number > m.silver) {
            return Endpoints.aspx(1, "银币不足", null);
        }
        int gold = number / Endpoints.SILVER_PER_GOLD;
        String now = now();
        m.silver -= number;
        m.gold += gold;
        addSilver(m, now, -number, "兑换金币");
        addGold(m, now, gold, m.gold, "银币兑换");
        JsonObject res = new JsonObject();
        res.addProperty("count_YinBi", String.valueOf(m.silver));
        res.addProperty("jinbi", String.valueOf(m.gold));
        return Endpoints.aspx(0, "兑换成功", res);
    }

    // ---- gold ----

    /**
     * api/Store/GetStoreGolPageList {token, day, pageIndex}: currentGold and one page of the gold
     * records of the last day days, newest first, each {id, date, gold, goldBalance, remarks}.
     */
    JsonObject goldRecords(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        String since = daysAgo(Math.max(0, req.getInt("day", 7)));
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject g : records(goldLog, m.id)) {
            if (g.get("date").getAsString().compareTo(since) >= 0) {
                found.add(0, g);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : Endpoints.page(found, req.page(), PAGE_SIZE)) {
            list.add(g.deepCopy());
        }
        JsonObject o = Endpoints.api("00", list.size() > 0 ? "获取成功" : "没有更多记录了");
        o.addProperty("currentGold", m.gold);
        o.add("list", list);
        return o;
    }

    // ---- upline ----

    /**
     * api/MemberLevelRelationship/GetMemberByToken {token}: code "00" with the upline store's
     * storeName, phone and address; "03" when the member has none, "01" when not logged in.
     */
    JsonObject upline(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(NUMERIC_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        JsonObject store = storeByOwnerMobile(m.referrer);
        if (store == null) {
            return Endpoints.api("03", "您还没有上线");
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("storeName", store.get("name").getAsString());
        o.addProperty("phone", store.get("phone").getAsString());
        o.addProperty("address", store.get("address").getAsString());
        return o;
    }

    /**
     * api/MemberLevelRelationship/CreateByPromoCode {token, promoCode}: makes the member a
     * downline of the store whose promo code (its owner's mobile) was given. "03" no code, "04" no
     * such store, "05" the member already has an upline, "06" the member's own store.
     */
    JsonObject joinUpline(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(NUMERIC_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        String code = req.get("promoCode");
        if (code.isEmpty()) {
            return Endpoints.api("03", "请输入推荐码");
        }
        JsonObject store = storeByOwnerMobile(code);
        if (store == null) {
            return Endpoints.api("04", "推荐码不存在");
        }
        if (storeByOwnerMobile(m.referrer) != null) {
            return Endpoints.api("05", "您已经有上线了");
        }
        if (code.equals(m.mobile)) {
            return Endpoints.api("06", "不能成为自己店铺的下线");
        }
        m.referrer = code;
        return Endpoints.api("00", "成功成为该店铺下线");
    }

    /** The seeded store whose owner has the mobile, or null. */
    private JsonObject storeByOwnerMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        for (JsonElement e : shop.stores) {
            JsonObject s = e.getAsJsonObject();
            Shop.Member owner = s.has("memberId") ? memberById(s.get("memberId").getAsInt()) : null;
            if (owner != null && mobile.equals(owner.mobile)) {
                return s;
            }
        }
        return null;
    }

    private Shop.Member memberById(int id) {
        for (Shop.Member m : shop.members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    // ---- bank accounts ----

    /** api/Bank/GetAllBank {token}: list [{id, name}], the banks an account can be at. */
    JsonObject bankList(Request req) {
        if (shop.memberByToken(req.get("token")) == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", banks.deepCopy());
        return o;
    }

    /**
     * api/Bank/GetUserBank {token}: the bound account, accountType 1 Alipay or 2 bank card, with
     * accountNum, accountName, bankName and accountBank; accountType 0 and empty texts when none.
     */
    JsonObject boundAccount(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        JsonObject bound = boundAccounts.get(m.id);
        o.addProperty("accountType", bound == null ? 0 : bound.get("accountType").getAsInt());
        for (String k : new String[]{"accountNum", "accountName", "bankName", "accountBank"}) {
            o.addProperty(k, bound == null ? "" : bound.get(k).getAsString());
        }
        return o;
    }

    /**
     * api/Bank/GetPersonalBank {token, accountType, bankId, accountBank, accountNum, accountName,
     * bankName}: binds the account, replacing any bound before. A bank card needs its bank and
     * branch, every account a number and a name.
     */
    JsonObject bindAccount(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        int type = req.getInt("accountType", 0);
        if (type != 1 && type != 2) {
            return Endpoints.api("02", "账户类型不正确");
        }
        if (req.get("accountNum").isEmpty() || req.get("accountName").isEmpty()
                || (type == 2 && (req.get("bankName").isEmpty() || req.get("accountBank").isEmpty()))) {
            return Endpoints.api("RequestParameterNull", "请填写完整的账户信息");
        }
        JsonObject bound = new JsonObject();
        bound.addProperty("accountType", type);
        bound.addProperty("bankId", req.getInt("bankId", 0));
        for (String k : new String[]{"accountNum", "accountName", "bankName", "accountBank"}) {
            bound.addProperty(k, req.get(k));
        }
        boundAccounts.put(m.id, bound);
        return Endpoints.api("00", "绑定成功");
    }

    // ---- withdrawals ----

    /**
     * api/MemberCashOut/CashOut {token, tokenType, cashOutWay (1 Alipay, 2 bank card),
     * cashOutAccount, cashOutMoney, cashAccountName, cashBankName, cashAccountBank, cashSource}:
     * takes the money from the balance and records the withdrawal as pending.
     */
    JsonObject cashOut(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.get("cashOutMoney")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return Endpoints.api("02", "提现金额不正确");
        }
        if (money.signum() <= 0) {
            return Endpoints.api("02", "提现金额不正确");
        }
        if (req.get("cashOutAccount").isEmpty() || req.get("cashAccountName").isEmpty()) {
            return Endpoints.api("RequestParameterNull", "请填写提现账户");
        }
        if (money.compareTo(BigDecimal.valueOf(m.balance).setScale(2, RoundingMode.HALF_UP)) > 0) {
            return Endpoints.api("MomeyInsufficient", "余额不足");
        }
        m.balance = BigDecimal.valueOf(m.balance).subtract(money).doubleValue();
        shop.logBalance(m, "提现", -money.doubleValue(), "提现中");
        JsonObject r = new JsonObject();
        r.addProperty("accountBalance", m.balance);
        r.addProperty("cashOutMoney", money.doubleValue());
        r.addProperty("cashOutWay", "1".equals(req.get("cashOutWay")) ? "支付宝"
                : "银行卡 " + req.get("cashBankName"));
        r.addProperty("state", "审核中");
        r.addProperty("time", now());
        records(cashOuts, m.id).add(0, r);
        return Endpoints.api("00", "提现成功");
    }

    /**
     * api/MemberCashOut/CashOutRecordList {token, tokenType, pageIndex, pageSize}: one page of the
     * withdrawals, newest first, each {accountBalance, cashOutMoney, cashOutWay, state, time}.
     */
    JsonObject cashOutRecords(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        int size = Math.max(1, req.getInt("pageSize", CASH_OUT_PAGE_SIZE));
        JsonArray list = new JsonArray();
        for (JsonObject r : Endpoints.page(records(cashOuts, m.id), req.page(), size)) {
            list.add(r.deepCopy());
        }
        JsonObject o = Endpoints.api("00", list.size() > 0 ? "获取成功" : "没有更多记录了");
        o.add("list", list);
        return o;
    }

    // ---- helpers ----

    private void addSilver(Shop.Member m, String date, int number, String reason) {
        JsonObject o = new JsonObject();
        o.addProperty("Date", date);
        o.addProperty("number", number);
        o.addProperty("Reason", reason);
        records(silverLog, m.id).add(o);
    }

    private void addGold(Shop.Member m, String date, int gold, int balance, String remarks) {
        JsonObject o = new JsonObject();
        o.addProperty("id", nextGoldId++);
        o.addProperty("date", date);
        o.addProperty("gold", gold);
        o.addProperty("goldBalance", String.valueOf(balance));
        o.addProperty("remarks", remarks);
        records(goldLog, m.id).add(o);
    }

    private static List<JsonObject> records(Map<Integer, List<JsonObject>> all, int memberId) {
        List<JsonObject> list = all.get(memberId);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            all.put(memberId, list);
        }
        return list;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The time the given number of days ago, as yyyy-MM-dd HH:mm:ss. */
    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    /** Money with two decimals, e.g. 500 as "500.00". */
    private static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A number rounded to cents, without trailing zeros. */
    private static String plain(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
