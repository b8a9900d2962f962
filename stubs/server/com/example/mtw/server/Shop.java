package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's state, held in memory: the catalogue read from seed.json, the members,
 * their login tokens, their carts and the SMS codes sent out. Not thread-safe by itself; the
 * server runs every handler while holding this object's lock.
 */
final class Shop {
    /** Default location of the seed file, relative to the project root. */
    static final String SEED_PATH = "stubs/server/seed.json";
    /** How long an SMS code stays valid. */
    static final long CODE_TTL_MILLIS = 10 * 60 * 1000L;

    /** A shopper's account. */
    static final class Member {
        int id;
        String mobile;
        String password;
        String name;
        String referrer = "";
        double balance;
        int gold;
        /** Silver coins, earned by signing in. */
        int silver;
        /** The days signed in on, as yyyy-MM-dd, oldest first. */
        final List<String> signDays = new ArrayList<String>();
        /** Ids of the stores followed, newest first. */
        final List<Integer> followedStores = new ArrayList<Integer>();
        /** Personal info the member edits (PersonEndpoints); sex 0 unknown, 1 male, 2 female. */
        String nickName = "";
        int sex;
        String email = "";
        String address = "";
        String zipCode = "";
        int provinceId;
        int cityId;
        int areaId;
        /** When the member registered, "yyyy-MM-dd HH:mm:ss"; "" when not known (Centre2Endpoints). */
        String joined = "";
    }

    /** One system message in a member's inbox. */
    static final class Message {
        int id;
        String title;
        String content;
        String time;
    }

    /** One cart row: a product and how many of it. */
    static final class CartRow {
        String code;
        String productId;
        int count;
    }

    /** An SMS code issued for a mobile number and purpose. */
    private static final class SmsCode {
        String code;
        long expires;
    }

    /** The seed as read, for the parts other files read themselves. */
    final JsonObject seed;
    final JsonObject mall;
    final JsonArray categories;
    final JsonArray jinbiRanges;
    final JsonObject adverts;
    final JsonArray stores;
    final JsonArray storeAccounts;
    /** The system messages every member's inbox starts with. */
    final JsonArray seedMessages;
    /** The shake-to-win activities of the stores (seed key "shakeActivities"). */
    final JsonArray shakeActivities;
    /** When the seed was loaded; hot-deal previews end a number of hours after it. */
    final long loadedAt = System.currentTimeMillis();
    /** Products by id, in seed order. */
    final Map<String, JsonObject> products = new LinkedHashMap<String, JsonObject>();
    final List<Member> members = new ArrayList<Member>();
    private final Map<String, Member> tokens = new HashMap<String, Member>();
    private final Map<Integer, List<CartRow>> carts = new HashMap<Integer, List<CartRow>>();
    private final Map<String, SmsCode> codes = new HashMap<String, SmsCode>();
    /** When a code was last checked correct, by mobile#type. */
    private final Map<String, Long> verified = new HashMap<String, Long>();
    private final Map<Integer, List<Message>> inboxes = new HashMap<Integer, List<Message>>();
    private int nextMessageId = 1;
    private final SecureRandom random = new SecureRandom();
    private int nextMemberId = 10001;
    private int nextCartCode = 1;

    Shop(JsonObject seed) {
        this.seed = seed;
        mall = seed.getAsJsonObject("mall");
        categories = seed.getAsJsonArray("categories");
        jinbiRanges = seed.getAsJsonArray("jinbiRanges");
        adverts = seed.getAsJsonObject("adverts");
        stores = seed.getAsJsonArray("stores");
        storeAccounts = seed.getAsJsonArray("storeAccounts");
        seedMessages = seed.has("messages") ? seed.getAsJsonArray("messages") : new JsonArray();
        shakeActivities = seed.has("shakeActivities") ? seed.getAsJsonArray("shakeActivities") : new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsString(), p);
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject o = e.getAsJsonObject();
            Member m = new Member();
            m.id = o.get("id").getAsInt();
            m.mobile = o.get("mobile").getAsString();
            m.password = o.get("password").getAsString();
            m.name = o.get("name").getAsString();
            m.balance = o.get("balance").getAsDouble();
            m.gold = o.get("gold").getAsInt();
            m.silver = o.has("silver") ? o.get("silver").getAsInt() : 0;
            members.add(m);
            nextMemberId = Math.max(nextMemberId, m.id + 1);
        }
    }

    /**
     * Reads the seed from stubs/server/seed.json under the working directory, or, when that file
     * is absent, from the path in the system property "shop.seed".
     */
    static Shop load() throws IOException {
        File file = new File(SEED_PATH);
        if (!file.isFile() && System.getProperty("shop.seed") != null) {
            file = new File(System.getProperty("shop.seed"));
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Shop(JsonParser.parseString(text).getAsJsonObject());
    }

    // ---- members and tokens ----

    Member memberByMobile(String mobile) {
        for (Member m : members) {
            if (m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    /** Creates a member; the caller has checked that the mobile is free. */
    Member register(String mobile, String password, String referrer) {
        Member m = new Member();
        m.id = nextMemberId++;
        m.mobile = mobile;
        m.password = password;
        m.name = mobile;
        m.referrer = referrer;
        m.joined = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        members.add(m);
        return m;
    }

    /** Issues a new login token for the member; earlier tokens stay valid. */
    String issueToken(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m);
        return token;
    }

    /** The member the token belongs to, or null for an unknown or empty token. */
    Member memberByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    // ---- system messages ----

    /**
     * The member's inbox, newest first; on first use it is filled with the seeded messages, each
     * given an id of its own.
     */
    List<Message> inbox(Member m) {
        List<Message> box = inboxes.get(m.id);
        if (box == null) {
            box = new ArrayList<Message>();
            for (JsonElement e : seedMessages) {
                JsonObject o = e.getAsJsonObject();
                Message msg = new Message();
                msg.id = nextMessageId++;
                msg.title = o.get("title").getAsString();
                msg.content = o.get("content").getAsString();
                msg.time = o.get("time").getAsString();
                box.add(0, msg);
            }
            inboxes.put(m.id, box);
        }
        return box;
    }

    /** Puts a new message at the top of the member's inbox. */
    void postMessage(Member m, String title, String content, String time) {
        Message msg = new Message();
        msg.id = nextMessageId++;
        msg.title = title;
        msg.content = content;
        msg.time = time;
        inbox(m).add(0, msg);
    }

    /** Removes the messages with the given ids from the member's inbox; returns how many went. */
    int removeMessages(Member m, java.util.Collection<Integer> ids) {
        int removed = 0;
        for (java.util.Iterator<Message> it = inbox(m).iterator(); it.hasNext(); ) {
            if (ids.contains(it.next().id)) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    // ---- balance records ----

    /** Each member's balance records by member id, newest first (Centre2Endpoints lists them). */
    final Map<Integer, List<JsonObject>> balanceLog = new HashMap<Integer, List<JsonObject>>();

    /** Puts a record of a change to the member's balance (money signed, none when 0) at the top of its list. */
    void logBalance(Member m, String businessType, double money, String state) {
        if (money == 0) {
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("businessType", businessType);
        o.addProperty("money", String.format(java.util.Locale.ROOT, "%.2f", money));
        o.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        List<JsonObject> list = balanceLog.get(m.id);
        if (list == null) {
            list = new ArrayList<JsonObject>();
            balanceLog.put(m.id, list);
        }
        list.add(0, o);
    }

    // ---- stores ----

    /** The seeded store with the id, or null. */
    JsonObject store(int id) {
        for (JsonElement e : stores) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- store accounts (StoreEndpoints) ----

    /** Store tokens (sent with tokenType 2) to the store they act for. */
    private final Map<String, JsonObject> storeTokens = new HashMap<String, JsonObject>();

    /** Store tokens that a newer token for the same store has ended. */
    private final java.util.Set<String> endedStoreTokens = new java.util.HashSet<String>();

    /** Issues a new store token for the store; its earlier tokens end. */
    String issueStoreToken(JsonObject store) {
        for (Map.Entry<String, JsonObject> e : storeTokens.entrySet()) {
            if (e.getValue() == store) {
                endedStoreTokens.add(e.getKey());
            }
        }
        storeTokens.keySet().removeAll(endedStoreTokens);
        String token = UUID.randomUUID().toString().replace("-", "");
        storeTokens.put(token, store);
        return token;
    }

    /** The store a store token acts for, or null for an unknown or empty token. */
    JsonObject storeOf(String token) {
        return token == null ? null : storeTokens.get(token);
    }

    /** Whether the token is a store token that a newer one has ended. */
    boolean storeTokenEnded(String token) {
        return endedStoreTokens.contains(token);
    }

    /**
     * The address of the store's QR code, served as a QR code of the link that registers a new
     * member below the store (its phone, the owner's mobile).
     */
    String storeQrCode(JsonObject store) {
        String address = store.has("qrcode") ? store.get("qrcode").getAsString()
                : Endpoints.IMG_BASE + "qr" + store.get("id").getAsString() + ".png";
        return ShopServer.qrImage(address, Centre2Endpoints.INVITE_URL + store.get("phone").getAsString());
    }

    /** The store the member owns (its "memberId"), or null. */
    JsonObject storeOfMember(int memberId) {
        for (JsonElement e : stores) {
            JsonObject s = e.getAsJsonObject();
            if (s.has("memberId") && s.get("memberId").getAsInt() == memberId) {
                return s;
            }
        }
        return null;
    }

    /** A store's cash balance in yuan (property "cash", 0 when absent). */
    static double storeCash(JsonObject store) {
        return store.has("cash") ? store.get("cash").getAsDouble() : 0;
    }

    /** Sets a store's cash balance, rounded to cents. */
    static void setStoreCash(JsonObject store, double cash) {
        store.addProperty("cash", Math.round(cash * 100) / 100.0);
    }

    /** A store's gold coins (property "gold", 0 when absent). */
    static int storeGold(JsonObject store) {
        return store.has("gold") ? store.get("gold").getAsInt() : 0;
    }

    static void setStoreGold(JsonObject store, int gold) {
        store.addProperty("gold", gold);
    }

    // ---- SMS codes ----

    /** Issues a six-digit code for the mobile and purpose, replacing any earlier one. */
    String issueCode(String mobile, String type) {
        SmsCode c = new SmsCode();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + CODE_TTL_MILLIS;
        codes.put(mobile + "#" + type, c);
        return c.code;
    }

    /**
     * Checks a code: 0 correct (the code is then used up), 1 none was issued, 2 wrong code,
     * 3 expired.
     */
    int checkCode(String mobile, String type, String code) {
        String key = mobile + "#" + type;
        SmsCode c = codes.get(key);
        if (c == null) {
            return 1;
        }
        if (c.expires < System.currentTimeMillis()) {
            codes.remove(key);
            return 3;
        }
        if (!c.code.equals(code)) {
            return 2;
        }
        codes.remove(key);
        verified.put(key, System.currentTimeMillis());
        return 0;
    }

    /**
     * True once when a code for the mobile and purpose was checked correct within the code's
     * lifetime; the check is used up.
     */
    boolean takeVerified(String mobile, String type) {
        Long at = verified.remove(mobile + "#" + type);
        return at != null && at + CODE_TTL_MILLIS >= System.currentTimeMillis();
    }

    // ---- catalogue ----

    JsonObject product(String id) {
        return products.get(id);
    }

    /** The category level (0, 1 or 2) of the product, as an int id. */
    static int productClass(JsonObject p, int level) {
        return p.getAsJsonArray("class").get(level).getAsInt();
    }

    /** The shop that sells the product: the mall for store id 0, else a seeded store. */
    JsonObject shopOf(JsonObject p) {
        int storeId = p.get("storeId").getAsInt();
        for (JsonElement e : stores) {
            if (e.getAsJsonObject().get("id").getAsInt() == storeId) {
                return e.getAsJsonObject();
            }
        }
        return mall;
    }

    // ---- cart ----

    /** The member's cart rows, newest first. */
    List<CartRow> cart(Member m) {
        List<CartRow> rows = carts.get(m.id);
        if (rows == null) {
            rows = new ArrayList<CartRow>();
            carts.put(m.id, rows);
        }
        return rows;
    }

    /** The cart row holding the product, or null. */
    CartRow cartRow(Member m, String productId) {
        for (CartRow row : cart(m)) {
            if (row.productId.equals(productId)) {
                return row;
            }
        }
        return null;
    }

    /** Adds a new row for the product at the top of the member's cart. */
    CartRow addCartRow(Member m, String productId, int count) {
        CartRow row = new CartRow();
        row.code = String.valueOf(nextCartCode++);
        row.productId = productId;
        row.count = count;
        cart(m).add(0, row);
        return row;
    }

    /** Total number of pieces in the member's cart. */
    int cartPieces(Member m) {
        int n = 0;
        for (CartRow row : cart(m)) {
            n += row.count;
        }
        return n;
    }

    // ---- orders ----

    /** One order: its items, what it costs in cash (freight included) and gold, and its state. */
    static final class Order {
        int id;
        String number;
        int memberId;
        int storeId;
        /**
         * 1 a shop order, 2 a 消费全返 order, 3 a group-buy order (GroupBuyEndpoints), 4 a presale
         * order (OrderEndpoints).
         */
        int orderType = 1;
        /** The brand activity a presale order belongs to. */
        int activityId;
        /** The items as the app sent them: "storeId:productId:count,...". */
        String list = "";
        double cash;
        double freight;
        int gold;
        /** 1 unpaid, 2 paid. */
        int state = 1;
        long created = System.currentTimeMillis();
        /** Where it goes: the area id and the consignee's name, street address and mobile. */
        String area = "", name = "", address = "", mobile = "";
        /** The courier's number once shipped ("" before), and whether the member confirmed receipt. */
        String courierNumber = "";
        long shippedAt;
        boolean received;
    }

    final List<Order> orders = new ArrayList<Order>();
    private int nextOrderId = 1;

    /** Adds a new unpaid order of the member, numbered from the time and its id. */
    Order addOrder(Member m) {
        Order o = new Order();
        o.id = nextOrderId++;
        o.number = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(o.created)) + o.id;
        o.memberId = m.id;
        orders.add(o);
        return o;
    }

    /** The order with the id or the number, or null. */
    Order order(String idOrNumber) {
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(idOrNumber) || o.number.equals(idOrNumber)) {
                return o;
            }
        }
        return null;
    }
}
