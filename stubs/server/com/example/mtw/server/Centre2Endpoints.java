package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The personal-centre records: balance records, commissions, the member's downlines (direct ones,
 * one of them at a time, the stores among them, and all friends at any level), coupons, red
 * packets and the member's own QR code. A downline is a member whose referrer is this member's
 * mobile. The "centre2" key of seed.json adds a few members below the shopper and seeds the
 * records; coupon dates are given in days from the day the server starts.
 */
final class Centre2Endpoints {
    /** Rows per page of every list here. */
    static final int PAGE_SIZE = 10;
    /** Where a scanned member QR code leads: registration with the member's mobile as referrer. */
    static final String INVITE_URL = "http://mob.shop.example/Member/Register?tuijianCode=";

    /** One coupon as seeded: the dates are fixed when the server starts. */
    private static final class Coupon {
        String manKeyong;
        String type;
        String money;
        String shopName;
        Date begin;
        Date end;
    }

    private final Shop shop;
    /** Records of each member by member id, newest first; the balance records are the shop's. */
    private final Map<Integer, List<JsonObject>> balanceLog;
    private final Map<Integer, List<JsonObject>> commissions = new HashMap<Integer, List<JsonObject>>();
    private final Map<Integer, List<Coupon>> coupons = new HashMap<Integer, List<Coupon>>();
    private final Map<Integer, List<JsonObject>> redPackets = new HashMap<Integer, List<JsonObject>>();

    Centre2Endpoints(Shop shop) {
        this.shop = shop;
        balanceLog = shop.balanceLog;
        if (shop.seed.has("centre2")) {
            load(shop.seed.getAsJsonObject("centre2"));
        }
    }

    /** Adds these endpoints to the route table under their lower-case paths. */
    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/api/financiallog/getpagelist", this::balanceRecords);
        routes.put("/api/commissionhistory/commissionhistorylist", this::commissionList);
        routes.put("/api/memberrelationship/getstorexiaxianlist", this::downlines);
        routes.put("/api/memberrelationship/getstorexiaxian", this::downlineStores);
        routes.put("/api/memberrelationship/friendslist", this::friends);
        routes.put("/appweb/getcoupon.aspx", this::couponList);
        routes.put("/appweb/getredenvelope.aspx", this::redPacketList);
        routes.put("/appweb/getmyqrcode.aspx", this::myQrCode);
    }

    // ---- seed ----

    private void load(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Shop.Member m = shop.memberByMobile(o.get("mobile").getAsString());
            if (m == null) {
                m = shop.register(o.get("mobile").getAsString(), o.get("password").getAsString(), "");
                m.name = o.get("name").getAsString();
            }
            m.referrer = o.get("referrer").getAsString();
            m.joined = o.get("joined").getAsString();
        }
        for (JsonElement e : seed.getAsJsonArray("balanceLog")) {
            JsonObject o = e.getAsJsonObject();
            records(balanceLog, owner(o)).add(fields(o, "state", "businessType", "money", "createTime"));
        }
        for (JsonElement e : seed.getAsJsonArray("commissions")) {
            JsonObject o = e.getAsJsonObject();
            records(commissions, owner(o)).add(fields(o, "storeName", "payNum", "money", "commissionMoney", "createTime"));
        }
        for (JsonElement e : seed.getAsJsonArray("redPackets")) {
            JsonObject o = e.getAsJsonObject();
            records(redPackets, owner(o)).add(fields(o, "shopName", "type", "money", "dateTime"));
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject o = e.getAsJsonObject();
            Coupon c = new Coupon();
            c.manKeyong = o.get("manKeyong").getAsString();
            c.type = o.get("type").getAsString();
            c.money = o.get("money").getAsString();
            c.shopName = o.get("shopName").getAsString();
            c.begin = daysFromNow(o.get("beginDays").getAsInt());
            c.end = daysFromNow(o.get("endDays").getAsInt());
            List<Coupon> list = coupons.get(owner(o));
            if (list == null) {
                list = new ArrayList<Coupon>();
                coupons.put(owner(o), list);
            }
            list.add(c);
        }
    }

    /** The id of the member whose mobile the seeded record names. */
    private int owner(JsonObject o) {
        return shop.memberByMobile(o.get("mobile").getAsString()).id;
    }

    private static List<JsonObject> records(Map<Integer, List<JsonObject>> all, int memberId) {
        List<JsonObject> list = all.get(memberId);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            all.put(memberId, list);
        }
        return list;
    }

    private static JsonObject fields(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            o.addProperty(k, from.get(k).getAsString());
        }
        return o;
    }

    private static Date daysFromNow(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    // ---- downlines ----

    /** The members whose referrer is the member's mobile, in joining order. */
    private List<Shop.Member> directDownlines(Shop.Member m) {
        List<Shop.Member> out = new ArrayList<Shop.Member>();
        for (Shop.Member d : shop.members) {
            if (d != m && m.mobile.equals(d.referrer)) {
                out.add(d);
            }
        }
        return out;
    }

    /** The member's downlines at every level, level by level. */
    private List<Shop.Member> allDownlines(Shop.Member m) {
        List<Shop.Member> out = new ArrayList<Shop.Member>();
        List<Shop.Member> level = directDownlines(m);
        while (!level.isEmpty()) {
            List<Shop.Member> next = new ArrayList<Shop.Member>();
            for (Shop.Member d : level) {
                if (!out.contains(d) && d != m) {
                    out.add(d);
                    next.addAll(directDownlines(d));
                }
            }
            level = next;
        }
        return out;
    }

    /** The store the member owns, or null. */
    private JsonObject storeOf(Shop.Member m) {
        for (JsonElement e : shop.stores) {
            if (e.getAsJsonObject().get("memberId").getAsInt() == m.id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * api/MemberRelationship/GetStoreXiaxianList {token, tokenType, pageIndex, memberId?}: one
     * page of the direct downlines of the member, or of the member's downline memberId (at any
     * level below); totalCount counts them all.
     */
    JsonObject downlines(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        Shop.Member subject = m;
        if (!req.get("memberId").isEmpty()) {
            subject = null;
            for (Shop.Member d : allDownlines(m)) {
                if (String.valueOf(d.id).equals(req.get("memberId"))) {
                    subject = d;
                }
            }
            if (subject == null) {
                return Endpoints.api("02", "该会员不是您的下线");
            }
        }
        List<Shop.Member> all = directDownlines(subject);
        JsonArray list = new JsonArray();
        for (Shop.Member d : Endpoints.page(all, req.page(), PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("memberId", d.id);
            o.addProperty("memberName", d.name);
            o.addProperty("mobile", d.mobile);
            o.addProperty("subMemberCount", directDownlines(d).size());
            o.addProperty("subTime", d.joined);
            o.addProperty("isOpenStore", storeOf(d) != null ? 1 : 0);
            list.add(o);
        }
        JsonObject o = pageReply(all.size(), req.page(), list);
        o.addProperty("totalCount", all.size());
        return o;
    }

    /**
     * api/MemberRelationship/GetStoreXiaxian {token, tokenType, pageIndex}: one page of the stores
     * owned by the member's direct downlines.
     */
    JsonObject downlineStores(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (Shop.Member d : directDownlines(m)) {
            JsonObject store = storeOf(d);
            if (store != null) {
                JsonObject o = new JsonObject();
                o.addProperty("storeName", store.get("name").getAsString());
                o.addProperty("mobile", d.mobile);
                o.addProperty("storeId", store.get("id").getAsInt());
                all.add(o);
            }
        }
        return pageReply(all, req.page());
    }

    /** api/MemberRelationship/FriendsList {token, tokenType, pageIndex}: all downlines, any level. */
    JsonObject friends(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (Shop.Member d : allDownlines(m)) {
            JsonObject o = new JsonObject();
            o.addProperty("memberName", d.name.isEmpty() ? d.mobile : d.name);
            o.addProperty("createTime", d.joined);
            all.add(o);
        }
        return pageReply(all, req.page());
    }

    // ---- records ----

    /** api/FinancialLog/GetPageList {token, tokenType, pageIndex}: the member's balance records. */
    JsonObject balanceRecords(Request req) {
        return recordPage(req, balanceLog);
    }

    /** api/CommissionHistory/CommissionHistoryList {token, tokenType, pageIndex}: commissions. */
    JsonObject commissionList(Request req) {
        return recordPage(req, commissions);
    }

    private JsonObject recordPage(Request req, Map<Integer, List<JsonObject>> all) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        return pageReply(records(all, m.id), req.page());
    }

    /** An api/ page: code "00", hasNextPage 1 while rows follow this page, else 0, and list. */
    private static JsonObject pageReply(List<JsonObject> all, int page) {
        JsonArray list = new JsonArray();
        for (JsonObject o : Endpoints.page(all, page, PAGE_SIZE)) {
            list.add(o);
        }
        return pageReply(all.size(), page, list);
    }

    private static JsonObject pageReply(int total, int page, JsonArray list) {
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("hasNextPage", page * PAGE_SIZE < total ? 1 : 0);
        o.add("list", list);
        return o;
    }

    /**
     * GetCoupon.aspx?token&type: type 0 the coupons still valid today (state "未使用"), type 1
     * those whose last day has passed (state "已过期").
     */
    JsonObject couponList(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        boolean expired = req.getInt("type", 0) == 1;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        JsonArray res = new JsonArray();
        List<Coupon> mine = coupons.get(m.id);
        for (Coupon c : mine == null ? new ArrayList<Coupon>() : mine) {
            boolean past = day.format(c.end).compareTo(today) < 0;
            if (past == expired) {
                JsonObject o = new JsonObject();
                o.addProperty("manKeyong", c.manKeyong);
                o.addProperty("begin_periodofvalidity", day.format(c.begin));
                o.addProperty("end_periodofvalidity", day.format(c.end));
                o.addProperty("state", past ? "已过期" : "未使用");
                o.addProperty("type", c.type);
                o.addProperty("money", c.money);
                o.addProperty("shopName", c.shopName);
                res.add(o);
            }
        }
        return Endpoints.aspx(0, "获取成功", res);
    }

    /** GetRedEnvelope.aspx?token&pageIndex: one page of the member's red packets. */
    JsonObject redPacketList(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        JsonArray res = new JsonArray();
        for (JsonObject o : Endpoints.page(records(redPackets, m.id), req.page(), PAGE_SIZE)) {
            res.add(o);
        }
        return Endpoints.aspx(0, res.size() > 0 ? "获取成功" : "没有更多红包了", res);
    }

    /** GetMyQRCode.aspx?token: res.qrcode, the link that registers a new member below this one. */
    JsonObject myQrCode(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        JsonObject res = new JsonObject();
        res.addProperty("qrcode", INVITE_URL + m.mobile);
        return Endpoints.aspx(0, "获取成功", res);
    }
}
