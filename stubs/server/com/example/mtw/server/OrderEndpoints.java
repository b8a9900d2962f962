package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The cart, order and address endpoints: changing and deleting cart rows, creating orders, the
 * member's order lists, confirming receipt, the shipment track, and the delivery addresses. Orders
 * live in {@link Shop#orders}; addresses are kept here, per member. The mall ships a paid order
 * the first time it is listed; the courier is a stand-in whose track follows the time since then.
 * Presale orders belong to a store's brand activity; seed key "presaleOrders" {mobile, storeId,
 * activityId, productId, price, time} gives members unpaid ones.
 */
final class OrderEndpoints {
    /** Orders per page of the order lists. */
    static final int ORDER_PAGE_SIZE = 10;
    /** Shop.Order.orderType of a presale order. */
    static final int PRESALE = 4;
    /** The stand-in courier. */
    static final String COURIER_NAME = "顺丰速运";
    static final String COURIER_KEY = "SF";
    /** The courier's steps and the minutes after shipping each one is reached. */
    private static final String[] TRACK_STEPS = {"【深圳】顺丰速运 已揽件", "快件在【深圳转运中心】已装车，准备发往下一站",
            "快件到达【收件城市转运中心】", "【收件网点】快递员正在派件"};
    private static final int[] TRACK_MINUTES = {0, 120, 720, 1440};
    /** Where the area tree of the app's picker is found, relative to the project root. */
    static final String AREA_PATH = "src/main/assets/address.json";

    /** One delivery address of a member. */
    static final class Address {
        int id;
        String name;
        String phone;
        String address;
        String areaId;
        boolean isDefault;
    }

    private final Shop shop;
    private final Map<Integer, List<Address>> addresses = new HashMap<Integer, List<Address>>();
    private int nextAddressId = 1;
    /** District id to {province id, city id, district id, shown text}, from the picker's tree. */
    private final Map<String, String[]> districts = new HashMap<String, String[]>();

    OrderEndpoints(Shop shop) {
        this.shop = shop;
        loadAreas();
        for (JsonElement e : shop.seed.has("presaleOrders") ? shop.seed.getAsJsonArray("presaleOrders") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            Shop.Order o = shop.addOrder(shop.memberByMobile(p.get("mobile").getAsString()));
            o.orderType = PRESALE;
            o.storeId = p.get("storeId").getAsInt();
            o.activityId = p.get("activityId").getAsInt();
            o.list = o.storeId + ":" + p.get("productId").getAsString() + ":1";
            o.cash = p.get("price").getAsDouble();
            try {
                o.created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(p.get("time").getAsString()).getTime();
            } catch (java.text.ParseException ex) {
                // keeps the time of creation
            }
        }
    }

    /** Adds these endpoints to the route table under their lower-case paths. */
    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/appweb/updateshoppingcartnumber.aspx", this::updateCartNumber);
        routes.put("/appweb/deleteshoppingcart.aspx", this::deleteCart);
        routes.put("/appweb/createorder.aspx", this::createOrder);
        routes.put("/appweb/memberorderlist_v_1_0_1.aspx", this::orderList);
        routes.put("/appweb/memberorderlist.aspx", this::orderListByType);
        routes.put("/api/order/getmemberorderlist", this::activityOrderList);
        routes.put("/api/order/confirmreceived", this::confirmReceived);
        routes.put("/api/logistics/getlogisticstrack", this::logisticsTrack);
        routes.put("/appweb/deliveryinfolist.aspx", this::addressList);
        routes.put("/appweb/savedeliveryinfo.aspx", this::saveAddress);
        routes.put("/appweb/getdeliveryinfo.aspx", this::addressDetail);
        routes.put("/api/memberdeliveryaddress/deleteforold", this::deleteAddress);
        routes.put("/api/member/setdefaultaddress", this::setDefaultAddress);
    }

    // ---- cart ----

    /** UpdateShoppingCartNumber.aspx?token&code&number: sets the count of one cart row. */
    JsonObject updateCartNumber(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        Shop.CartRow row = cartRowByCode(m, req.get("code"));
        if (row == null) {
            return Endpoints.aspx(1, "购物车中没有该商品", null);
        }
        int number = req.getInt("number", 0);
        if (number < 1) {
            return Endpoints.aspx(1, "商品数量不正确", null);
        }
        if (number > shop.product(row.productId).get("stock").getAsInt()) {
            return Endpoints.aspx(1, "库存不足", null);
        }
        row.count = number;
        return Endpoints.aspx(0, "修改成功", countRes(m));
    }

    /** DeleteShoppingCart.aspx?token&code: removes the rows whose codes are listed, comma-separated. */
    JsonObject deleteCart(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        Set<String> codes = new HashSet<String>();
        for (String code : req.get("code").split(",")) {
            if (!code.trim().isEmpty()) {
                codes.add(code.trim());
            }
        }
        int before = shop.cart(m).size();
        for (java.util.Iterator<Shop.CartRow> it = shop.cart(m).iterator(); it.hasNext(); ) {
            if (codes.contains(it.next().code)) {
                it.remove();
            }
        }
        if (codes.isEmpty() || shop.cart(m).size() == before) {
            return Endpoints.aspx(1, "购物车中没有该商品", null);
        }
        return Endpoints.aspx(0, "删除成功", countRes(m));
    }

    private Shop.CartRow cartRowByCode(Shop.Member m, String code) {
        for (Shop.CartRow row : shop.cart(m)) {
            if (row.code.equals(code)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject countRes(Shop.Member m) {
        JsonObject res = new JsonObject();
        res.addProperty("count", shop.cartPieces(m));
        return res;
    }

    // ---- orders ----

    /**
     * CreateOrder.aspx (form): token, list "storeId:productId:count,...", DArea, DName, DAddress,
     * DMobile, and for a 消费全返 order orderType 2 and isFreight. Cash is the xianjin of products
     * with a gold deduction, gold their jinbi_dikou (or the full jinbi without one), both times the
     * count; freight is each product's freight, paid unless isFreight is "0" on a 消费全返 order.
     */
    JsonObject createOrder(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        if (req.get("DName").isEmpty() || req.get("DAddress").isEmpty() || req.get("DMobile").isEmpty()
                || !districts.containsKey(req.get("DArea"))) {
            return Endpoints.aspx(1, "请选择收货地址", null);
        }
        int orderType = req.getInt("orderType", 1);
        boolean payFreight = orderType != 2 || !"0".equals(req.get("isFreight"));
        double cash = 0;
        double freight = 0;
        int gold = 0;
        int storeId = -1;
        int items = 0;
        for (String item : req.get("list").split(",")) {
            if (item.trim().isEmpty()) {
                continue;
            }
            String[] parts = item.trim().split(":");
            JsonObject p = parts.length == 3 ? shop.product(parts[1]) : null;
            int count = parts.length == 3 ? toInt(parts[2]) : 0;
            if (p == null || count < 1) {
                return Endpoints.aspx(1, "商品信息有误", null);
            }
            if (count > p.get("stock").getAsInt()) {
                return Endpoints.aspx(1, p.get("title").getAsString() + " 库存不足", null);
            }
            int dikou = p.get("jinbi_dikou").getAsInt();
            if (dikou > 0) {
                cash += p.get("xianjin").getAsDouble() * count;
                gold += dikou * count;
            } else {
                gold += p.get("jinbi").getAsInt() * count;
            }
            if (payFreight) {
                freight += p.get("freight").getAsDouble();
            }
            if (storeId < 0) {
                storeId = toInt(parts[0]);
            }
            items++;
        }
        if (items == 0) {
            return Endpoints.aspx(1, "请选择商品", null);
        }
        Shop.Order o = shop.addOrder(m);
        o.orderType = orderType;
        o.storeId = storeId;
        o.list = req.get("list");
        o.cash = round(cash + freight);
        o.freight = round(freight);
        o.gold = gold;
        o.area = req.get("DArea");
        o.name = req.get("DName");
        o.address = req.get("DAddress");
        o.mobile = req.get("DMobile");
        JsonObject res = new JsonObject();
        res.addProperty("orderid", String.valueOf(o.id));
        res.addProperty("ordernumber", o.number);
        res.addProperty("Freight", plain(o.freight));
        return Endpoints.aspx(0, "下单成功", res);
    }

    /** MemberOrderList_V_1_0_1.aspx?token&index: one page of all the member's orders, newest first. */
    JsonObject orderList(Request req) {
        return orders(req, 0, req.getInt("index", 1));
    }

    /** MemberOrderList.aspx?token&page&index: page 1 the unpaid orders, 2 those to receive; index the page. */
    JsonObject orderListByType(Request req) {
        int type = req.getInt("page", 0);
        if (type != 1 && type != 2) {
            return Endpoints.aspx(1, "订单类型有误", null);
        }
        return orders(req, type, req.getInt("index", 1));
    }

    private JsonObject orders(Request req, int type, int page) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, new JsonArray());
        }
        List<Shop.Order> mine = new ArrayList<Shop.Order>();
        for (Shop.Order o : shop.orders) {
            if (o.memberId != m.id || o.orderType == GroupBuyEndpoints.ORDER_TYPE || o.orderType == PRESALE) {
                continue;
            }
            ship(o);
            boolean paid = o.state != 1;
            if (type == 0 || (type == 1 && !paid) || (type == 2 && paid && !o.received)) {
                mine.add(0, o);
            }
        }
        JsonArray res = new JsonArray();
        for (Shop.Order o : Endpoints.page(mine, Math.max(1, page), ORDER_PAGE_SIZE)) {
            res.add(orderJson(o));
        }
        return Endpoints.aspx(0, "获取成功", res);
    }

    /** The mall ships a paid order the first time it is looked at. */
    private void ship(Shop.Order o) {
        if (o.state != 1 && o.courierNumber.isEmpty()) {
            o.courierNumber = COURIER_KEY + o.number;
            o.shippedAt = System.currentTimeMillis();
        }
    }

    private JsonObject orderJson(Shop.Order o) {
        JsonObject j = new JsonObject();
        j.addProperty("id", String.valueOf(o.id));
        j.addProperty("orderNum", o.number);
        j.addProperty("orderTime", time(o.created));
        j.addProperty("orderPrice", plain(o.cash - o.freight));
        j.addProperty("orderPayPrice", plain(o.cash));
        j.addProperty("consigneeName", o.name);
        j.addProperty("courierNumber", o.courierNumber);
        j.addProperty("logisticsName", o.courierNumber.isEmpty() ? "" : COURIER_NAME);
        j.addProperty("logisticsKey", o.courierNumber.isEmpty() ? "" : COURIER_KEY);
        j.addProperty("freihgtCount", plain(o.freight));
        j.addProperty("goldCount", String.valueOf(o.gold));
        j.addProperty("storeId", String.valueOf(o.storeId));
        j.addProperty("isPay", o.state == 1 ? 0 : 1);
        j.addProperty("isCouldConfirmReceived", o.state != 1 && !o.received ? 1 : 0);
        j.addProperty("isNewOrder", 1);
        j.addProperty("orderType", o.orderType);
        JsonArray products = new JsonArray();
        for (String item : o.list.split(",")) {
            String[] parts = item.trim().split(":");
            if (parts.length != 3 || shop.product(parts[1]) == null) {
                continue;
            }
            JsonObject p = shop.product(parts[1]);
            JsonObject line = new JsonObject();
            line.addProperty("id", parts[1]);
            line.addProperty("productName", p.get("title").getAsString());
            JsonArray images = p.getAsJsonArray("images");
            line.addProperty("productImgSrc", images.size() == 0 ? "" : images.get(0).getAsString());
            line.addProperty("productPrice", plain(p.get("xianjin").getAsDouble()));
            line.addProperty("productGold", p.get("jinbi").getAsString());
            line.addProperty("productGold_dikou", p.get("jinbi_dikou").getAsString());
            line.addProperty("productCount", parts[2]);
            line.addProperty("productCode", parts[1]);
            line.addProperty("freight", plain(p.get("freight").getAsDouble()));
            products.add(line);
        }
        j.add("productList", products);
        return j;
    }

    /**
     * api/Order/GetMemberOrderList {token, tokenType, type, pageIndex, pageSize}: the member's
     * presale (2) orders, newest first, each {id, num, activityId, createTime, payMoney,
     * sellerMemberId, memberId, state 1 unpaid / 2 paid / 4 received, orderDetailList}
     * (GroupBuyEndpoints answers the group-buy (3) orders).
     */
    JsonObject activityOrderList(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        List<Shop.Order> mine = new ArrayList<Shop.Order>();
        for (Shop.Order o : shop.orders) {
            if (o.memberId == m.id && o.orderType == PRESALE) {
                mine.add(o);
            }
        }
        mine.sort((x, y) -> Long.compare(y.created, x.created));
        JsonArray list = new JsonArray();
        for (Shop.Order o : Endpoints.page(mine, req.page(), Math.max(1, req.getInt("pageSize", ORDER_PAGE_SIZE)))) {
            JsonObject store = shop.store(o.storeId);
            JsonObject p = shop.product(o.list.split(":")[1]);
            JsonObject row = new JsonObject();
            row.addProperty("id", o.id);
            row.addProperty("num", o.number);
            row.addProperty("activityId", o.activityId);
            row.addProperty("createTime", time(o.created));
            row.addProperty("payMoney", o.cash);
            row.addProperty("sellerMemberId", store.get("memberId").getAsInt());
            row.addProperty("memberId", o.memberId);
            row.addProperty("state", o.state == 1 ? 1 : o.received ? 4 : 2);
            JsonObject detail = new JsonObject();
            detail.addProperty("productTitle", p.get("title").getAsString());
            detail.addProperty("productImagePath", p.getAsJsonArray("images").get(0).getAsString());
            detail.addProperty("productPrice", o.cash);
            JsonArray details = new JsonArray();
            details.add(detail);
            row.add("orderDetailList", details);
            list.add(row);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", list);
        return o;
    }

    /** api/Order/ConfirmReceived {token, tokenType, orderNum}: a shipped order of the member is received. */
    JsonObject confirmReceived(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        Shop.Order o = shop.order(req.get("orderNum"));
        if (o == null || o.memberId != m.id || o.state == 1 || o.received) {
            return Endpoints.api("fail", "该订单无法确认收货");
        }
        ship(o);
        o.received = true;
        return Endpoints.api("00", "确认收货成功");
    }

    /**
     * api/Logistics/GetLogisticsTrack {token, shipperCode, logisticCode}: the courier's track of a
     * shipment of the member, oldest step first, with state "在途", or "签收" once received.
     */
    JsonObject logisticsTrack(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        Shop.Order order = null;
        for (Shop.Order o : shop.orders) {
            if (o.memberId == m.id && !o.courierNumber.isEmpty() && o.courierNumber.equals(req.get("logisticCode"))
                    && COURIER_KEY.equals(req.get("shipperCode"))) {
                order = o;
            }
        }
        if (order == null) {
            return Endpoints.api("fail", "没有该物流单号");
        }
        long now = System.currentTimeMillis();
        JsonArray traces = new JsonArray();
        for (int i = 0; i < TRACK_STEPS.length; i++) {
            long at = order.shippedAt + TRACK_MINUTES[i] * 60000L;
            if (at <= now) {
                traces.add(trace(at, TRACK_STEPS[i]));
            }
        }
        if (order.received) {
            traces.add(trace(now, "已签收，签收人：" + order.name));
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("state", order.received ? "签收" : "在途");
        o.add("traces", traces);
        return o;
    }

    private static JsonObject trace(long at, String station) {
        JsonObject t = new JsonObject();
        t.addProperty("dateTime", time(at));
        t.addProperty("station", station);
        return t;
    }

    // ---- addresses ----

    private List<Address> addresses(Shop.Member m) {
        List<Address> list = addresses.get(m.id);
        if (list == null) {
            list = new ArrayList<Address>();
            addresses.put(m.id, list);
        }
        return list;
    }

    private Address address(Shop.Member m, int id) {
        for (Address a : addresses(m)) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    /** DeliveryInfoList.aspx?token: the member's addresses; status 1 and [] when there are none. */
    JsonObject addressList(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, new JsonArray());
        }
        JsonArray res = new JsonArray();
        for (Address a : addresses(m)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(a.id));
            o.addProperty("name", a.name);
            o.addProperty("phone", a.phone);
            o.addProperty("address", a.address);
            o.addProperty("area", districts.get(a.areaId)[3]);
            o.addProperty("area_id", a.areaId);
            o.addProperty("moren", a.isDefault ? "1" : "0");
            res.add(o);
        }
        if (res.size() == 0) {
            return Endpoints.aspx(1, "您没有添加收货地址", res);
        }
        return Endpoints.aspx(0, "获取成功", res);
    }

    /**
     * SaveDeliveryInfo.aspx (form): token, updateid (0 new), name, address, phone, areaID,
     * isDefault. A member's first address is the default; a new default clears the old one.
     */
    JsonObject saveAddress(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        if (req.get("name").isEmpty() || req.get("address").isEmpty()) {
            return Endpoints.aspx(1, "请填写收货人和详细地址", null);
        }
        if (!req.get("phone").matches("1\\d{10}")) {
            return Endpoints.aspx(1, "请输入正确手机号", null);
        }
        if (!districts.containsKey(req.get("areaID"))) {
            return Endpoints.aspx(1, "请选择所在地区", null);
        }
        int updateId = req.getInt("updateid", 0);
        Address a;
        if (updateId == 0) {
            a = new Address();
            a.id = nextAddressId++;
            addresses(m).add(a);
        } else {
            a = address(m, updateId);
            if (a == null) {
                return Endpoints.aspx(1, "地址信息不存在", null);
            }
        }
        a.name = req.get("name");
        a.phone = req.get("phone");
        a.address = req.get("address");
        a.areaId = req.get("areaID");
        if ("1".equals(req.get("isDefault")) || addresses(m).size() == 1) {
            makeDefault(m, a);
        }
        return Endpoints.aspx(0, "保存成功", null);
    }

    /** GetDeliveryInfo.aspx?token&id: one address with its province, city and district ids. */
    JsonObject addressDetail(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        Address a = address(m, req.getInt("id", 0));
        if (a == null) {
            return Endpoints.aspx(1, "地址信息不存在", null);
        }
        String[] d = districts.get(a.areaId);
        JsonObject res = new JsonObject();
        res.addProperty("provinceid", d[0]);
        res.addProperty("cityid", d[1]);
        res.addProperty("areaid", d[2]);
        res.addProperty("name", a.name);
        res.addProperty("address", a.address);
        res.addProperty("phone", a.phone);
        res.addProperty("isDefault", a.isDefault ? "1" : "0");
        return Endpoints.aspx(0, "获取成功", res);
    }

    /** api/MemberDeliveryAddress/DeleteForOld {token, tokenType, id}: "fail" when not the member's. */
    JsonObject deleteAddress(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        Address a = address(m, req.getInt("id", 0));
        if (a == null) {
            return Endpoints.api("fail", "地址信息不存在");
        }
        addresses(m).remove(a);
        return Endpoints.api("00", "删除成功");
    }

    /** api/Member/SetDefaultAddress {token, tokenType, id}: "01" when the address is not found. */
    JsonObject setDefaultAddress(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        Address a = address(m, req.getInt("id", 0));
        if (a == null) {
            return Endpoints.api("01", "地址信息不存在");
        }
        makeDefault(m, a);
        return Endpoints.api("00", "设置成功");
    }

    private void makeDefault(Shop.Member m, Address chosen) {
        for (Address a : addresses(m)) {
            a.isDefault = a == chosen;
        }
    }

    /**
     * Reads the picker's area tree: each district's ids and its text, province + city + district,
     * leaving out a city named 市辖区, 县 or 市.
     */
    private void loadAreas() {
        File file = new File(AREA_PATH);
        if (!file.isFile() && System.getProperty("shop.areas") != null) {
            file = new File(System.getProperty("shop.areas"));
        }
        try {
            JsonArray provinces = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement pe : provinces) {
                JsonObject p = pe.getAsJsonObject();
                for (JsonElement ce : p.getAsJsonArray("list")) {
                    JsonObject c = ce.getAsJsonObject();
                    String cityName = c.get("Name").getAsString();
                    boolean hideCity = cityName.equals("市辖区") || cityName.equals("县") || cityName.equals("市");
                    for (JsonElement de : c.getAsJsonArray("list")) {
                        JsonObject d = de.getAsJsonObject();
                        String text = p.get("Name").getAsString() + (hideCity ? "" : cityName) + d.get("Name").getAsString();
                        districts.put(d.get("Id").getAsString(), new String[]{p.get("Id").getAsString(),
                                c.get("Id").getAsString(), d.get("Id").getAsString(), text});
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("area tree not readable: " + file, e);
        }
    }

    // ---- helpers ----

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A number rounded to cents, without trailing zeros. */
    private static String plain(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
