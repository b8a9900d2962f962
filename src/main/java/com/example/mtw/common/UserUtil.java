package com.example.mtw.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mtw.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in member, kept in the SharedPreferences "userInfo": the token and mobile ("token",
 * "username") that registration and binding write, the member id "uid", the name "name", the
 * third-party login ("openid", "loginType"), the local cart badge count "cartCount" and the ids of
 * unread messages "newMsgIds". Missing values read as "" or 0; logging out clears it all.
 */
public class UserUtil {
    private static final String PREFS = "userInfo";

    private static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : MyApplication.getContext();
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The member token, "" when nobody is signed in. */
    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    /** The member id. */
    public static String getUID(Context context) {
        return prefs(context).getString("uid", "");
    }

    /** The mobile number the member signed up with. */
    public static String getMobile(Context context) {
        return prefs(context).getString("username", "");
    }

    /** The member's name, or the mobile number when no name is known. */
    public static String getUserName(Context context) {
        String name = prefs(context).getString("name", "");
        return name.isEmpty() ? getMobile(context) : name;
    }

    /** The number of items shown on the cart badge. */
    public static int getCartCount(Context context) {
        return prefs(context).getInt("cartCount", 0);
    }

    public static void saveCartCount(Context context, int count) {
        prefs(context).edit().putInt("cartCount", Math.max(count, 0)).commit();
    }

    /** The ids of messages not read yet, as a new list the caller may change. */
    public static List<String> getNewMsgIds() {
        List<String> ids = new ArrayList<String>();
        try {
            JSONArray array = new JSONArray(prefs(null).getString("newMsgIds", "[]"));
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.getString(i));
            }
        } catch (JSONException e) {
            ids.clear();
        }
        return ids;
    }

    public static void savaNewMsgIds(List<?> ids) {
        JSONArray array = new JSONArray();
        if (ids != null) {
            for (Object id : ids) {
                array.put(String.valueOf(id));
            }
        }
        prefs(null).edit().putString("newMsgIds", array.toString()).commit();
    }

    /** Saves a third-party sign-in: its openid, login type, the member token and member id. */
    public static void saveInfo(Context context, String openid, int type, String token, String uid) {
        prefs(context).edit().putString("openid", openid).putInt("loginType", type)
                .putString("token", token).putString("uid", uid).commit();
    }

    /** Signs the member out by clearing everything kept about them. */
    public static void loginOut() {
        prefs(null).edit().clear().commit();
    }
}
