package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;

/**
 * The store's brand activity launch (Activity_Brand_Action and its group-buy form): the set-up of a
 * product for a way (1 lottery with three prize levels "chain", 2 crowdfunding with three steps
 * "groupon"), taken from the store's latest activity for that product and way, else from the
 * supplier's set-up (seed key "brandAction": "supplierProducts" {productId, way, isAllowModify,
 * chain or groupon}); adding an activity to the store's "brandActivities" (beside the seeded
 * ones of StoreMarketingEndpoints, with no launches or chain orders yet); and listing the supplier's
 * set-ups the store has not launched with the store's activities. Store token (tokenType 2);
 * api/ envelope, "01" when not logged in, "02" when the product has no set-up for the way.
 */
final class BrandActionEndpoints {
    private static final String[] CHAIN = {"prizeLv1", "prizeLv2", "prizeLv3"};
    private static final String[] GROUPON_REQUIRED = {"pcuStep1", "priceStep1", "pcuStep2", "priceStep2",
            "pcuStep3", "priceStep3"};
    private static final String[] GROUPON_REWARDS = {"launchRewardStep1", "launchRewardStep2", "launchRewardStep3"};
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);

    private final Shop shop;
    private final JsonArray supplierProducts;

    BrandActionEndpoints(Shop shop) {
        this.shop = shop;
        JsonObject seed = shop.seed.has("brandAction") ? shop.seed.getAsJsonObject("brandAction") : new JsonObject();
        supplierProducts = seed.has("supplierProducts") ? seed.getAsJsonArray("supplierProducts") : new JsonArray();
    }

    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/api/supplierbrandactivityproduct/getbyproductidandway", this::setUp);
        routes.put("/api/storebrandactivity/create", this::create);
        routes.put("/api/storebrandactivity/getlist", this::list);
    }

    private static JsonArray activities(JsonObject store) {
        if (!store.has("brandActivities")) {
            store.add("brandActivities", new JsonArray());
        }
        return store.getAsJsonArray("brandActivities");
    }

    private static String part(int way) {
        return way == 1 ? "chain" : "groupon";
    }

    /** The store's latest activity of the product and way launched here (with its set-up), or null. */
    private static JsonObject launched(JsonObject store, String productId, int way) {
        JsonObject found = null;
        for (JsonElement e : activities(store)) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("productId").getAsString().equals(productId) && a.get("way").getAsInt() == way && a.has(part(way))) {
                found = a;
            }
        }
        return found;
    }

    /** GetByProductIdAndWay {productId, way}: the set-up with the product's market price. */
    JsonObject setUp(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonObject product = shop.product(req.get("productId"));
        int way = req.getInt("way", 0);
        if (product == null || (way != 1 && way != 2)) {
            return Endpoints.api("02", "该产品暂无活动设置");
        }
        JsonObject found = launched(store, req.get("productId"), way);
        int isAllowModify = 1;
        if (found == null) {
            for (JsonElement e : supplierProducts) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("productId").getAsString().equals(req.get("productId")) && s.get("way").getAsInt() == way) {
                    found = s;
                    isAllowModify = s.get("isAllowModify").getAsInt();
                }
            }
        }
        if (found == null) {
            return Endpoints.api("02", "该产品暂无活动设置");
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        JsonObject price = new JsonObject();
        price.addProperty("marketPrice", found.has("marketPrice") ? found.get("marketPrice").getAsDouble()
                : product.get("price").getAsDouble());
        o.add("product", price);
        o.add(part(way), found.get(part(way)).deepCopy());
        o.addProperty("isAllowModify", isAllowModify);
        return o;
    }

    /**
     * Create {productId, way, startTime, endTime "yyyy/MM/dd" (or "yyyy-MM-dd HH:mm:ss"), marketPrice,
     * prizeLv1..3 (way 1) or pcuStep1..3, priceStep1..3 and optional launchRewardStep1..3 (way 2)}:
     * adds the activity, its period kept as "yyyy-MM-dd HH:mm:ss" from the start of the first day to
     * the end of the last.
     */
    JsonObject create(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonObject product = shop.product(req.get("productId"));
        if (product == null) {
            return Endpoints.api("03", "产品不存在");
        }
        int way = req.getInt("way", 0);
        if (way != 1 && way != 2) {
            return Endpoints.api("03", "活动方式不正确");
        }
        String start = time(req.get("startTime"), " 00:00:00");
        String end = time(req.get("endTime"), " 23:59:59");
        if (start == null || end == null || end.compareTo(start) < 0) {
            return Endpoints.api("03", "请选择正确的活动时间");
        }
        JsonObject config = new JsonObject();
        for (String key : way == 1 ? CHAIN : GROUPON_REQUIRED) {
            Double v = number(req.get(key));
            if (v == null || v <= 0) {
                return Endpoints.api("03", "请填写完整的活动设置");
            }
            config.addProperty(key, key.startsWith("pcu") ? Integer.valueOf(v.intValue()) : (Number) v);
        }
        if (way == 2) {
            for (String key : GROUPON_REWARDS) {
                Double v = req.get(key).isEmpty() ? Double.valueOf(0) : number(req.get(key));
                if (v == null || v < 0) {
                    return Endpoints.api("03", "请填写正确的发起奖励");
                }
                config.addProperty(key, v.intValue());
            }
        }
        Double marketPrice = req.get("marketPrice").isEmpty() ? Double.valueOf(product.get("price").getAsDouble())
                : number(req.get("marketPrice"));
        if (marketPrice == null || marketPrice <= 0) {
            return Endpoints.api("03", "请填写正确的市场价");
        }
        JsonArray list = activities(store);
        int id = 0;
        for (JsonElement e : list) {
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", id + 1);
        a.addProperty("way", way);
        a.addProperty("name", product.get("title").getAsString() + (way == 1 ? "链式拓客" : "团购众筹"));
        a.addProperty("productId", req.get("productId"));
        a.addProperty("startTime", start);
        a.addProperty("endTime", end);
        a.addProperty("marketPrice", marketPrice);
        a.add(part(way), config);
        a.add(way == 1 ? "joins" : "launches", new JsonArray());
        list.add(a);
        JsonObject o = Endpoints.api("00", "添加成功");
        o.addProperty("id", id + 1);
        return o;
    }

    /**
     * GetList: the supplier's set-ups this store has not launched (activity id 0), then the
     * store's own activities, each {productId, way, brandActivity {id, storeMemberId, endTime,
     * product {title, marketPrice, description, productImageList [{imagePath}]}}}.
     */
    JsonObject list(Request req) {
        JsonObject store = shop.storeOf(req.get("token"));
        if (store == null) {
            return Endpoints.api("01", Endpoints.NOT_LOGGED_IN);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : supplierProducts) {
            JsonObject s = e.getAsJsonObject();
            if (launched(store, s.get("productId").getAsString(), s.get("way").getAsInt()) == null) {
                list.add(row(store, s, 0));
            }
        }
        for (JsonElement e : activities(store)) {
            list.add(row(store, e.getAsJsonObject(), e.getAsJsonObject().get("id").getAsInt()));
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    private JsonObject row(JsonObject store, JsonObject a, int id) {
        JsonObject p = shop.product(a.get("productId").getAsString());
        JsonObject product = new JsonObject();
        product.addProperty("title", p.get("title").getAsString());
        product.addProperty("marketPrice", a.has("marketPrice") ? a.get("marketPrice").getAsDouble() : p.get("price").getAsDouble());
        product.addProperty("description", p.has("describe") ? p.get("describe").getAsString() : "");
        JsonArray images = new JsonArray();
        for (JsonElement i : p.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.addProperty("imagePath", i.getAsString());
            images.add(image);
        }
        product.add("productImageList", images);
        JsonObject activity = new JsonObject();
        activity.addProperty("id", id);
        activity.addProperty("storeMemberId", store.has("memberId") ? store.get("memberId").getAsInt() : 0);
        if (a.has("endTime")) {
            activity.addProperty("endTime", a.get("endTime").getAsString());
        }
        activity.add("product", product);
        JsonObject o = new JsonObject();
        o.addProperty("productId", a.get("productId").getAsString());
        o.addProperty("way", a.get("way").getAsInt());
        o.add("brandActivity", activity);
        return o;
    }

    /** A day "yyyy/MM/dd" at the clock given, or a time "yyyy-MM-dd HH:mm:ss", as the latter; null if neither. */
    private static String time(String s, String clock) {
        try {
            return TIME.format(TIME.parse(s.length() > 10 ? s : s.replace('/', '-') + clock));
        } catch (ParseException e) {
            return null;
        }
    }

    private static Double number(String s) {
        try {
            return Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
