package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The payment endpoints: balances and gold coins, the payment password (set after an SMS code,
 * checked as the upper-case MD5 digest the app sends), orders created and paid from the balance,
 * payment serial numbers, WeChat prepay and Alipay signing (the providers are outside: an order
 * paid that way stays unpaid), paying a store from the balance, and the 消费全返 products and
 * freight terms of a store as the store set them (StoreMarketingEndpoints keeps them in the
 * store). Orders are created by {@link OrderEndpoints}. State is in {@link Shop} (members,
 * orders, stores) and here (pay passwords, payment records); the "payment" key of seed.json seeds
 * balances, coins and pay passwords.
 */
final class PayEndpoints {
    /** The api/ code the app reads as "this order is paid already". */
    static final String ORDER_HAVE_PAID = "OrderHavePaid";

    /** A payment serial number and what it pays. */
    static final class PayRecord {
        String payNum;
        int memberId;
        String businessType;
        String orderNum;
        String receiveMemberId;
        String payWay;
        double money;
        double unpaidMoney;
        int gold;
        boolean paid;
        String prepayId;
    }

    private final Shop shop;
    /** Pay passwords by member id, as the upper-case MD5 digest. */
    private final Map<Integer, String> payPasswords = new HashMap<Integer, String>();
    private final Map<String, PayRecord> payments = new HashMap<String, PayRecord>();
    private final SecureRandom random = new SecureRandom();
    /** The key the stand-in signs Alipay order strings with. */
    private final KeyPair alipayKey;
    private int nextPayNum = 1;

    PayEndpoints(Shop shop) {
        this.shop = shop;
        JsonObject seed = shop.seed.has("payment") ? shop.seed.getAsJsonObject("payment") : new JsonObject();
        if (seed.has("accounts")) {
            for (JsonElement e : seed.getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                Shop.Member m = member(a.get("memberId").getAsInt());
                if (m == null) {
                    continue;
                }
                if (a.has("balance")) {
                    m.balance = a.get("balance").getAsDouble();
                }
                if (a.has("gold")) {
                    m.gold = a.get("gold").getAsInt();
                }
                if (a.has("payPassword")) {
                    payPasswords.put(m.id, md5(a.get("payPassword").getAsString()));
                }
            }
        }
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024, random);
            alipayKey = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds every endpoint to the route table under its lower-case path. */
    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/appweb/getmemberbalance.aspx", this::balance);
        routes.put("/api/member/getbytoken", this::goldCount);
        routes.put("/appweb/paypasswordinfo.aspx", this::payPasswordInfo);
        routes.put("/appweb/memberchangepaypassword.aspx", this::setPayPassword);
        routes.put("/appweb/verificationpaypassword.aspx", this::verifyPayPassword);
        routes.put("/appweb/calculationbalancepayment.aspx", this::calculate);
        routes.put("/appweb/balancepayment.aspx", this::balancePayment);
        routes.put("/api/payhistory/create", this::createPayment);
        routes.put("/api/balancepay/pay", this::payByPayNum);
        routes.put("/api/balancepay/pay_v_1_0_1", this::payOrderByPayNum);
        routes.put("/api/pay/tranmoney", this::transfer);
        routes.put("/appweb/getorderweixinpayparam.aspx", this::orderWeChatPrepay);
        routes.put("/clientwxpay.aspx", this::weChatPrepay);
        routes.put("/api/alipay/alipaysign", this::alipaySign);
        routes.put("/api/storespendreturnproduct/getstorespendreturnproductbystoreidlist", this::spendReturnProducts);
        routes.put("/api/storespendreturnstart/ispaydeliverymoney", this::freightTerms);
    }

    // ---- balance, coins and the payment password ----

    /** GetMemberbalance.aspx (form token): res.balance. */
    JsonObject balance(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        JsonObject res = new JsonObject();
        res.addProperty("balance", money(m.balance));
        return Endpoints.aspx(0, "获取成功", res);
    }

    /** api/Member/GetByToken {token}: goldCount and the member's id, mobile and balance. */
    JsonObject goldCount(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("id", m.id);
        o.addProperty("mobile", m.mobile);
        o.addProperty("goldCount", m.gold);
        o.addProperty("balance", m.balance);
        return o;
    }

    /** PayPasswordInfo.aspx?token: res.hasPayPassword "1" or "0", res.pwd (never the password). */
    JsonObject payPasswordInfo(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        JsonObject res = new JsonObject();
        res.addProperty("hasPayPassword", payPasswords.containsKey(m.id) ? "1" : "0");
        res.addProperty("pwd", "");
        return Endpoints.aspx(0, "获取成功", res);
    }

    /**
     * MemberChangePayPassword.aspx?token&NewPassword (plain): sets the password once the member's
     * mobile has passed an SMS code check for setting (type 5) or resetting (type 4) it.
     */
    JsonObject setPayPassword(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        String psw = req.get("NewPassword");
        if (psw.length() < 6) {
            return Endpoints.aspx(1, "密码最少设置6位", null);
        }
        boolean reset = payPasswords.containsKey(m.id);
        if (!shop.takeVerified(m.mobile, "5") && !shop.takeVerified(m.mobile, "4")) {
            return Endpoints.aspx(1, "请先验证手机验证码", null);
        }
        payPasswords.put(m.id, md5(psw));
        return Endpoints.aspx(0, reset ? "支付密码修改成功" : "支付密码设置成功", null);
    }

    /** VerificationPayPassword.aspx (form token, payPassword digest): status 0 when it matches. */
    JsonObject verifyPayPassword(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        if (!payPasswords.containsKey(m.id)) {
            return Endpoints.aspx(2, "请先设置支付密码", null);
        }
        if (!passwordMatches(m, req.get("payPassword"))) {
            return Endpoints.aspx(3, "支付密码不正确", null);
        }
        return Endpoints.aspx(0, "验证成功", null);
    }

    // ---- orders ----

    /**
     * CalculationBalancePayment.aspx?token&orderId&modepPayment&orderNum: mes "余额充足" or
     * "余额不足"; res.cha the balance less the amount due (negative when short), res.yeE what the
     * balance pays, res.yingfukuan the amount due, all as "0.00".
     */
    JsonObject calculate(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        Shop.Order o = ownOrder(m, req.get("orderId"), req.get("orderNum"));
        if (o == null) {
            return Endpoints.aspx(1, "订单不存在", null);
        }
        if (o.state != 1) {
            return Endpoints.aspx(1, "订单已支付", null);
        }
        double due = due(o);
        JsonObject res = new JsonObject();
        res.addProperty("cha", money(m.balance - due));
        res.addProperty("yeE", money(Math.min(m.balance, due)));
        res.addProperty("yingfukuan", money(due));
        return Endpoints.aspx(0, m.balance >= due ? "余额充足" : "余额不足", res);
    }

    /**
     * BalancePayment.aspx (form token, orderId, modepPayment, password digest; 消费全返 adds
     * stroeId and isPayDeliveryMoney): pays the order's cash (freight included) from the balance and its
     * gold from the coins. mes "支付成功", "支付密码不正确", "余额不足", ...; res is always an object.
     */
    JsonObject balancePayment(Request req) {
        JsonObject none = new JsonObject();
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, none);
        }
        Shop.Order o = ownOrder(m, req.get("orderId"), "");
        if (o == null) {
            return Endpoints.aspx(1, "订单不存在", none);
        }
        String refused = payOrder(m, o, req.get("password"));
        return refused == null ? Endpoints.aspx(0, "支付成功", none) : Endpoints.aspx(1, refused, none);
    }

    // ---- payment serial numbers and balance payments by serial number ----

    /**
     * api/PayHistory/Create {token, tokenType 1, businessType, orderNum, receiveMemberId, payWay,
     * unpaidMoney, money, gold}: payNum. An order already paid gives code "OrderHavePaid".
     */
    JsonObject createPayment(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        String orderNum = req.get("orderNum");
        if (!orderNum.isEmpty()) {
            Shop.Order o = ownOrder(m, "", orderNum);
            if (o == null) {
                return Endpoints.api("OrderNotExists", "订单不存在");
            }
            if (o.state != 1) {
                return Endpoints.api(ORDER_HAVE_PAID, "订单已支付");
            }
        }
        PayRecord p = new PayRecord();
        p.payNum = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())
                + String.format("%04d", nextPayNum++);
        p.memberId = m.id;
        p.businessType = req.get("businessType");
        p.orderNum = orderNum;
        p.receiveMemberId = req.get("receiveMemberId");
        p.payWay = req.get("payWay");
        p.money = number(req.get("money"));
        p.unpaidMoney = number(req.get("unpaidMoney"));
        p.gold = req.getInt("gold", 0);
        payments.put(p.payNum, p);
        JsonObject o = Endpoints.api("00", "创建成功");
        o.addProperty("payNum", p.payNum);
        return o;
    }

    /**
     * api/BalancePay/Pay {memberId (may be empty), payNum, businessType, receiveMemberId, payPwd,
     * money}: pays the serial number's money from the member's balance to the receiving member, and marks its order
     * paid. code "00" when paid, else a code and msg.
     */
    JsonObject payByPayNum(Request req) {
        PayRecord p = payments.get(req.get("payNum"));
        // The serial number names the payer; a memberId sent with it must be that member.
        Shop.Member m = p == null ? null : member(p.memberId);
        if (m == null || (!req.get("memberId").isEmpty() && req.getInt("memberId", -1) != m.id)) {
            return Endpoints.api("01", "支付流水不存在");
        }
        if (p.paid) {
            return Endpoints.api(ORDER_HAVE_PAID, "已支付");
        }
        if (!payPasswords.containsKey(m.id)) {
            return Endpoints.api("04", "请先设置支付密码");
        }
        if (!passwordMatches(m, req.get("payPwd"))) {
            return Endpoints.api("05", "支付密码不正确");
        }
        double amount = number(req.get("money"));
        if (amount <= 0) {
            return Endpoints.api("02", "金额不正确");
        }
        if (m.balance < amount) {
            return Endpoints.api("06", "余额不足");
        }
        Shop.Order o = p.orderNum.isEmpty() ? null : ownOrder(m, "", p.orderNum);
        if (o != null && o.state != 1) {
            return Endpoints.api(ORDER_HAVE_PAID, "订单已支付");
        }
        m.balance = round(m.balance - amount);
        shop.logBalance(m, o != null ? "订单支付" : "付款", -amount, "已完成");
        Shop.Member receiver = member(toInt(p.receiveMemberId));
        if (receiver != null && receiver != m) {
            receiver.balance = round(receiver.balance + amount);
            shop.logBalance(receiver, "收款", amount, "已完成");
        }
        if (o != null) {
            o.state = 2;
        }
        p.paid = true;
        return Endpoints.api("00", "支付成功");
    }

    /**
     * api/BalancePay/Pay_V_1_0_1 {token, payNum, payPwd, orderNum, money, gold, ...}: pays the
     * order from the balance and coins. code "00" msg "success" when paid; "05" a wrong password;
     * code "06" when the balance is short (the app pays the rest with WeChat or Alipay).
     */
    JsonObject payOrderByPayNum(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        PayRecord p = payments.get(req.get("payNum"));
        Shop.Order o = ownOrder(m, "", req.get("orderNum"));
        if (o == null) {
            return Endpoints.api("01", "订单不存在");
        }
        if (!payPasswords.containsKey(m.id)) {
            return Endpoints.api("04", "请先设置支付密码");
        }
        if (!passwordMatches(m, req.get("payPwd"))) {
            return Endpoints.api("05", "支付密码不正确");
        }
        if (m.balance < due(o)) {
            return Endpoints.api("06", "余额不足");
        }
        String refused = payOrder(m, o, req.get("payPwd"));
        if (refused != null) {
            return Endpoints.api(o.state != 1 ? ORDER_HAVE_PAID : "07", refused);
        }
        if (p != null) {
            p.paid = true;
        }
        return Endpoints.api("00", "success");
    }

    /**
     * api/Pay/TranMoney {token, receiveMemberId, money, payPwd}: pays a store's member from the
     * balance. code "00" when paid, else a code and msg.
     */
    JsonObject transfer(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        Shop.Member receiver = member(toInt(req.get("receiveMemberId")));
        if (receiver == null || receiver == m) {
            return Endpoints.api("01", "收款方不存在");
        }
        double amount = number(req.get("money"));
        if (amount <= 0) {
            return Endpoints.api("02", "金额不正确");
        }
        if (!payPasswords.containsKey(m.id)) {
            return Endpoints.api("04", "请先设置支付密码");
        }
        if (!passwordMatches(m, req.get("payPwd"))) {
            return Endpoints.api("05", "支付密码不正确");
        }
        if (m.balance < amount) {
            return Endpoints.api("06", "余额不足");
        }
        m.balance = round(m.balance - amount);
        receiver.balance = round(receiver.balance + amount);
        shop.logBalance(m, "付款", -amount, "已完成");
        shop.logBalance(receiver, "收款", amount, "已完成");
        return Endpoints.api("00", "支付成功");
    }

    // ---- WeChat and Alipay (outside providers: what they take stays unpaid here) ----

    /**
     * GetOrderWeiXinPayParam.aspx (form orderNumber, token, UseBlance, payNum): the WeChat pay
     * parameters for the order; the order stays unpaid until WeChat reports, which it never does here.
     */
    JsonObject orderWeChatPrepay(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.aspx(1, Endpoints.NOT_LOGGED_IN, null);
        }
        Shop.Order o = ownOrder(m, "", req.get("orderNumber"));
        if (o == null) {
            return Endpoints.aspx(1, "订单不存在", null);
        }
        if (o.state != 1) {
            return Endpoints.aspx(1, "订单已支付", null);
        }
        return Endpoints.aspx(0, "获取成功", weChatParams(payments.get(req.get("payNum"))));
    }

    /** ClientWxPay.aspx (form storeId, payMoney, payNum): the WeChat pay parameters for the serial number. */
    JsonObject weChatPrepay(Request req) {
        PayRecord p = payments.get(req.get("payNum"));
        if (p == null) {
            return Endpoints.aspx(1, "支付流水不存在", null);
        }
        if (p.paid) {
            return Endpoints.aspx(1, "已支付", null);
        }
        if (number(req.get("payMoney")) <= 0) {
            return Endpoints.aspx(1, "金额不正确", null);
        }
        return Endpoints.aspx(0, "获取成功", weChatParams(p));
    }

    /** api/Alipay/AlipaySign {pendingSignStr}: paySign, the RSA (SHA1) signature in Base64. */
    JsonObject alipaySign(Request req) {
        String text = req.get("pendingSignStr");
        if (text.isEmpty()) {
            return Endpoints.api("01", "待签名内容为空");
        }
        try {
            Signature s = Signature.getInstance("SHA1withRSA");
            s.initSign(alipayKey.getPrivate());
            s.update(text.getBytes(StandardCharsets.UTF_8));
            JsonObject o = Endpoints.api("00", "签名成功");
            o.addProperty("paySign", Base64.getEncoder().encodeToString(s.sign()));
            return o;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- 消费全返 ----

    /**
     * api/StoreSpendReturnProduct/GetStoreSpendReturnProductByStoreIdList {storeId}: code 0,
     * data [{productId, productName, productImgUrl, productGold, productCode}]: the products the
     * store chose, while its 消费全返 runs.
     */
    JsonObject spendReturnProducts(Request req) {
        JsonObject store = spendReturnStore(toInt(req.get("storeId")));
        JsonArray data = new JsonArray();
        if (store != null && store.has("spendReturnProducts")) {
            for (JsonElement e : store.getAsJsonArray("spendReturnProducts")) {
                String id = e.getAsString();
                JsonObject p = shop.product(id);
                JsonObject o = new JsonObject();
                o.addProperty("productId", Integer.parseInt(id));
                o.addProperty("productName", p.get("title").getAsString());
                o.addProperty("productImgUrl", p.getAsJsonArray("images").get(0).getAsString());
                o.addProperty("productGold", p.get("jinbi").getAsInt());
                o.addProperty("productCode", "SR" + store.get("id").getAsInt() + "-" + id);
                data.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "获取成功");
        o.addProperty("msg", "获取成功");
        o.add("data", data);
        return o;
    }

    /**
     * api/StoreSpendReturnStart/IsPayDeliveryMoney {storeId, idsNumber "id;count,...", orderNum}:
     * isPayDeliveryMoney 1 when the store bears the freight, isFreightEnough 1 when its balance
     * covers it, freight "0.00" (each product's freight). With only orderNum, the order's store
     * and products are used.
     */
    JsonObject freightTerms(Request req) {
        int storeId = toInt(req.get("storeId"));
        String items = req.get("idsNumber");
        if (req.get("storeId").isEmpty() && !req.get("orderNum").isEmpty()) {
            Shop.Order o = shop.order(req.get("orderNum"));
            storeId = o == null ? -1 : o.storeId;
            items = o == null ? "" : o.list;
        }
        if (spendReturnStore(storeId) == null) {
            JsonObject o = Endpoints.api("01", "该店铺没有消费全返商品");
            o.addProperty("isPayDeliveryMoney", 0);
            o.addProperty("isFreightEnough", 0);
            o.addProperty("freight", "0.00");
            return o;
        }
        Shop.Member owner = storeOwner(storeId);
        double freight = freightOf(items);
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("isPayDeliveryMoney", storePaysFreight(storeId) ? 1 : 0);
        o.addProperty("isFreightEnough", owner != null && owner.balance >= freight ? 1 : 0);
        o.addProperty("freight", money(freight));
        return o;
    }

    // ---- helpers ----

    /**
     * Pays the order from the member's balance and coins after checking the password digest;
     * returns null when paid, else why not. A 消费全返 order whose store bears the freight takes
     * the freight from the store's balance.
     */
    private String payOrder(Shop.Member m, Shop.Order o, String digest) {
        if (o.state != 1) {
            return "订单已支付";
        }
        if (!payPasswords.containsKey(m.id)) {
            return "请先设置支付密码";
        }
        if (!passwordMatches(m, digest)) {
            return "支付密码不正确";
        }
        double due = due(o);
        if (m.gold < o.gold) {
            return "金币不足";
        }
        if (m.balance < due) {
            return "余额不足";
        }
        m.balance = round(m.balance - due);
        shop.logBalance(m, "订单支付", -due, "已完成");
        m.gold -= o.gold;
        Shop.Member owner = o.orderType == 2 ? storeOwner(o.storeId) : null;
        if (owner != null && storePaysFreight(o.storeId) && o.freight == 0) {
            owner.balance = round(owner.balance - freightOf(o.list));
            shop.logBalance(owner, "运费", -freightOf(o.list), "已完成");
        }
        o.state = 2;
        return null;
    }

    /** The WeChat app-pay parameters for a prepay: ids, a nonce, the time and an MD5 sign. */
    private JsonObject weChatParams(PayRecord p) {
        String prepayId = "wx" + hex(14);
        if (p != null) {
            p.prepayId = prepayId;
        }
        JsonObject res = new JsonObject();
        res.addProperty("appId", "wxstandinshop");
        res.addProperty("partnerId", "1000100");
        res.addProperty("prepayId", prepayId);
        res.addProperty("nonceStr", hex(16));
        res.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        res.addProperty("paySign", md5("appid=wxstandinshop&noncestr=" + res.get("nonceStr").getAsString()
                + "&package=Sign=WXPay&partnerid=1000100&prepayid=" + prepayId
                + "&timestamp=" + res.get("timeStamp").getAsString()));
        return res;
    }

    /** The member's order by id or by number, or null. */
    private Shop.Order ownOrder(Shop.Member m, String orderId, String orderNum) {
        Shop.Order o = shop.order(orderId.isEmpty() ? orderNum : orderId);
        if (o == null && !orderId.isEmpty() && !orderNum.isEmpty()) {
            o = shop.order(orderNum);
        }
        return o != null && o.memberId == m.id ? o : null;
    }

    /** What the order costs in cash; its cash includes the freight the shopper pays. */
    private static double due(Shop.Order o) {
        return o.cash;
    }

    /** The freight of "id;count,..." or "storeId:id:count,..." items: each product's freight once. */
    private double freightOf(String items) {
        double freight = 0;
        for (String item : items.split(",")) {
            String[] f = item.trim().split("[;:]");
            JsonObject p = f.length >= 2 ? shop.product(f[f.length - 2]) : null;
            if (p != null) {
                freight += p.get("freight").getAsDouble();
            }
        }
        return round(freight);
    }

    private boolean passwordMatches(Shop.Member m, String digest) {
        String saved = payPasswords.get(m.id);
        return saved != null && saved.equals(digest);
    }

    private Shop.Member member(int id) {
        for (Shop.Member m : shop.members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    /** The store while its 消费全返 runs (started by its owner, StoreMarketingEndpoints), else null. */
    private JsonObject spendReturnStore(int storeId) {
        JsonObject store = shop.store(storeId);
        return store != null && store.has("spendReturnStart") && store.get("spendReturnStart").getAsBoolean() ? store : null;
    }

    /** Whether the store chose to bear the freight of its 消费全返 orders. */
    private boolean storePaysFreight(int storeId) {
        JsonObject store = spendReturnStore(storeId);
        return store != null && store.has("isPayDeliveryMoney") && store.get("isPayDeliveryMoney").getAsInt() == 1;
    }

    private Shop.Member storeOwner(int storeId) {
        JsonObject store = shop.store(storeId);
        return store == null ? null : member(store.get("memberId").getAsInt());
    }

    /** The upper-case MD5 hex digest of the text's bytes, as the app sends pay passwords. */
    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
