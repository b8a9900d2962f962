/*
 * Robolectric tests that drive the store owner's screens end to end against the server Replies
 * starts, checking what each screen shows, toasts or starts. setUp gives every test the same
 * starting point: server up, member logged out and the UserAccount singleton field cleared. A test
 * then logs in through LoginActivity, and most also call enterStore, which saves the store account
 * that the store screens need. Each test builds its screens one at a time with Robolectric, clicks
 * views, waits on Replies.await for the server's answer and then checks labels, dialogs and
 * started intents. The small helpers only wrap view lookups, touch events and the started-activity
 * queue.
 */
package com.example.mtw;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.mtw.activity.Activity_TiXianRecord;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_Caiwu_Chongzhi;
import com.example.mtw.myStore.activity.Activity_Caiwu_Record;
import com.example.mtw.myStore.activity.Activity_Caiwu_Tixian;
import com.example.mtw.myStore.activity.Activity_DianpuYunying;
import com.example.mtw.myStore.activity.Activity_Register_Info;
import com.example.mtw.myStore.activity.Activity_Registered;
import com.example.mtw.myStore.activity.Activity_SetStorePoint;
import com.example.mtw.myStore.activity.Activity_StoreLocate;
import com.example.mtw.myStore.activity.Activity_StoreMain_Caiwu;
import com.example.mtw.myStore.activity.Activity_StoreZiliao;
import com.example.mtw.myStore.bean.StoreAccountInfo;
import com.example.mtw.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store owner's side, part 1: entering the store from the me tab and its logout,
 * registering a store, the logo, the name, the map point, the profile, collecting by QR, the
 * finance records, withdrawing and topping up, against the stand-in server, as the seeded store
 * owner 13900139000 (store 100) unless a test registers a store of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Seeded from the clock so repeated runs against a server that keeps its data get fresh
     * mobiles, names and licences. For example, millis ending in 1234567 seed 1234567, and the
     * first incrementAndGet gives 1234568.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() % 10000000));
    /**
     * The seeded store owner, the same number StoreOwner.MOBILE holds; enterStore logs it in with
     * password store123.
     */
    private static final String OWNER = "13900139000";
    /** The store hub, named as the me tab names it. */
    private static final String HUB = "com.example.mtw.myStore.activity.Activity_Store_Main";

    static {
        // ServerUrls.WxPrepay names a fixed address unless this setting points it at the stand-in server.
        if (System.getProperty("mtw.wxprepay") == null) {
            // Runs once when the class loads, before any test, and only fills the property when
            // none was given, so a value passed to the JVM is kept.
            System.setProperty("mtw.wxprepay", "http://127.0.0.1/ClientWxPay.aspx");
        }
    }

    /**
     * Runs before each test; every test then does its own login, so none depends on another's
     * session.
     */
    @Before
    public void setUp() throws Exception {
        Replies.startServer();
        // Logging out first means the login each test performs starts from no session left by the
        // previous test.
        UserUtil.loginOut();
        // UserAccount keeps the context of the first application; each test has its own.
        Field account = UserAccount.class.getDeclaredField("myAccount");
        // setAccessible lets reflection write the field whatever its declared access.
        account.setAccessible(true);
        // The field is static, so null is passed as the receiver; a null value is what is written.
        account.set(null, null);
    }

    // ---- helpers ----

    /** Logs the member in through the login screen. */
    private static void login(String mobile, String password) {
        // setup() takes the screen through create, start and resume, so its views exist before
        // they are typed into.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_psw, password);
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing is taken as the sign that the login reply arrived; if it
        // never finishes, the assertion fails the test.
        assertTrue(Replies.await(login::isFinishing));
    }

    /** Logs the store owner in and saves the store account as the me tab's store entry does. */
    private static void enterStore() throws Exception {
        // The login must come first because the token sent on the next line is read from the
        // member session it creates.
        login(OWNER, "store123");
        String reply = StoreOwner.post(ApiUrls.GetStoreAccount, new JSONObject().put("token", UserUtil.getToken(RuntimeEnvironment.application)));
        // Gson maps the reply onto StoreAccountInfo, and saving it gives the store screens the
        // shop id, name and token they read.
        UserAccount.getInstance().saveAccountOnFile2(new Gson().fromJson(reply, StoreAccountInfo.class));
    }

    /**
     * EditText extends TextView, so this reads both labels and input fields.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    /**
     * Robolectric returns null here when no toast has been shown.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the map of a store map screen away from its centre (and its marker). */
    private static void tapMap(Activity a, int mapId) {
        // The map container's first child is taken as the surface that receives touches.
        View surface = ((android.view.ViewGroup) a.findViewById(mapId)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // The point is offset from the centre by +60 and −40 so it misses the centre marker. On a
        // 400×300 surface the centre is (200,150) and the tap lands at (260,110).
        float x = surface.getWidth() / 2f + 60;
        float y = surface.getHeight() / 2f - 40;
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The down and up events share one point and are 50 ms apart, so they form a tap rather
        // than a drag or long press.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String nextStarted(Activity a) {
        // Robolectric removes the intent it returns from the queue, so a second call sees the next
        // start or null.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    // ---- the jobs ----

    /**
     * The me tab's 我的店铺 fills the store account and opens the hub; a second entry ends the
     * first one's store token, so the hub's next request is answered "01" and the hub closes.
     */
    @Test
    public void entersStoreFromMeTabAndLogsOut() throws Exception {
        login(OWNER, "store123");
        // The extra "type" is 1, as the test gives it; MainActivity reads it.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.application, MainActivity.class).putExtra("type", 1)).setup().get();
        main.findViewById(R.id.tv_mystore).performClick();
        final Intent[] started = new Intent[1];
        // The intent is stored through a one-element array because a lambda may only capture
        // effectively final locals.
        assertTrue(Replies.await(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(HUB, started[0].getComponent().getClassName());
        // The store entry filled the account from the seeded store, whose id is 100.
        assertEquals("100", UserAccount.getInstance().getShopid());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> hubClass = (Class<? extends Activity>) Class.forName(HUB);
        // The hub is built with the very intent MainActivity started, so it receives the same
        // extras.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(hubClass, started[0]).setup();
        Activity hub = controller.get();
        assertEquals(UserAccount.getInstance().getStoreName(), text(hub, R.id.title));
        assertTrue(!UserAccount.getInstance().getStoreName().isEmpty());
        // After the hub's first requests settle it is still open, which shows that its first token
        // was answered normally.
        Replies.settle();
        assertTrue(!hub.isFinishing());

        // A second store entry with the same member token ends the token the hub holds.
        StoreOwner.post(ApiUrls.GetStoreAccount, new JSONObject().put("token", UserUtil.getToken(RuntimeEnvironment.application)));
        // Pausing and resuming is what makes the hub send its next request in this test; the reply
        // "01" then closes it.
        controller.pause().resume();
        assertTrue(Replies.await(hub::isFinishing));
    }

    /**
     * A new owner registers a store (owner, store, map point: the device's fix, then a tapped
     * point that stays); opening registration again shows it saved.
     */
    @Test
    public void registersStoreAndReadsItBack() {
        // The suffix is padded to eight digits to make an 11-digit mobile. A counter of 1234568
        // gives "01234568", so the mobile is "13501234568".
        String mobile = "135" + String.format("%08d", NEXT.incrementAndGet() % 100000000);
        Activity_Registered registered = Robolectric.buildActivity(Activity_Registered.class).setup().get();
        type(registered, R.id.et_mobile, mobile);
        type(registered, R.id.et_password, "123456");
        type(registered, R.id.et_name, "张店主");
        registered.findViewById(R.id.btn_next).performClick();
        // Only the requested screen is checked; the next screen is built below without that
        // intent.
        assertEquals(Activity_Register_Info.class.getName(), nextStarted(registered));

        // Because no intent is passed, only data kept outside the intent carries the first step's
        // input into this screen.
        Activity_Register_Info info = Robolectric.buildActivity(Activity_Register_Info.class).setup().get();
        type(info, R.id.et_storeName, "张记小店");
        type(info, R.id.et_idCardName, "张店主");
        type(info, R.id.et_IdCardNumber, "11010119900101123X");
        info.findViewById(R.id.btn_next).performClick();
        assertEquals(Activity_SetStorePoint.class.getName(), nextStarted(info));

        // Granting coarse location lets the point screen's location request pass its permission
        // check.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        System.setProperty("baidu.location", "31.2304,121.4737");
        final Activity_SetStorePoint point = Robolectric.buildActivity(Activity_SetStorePoint.class).setup().get();
        // Idling the main looper runs the posted tasks, so the fix reaches the screen before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("31.2304", text(point, R.id.tv_lat));
        tapMap(point, R.id.mapView);
        String tapped = text(point, R.id.tv_lat);
        // A changed latitude proves the tap moved the point away from the fix.
        assertTrue(!tapped.equals("31.2304"));
        // The device's fix came once for the opening's request; the tapped point stays.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(tapped, text(point, R.id.tv_lat));
        type(point, R.id.et_addr, "人民路8号");
        point.findViewById(R.id.tv_finish).performClick();
        // The screen closes once the registration reply arrives, and its toast confirms the
        // result.
        assertTrue(Replies.await(point::isFinishing));
        assertEquals("注册成功，请等待审核", toast());

        // The new owner logs in, so the reopened registration screen loads this account's data.
        login(mobile, "123456");
        final Activity_Registered again = Robolectric.buildActivity(Activity_Registered.class).setup().get();
        assertTrue(Replies.await(() -> "张店主".equals(text(again, R.id.et_name))));
        // Once the store is registered, the reopened screen hides the password field.
        assertEquals(View.GONE, again.findViewById(R.id.et_password).getVisibility());
    }

    /** A logo picked from the album and cropped is uploaded and read back as the store's logo. */
    @Test
    public void changesLogo() throws Exception {
        enterStore();
        // Reading external storage is granted so the album pick is not stopped by a permission
        // check.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity_DianpuYunying dianpu = Robolectric.buildActivity(Activity_DianpuYunying.class).setup().get();
        // Settling first lets the screen's opening requests finish before the logo is tapped.
        Replies.settle();
        dianpu.findViewById(R.id.iv_dianpubiaozhi).performClick();
        Dialog logoDialog = ShadowDialog.getLatestDialog();
        // fl_image opens a second dialog holding the album button; logoDialog is kept because its
        // upload button is used later.
        logoDialog.findViewById(R.id.fl_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        // Idling runs the album start that the click posted, so the pick intent is queued.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent pick = shadowOf(dianpu).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(dianpu.getCacheDir(), "album.png");
        java.io.FileOutputStream file = new java.io.FileOutputStream(photo);
        // A 40×40 PNG is written to the cache directory, and the stream is closed before the
        // result is sent so the file is complete.
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, file);
        file.close();
        // Answering the pick with the file's URI makes the screen start the crop, which is read on
        // the next line.
        shadowOf(dianpu).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = shadowOf(dianpu).getNextStartedActivityForResult().intent;
        // A crop that answers with a content URI and no bitmap leaves the screen open.
        shadowOf(dianpu).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.example.docs/document/7")));
        assertFalse(dianpu.isFinishing());
        // A 20×20 red bitmap in the "data" extra is a crop answer that carries a bitmap.
        Bitmap cropped = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(0xffff0000);
        shadowOf(dianpu).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        logoDialog.findViewById(R.id.btn_uplog_logo).performClick();
        assertTrue(Replies.await(() -> "修改成功".equals(toast())));

        // The logo is read back with the store account's token, not the member token.
        String logo = new JSONObject(StoreOwner.post(ApiUrls.GetShopLogo, new JSONObject().put("token", UserAccount.getInstance().getToken())))
                .getString("imageUrl");
        // The URL is passed as the message so a failure shows it; the "100" in the name is the
        // seeded store's id.
        assertTrue(logo, logo.contains("storelogo100_"));
    }

    /** Renaming the store shows the new name and keeps it in the store account. */
    @Test
    public void renamesStore() throws Exception {
        enterStore();
        final Activity_DianpuYunying dianpu = Robolectric.buildActivity(Activity_DianpuYunying.class).setup().get();
        // The test waits for the current name to load before opening the rename dialog.
        assertTrue(Replies.await(() -> !text(dianpu, R.id.tv_store_name).isEmpty()));
        dianpu.findViewById(R.id.iv_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The suffix runs from 0 to 99; a counter of 1234569 gives "美淘便利店69".
        final String name = "美淘便利店" + NEXT.incrementAndGet() % 100;
        type(dialog, R.id.et_name, name);
        dialog.findViewById(R.id.btn_uplog_store_name).performClick();
        assertTrue(Replies.await(() -> name.equals(text(dianpu, R.id.tv_store_name))));
        // The account must hold the new name as well as the label.
        assertEquals(name, UserAccount.getInstance().getStoreName());
    }

    /** The saved point is shown (latitude as 纬度); a tapped point is saved and shown on reopening. */
    @Test
    public void savesMapPoint() throws Exception {
        enterStore();
        final Activity_StoreLocate locate = Robolectric.buildActivity(Activity_StoreLocate.class).setup().get();
        // tv_lat filling in marks the saved point as loaded.
        assertTrue(Replies.await(() -> !text(locate, R.id.tv_lat).isEmpty()));
        double lat = Double.parseDouble(text(locate, R.id.tv_lat));
        // A latitude must lie within ±90 and be smaller in size than the longitude, so tv_lat
        // holding the longitude fails whenever |lng| > |lat|.
        assertTrue("latitude " + lat, Math.abs(lat) <= 90 && Math.abs(lat) < Math.abs(Double.parseDouble(text(locate, R.id.tv_lng))));
        tapMap(locate, R.id.mapview);
        // The tapped latitude is read at once, before saving, to compare after reopening.
        final String tappedLat = text(locate, R.id.tv_lat);
        locate.findViewById(R.id.share).performClick();
        assertTrue(Replies.await(locate::isFinishing));
        assertEquals("保存成功", toast());

        final Activity_StoreLocate again = Robolectric.buildActivity(Activity_StoreLocate.class).setup().get();
        // A new screen reloads the point from the server, so a match proves the tapped point was
        // saved.
        assertTrue(Replies.await(() -> tappedLat.equals(text(again, R.id.tv_lat))));
    }

    /** The profile is shown read-only; 编辑 loads the form, and a submitted change is shown after. */
    @Test
    public void viewsAndEditsProfile() throws Exception {
        enterStore();
        final Activity_StoreZiliao ziliao = Robolectric.buildActivity(Activity_StoreZiliao.class).setup().get();
        // The edit button showing marks the profile as loaded in read-only mode.
        assertTrue(Replies.await(() -> ziliao.findViewById(R.id.btn_edit).getVisibility() == View.VISIBLE));
        assertTrue(Replies.await(() -> UserAccount.getInstance().getStoreName().equals(text(ziliao, R.id.et_storeName))));
        ziliao.findViewById(R.id.btn_edit).performClick();
        // The submit button showing marks the form as loaded for editing.
        assertTrue(Replies.await(() -> ziliao.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE));
        // The unique licence lets the check after submitting tell this change from earlier runs.
        final String licence = "L" + NEXT.incrementAndGet();
        type(ziliao, R.id.et_name, "李店主");
        type(ziliao, R.id.et_IdCardNumber, "110101199001011234");
        type(ziliao, R.id.et_licenseNum, licence);
        ziliao.findViewById(R.id.btn_submit).performClick();
        // The result dialog is the showing dialog that is neither the loading dialog nor one
        // holding btn_edit.
        assertTrue(Replies.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit) == null
                && ShadowDialog.getLatestDialog().getClass() != com.example.mtw.customview.dialog.LoadingDialog.class));
        // Dismissing the result returns the screen to read-only mode, where the new licence must
        // show.
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(Replies.await(() -> ziliao.findViewById(R.id.btn_edit).getVisibility() == View.VISIBLE
                && licence.equals(text(ziliao, R.id.et_licenseNum))));
    }

    /** Collecting a payment shows the amount and its QR code; an amount of 0 is refused. */
    @Test
    public void collectsPaymentByQr() throws Exception {
        enterStore();
        Activity_StoreMain_Caiwu caiwu = Robolectric.buildActivity(Activity_StoreMain_Caiwu.class).setup().get();
        caiwu.findViewById(R.id.iv_caiwu_shoukuan).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // An amount of 0 is refused with a toast, and the same dialog stays open for the next try.
        type(input, R.id.et_shouqujinbi, "0");
        input.findViewById(R.id.btn_shouqujine).performClick();
        assertEquals("请输入收取金额", toast());
        type(input, R.id.et_shouqujinbi, "25");
        input.findViewById(R.id.btn_shouqujine).performClick();
        Dialog qr = ShadowDialog.getLatestDialog();
        // The hint repeats the typed amount, 25, in its sentence.
        assertEquals("本次收款金额为￥25，请扫描二维码支付", text(qr, R.id.tv_jine_hint));
        // A drawable on the image view shows that a QR code was rendered.
        assertNotNull(((android.widget.ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    /** The finance records of this month are listed. */
    @Test
    public void listsFinanceRecords() throws Exception {
        enterStore();
        final Activity_Caiwu_Record record = Robolectric.buildActivity(Activity_Caiwu_Record.class).setup().get();
        final ListView list = (ListView) record.findViewById(R.id.lv_record);
        // The test waits until at least two rows of this month have arrived.
        assertTrue(Replies.await(() -> list.getAdapter().getCount() >= 2));
        boolean reward = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Using |= across all rows means any one row with remark 推荐奖励 is enough.
            reward |= "推荐奖励".equals(((com.example.mtw.myStore.bean.CaiwuRecordItem) list.getAdapter().getItem(i)).getRemark());
        }
        assertTrue(reward);
    }

    /** A withdrawal of 100 to Alipay lowers the withdrawable cash and is listed in the records. */
    @Test
    public void withdrawsCashAndListsIt() throws Exception {
        enterStore();
        final Activity_Caiwu_Tixian tixian = Robolectric.buildActivity(Activity_Caiwu_Tixian.class).setup().get();
        // The test waits until the withdrawable amount is shown before reading it.
        assertTrue(Replies.await(() -> !text(tixian, R.id.tv_activeJine).isEmpty()));
        // Settling lets every opening reply finish, so the amount read next is not replaced by a
        // late answer.
        Replies.settle();
        final double before = Double.parseDouble(text(tixian, R.id.tv_activeJine));
        type(tixian, R.id.et_tixianJine, "100");
        tixian.findViewById(R.id.btn_toTixian).performClick();
        // The method dialog comes first; choosing Alipay and confirming opens the account dialog.
        Dialog way = ShadowDialog.getLatestDialog();
        ((RadioButton) way.findViewById(R.id.radioBtn_AliPay)).setChecked(true);
        way.findViewById(R.id.btn_ok).performClick();
        Dialog account = ShadowDialog.getLatestDialog();
        type(account, R.id.et_zhanghao, "owner@alipay.example");
        type(account, R.id.et_Name, "王店主");
        account.findViewById(R.id.btn_zhifu_ali).performClick();
        // The test waits for the result dialog, the only one here with a positive button.
        assertTrue(Replies.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive) != null));
        assertEquals("提现成功", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_hint));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        // Amounts are compared with a 0.001 tolerance because they are parsed doubles. If before
        // is 523.5, the label must become 423.5.
        assertTrue(Replies.await(() -> Math.abs(Double.parseDouble(text(tixian, R.id.tv_activeJine)) - (before - 100)) < 0.001));

        // share opens the withdrawal records, which are built with the intent it started.
        tixian.findViewById(R.id.share).performClick();
        Intent records = shadowOf(tixian).getNextStartedActivity();
        Activity_TiXianRecord list = Robolectric.buildActivity(Activity_TiXianRecord.class, records).setup().get();
        final ListView lv = (ListView) list.findViewById(R.id.lv_tixian_record);
        assertTrue(Replies.await(() -> lv.getAdapter().getCount() >= 1));
    }

    /** A WeChat top-up makes a pay record, gets the prepay and hands over to WeChat (unpaid). */
    @Test
    public void topsUpWithWeChat() throws Exception {
        enterStore();
        final Activity_Caiwu_Chongzhi chongzhi = Robolectric.buildActivity(Activity_Caiwu_Chongzhi.class).setup().get();
        type(chongzhi, R.id.et_caiwu_chongzhiCount, "50");
        ((RadioButton) chongzhi.findViewById(R.id.rb_chongzhi_weixin)).setChecked(true);
        chongzhi.findViewById(R.id.btn_chongzhi).performClick();
        final Intent[] started = new Intent[1];
        // The start is checked on the application's queue rather than the screen's.
        assertTrue(Replies.await(() -> (started[0] = shadowOf(RuntimeEnvironment.application).getNextStartedActivity()) != null));
        // The test stops at the handover to WeChat, so no payment is completed.
        assertEquals(WXPayEntryActivity.class.getName(), started[0].getComponent().getClassName());
    }

    // ---- rules ----

    /** The checks these jobs rest on: withdrawal limits and a lone ".", a top-up without a method, an expired store token. */
    @Test
    public void rules_refuseBadInput() throws Exception {
        enterStore();
        final Activity_Caiwu_Tixian tixian = Robolectric.buildActivity(Activity_Caiwu_Tixian.class).setup().get();
        assertTrue(Replies.await(() -> !text(tixian, R.id.tv_activeJine).isEmpty()));
        // 50 is below the 100 minimum, which is checked before any request.
        type(tixian, R.id.et_tixianJine, "50");
        tixian.findViewById(R.id.btn_toTixian).performClick();
        assertEquals("提现金额不能小于100元", toast());
        // A lone "." holds no number, so it is treated like an empty amount.
        type(tixian, R.id.et_tixianJine, ".");
        tixian.findViewById(R.id.btn_toTixian).performClick();
        assertEquals("请输入提现金额", toast());
        // An amount far above the withdrawable cash hits the upper limit.
        type(tixian, R.id.et_tixianJine, "99999999");
        tixian.findViewById(R.id.btn_toTixian).performClick();
        assertEquals("提现金额不能多于最高提现金额！！！", toast());

        Activity_Caiwu_Chongzhi chongzhi = Robolectric.buildActivity(Activity_Caiwu_Chongzhi.class).setup().get();
        type(chongzhi, R.id.et_caiwu_chongzhiCount, "50");
        // No payment method is checked, so the top-up is refused before sending.
        chongzhi.findViewById(R.id.btn_chongzhi).performClick();
        assertEquals("请选择支付方式", toast());

        // An unknown token is answered with code "01", the same code that closed the hub in the
        // first test.
        String reply = StoreOwner.post(ApiUrls.GetShopBalance, new JSONObject().put("token", "no-such-token"));
        assertEquals("01", new JSONObject(reply).getString("code"));
    }
}
