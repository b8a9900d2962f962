package com.example.mtw.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The personal-centre endpoints of the "我的" tab: the member's info and its update, the feedback
 * types and feedback itself, and the help centre's videos. All are api/ services answering
 * {"code":"00","msg":...} with flat fields; the feedback types and help videos come from the
 * seed's "person" key, and the feedback received is kept in memory.
 */
final class PersonEndpoints {
    /** One piece of feedback received. */
    static final class Feedback {
        int memberId;
        int typeId;
        String content;
    }

    private final Shop shop;
    private final JsonArray feedbackTypes;
    private final JsonArray helpVideos;
    final List<Feedback> feedbacks = new ArrayList<Feedback>();

    PersonEndpoints(Shop shop) {
        this.shop = shop;
        JsonObject person = shop.seed.getAsJsonObject("person");
        feedbackTypes = person.getAsJsonArray("feedbackTypes");
        helpVideos = person.getAsJsonArray("helpVideos");
    }

    /** Adds the endpoints to the route table under their lower-case paths. */
    void register(Map<String, Endpoints.Handler> routes) {
        routes.put("/api/member/getmemberinfo", this::memberInfo);
        routes.put("/api/member/updatememberinfo", this::updateMemberInfo);
        routes.put("/api/feedback/getfeedbacktype", this::feedbackTypes);
        routes.put("/api/feedback/createfeedback", this::createFeedback);
        routes.put("/api/helpcenter/getlist", this::helpCenter);
    }

    /**
     * api/Member/GetMemberInfo {token}: the member's info as flat UserInfo fields.
     */
    JsonObject memberInfo(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        JsonObject o = Endpoints.api("00", "获取成功");
        o.addProperty("name", m.name);
        o.addProperty("nickName", m.nickName);
        o.addProperty("mobile", m.mobile);
        o.addProperty("phone", m.mobile);
        o.addProperty("email", m.email);
        o.addProperty("sex", m.sex);
        o.addProperty("address", m.address);
        o.addProperty("zipCode", m.zipCode);
        o.addProperty("provinceID", m.provinceId);
        o.addProperty("cityID", m.cityId);
        o.addProperty("areaID", m.areaId);
        o.addProperty("balance", m.balance);
        o.addProperty("goldCount", m.gold);
        o.addProperty("silverCount", m.silver);
        return o;
    }

    /**
     * api/Member/UpdateMemberInfo {token, and any of name, nickName, sex, email, address, zipCode,
     * provinceID, cityID, areaID}: changes the fields sent; an empty name is refused.
     */
    JsonObject updateMemberInfo(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        if (req.params.containsKey("name") && req.get("name").isEmpty()) {
            return Endpoints.api("01", "姓名不能为空");
        }
        if (req.params.containsKey("name")) {
            m.name = req.get("name");
        }
        if (req.params.containsKey("nickName")) {
            m.nickName = req.get("nickName");
        }
        if (req.params.containsKey("sex")) {
            m.sex = req.getInt("sex", 0);
        }
        if (req.params.containsKey("email")) {
            m.email = req.get("email");
        }
        if (req.params.containsKey("address")) {
            m.address = req.get("address");
        }
        if (req.params.containsKey("zipCode")) {
            m.zipCode = req.get("zipCode");
        }
        if (req.params.containsKey("areaID")) {
            m.provinceId = req.getInt("provinceID", 0);
            m.cityId = req.getInt("cityID", 0);
            m.areaId = req.getInt("areaID", 0);
        }
        return Endpoints.api("00", "保存成功");
    }

    /** api/Feedback/GetFeedBackType: list [{id, name}]. */
    JsonObject feedbackTypes(Request req) {
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", feedbackTypes.deepCopy());
        return o;
    }

    /** api/Feedback/CreateFeedback {token, typeId, content}: keeps the member's feedback. */
    JsonObject createFeedback(Request req) {
        Shop.Member m = shop.memberByToken(req.get("token"));
        if (m == null) {
            return Endpoints.api(Endpoints.API_NOT_LOGGED_IN, Endpoints.NOT_LOGGED_IN);
        }
        int typeId = req.getInt("typeId", 0);
        boolean known = false;
        for (JsonElement e : feedbackTypes) {
            known |= e.getAsJsonObject().get("id").getAsInt() == typeId;
        }
        if (!known) {
            return Endpoints.api("01", "请选择反馈类型");
        }
        if (req.get("content").isEmpty()) {
            return Endpoints.api("01", "请输入反馈内容");
        }
        Feedback f = new Feedback();
        f.memberId = m.id;
        f.typeId = typeId;
        f.content = req.get("content");
        feedbacks.add(f);
        return Endpoints.api("00", "提交成功");
    }

    /** api/HelpCenter/GetList: list of the help videos. */
    JsonObject helpCenter(Request req) {
        JsonObject o = Endpoints.api("00", "获取成功");
        o.add("list", helpVideos.deepCopy());
        return o;
    }
}
