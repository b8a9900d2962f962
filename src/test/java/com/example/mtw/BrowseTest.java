package com.example.mtw;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.Beside_Activity;
import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.activity.Shake_Gif_Acitivity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.ZhongJiangRecord_Acitvity;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.fragment.HotRob_Activity;
import com.example.mtw.zxing.MipcaActivityCapture;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Browsing beyond the home screen: sharing a product, hot deals, nearby stores, following and
 * unfollowing stores, scanning a QR code, the shake-to-win draw and the prizes won, each against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() % 5000000));
    /** Store 100's place, and the street the location setting names. */
    private static final String STORE_100_LOCATION = "31.2304,121.4737,黄浦区,人民路";

    @Before
    public void startServer() {
        Replies.startServer();
        UserUtil.loginOut();
    }

    // ---- helpers ----

    /** Registers a new member and saves its token and id as the app's login does; returns the token. */
    private static String newMember() throws Exception {
        String mobile = "1366" + String.format("%07d", NEXT.incrementAndGet() % 10000000);
        JSONObject res = new JSONObject(call(ServerUrls.RegisterUrl, "mobile=" + mobile + "&password=123456&source=1&code="))
                .getJSONObject("res");
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0);
        prefs.edit().putString("token", res.getString("token")).putString("uid", res.getString("uid"))
                .putString("username", mobile).commit();
        return res.getString("token");
    }

    /** GET (body null), form POST or JSON POST (body starting with "{"); the reply's text. */
    private static String call(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json; charset=UTF-8"
                    : "application/x-www-form-urlencoded; charset=UTF-8");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean hasRows(AdapterView<?> list) {
        return list.getAdapter() != null && list.getAdapter().getCount() > 0;
    }

    /** Beside_Activity at store 100's place, once the fix has named the street. */
    private static Beside_Activity besideAtStore100() {
        System.setProperty("baidu.location", STORE_100_LOCATION);
        final Beside_Activity activity = Robolectric.buildActivity(Beside_Activity.class).setup().get();
        assertTrue(Replies.await(() -> "人民路".equals(text(activity, R.id.beside_tv_location))));
        return activity;
    }

    /** The list tab's stores, once they have come. */
    private static ListView nearbyList(final Beside_Activity activity) {
        assertTrue(Replies.await(() -> {
            ListView list = (ListView) activity.findViewById(R.id.beside_list_lv);
            return list != null && hasRows(list);
        }));
        return (ListView) activity.findViewById(R.id.beside_list_lv);
    }

    /** Opens the 关注 tab and waits for rows, or for the empty line when none are expected. */
    private static ListView followedStores(final Beside_Activity activity, final boolean expectRows) {
        activity.findViewById(R.id.beside_tab_guanzhu).performClick();
        assertTrue(Replies.await(() -> {
            ListView list = (ListView) activity.findViewById(R.id.lv_guanzhu);
            return list != null && (expectRows ? hasRows(list)
                    : activity.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE);
        }));
        return (ListView) activity.findViewById(R.id.lv_guanzhu);
    }

    /** Like Replies.await, but lets the clock run on so that views are laid out (pagers fill). */
    private static boolean awaitLaidOut(final Replies.Condition condition) {
        return Replies.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.holds();
        });
    }

    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Waits until the shake screen listens to the accelerometer, shakes the phone hard once and
     * lets the shake end (2.2 s) so that its draw is sent.
     */
    private static void shake() {
        assertTrue(Replies.await(() -> !shadowOf(sensors()).getListeners().isEmpty()));
        Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{25f, 25f, 9.8f}).setTimestamp(System.nanoTime()).build();
        shadowOf(sensors()).sendSensorEventToListeners(event);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
    }

    private static void addAccelerometer() {
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    private static JSONObject drawLog(String token, int isDraw) throws Exception {
        return new JSONObject(call(ServerUrls.GetDrawLog, "{\"token\":\"" + token + "\",\"tokenType\":\"1\",\"activityId\":1,\"isDraw\":" + isDraw + "}"));
    }

    // ---- jobs ----

    /**
     * A home screen product's share asks a signed-out member to log in (type 3); once logged in
     * there, it offers the link with the member's id (the seeded shopper's 10001).
     */
    @Test
    public void shareProductNeedsLoginThenSharesLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Replies.await(() -> main.findViewById(R.id.main_four_iv).hasOnClickListeners()));
        main.findViewById(R.id.main_four_iv).performClick();
        Product_Detail_Activity detail = Robolectric.buildActivity(Product_Detail_Activity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.ll_share).performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("type", 0));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, open).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Replies.await(login::isFinishing));

        detail.findViewById(R.id.ll_share).performClick();
        boolean shared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UMShare")) {
            shared |= item.msg.contains("CheckMobile?parentMemberId=10001");
        }
        assertTrue(shared);
    }

    /**
     * 多人热抢 lists the hot-rob products of the server; the preview page counts each down to its
     * own end.
     */
    @Test
    public void hotDealsListProducts() {
        HotRob_Activity activity = Robolectric.buildActivity(HotRob_Activity.class).setup().get();
        final AdapterView<?> grid = (AdapterView<?>) activity.findViewById(R.id.gv_hotrob_leibie);
        assertTrue(Replies.await(() -> hasRows(grid)));
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("无线蓝牙耳机", text(first, R.id.tv_hotrob_title));

        assertTrue(awaitLaidOut(() -> activity.findViewById(R.id.lv_hotrob_yugao) != null
                && hasRows((AdapterView<?>) activity.findViewById(R.id.lv_hotrob_yugao))));
        ListView previews = (ListView) activity.findViewById(R.id.lv_hotrob_yugao);
        // The second preview ends 48 hours after the server started.
        View second = previews.getAdapter().getView(1, null, previews);
        assertTrue(Replies.await(() -> "47".equals(text(second, R.id.tv_hour))));
    }

    /** At store 100's place, the list tab shows that store nearest, 0 metres away. */
    @Test
    public void nearbyStoresListed() {
        Beside_Activity activity = besideAtStore100();
        activity.findViewById(R.id.beside_tab_list).performClick();
        ListView list = nearbyList(activity);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("美淘便利店", text(first, R.id.beside_item_title));
        assertEquals("距离0米", text(first, R.id.beside_item_iphone));
    }

    /** A long press on a nearby store's QR code follows it; the 关注 tab then shows it. */
    @Test
    public void longPressFollowsStore() throws Exception {
        newMember();
        Beside_Activity activity = besideAtStore100();
        activity.findViewById(R.id.beside_tab_list).performClick();
        ListView list = nearbyList(activity);
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_store_QRCode).performLongClick();
        assertTrue(Replies.await(() -> "关注成功".equals(latestToast())));

        ListView followed = followedStores(activity, true);
        assertEquals(1, followed.getAdapter().getCount());
        assertEquals("美淘便利店", text(followed.getAdapter().getView(0, null, followed), R.id.tv_store_Name));
    }

    /** The 关注 tab lists the followed store; 取消关注 removes it and the list empties. */
    @Test
    public void followedStoreUnfollowed() throws Exception {
        String token = newMember();
        call(String.format(ServerUrls.Guanzhu_Store_Url, token, "101"), null);
        Beside_Activity activity = besideAtStore100();
        ListView list = followedStores(activity, true);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("街角水果店", text(row, R.id.tv_store_Name));

        row.findViewById(R.id.tv_cancel_Attention).performClick();
        assertTrue(Replies.await(() -> "取消关注成功".equals(latestToast())));
        assertTrue(Replies.await(() -> activity.findViewById(R.id.rl_list_empty).getVisibility() == View.VISIBLE));
        assertEquals(0, list.getAdapter().getCount());
    }

    /** Scanning a store's shake-activity code opens that activity's draw. */
    @Test
    public void scanOpensShakeActivity() {
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        assertTrue(capture.decodeFrame(ImageLoadUtils.createQRImage("http://mob.shop.example/ShakeToTo/?activityId=1", null)));
        Intent next = shadowOf(capture).getNextStartedActivity();
        assertEquals(Shake_Gif_Acitivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("activityId", 0));
        assertTrue(capture.isFinishing());
    }

    /**
     * A shake draws a prize of activity 1 (every draw there wins); choosing it is confirmed
     * by the server, after which the letter opens the prize records.
     */
    @Test
    public void shakeWinsAndChoosesPrize() throws Exception {
        newMember();
        addAccelerometer();
        Intent open = new Intent().putExtra("activityId", 1);
        final Shake_Gif_Acitivity shake = Robolectric.buildActivity(Shake_Gif_Acitivity.class, open).setup().get();
        shake();
        assertTrue(awaitLaidOut(() -> shake.findViewById(R.id.tv_yaozhongjidengjiang) != null));
        assertTrue(text(shake, R.id.tv_yaozhongjidengjiang).matches("恭喜你摇中[12]等奖"));
        assertEquals("提示还有2次机会", text(shake, R.id.tv_havemoretimes));

        shake.findViewById(R.id.ll_letter).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Replies.await(shake::getCloseClick));

        shake.findViewById(R.id.ll_letter).performClick();
        Intent next = shadowOf(shake).getNextStartedActivity();
        assertEquals(ZhongJiangRecord_Acitvity.class.getName(), next.getComponent().getClassName());
    }

    /** The prize chosen is listed; tapping it shows its store in the prize dialog. */
    @Test
    public void myPrizesShowDetail() throws Exception {
        String token = newMember();
        int id = drawLog(token, 1).getJSONArray("prizeDrawLogList").getJSONObject(0).getInt("id");
        call(ServerUrls.GetChoosePrize, "{\"token\":\"" + token + "\",\"tokenType\":\"1\",\"id\":" + id + "}");

        ZhongJiangRecord_Acitvity records = Robolectric.buildActivity(ZhongJiangRecord_Acitvity.class).setup().get();
        final ListView list = (ListView) records.findViewById(R.id.lv_record);
        assertTrue(Replies.await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()));
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("美淘便利店摇一摇", text(row, R.id.tv_store_name));
        assertEquals("未领奖", text(row, R.id.tv_state));

        row.findViewById(R.id.ll_whataward).performClick();
        assertTrue(Replies.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("美淘便利店", ((TextView) dialog.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("13900139000", ((TextView) dialog.findViewById(R.id.tv_phonenumber)).getText().toString());
    }

    // ---- rules and error paths ----

    /**
     * Signed out: the 关注 tab offers a login instead of a list, and the shake draw sends the
     * member to the login screen (type 3).
     */
    @Test
    public void signedOutFollowAndShakeAskForLogin() {
        Beside_Activity beside = besideAtStore100();
        followedStores(beside, false);
        assertEquals("您还没有登录，请先登录", text(beside, R.id.tv_list_empty));

        Intent open = new Intent().putExtra("activityId", 1);
        Shake_Gif_Acitivity shake = Robolectric.buildActivity(Shake_Gif_Acitivity.class, open).setup().get();
        assertTrue(Replies.await(() -> shadowOf(shake).peekNextStartedActivity() != null));
        Intent next = shadowOf(shake).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
    }

    /**
     * Draws run out after three; leaving the shake screen while its hint counts down to the prizes
     * does no harm when the countdown ends; back there the member chooses one won prize, and a
     * second choice is refused by the server.
     */
    @Test
    public void drawsRunOutAndOnlyOnePrizeIsChosen() throws Exception {
        String token = newMember();
        drawLog(token, 1);
        drawLog(token, 1);
        JSONObject last = drawLog(token, 1);
        assertEquals(0, last.getInt("surplusDrawTimes"));
        assertEquals("07", drawLog(token, 1).getString("code"));

        addAccelerometer();
        Intent open = new Intent().putExtra("activityId", 1);
        ActivityController<Shake_Gif_Acitivity> left = Robolectric.buildActivity(Shake_Gif_Acitivity.class, open).setup();
        assertTrue(awaitLaidOut(() -> left.get().findViewById(R.id.tv_awarddetail) != null));
        assertEquals("您已经摇过了哟，赶紧选奖吧", text(left.get(), R.id.tv_awarddetail));
        left.get().findViewById(R.id.iv_back).performClick();
        assertTrue(left.get().isFinishing());
        left.pause().stop().destroy();
        long countedDown = System.currentTimeMillis() + 3500;
        assertTrue(awaitLaidOut(() -> System.currentTimeMillis() > countedDown));

        final Shake_Gif_Acitivity shake = Robolectric.buildActivity(Shake_Gif_Acitivity.class, open).setup().get();
        assertTrue(awaitLaidOut(() -> shake.findViewById(R.id.ll_letter) != null));
        assertEquals("请选择奖品", text(shake, R.id.tv_havemoretimes));
        shake.findViewById(R.id.ll_letter).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Replies.await(shake::getCloseClick));

        int other = last.getJSONArray("prizeDrawLogList").getJSONObject(2).getInt("id");
        JSONObject again = new JSONObject(call(ServerUrls.GetChoosePrize, "{\"token\":\"" + token + "\",\"id\":" + other + "}"));
        assertEquals("DrawMemberChoosedPrize", again.getString("code"));
    }

    /** A camera frame without a QR code is passed over and the scan screen stays open. */
    @Test
    public void frameWithoutCodeKeepsScanning() {
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        assertFalse(capture.decodeFrame(android.graphics.Bitmap.createBitmap(200, 200, android.graphics.Bitmap.Config.ARGB_8888)));
        assertFalse(capture.isFinishing());
        assertNotNull(capture.findViewById(R.id.capture_back));
    }
}
