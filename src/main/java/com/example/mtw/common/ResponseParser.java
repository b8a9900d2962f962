package com.example.mtw.common;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the result code and message out of the server's reply envelopes. The appweb pages answer
 * {"status":0,"mes":..}, the api services {"code":"00","msg":..}; a code becomes an int ("00" is 0,
 * "01" is 1, "99" is 99), a textual code such as "NotLoggedIn" becomes -1, and a reply that is not
 * JSON or carries neither key gives -3. Missing messages read as "".
 */
public class ResponseParser {
    /** Textual (non-numeric) result code. */
    private static final int OTHER_CODE = -1;
    /** Reply that could not be read. */
    private static final int PARSE_ERROR = -3;

    /** The appweb "status" of a reply string, or its api "code" when it has no status. */
    public static int parseSatus(String json) {
        JSONObject obj = toJson(json);
        if (obj == null) {
            return PARSE_ERROR;
        }
        if (obj.has("status")) {
            return toCode(obj.opt("status"));
        }
        return obj.has("code") ? toCode(obj.opt("code")) : PARSE_ERROR;
    }

    /** The api "code" of a reply string: 0 only for "00". */
    public static int parseStoreSatus(String json) {
        JSONObject obj = toJson(json);
        return obj == null ? PARSE_ERROR : getResultCode(obj);
    }

    /** The api "code" of a reply, or its appweb "status" when it has no code. */
    public static int getResultCode(JSONObject json) {
        if (json == null) {
            return PARSE_ERROR;
        }
        if (json.has("code")) {
            return toCode(json.opt("code"));
        }
        return json.has("status") ? toCode(json.opt("status")) : PARSE_ERROR;
    }

    /** The api message "msg" of a reply string ("message" when it has no msg). */
    public static String parseMsg(String json) {
        JSONObject obj = toJson(json);
        if (obj == null) {
            return "";
        }
        return obj.has("msg") ? obj.optString("msg") : obj.optString("message");
    }

    /** The appweb message "mes" of a reply string. */
    public static String parseMes(String json) {
        JSONObject obj = toJson(json);
        return obj == null ? "" : obj.optString("mes");
    }

    /** The api message "msg" of a reply. */
    public static String parseStoreMsg(JSONObject json) {
        return json == null ? "" : json.optString("msg");
    }

    private static JSONObject toJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    private static int toCode(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String s = value == null ? "" : value.toString().trim();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return s.isEmpty() ? PARSE_ERROR : OTHER_CODE;
        }
    }
}
