package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The shopper's side of the stores' group-buy brand activities (团购众筹): the member's group-buy
 * orders (api/Order/GetMemberOrderList type 3), one launch with its activity and product
 * (BrandActivityGrouponLaunch/GetById), and the check before paying (Pay/BrandActivityPayCheck).
 * The activities live in the stores' "brandActivities" (StoreMarketingEndpoints); seed key
 * "groupBuy" adds group-buy activities {storeId, id, name, productId, endTime, stepCount,
 * stepPrice, launches}. A launch is reached once its registers number stepCount. Every launcher
 * and register who is a member gets an order ({@link Shop.Order}, orderType 3) for the step price,
 * paid through the ordinary pay endpoints; its number is kept as "orderNum" on the launch or
 * register.
 */
final class GroupBuyEndpoints {
    /** Shop.Order.orderType of a group-buy order. */
    static final int ORDER_TYPE = 3;
    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final Shop shop;

    GroupBuyEndpoints(Shop shop) {
        this.shop = shop;
        JsonArray seed = shop.seed.has("groupBuy") ? shop.seed.getAsJsonObject("groupBuy").getAsJsonArray("activities")
                : new JsonArray();
        for (JsonElement e : seed) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            JsonObject store = shop.store(a.get("storeId").getAsInt());
            if (store == null) {
                continue;
            }
            a.remove("storeId");
            array(store, "brandActivities").add(a);
            for (JsonElement l : array(a, "launches")) {
                JsonObject launch = l.getAsJsonObject();
                addOrder(store, a, launch, launch.get("launchTime").getAsString());
                for (JsonElement r : array(launch, "registers")) {
                    addOrder(store, a, r.getAsJsonObject(), r.getAsJsonObject().get("registerTime").getAsString());
                }
            }
        }
    }

    /** Adds the endpoints; register after OrderEndpoints, whose order list it answers for type 3. */
    void register(Map<String, Endpoints.Handler> routes) {
        final Endpoints.Handler otherOrders = routes.get("/api/order/getmemberorderlist");
        routes.put("/api/order/getmemberorderlist", req -> req.getInt("type", 0) == 3 || otherOrders == null
                ? orderList(req) : otherOrders.handle(req));
        routes.put("/api/brandactivitygrouponlaunch/getbyid", this::launchById);
        routes.put("/api/pay/brandactivitypaycheck", this::payCheck);
    }

    /** Gives the launcher or register (by "mobile") an unpaid order for the step price, if a member. */
    private void addOrder(JsonObject store, JsonObject activity, JsonObject person, String time) {
        Shop.Member m = shop.memberByMobile(person.get("mobile").getAsString());
        if (m == null || person.has("orderNum")) {
            return;
        }
        Shop.Order o = shop.addOrder(m);
        o.orderType = ORDER_TYPE;
        o.storeId = store.get("id").getAsInt();
        o.list = o.storeId + ":" + activity.get("productId").getAsString() + ":1";
        o.cash = activity.get("stepPrice").getAsDouble();
        try {
            o.created = new SimpleDateFormat(TIME_PATTERN, Locale.ROOT).parse(time).getTime();
        } catch (ParseException e) {
            // keeps the time of creation
        }
        person.addProperty("orderNum", o.number);
    }

    /**
     * api/Order/GetMemberOrderList {token, type 3, pageIndex, pageSize}: the member's group-buy
     * orders, newest first, each with its launch ("groupon"), the activity's end time and the
     * product.
     */
    JsonObject orderList(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonElement s : shop.stores) {
            JsonObject store = s.getAsJsonObject();
            for (JsonElement a : array(store, "brandActivities")) {
                JsonObject activity = a.getAsJsonObject();
                for (JsonElement l : array(activity, "launches")) {
                    JsonObject launch = l.getAsJsonObject();
                    List<JsonObject> people = new ArrayList<JsonObject>();
                    people.add(launch);
                    for (JsonElement r : array(launch, "registers")) {
                        people.add(r.getAsJsonObject());
                    }
                    for (JsonObject p : people) {
                        Shop.Order o = p.has("orderNum") ? shop.order(p.get("orderNum").getAsString()) : null;
                        if (o != null && o.memberId == m.id) {
                            rows.add(orderRow(store, activity, launch, o));
                        }
                    }
                }
            }
        }
        rows.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject r : Endpoints.page(rows, req.page(), Math.max(1, req.getInt("pageSize", Endpoints.PAGE_SIZE)))) {
            list.add(r);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    private JsonObject orderRow(JsonObject store, JsonObject activity, JsonObject launch, Shop.Order o) {
        JsonObject row = new JsonObject();
        row.addProperty("id", o.id);
        row.addProperty("num", o.number);
        row.addProperty("activityId", activity.get("id").getAsInt());
        row.addProperty("createTime", new SimpleDateFormat(TIME_PATTERN, Locale.ROOT).format(new java.util.Date(o.created)));
        row.addProperty("payMoney", o.cash);
        row.addProperty("sellerMemberId", store.has("memberId") ? store.get("memberId").getAsInt() : 0);
        row.addProperty("memberId", o.memberId);
        row.addProperty("state", orderState(activity, launch, o));
        JsonObject groupon = new JsonObject();
        groupon.addProperty("joinCount", array(launch, "registers").size());
        groupon.addProperty("launchId", launch.get("id").getAsInt());
        groupon.addProperty("launchState", launchState(activity, launch));
        groupon.addProperty("stepCount", activity.get("stepCount").getAsInt());
        row.add("groupon", groupon);
        JsonObject a = new JsonObject();
        a.addProperty("endTime", activity.get("endTime").getAsString());
        row.add("activity", a);
        JsonObject p = shop.product(activity.get("productId").getAsString());
        JsonObject detail = new JsonObject();
        detail.addProperty("productTitle", p.get("title").getAsString());
        JsonArray images = p.getAsJsonArray("images");
        detail.addProperty("productImagePath", images.size() == 0 ? "" : images.get(0).getAsString());
        detail.addProperty("productPrice", o.cash);
        JsonArray details = new JsonArray();
        details.add(detail);
        row.add("orderDetailList", details);
        return row;
    }

    /**
     * The launch as the shopper sees it: 4 cancelled (the store refused it), 3 reached (stepCount
     * registers), 2 expired without reaching, 1 running.
     */
    private static int launchState(JsonObject activity, JsonObject launch) {
        if (launch.get("state").getAsInt() == 2) {
            return 4;
        }
        if (array(launch, "registers").size() >= activity.get("stepCount").getAsInt()) {
            return 3;
        }
        return ended(activity) ? 2 : 1;
    }

    /** The order as the shopper sees it: 1 payable, 2 paid, 4 received, 6 invalid (launch lost unpaid). */
    private static int orderState(JsonObject activity, JsonObject launch, Shop.Order o) {
        if (o.state != 1) {
            return o.received ? 4 : 2;
        }
        int l = launchState(activity, launch);
        return l == 2 || l == 4 ? 6 : 1;
    }

    private static boolean ended(JsonObject activity) {
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.ROOT).parse(activity.get("endTime").getAsString())
                    .getTime() < System.currentTimeMillis();
        } catch (ParseException e) {
            return true;
        }
    }

    /**
     * BrandActivityGrouponLaunch/GetById {token, tokenType 1, launchId}: the launch's state,
     * join count, step count and price, and the activity {id, storeMemberId, endTime, product
     * {title, marketPrice, description, productImageList [{imagePath}]}}.
     */
    JsonObject launchById(Request req) {
        if (shop.memberByToken(req.get("token")) == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        int launchId = req.getInt("launchId", 0);
        for (JsonElement s : shop.stores) {
            JsonObject store = s.getAsJsonObject();
            for (JsonElement a : array(store, "brandActivities")) {
                JsonObject activity = a.getAsJsonObject();
                if (!activity.has("stepCount")) {
                    continue;
                }
                for (JsonElement l : array(activity, "launches")) {
                    JsonObject launch = l.getAsJsonObject();
                    if (launch.get("id").getAsInt() == launchId) {
                        JsonObject o = Endpoints.api("00", "获取成功");
                        o.addProperty("id", launchId);
                        o.addProperty("state", launchState(activity, launch));
                        o.addProperty("joinCount", array(launch, "registers").size());
                        o.addProperty("stepCount", activity.get("stepCount").getAsInt());
                        o.addProperty("stepPrice", activity.get("stepPrice").getAsDouble());
                        o.add("activity", activityJson(store, activity));
                        return o;
                    }
                }
            }
        }
        return Endpoints.api("RequestParameterNull", "发起不存在");
    }

    private JsonObject activityJson(JsonObject store, JsonObject activity) {
        JsonObject a = new JsonObject();
        a.addProperty("id", activity.get("id").getAsInt());
        a.addProperty("storeMemberId", store.has("memberId") ? store.get("memberId").getAsInt() : 0);
        a.addProperty("endTime", activity.get("endTime").getAsString());
        JsonObject p = shop.product(activity.get("productId").getAsString());
        JsonObject product = new JsonObject();
        product.addProperty("title", p.get("title").getAsString());
        product.addProperty("marketPrice", p.get("price").getAsDouble());
        product.addProperty("description", p.has("describe") ? p.get("describe").getAsString() : "");
        JsonArray images = new JsonArray();
        for (JsonElement i : p.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.addProperty("imagePath", i.getAsString());
            images.add(image);
        }
        product.add("productImageList", images);
        a.add("product", product);
        return a;
    }

    /**
     * Pay/BrandActivityPayCheck {token, tokenType 1, activityId}: "00" when the member holds an
     * unpaid order in a reached launch of the activity and the product is in stock, or an unpaid
     * presale order of the activity (OrderEndpoints), else a code with the reason. The message is
     * under both "message" and "msg".
     */
    JsonObject payCheck(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return check(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        int activityId = req.getInt("activityId", 0);
        for (Shop.Order o : shop.orders) {
            if (o.orderType == OrderEndpoints.PRESALE && o.activityId == activityId && o.memberId == m.id && o.state == 1) {
                return check("00", "可以支付");
            }
        }
        for (JsonElement s : shop.stores) {
            for (JsonElement a : array(s.getAsJsonObject(), "brandActivities")) {
                JsonObject activity = a.getAsJsonObject();
                if (activity.get("id").getAsInt() != activityId || !activity.has("stepCount")) {
                    continue;
                }
                JsonObject p = shop.product(activity.get("productId").getAsString());
                if (p.has("stock") && p.get("stock").getAsInt() <= 0) {
                    return check("02", "库存不足");
                }
                for (JsonElement l : array(activity, "launches")) {
                    JsonObject launch = l.getAsJsonObject();
                    if (launchState(activity, launch) != 3) {
                        continue;
                    }
                    List<JsonObject> people = new ArrayList<JsonObject>();
                    people.add(launch);
                    for (JsonElement r : array(launch, "registers")) {
                        people.add(r.getAsJsonObject());
                    }
                    for (JsonObject person : people) {
                        Shop.Order o = person.has("orderNum") ? shop.order(person.get("orderNum").getAsString()) : null;
                        if (o != null && o.memberId == m.id && o.state == 1) {
                            return check("00", "可以支付");
                        }
                    }
                }
                return check("03", "没有可支付的团购订单");
            }
        }
        return check("01", "活动不存在");
    }

    private static JsonObject check(String code, String message) {
        JsonObject o = Endpoints.api(code, message);
        o.addProperty("message", message);
        return o;
    }

    private static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }
}
