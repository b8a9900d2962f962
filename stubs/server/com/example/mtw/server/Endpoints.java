/*
 * Answers the shop app's HTTP requests from the data held in a Shop. register puts one handler per
 * lower-case path into the caller's route table; each handler reads its parameters from the
 * Request, reads or changes the Shop's products, members, carts, messages and stores, and returns
 * a JSON object. Replies to appweb .aspx paths are built by aspx as status, mes and an optional
 * res, and replies to api/ paths by api as code and msg, with data fields added beside them.
 * Handlers that need a member look one up by the token that login or register hands out through
 * session, and reply with an error when no member matches. Catalogue, cart, message and store
 * lists are cut by page, which takes a 1-based page number and returns a subList view that is
 * empty when the page lies past the end. plain turns prices into text, rounded to cents without
 * trailing zeros.
 */
package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's endpoints, one method each, and the reply envelopes: appweb .aspx replies are
 * {"status":0,"mes":...,"res":...} and api/ replies {"code":"00","msg":...} with flat fields.
 * {@link #register} maps each path (lower case) to its method.
 */
final class Endpoints {
    /** Handles one request and returns the JSON object to send back. */
    interface Handler {
        JsonObject handle(Request req);
    }

    /** Rows per page of search results and of the cart. */
    static final int PAGE_SIZE = 10;
    /** Recommended products per home page (Eight_Advert). */
    static final int HOME_PAGE_SIZE = 4;
    static final String NOT_LOGGED_IN = "请先登录";
    /** The code api/ callers read as "not logged in". */
    static final String API_NOT_LOGGED_IN = "NotLoggedIn";
    /** Where the server's generated images are found. */
    static final String IMG_BASE = "http://api.shop.example/img/";
    /** Silver coins for one sign-in, and the extra on a prize day of the run. */
    static final int SIGN_IN_SILVER = 10;
    static final int PRIZE_SILVER = 50;
    /** Lengths of the sign-in run that earn the prize. */
    static final int[] PRIZE_DAYS = {7, 15, 30};
    /** Silver coins per gold coin, and gold coins per yuan. */
    static final int SILVER_PER_GOLD = 100;
    static final int GOLD_PER_YUAN = 10;

    private final Shop shop;

    Endpoints(Shop shop) {
        this.shop = shop;
    }

    /** Adds every endpoint to the route table under its lower-case path. */
    void register(Map<String, Handler> routes) {
        routes.put("/appweb/getindexcontent.aspx", this::home);
        routes.put("/appweb/getsearchclassification.aspx", this::searchClasses);
        routes.put("/appweb/getsearchproducts.aspx", this::searchProducts);
        routes.put("/appweb/getproductdetails.aspx", this::productDetail);
        routes.put("/appweb/integralproductlist.aspx", this::integralProducts);
        routes.put("/appweb/getchaozhiduiclass.aspx", this::chaoZhiDuiClasses);
        routes.put("/appweb/registered.aspx", this::register);
        routes.put("/appweb/login.aspx", this::login);
        routes.put("/appweb/addshoppingcart.aspx", this::addCart);
        routes.put("/appweb/getshoppingcart.aspx", this::cart);
        routes.put("/appweb/getshopcartnumber.aspx", this::cartCount);
        routes.put("/api/productclassification/getproductclassificationlist", this::categoryTree);
        routes.put("/api/goods/getbyid", this::stock);
        routes.put("/api/mobilemessage/sendmessage", this::sendMessage);
        routes.put("/api/mobilemessage/validatecode", this::validateCode);
        routes.put("/api/pushmessage/messagelist", this::messageList);
        routes.put("/api/pushmessage/removemessage", this::removeMessages);
        routes.put("/appweb/getreqiang.aspx", this::hotDeals);
        routes.put("/appweb/getlianxuqiandao.aspx", this::signInInfo);
        routes.put("/appweb/yinbisignin.aspx", this::signIn);
        routes.put("/appweb/getshoppositionlist.aspx", this::nearbyStores);
        routes.put("/appweb/concernshop.aspx", this::followStore);
        routes.put("/appweb/concernshoplist.aspx", this::followedStores);
        routes.put("/appweb/cancelconcernshop.aspx", this::unfollowStore);
    }

    // ---- envelopes ----

    /** An appweb reply; res is left out when null. */
    static JsonObject aspx(int status, String mes, JsonElement res) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("mes", mes);
        if (res != null) {
            o.add("res", res);
        }
        return o;
    }

    /** An api/ reply; the caller adds the data fields at the top level. */
    static JsonObject api(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    // ---- home, search and catalogue ----

    /** GetIndexContent.aspx?pageIndex: the adverts, and one page of recommended products. */
    JsonObject home(Request req) {
        JsonObject res = new JsonObject();
        res.add("One_Advert", productAdverts("One_Advert"));
        JsonArray two = new JsonArray();
        for (JsonElement e : shop.adverts.getAsJsonArray("Two_Advert")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Id", a.get("id").getAsString());
            o.addProperty("ImgUrl", a.get("img").getAsString());
            o.addProperty("Title", a.get("title").getAsString());
            o.addProperty("Subtitle", a.get("subtitle").getAsString());
            o.addProperty("url", a.get("url").getAsString());
            two.add(o);
        }
        res.add("Two_Advert", two);
        res.add("Three_Advert", productAdverts("Three_Advert"));
        res.add("Four_Advert", new JsonArray());
        res.add("Five_Advert", new JsonArray());
        res.add("Six_Advert", productAdverts("Six_Advert"));
        res.add("Seven_Advert", new JsonArray());
        List<JsonObject> recommended = new ArrayList<JsonObject>();
        for (JsonObject p : shop.products.values()) {
            if (p.get("recommend").getAsBoolean()) {
                recommended.add(p);
            }
        }
        JsonArray eight = new JsonArray();
        for (JsonObject p : page(recommended, req.page(), HOME_PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", p.get("id").getAsString());
            o.addProperty("ImgUrl", mainImage(p));
            o.addProperty("yuan_price", num(p, "price"));
            o.addProperty("xian_price", num(p, "xianjin"));
            o.addProperty("jinbi", num(p, "jinbi"));
            o.addProperty("jinbi_dikou", num(p, "jinbi_dikou"));
            o.addProperty("Title", p.get("title").getAsString());
            o.addProperty("stock", num(p, "stock"));
            o.addProperty("ellingPoints", p.get("sellingPoint").getAsString());
            o.addProperty("alreadyExchange", num(p, "sold"));
            eight.add(o);
        }
        res.add("Eight_Advert", eight);
        JsonArray classes = new JsonArray();
        for (JsonElement e : shop.categories) {
            classes.add(idName(e.getAsJsonObject()));
        }
        res.add("ProductClass", classes);
        return aspx(0, "获取成功", res);
    }

    /** GetSearchClassification.aspx: group 0 the exchange types, group 1 the category tree. */
    JsonObject searchClasses(Request req) {
        JsonArray types = new JsonArray();
        String[] names = {"全部", "全额兑", "超值兑"};
        for (int i = 0; i < names.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("Id", String.valueOf(i));
            t.addProperty("Name", names[i]);
            t.add("list", new JsonArray());
            types.add(t);
        }
        JsonArray classes = new JsonArray();
        for (JsonElement e : shop.categories) {
            JsonObject c = idName(e.getAsJsonObject());
            JsonArray leaves = new JsonArray();
            for (JsonElement child : e.getAsJsonObject().getAsJsonArray("children")) {
                leaves.add(idName(child.getAsJsonObject()));
            }
            c.add("list", leaves);
            classes.add(c);
        }
        JsonArray res = new JsonArray();
        res.add(group("兑换方式", types));
        res.add(group("商品分类", classes));
        return aspx(0, "获取成功", res);
    }

    /**
     * GetSearchProducts.aspx (form): pageIndex; type 1 full gold exchange, 2 cash plus gold,
     * 0 all; productClass a first-level id (0 all); productClass_Two a second- or third-level id
     * (0 all); KeyWords matched in the title; optional beginJinbi/endJinbi bounds on the gold.
     */
    JsonObject searchProducts(Request req) {
        int type = req.getInt("type", 0);
        int class1 = req.getInt("productClass", 0);
        int class2 = req.getInt("productClass_Two", 0);
        String words = req.get("KeyWords").toLowerCase();
        int begin = req.getInt("beginJinbi", 0);
        int end = req.getInt("endJinbi", 0);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject p : shop.products.values()) {
            int gold = gold(p);
            if ((type == 0 || type == exchangeType(p))
                    && (class1 == 0 || class1 == Shop.productClass(p, 0))
                    && (class2 == 0 || class2 == Shop.productClass(p, 1) || class2 == Shop.productClass(p, 2))
                    && (words.isEmpty() || p.get("title").getAsString().toLowerCase().contains(words))
                    && (end <= 0 || (gold >= begin && gold <= end))) {
                found.add(p);
            }
        }
        JsonArray res = new JsonArray();
        for (JsonObject p : page(found, req.page(), PAGE_SIZE)) {
            res.add(summary(p));
        }
        return aspx(0, res.size() > 0 ? "获取成功" : "没有更多商品了", res);
    }

    /** IntegralProductList.aspx: every product bought with gold only. */
    JsonObject integralProducts(Request req) {
        JsonArray res = new JsonArray();
        for (JsonObject p : shop.products.values()) {
            if (exchangeType(p) == 1) {
                res.add(summary(p));
            }
        }
        return aspx(0, "获取成功", res);
    }

    /** GetChaoZhiDuiClass.aspx: res[0] first-level categories, res[1] gold ranges. */
    JsonObject chaoZhiDuiClasses(Request req) {
        JsonArray classes = new JsonArray();
        for (JsonElement e : shop.categories) {
            classes.add(idName(e.getAsJsonObject()));
        }
        JsonArray ranges = new JsonArray();
        for (JsonElement e : shop.jinbiRanges) {
            JsonObject r = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Name", r.get("name").getAsString());
            o.addProperty("begin", r.get("begin").getAsString());
            o.addProperty("end", r.get("end").getAsString());
            ranges.add(o);
        }
        JsonArray res = new JsonArray();
        res.add(group("商品分类", classes));
        res.add(group("金币区间", ranges));
        return aspx(0, "获取成功", res);
    }

    /**
     * GetProductClassificationList: the three-level tree in "list" (productClassName_One ...);
     * "data" carries the same first level with id and source for the store's screen.
     */
    JsonObject categoryTree(Request req) {
        JsonArray list = new JsonArray();
        JsonArray data = new JsonArray();
        for (JsonElement e1 : shop.categories) {
            JsonObject c1 = e1.getAsJsonObject();
            JsonArray twos = new JsonArray();
            for (JsonElement e2 : c1.getAsJsonArray("children")) {
                JsonObject c2 = e2.getAsJsonObject();
                JsonArray threes = new JsonArray();
                for (JsonElement e3 : c2.getAsJsonArray("children")) {
                    JsonObject c3 = e3.getAsJsonObject();
                    JsonObject three = level(c3, "Three", null, null);
                    three.addProperty("imageUrl", c3.has("img") ? c3.get("img").getAsString()
                            : IMG_BASE + "c" + c3.get("id").getAsString() + ".png");
                    threes.add(three);
                }
                twos.add(level(c2, "Two", "productClassificationThreeList", threes));
            }
            JsonObject one = level(c1, "One", "productClassificationTwoTwoList", twos);
            list.add(one);
            JsonObject d = one.deepCopy();
            d.addProperty("id", c1.get("id").getAsInt());
            d.addProperty("source", c1.get("name").getAsString());
            data.add(d);
        }
        JsonObject o = api("00", "获取成功");
        o.add("list", list);
        o.add("data", data);
        o.addProperty("ORNum", String.valueOf(list.size()));
        return o;
    }

    /** GetProductDetails.aspx?product_id: the product, or status 0 with "没有该产品". */
    JsonObject productDetail(Request req) {
        JsonObject p = shop.product(req.get("product_id"));
        if (p == null) {
            return aspx(0, "没有该产品", new JsonArray());
        }
        JsonObject d = summary(p);
        d.addProperty("Describe", p.get("describe").getAsString());
        d.add("Size", named(p.getAsJsonArray("sizes")));
        d.add("Color", named(p.getAsJsonArray("colors")));
        JsonArray images = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("images")) {
            JsonObject i = new JsonObject();
            i.addProperty("imgUrl", e.getAsString());
            images.add(i);
        }
        d.add("imglist", images);
        JsonArray res = new JsonArray();
        res.add(d);
        return aspx(0, "获取成功", res);
    }

    /** api/Goods/GetById {id}: the product's stock and freight. */
    JsonObject stock(Request req) {
        JsonObject p = shop.product(req.get("id"));
        JsonObject o = p == null ? api("02", "商品不存在") : api("00", "获取成功");
        o.addProperty("stock", p == null ? 0 : p.get("stock").getAsInt());
        o.addProperty("freight", p == null ? 0 : p.get("freight").getAsDouble());
        return o;
    }

    // ---- SMS codes, registration and login ----

    /**
     * api/MobileMessage/SendMessage {mobile, type}: type 1 (register) needs a new mobile, type 7
     * (login password) a registered one. The code is printed as "SMS mobile code".
     */
    JsonObject sendMessage(Request req) {
        String mobile = req.get("mobile");
        String type = req.get("type");
        if (!isMobile(mobile)) {
            return api("01", "手机号码格式不正确");
        }
        Shop.Member m = shop.memberByMobile(mobile);
        if ("1".equals(type) && m != null) {
            return api("02", "该手机号已注册");
        }
        if ("7".equals(type) && m == null) {
            return api("03", "手机号码还未注册哦！");
        }
        String code = shop.issueCode(mobile, type);
        System.out.println("SMS " + mobile + " " + code);
        return api("00", "验证码已发送");
    }

    /** api/MobileMessage/ValidateCode {mobile, code, type}: "00" once for the code last sent. */
    JsonObject validateCode(Request req) {
        switch (shop.checkCode(req.get("mobile"), req.get("type"), req.get("code"))) {
            case 0:
                return api("00", "验证成功");
            case 1:
                return api("01", "请先获取验证码");
            case 2:
                return api("02", "验证码错误");
            default:
                return api("03", "验证码已过期，请重新获取");
        }
    }

    /** Registered.aspx (form mobile, password, source, code = referrer): res.token. */
    JsonObject register(Request req) {
        String mobile = req.get("mobile");
        String password = req.get("password");
        if (!isMobile(mobile)) {
            return aspx(1, "手机号码格式不正确", null);
        }
        if (password.isEmpty()) {
            return aspx(1, "密码不能为空", null);
        }
        if (shop.memberByMobile(mobile) != null) {
            return aspx(1, "该手机号已注册", null);
        }
        Shop.Member m = shop.register(mobile, password, req.get("code"));
        return aspx(0, "注册成功", session(m));
    }

    /** Login.aspx (form mobile, password): res.token. */
    JsonObject login(Request req) {
        Shop.Member m = shop.memberByMobile(req.get("mobile"));
        if (m == null) {
            return aspx(1, "手机号码还未注册哦！", null);
        }
        if (!m.password.equals(req.get("password"))) {
            return aspx(1, "密码错误", null);
        }
        return aspx(0, "登录成功", session(m));
    }

    // ---- cart ----

    /** AddShoppingCart.aspx?token&product_id&product_number: "添加成功" on success. */
    JsonObject addCart(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return aspx(1, NOT_LOGGED_IN, null);
        }
        JsonObject p = shop.product(req.get("product_id"));
        if (p == null) {
            return aspx(1, "没有该产品", null);
        }
        int number = req.getInt("product_number", 1);
        if (number < 1) {
            return aspx(1, "商品数量不正确", null);
        }
        Shop.CartRow row = shop.cartRow(m, req.get("product_id"));
        int count = (row == null ? 0 : row.count) + number;
        if (count > p.get("stock").getAsInt()) {
            return aspx(1, "库存不足", null);
        }
        if (row == null) {
            shop.addCartRow(m, req.get("product_id"), number);
        } else {
            row.count = count;
        }
        return aspx(0, "添加成功", countRes(m));
    }

    /** GetShoppingCart.aspx?token&pageIndex: one page of rows, grouped by shop. */
    JsonObject cart(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return aspx(1, NOT_LOGGED_IN, null);
        }
        Map<String, JsonObject> shops = new LinkedHashMap<String, JsonObject>();
        for (Shop.CartRow row : page(shop.cart(m), req.page(), PAGE_SIZE)) {
            JsonObject p = shop.product(row.productId);
            JsonObject seller = shop.shopOf(p);
            String shopId = seller.get("id").getAsString();
            JsonObject group = shops.get(shopId);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("ShopID", shopId);
                group.addProperty("ShopName", seller.get("name").getAsString());
                group.addProperty("ShopLogo", seller.get("logo").getAsString());
                group.add("ProductList", new JsonArray());
                shops.put(shopId, group);
            }
            JsonObject o = new JsonObject();
            o.addProperty("ID", row.productId);
            o.addProperty("Code", row.code);
            o.addProperty("Name", p.get("title").getAsString());
            o.addProperty("Img", mainImage(p));
            o.addProperty("Count", String.valueOf(row.count));
            o.addProperty("Price", num(p, "price"));
            o.addProperty("OrderPrice", num(p, "xianjin"));
            o.addProperty("PriceTotal", plain(p.get("xianjin").getAsDouble() * row.count));
            o.addProperty("jinbi", num(p, "jinbi"));
            o.addProperty("jinbi_dikou", num(p, "jinbi_dikou"));
            o.addProperty("saleForm", String.valueOf(exchangeType(p)));
            o.addProperty("PromotionID", "0");
            o.addProperty("ActivityDescription", "");
            group.getAsJsonArray("ProductList").add(o);
        }
        JsonArray list = new JsonArray();
        for (JsonObject group : shops.values()) {
            list.add(group);
        }
        JsonObject res = new JsonObject();
        res.add("ShopCartList", list);
        return aspx(0, "获取成功", res);
    }

    /** GetShopCartNumber.aspx?token: res.count, the pieces in the cart. */
    JsonObject cartCount(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return aspx(1, NOT_LOGGED_IN, null);
        }
        return aspx(0, "获取成功", countRes(m));
    }

    // ---- system messages ----

    /**
     * api/PushMessage/MessageList {token, pageIndex}: one page of the member's messages, newest
     * first, in "list", and hasNexPage 1 when a later page has more.
     */
    JsonObject messageList(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return api(API_NOT_LOGGED_IN, NOT_LOGGED_IN);
        }
        List<Shop.Message> all = shop.inbox(m);
        int page = req.page();
        JsonArray list = new JsonArray();
        for (Shop.Message msg : page(all, page, PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", msg.id);
            o.addProperty("title", msg.title);
            o.addProperty("content", msg.content);
            o.addProperty("time", msg.time);
            list.add(o);
        }
        JsonObject o = api("00", "");
        o.addProperty("hasNexPage", all.size() > page * PAGE_SIZE ? 1 : 0);
        o.add("list", list);
        return o;
    }

    /** api/PushMessage/RemoveMessage {token, ids "3,5,8"}: removes those of the member's messages. */
    JsonObject removeMessages(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return api(API_NOT_LOGGED_IN, NOT_LOGGED_IN);
        }
        java.util.Set<Integer> ids = new java.util.HashSet<Integer>();
        for (String part : req.get("ids").split(",")) {
            try {
                ids.add(Integer.parseInt(part.trim()));
            } catch (NumberFormatException e) {
                // not an id; skipped
            }
        }
        if (ids.isEmpty()) {
            return api("01", "请选择要删除的消息");
        }
        int removed = shop.removeMessages(m, ids);
        JsonObject o = api("00", "删除成功");
        o.addProperty("count", removed);
        return o;
    }

    // ---- hot deals ----

    /**
     * GetReQiang.aspx?pageIndex&type: type 1 a page of the products marked as hot deals
     * (reqiang_Class), type 2 a page of the previews (reqiang_Teasers) with the time each ends.
     */
    JsonObject hotDeals(Request req) {
        int type = req.getInt("type", 0);
        if (type != 1 && type != 2) {
            return aspx(1, "类型不正确", null);
        }
        List<JsonObject> marked = new ArrayList<JsonObject>();
        for (JsonObject p : shop.products.values()) {
            if (p.has("reqiang") && p.get("reqiang").getAsInt() == type) {
                marked.add(p);
            }
        }
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray items = new JsonArray();
        for (JsonObject p : page(marked, req.page(), PAGE_SIZE)) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", p.get("id").getAsString());
            o.addProperty("ImgUrl", mainImage(p));
            if (type == 2) {
                long hours = p.has("reqiangHours") ? p.get("reqiangHours").getAsLong() : 24;
                o.addProperty("EndTime", format.format(new java.util.Date(shop.loadedAt + hours * 3600000L)));
            }
            o.addProperty("Title", p.get("title").getAsString());
            o.addProperty("yuan_price", num(p, "price"));
            o.addProperty("jinbi", num(p, "jinbi"));
            items.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("reqiang_Class", type == 1 ? items : new JsonArray());
        res.add("reqiang_Teasers", type == 2 ? items : new JsonArray());
        return aspx(0, "", res);
    }

    // ---- sign-in and silver coins ----

    /**
     * GetLianXuQiandao.aspx?token&pageIndex: the member's coins (yinbicount), the run of signed
     * days with today and the month's length (qiandao), the days of this month signed on
     * (dangyueqiandaori) and the run lengths that earn the prize (lingjiang).
     */
    JsonObject signInInfo(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return aspx(1, NOT_LOGGED_IN, null);
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        String month = today.toString().substring(0, 7);
        JsonArray days = new JsonArray();
        for (String d : m.signDays) {
            if (d.startsWith(month)) {
                JsonObject o = new JsonObject();
                o.addProperty("dya", String.valueOf(Integer.parseInt(d.substring(8))));
                days.add(o);
            }
        }
        JsonObject coins = new JsonObject();
        coins.addProperty("count_YinBi", String.valueOf(m.silver));
        int gold = m.silver / SILVER_PER_GOLD;
        coins.addProperty("kehuan_jinbi", String.valueOf(gold));
        coins.addProperty("RMB", plain((double) gold / GOLD_PER_YUAN));
        JsonObject run = new JsonObject();
        run.addProperty("Day", String.valueOf(signInRun(m, today)));
        run.addProperty("Month", String.valueOf(days.size()));
        run.addProperty("dangqian_Day", String.valueOf(today.getDayOfMonth()));
        run.addProperty("danqianyuegong_Day", String.valueOf(today.lengthOfMonth()));
        JsonArray prizes = new JsonArray();
        for (int d : PRIZE_DAYS) {
            JsonObject o = new JsonObject();
            o.addProperty("prize_Day", String.valueOf(d));
            prizes.add(o);
        }
        JsonObject res = new JsonObject();
        res.add("yinbicount", one(coins));
        res.add("qiandao", one(run));
        res.add("dangyueqiandaori", days);
        res.add("lingjiang", prizes);
        return aspx(0, "", res);
    }

    /**
     * YinBiSignIn.aspx?token: signs in for today, adding silver coins (more when the run reaches
     * a prize day); "签到成功" the first time a day, "今天已经签到过了" after that, both status 0.
     */
    JsonObject signIn(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return aspx(1, NOT_LOGGED_IN, null);
        }
        java.time.LocalDate today = java.time.LocalDate.now();
        if (m.signDays.contains(today.toString())) {
            return aspx(0, "今天已经签到过了", null);
        }
        m.signDays.add(today.toString());
        int run = signInRun(m, today);
        int silver = SIGN_IN_SILVER;
        for (int d : PRIZE_DAYS) {
            if (run == d) {
                silver += PRIZE_SILVER;
            }
        }
        m.silver += silver;
        JsonObject res = new JsonObject();
        res.addProperty("yinbi", silver);
        res.addProperty("count_YinBi", String.valueOf(m.silver));
        res.addProperty("Day", String.valueOf(run));
        return aspx(0, "签到成功", res);
    }

    /** Days signed in a row, ending today, or yesterday when today is not signed yet. */
    private static int signInRun(Shop.Member m, java.time.LocalDate today) {
        java.time.LocalDate d = m.signDays.contains(today.toString()) ? today : today.minusDays(1);
        int run = 0;
        while (m.signDays.contains(d.toString())) {
            run++;
            d = d.minusDays(1);
        }
        return run;
    }

    // ---- stores nearby and followed ----

    /**
     * GetShopPositionList.aspx?x (longitude)&y (latitude)&d (metres)&p (page from 0)&ppp (per
     * page): the stores within d metres, nearest first, distance in whole metres as text.
     */
    JsonObject nearbyStores(Request req) {
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(req.get("x"));
            lat = Double.parseDouble(req.get("y"));
        } catch (NumberFormatException e) {
            return aspx(1, "位置不正确", null);
        }
        int range = req.getInt("d", 100);
        int perPage = Math.max(1, req.getInt("ppp", PAGE_SIZE));
        int pageFrom0 = Math.max(0, req.getInt("p", 0));
        List<JsonObject> near = new ArrayList<JsonObject>();
        final Map<JsonObject, Double> distance = new java.util.IdentityHashMap<JsonObject, Double>();
        for (JsonElement e : shop.stores) {
            JsonObject s = e.getAsJsonObject();
            double metres = metres(lat, lng, s.get("y").getAsDouble(), s.get("x").getAsDouble());
            if (metres <= range) {
                near.add(s);
                distance.put(s, metres);
            }
        }
        java.util.Collections.sort(near, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(distance.get(a), distance.get(b));
            }
        });
        JsonArray res = new JsonArray();
        for (JsonObject s : page(near, pageFrom0 + 1, perPage)) {
            JsonObject o = new JsonObject();
            o.addProperty("ID", s.get("id").getAsString());
            o.addProperty("name", s.get("name").getAsString());
            o.addProperty("distance", String.valueOf(Math.round(distance.get(s))));
            o.addProperty("ad_title_s", text(s, "adTitleShort"));
            o.addProperty("ad_title", text(s, "adTitle"));
            o.addProperty("AD_da", text(s, "adBig"));
            o.addProperty("AD_xiao", text(s, "adSmall"));
            o.addProperty("erweima", shop.storeQrCode(s));
            o.addProperty("logo", text(s, "logo"));
            o.addProperty("x", s.get("x").getAsDouble());
            o.addProperty("y", s.get("y").getAsDouble());
            res.add(o);
        }
        return aspx(0, res.size() > 0 ? "获取成功" : "附近没有店铺", res);
    }

    /** ConcernShop.aspx?token&shopid: 0 "关注成功", 1 already followed, 2 not logged in, 3 no store. */
    JsonObject followStore(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return aspx(2, NOT_LOGGED_IN, null);
        }
        JsonObject s = shop.store(req.getInt("shopid", -1));
        if (s == null) {
            return aspx(3, "店铺不存在", null);
        }
        Integer id = s.get("id").getAsInt();
        if (m.followedStores.contains(id)) {
            return aspx(1, "您已经关注了该店铺", null);
        }
        m.followedStores.add(0, id);
        return aspx(0, "关注成功", null);
    }

    /** ConcernShopList.aspx?token&page (from 1): the followed stores, newest first, [{Id, Title, Img, Logo}]. */
    JsonObject followedStores(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return aspx(1, NOT_LOGGED_IN, null);
        }
        int page = Math.max(1, req.getInt("page", 1));
        JsonArray res = new JsonArray();
        for (Integer id : page(m.followedStores, page, PAGE_SIZE)) {
            JsonObject s = shop.store(id);
            JsonObject o = new JsonObject();
            o.addProperty("Id", s.get("id").getAsString());
            o.addProperty("Title", s.get("name").getAsString());
            o.addProperty("Img", shop.storeQrCode(s));
            o.addProperty("Logo", text(s, "logo"));
            res.add(o);
        }
        return aspx(0, res.size() > 0 ? "获取成功" : "没有更多店铺了", res);
    }

    /** CancelConcernShop.aspx?token&shopid&type: unfollows the store; mes always set. */
    JsonObject unfollowStore(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return aspx(1, NOT_LOGGED_IN, null);
        }
        Integer id = req.getInt("shopid", -1);
        if (!m.followedStores.remove(id)) {
            return aspx(1, "您还没有关注该店铺", null);
        }
        return aspx(0, "取消关注成功", null);
    }

    /** Great-circle distance in metres between two points given in degrees. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- helpers ----

    /** A one-element array. */
    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** A text field of a seed object, or "" when it is absent. */
    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private JsonObject countRes(Shop.Member m) {
        JsonObject res = new JsonObject();
        res.addProperty("count", shop.cartPieces(m));
        return res;
    }

    /** A new login token with the member's id and mobile. */
    private JsonObject session(Shop.Member m) {
        JsonObject res = new JsonObject();
        res.addProperty("token", shop.issueToken(m));
        res.addProperty("uid", String.valueOf(m.id));
        res.addProperty("mobile", m.mobile);
        res.addProperty("name", m.name);
        return res;
    }

    /** Adverts that point at a product (One, Three, Six). */
    private JsonArray productAdverts(String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.adverts.getAsJsonArray(name)) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Id", a.get("id").getAsString());
            o.addProperty("ImgUrl", a.get("img").getAsString());
            o.addProperty("Product_id", a.get("productId").getAsString());
            o.addProperty("url", a.get("url").getAsString());
            o.addProperty("type", a.get("type").getAsString());
            out.add(o);
        }
        return out;
    }

    /** The list fields shared by search results and details: Id, Title, prices, ImgUrl. */
    private static JsonObject summary(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.get("id").getAsString());
        o.addProperty("Title", p.get("title").getAsString());
        o.addProperty("xianjin", num(p, "xianjin"));
        o.addProperty("jinbi", num(p, "jinbi"));
        o.addProperty("Price", num(p, "price"));
        o.addProperty("jinbi_dikou", num(p, "jinbi_dikou"));
        o.addProperty("ImgUrl", mainImage(p));
        return o;
    }

    /** 1 when the product is bought with gold only, 2 when with cash plus gold. */
    private static int exchangeType(JsonObject p) {
        return p.get("jinbi_dikou").getAsInt() == 0 ? 1 : 2;
    }

    /** The gold the product costs. */
    private static int gold(JsonObject p) {
        return exchangeType(p) == 1 ? p.get("jinbi").getAsInt() : p.get("jinbi_dikou").getAsInt();
    }

    private static String mainImage(JsonObject p) {
        JsonArray images = p.getAsJsonArray("images");
        return images.size() == 0 ? "" : images.get(0).getAsString();
    }

    /** {Id, Name} of a seed category. */
    private static JsonObject idName(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.get("id").getAsString());
        o.addProperty("Name", c.get("name").getAsString());
        return o;
    }

    /** A category in the tree's key style: productClassID_One, productClassName_One, children. */
    private static JsonObject level(JsonObject c, String level, String childKey, JsonArray children) {
        JsonObject o = new JsonObject();
        o.addProperty("productClassID_" + level, c.get("id").getAsInt());
        o.addProperty("productClassName_" + level, c.get("name").getAsString());
        if (childKey != null) {
            o.add(childKey, children);
        }
        return o;
    }

    private static JsonObject group(String name, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", name);
        o.add("list", list);
        return o;
    }

    /** [{name}] for each text. */
    private static JsonArray named(JsonArray texts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : texts) {
            JsonObject o = new JsonObject();
            o.addProperty("name", e.getAsString());
            out.add(o);
        }
        return out;
    }

    /** The given 1-based page of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    /** A numeric seed field as plain text, e.g. 9.9 to "9.9" and 12.0 to "12". */
    private static String num(JsonObject p, String key) {
        return plain(p.get(key).getAsDouble());
    }

    /** A number rounded to cents, without trailing zeros. */
    private static String plain(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
