package com.example.mtw.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Third-party login and binding it to a phone: LoginByThrid logs in the member an openid is bound
 * to, BindThirdMember binds an openid to a member by mobile and password, and GetByMobile tells
 * the bind form whether a mobile already has an account. Bindings are held in memory, by openid.
 */
final class AccountBindEndpoints {
    private final Shop shop;
    /** The member each bound openid signs in as. */
    private final Map<String, Shop.Member> bound = new HashMap<String, Shop.Member>();

    AccountBindEndpoints(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/api/member/loginbythrid", this::thirdLogin);
        routes.put("/api/member/bindthirdmember", this::bind);
        routes.put("/api/member/getbymobile", this::byMobile);
    }

    /** api/Member/LoginByThrid {openid, type}: "00" with token and uid when bound, "01" when not. */
    JsonObject thirdLogin(Request req) {
        String openid = req.get("openid");
        Shop.Member m = bound.get(openid);
        if (m == null) {
            return Endpoints.api("01", "该账号还未绑定手机号");
        }
        JsonObject o = Endpoints.api("00", "登录成功");
        o.addProperty("token", shop.issueToken(m));
        o.addProperty("uid", String.valueOf(m.id));
        return o;
    }

    /** api/Member/BindThirdMember {openid, mobile, password, type}: "00" with token. */
    JsonObject bind(Request req) {
        String openid = req.get("openid");
        Shop.Member m = shop.memberByMobile(req.get("mobile"));
        if (openid.isEmpty()) {
            return Endpoints.api("02", "授权信息无效");
        }
        if (m == null) {
            return Endpoints.api("03", "手机号码还未注册哦！");
        }
        if (!m.password.equals(req.get("password"))) {
            return Endpoints.api("04", "密码错误");
        }
        bound.put(openid, m);
        JsonObject o = Endpoints.api("00", "绑定成功");
        o.addProperty("token", shop.issueToken(m));
        return o;
    }

    /** api/Member/GetByMobile {mobile}: "00" when the mobile has an account, else "01". */
    JsonObject byMobile(Request req) {
        return shop.memberByMobile(req.get("mobile")) != null
                ? Endpoints.api("00", "该手机号已注册") : Endpoints.api("01", "该手机号未注册");
    }
}
