package com.example.mtw;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_PinpaiHuodong_List;
import com.example.mtw.myStore.activity.Activity_StoreMain_yingxiaoHuodong;
import com.example.mtw.myStore.bean.StoreAccountInfo;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support for the store side: the seeded store owner (13900139000, store 100) logs in through
 * the login screen, and the store account is filled from the store-entry reply as the me tab does;
 * screens are opened as the app starts them.
 */
final class StoreOwner {

    static final String MOBILE = "13900139000";

    private StoreOwner() {
    }

    /** Starts the server, logs the store owner in and saves the store account. */
    static void enter() throws Exception {
        Replies.startServer();
        UserUtil.loginOut();
        // UserAccount keeps the context of the first application; each test has its own.
        Field account = UserAccount.class.getDeclaredField("myAccount");
        account.setAccessible(true);
        account.set(null, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(MOBILE);
        ((EditText) login.findViewById(R.id.et_psw)).setText("store123");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Replies.await(login::isFinishing));
        String reply = post(ApiUrls.GetStoreAccount, new JSONObject().put("token", UserUtil.getToken(RuntimeEnvironment.application)));
        UserAccount.getInstance().saveAccountOnFile2(new Gson().fromJson(reply, StoreAccountInfo.class));
    }

    /** Builds the screen the activity has just started, which must be the given one. */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The brand activity list as the marketing hub's 品牌活动 opens it, once its rows are in. */
    static Activity_PinpaiHuodong_List brandList() {
        Activity_StoreMain_yingxiaoHuodong hub = Robolectric.buildActivity(Activity_StoreMain_yingxiaoHuodong.class).setup().get();
        hub.findViewById(R.id.ll_yingxiao_pinpai).performClick();
        Activity_PinpaiHuodong_List list = started(hub, Activity_PinpaiHuodong_List.class);
        assertTrue(Replies.await(() -> brandRow(list, 1, null, 0) != null));
        return list;
    }

    /** The row of the brand activity with the id, or with id 0 the offer of the product and way; null if none. */
    static View brandRow(Activity list, int activityId, String productId, int way) {
        ListView lv = (ListView) list.findViewById(R.id.my_listview);
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItem(i) instanceof StoreBrandActivityById_Bean) {
                StoreBrandActivityById_Bean b = (StoreBrandActivityById_Bean) a.getItem(i);
                if (b.getBrandActivity().getId() == activityId
                        && (activityId > 0 || b.getProductId().equals(productId) && b.getWay() == way)) {
                    return a.getView(i, null, lv);
                }
            }
        }
        return null;
    }

    /** Posts a JSON body to the stand-in server and returns the reply's text. */
    static String post(String url, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
