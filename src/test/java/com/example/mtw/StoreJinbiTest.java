/*
 * Drives the store owner's coin screens, the member hub's screens and the member messages in
 * Robolectric against the local server, checking both what the dialogs show and the balances the
 * server holds. setUp starts the server, logs out, clears UserAccount's static instance by
 * reflection and saves a freshly fetched store account, so each test begins signed in as the
 * store. The helpers wait for dialogs with Replies.await, and tap past the app's half-second tap
 * guard by advancing the main looper 600 ms. They read balances straight from the server with the
 * store token. Hub screens are built from the very intent the hub started.
 */
package com.example.mtw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.mtw.activity.MessageActivity;
import com.example.mtw.bean.GoldRecord;
import com.example.mtw.bean.Message_Bean;
import com.example.mtw.bean.MessageToMemberBean;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_GongZhongHao;
import com.example.mtw.myStore.activity.Activity_JinBiDetail;
import com.example.mtw.myStore.activity.Activity_Jinbiyewu;
import com.example.mtw.myStore.activity.Activity_MessageToMember_Detail;
import com.example.mtw.myStore.activity.Activity_Message_Member;
import com.example.mtw.myStore.activity.Activity_StoreMain_Vip;
import com.example.mtw.myStore.activity.Activity_VIP_Center;
import com.example.mtw.myStore.activity.Activity_XiaXianLieBiao;
import com.example.mtw.myStore.bean.MemberBean;
import com.example.mtw.myStore.bean.StoreAccountInfo;
import com.example.mtw.myStore.bean.SubordinateInfo;
import com.example.mtw.wxapi.WXPayEntryActivity;
import com.example.mtw.zxing.MipcaActivityCapture;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store owner's side, part 2: buying, giving, collecting and exchanging gold coins,
 * the coin details, the members by tab, the downline stores, messages to members and the official
 * accounts, against the stand-in server, as the seeded store owner 13900139000 (store 100). Tests
 * compare the coins with what the store held before, so their order does not matter.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJinbiTest {
    /**
     * Mobile the owner logs in with; enterStore pairs it with the password store123.
     */
    private static final String OWNER = "13900139000";

    @Before
    public void setUp() throws Exception {
        // Besides starting the server, this resets the static tap time, so the first tap of this
        // test is not swallowed by a tap from an earlier test.
        Replies.startServer();
        UserUtil.loginOut();
        // UserAccount keeps the context of the first application; each test has its own.
        Field account = UserAccount.class.getDeclaredField("myAccount");
        account.setAccessible(true);
        // Nulling the static field drops the account built for an earlier test's application
        // before enterStore saves a new one.
        account.set(null, null);
        enterStore();
    }

    // ---- helpers ----

    /** Logs the owner in and saves the store account as the me tab's store entry does. */
    private static void enterStore() throws Exception {
        // Logs in as a member to get a member token, then trades it at GetStoreAccount for the
        // store account. Every later call reads the store token from the saved account through
        // UserAccount.getInstance().getToken().
        String reply = StoreOwner.post(ApiUrls.GetStoreAccount, new JSONObject().put("token", Replies.memberToken(OWNER, "store123")));
        UserAccount.getInstance().saveAccountOnFile2(new Gson().fromJson(reply, StoreAccountInfo.class));
    }

    /**
     * Collects the stream into UTF-8 text. The loop ends when read returns -1 at end of stream,
     * since a blocking read into a non-empty buffer does not return 0.
     */
    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Posts a body holding only the store token, which is all the balance queries send.
     */
    private static JSONObject storeCall(String url) throws Exception {
        return new JSONObject(StoreOwner.post(url, new JSONObject().put("token", UserAccount.getInstance().getToken())));
    }

    /** The store's gold coins as the server holds them now. */
    private static int gold() throws Exception {
        // Reads the server's balance rather than the screen's, so a screen showing a change the
        // server never made still fails the checks.
        return storeCall(ApiUrls.GetShopJinBiBalance).getInt("jinbiBalance");
    }

    /** Taps a view once the half second of the tap guard has passed. */
    private static void tap(View v) {
        // idleFor advances Robolectric's clock by 600 ms, past the guard's half second, and runs
        // the posted work due by then before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    /** The latest dialog, once it is showing and holds the view. */
    private static Dialog dialogWith(final int id) {
        // Requires a showing dialog that holds the view, so an older dialog still on top is not
        // returned by mistake. It fails the test after the ten seconds of Replies.await.
        assertTrue(Replies.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** The gold coin screen as the hub opens it, with its balance loaded. */
    private static Activity_Jinbiyewu coins() {
        // Settling lets the balance reply land before a test opens any of the coin dialogs.
        Activity_Jinbiyewu jb = Robolectric.buildActivity(Activity_Jinbiyewu.class,
                new Intent(RuntimeEnvironment.application, Activity_Jinbiyewu.class)).setup().get();
        Replies.settle();
        return jb;
    }

    /** Picks the row whose text holds the given text in the gift dialog's dropdown. */
    private static void pickFromDropdown(Dialog gift, String rowText) {
        // Row text is read from each row view the adapter builds, so a member's mobile or a
        // store's name can both match.
        tap(gift.findViewById(R.id.iv_arrow));
        PopupWindow popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        final ListView list = (ListView) popup.getContentView();
        // The one-element array lets the lambda hand the found index out; it stays -1 only if the
        // wait fails.
        final int[] row = {-1};
        assertTrue(Replies.await(() -> {
            ListAdapter a = list.getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                View v = a.getView(i, null, list);
                if (((TextView) v.findViewById(R.id.tv_store_phone)).getText().toString().contains(rowText)) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        }));
        list.performItemClick(null, row[0], row[0]);
    }

    /**
     * Returns the class name of the next started intent, or null when there is none; each call
     * takes that intent off the shadow's queue.
     */
    private static String nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Opens a screen of the member hub by its tile, as the hub does. */
    @SuppressWarnings("unchecked")
    private static <T extends AppCompatActivity> T fromMemberHub(int tile, Class<T> screen) {
        // Clicks the tile, checks that the hub asked for the expected screen, then builds that
        // screen from the hub's own intent, so any extras the hub set reach it.
        Activity_StoreMain_Vip hub = Robolectric.buildActivity(Activity_StoreMain_Vip.class).setup().get();
        hub.findViewById(tile).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    // ---- the jobs ----

    /** The first recharge option (100 coins for 10 yuan) and a custom amount paid from the store's balance; WeChat stays unpaid. */
    @Test
    public void buysGoldCoinsWithBalance() throws Exception {
        // Every check is relative to this balance, so coins left by other tests do not matter.
        int before = gold();
        Activity_Jinbiyewu jb = coins();
        tap(jb.findViewById(R.id.iv_jinbichongzhi));
        Dialog charge = dialogWith(R.id.jinbiyewu_goumaijinbi_radiobtn_0);
        // Option 0 shows 100 coins and fills the amount field with its price, 10.
        assertEquals("100", text(charge, R.id.jinbiyewu_goumaijinbi_radiobtn_0));
        tap(charge.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_0));
        assertEquals("10", text(charge, R.id.et_goumaijine));
        tap(charge.findViewById(R.id.btn_chongzhi));
        Dialog pay = dialogWith(R.id.rg_zhifufangshi);
        pay.findViewById(R.id.jinbiyewu_goumaijinbi_yue).performClick();
        tap(pay.findViewById(R.id.btn_querenchongzhi));
        // Success shows as a new dialog after the pay dialog, and only then has the server added
        // the 100 coins.
        assertTrue(Replies.await(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(before + 100, gold());

        // WeChat hands over to WeChat, whose stand-in answers unpaid: no coins.
        tap(jb.findViewById(R.id.iv_jinbichongzhi));
        // Option 1 paid through WeChat starts WXPayEntryActivity, found on the application's queue
        // of started activities, and the balance stays at before + 100.
        Dialog again = dialogWith(R.id.jinbiyewu_goumaijinbi_radiobtn_1);
        tap(again.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_1));
        tap(again.findViewById(R.id.btn_chongzhi));
        Dialog weChat = dialogWith(R.id.rg_zhifufangshi);
        weChat.findViewById(R.id.jinbiyewu_goumaijinbi_weixin).performClick();
        tap(weChat.findViewById(R.id.btn_querenchongzhi));
        final Intent[] started = new Intent[1];
        assertTrue(Replies.await(() -> (started[0] = shadowOf(RuntimeEnvironment.application).getNextStartedActivity()) != null));
        assertEquals(WXPayEntryActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(before + 100, gold());

        // A custom amount of 3 yuan credits the 20 coins the screen promises.
        tap(jb.findViewById(R.id.iv_jinbichongzhi));
        Dialog custom = dialogWith(R.id.jinbiyewu_goumaijinbi_radiobtn_5);
        tap(custom.findViewById(R.id.jinbiyewu_goumaijinbi_radiobtn_5));
        ((EditText) custom.findViewById(R.id.et_goumaijine)).setText("3000000000");
        // Ten digits of yuan hide the hint; the value 3 then shows the 20-coin hint.
        assertEquals(View.INVISIBLE, custom.findViewById(R.id.tv_chongzhi_hint).getVisibility());
        ((EditText) custom.findViewById(R.id.et_goumaijine)).setText("3");
        assertEquals("可获得20金币", text(custom, R.id.tv_chongzhi_hint));
        tap(custom.findViewById(R.id.btn_chongzhi));
        Dialog balance = dialogWith(R.id.rg_zhifufangshi);
        balance.findViewById(R.id.jinbiyewu_goumaijinbi_yue).performClick();
        tap(balance.findViewById(R.id.btn_querenchongzhi));
        assertTrue(Replies.await(() -> ShadowDialog.getLatestDialog() != balance && ShadowDialog.getLatestDialog().isShowing()));
        // 100 from option 0, none from WeChat and 20 from the 3 yuan: before + 120.
        assertEquals(before + 120, gold());
    }

    /** Giving 5 coins to the member 13911110002 picked from the member list. */
    @Test
    public void givesGoldCoinsToMember() throws Exception {
        int before = gold();
        Activity_Jinbiyewu jb = coins();
        tap(jb.findViewById(R.id.iv_zengsongjinbi));
        tap(dialogWith(R.id.tv_zengsong_huiyuan).findViewById(R.id.tv_zengsong_huiyuan));
        Dialog gift = dialogWith(R.id.btn_querenzengsong);
        // Picks the member by mobile, and the confirm dialog must then show that member's name
        // from the server.
        pickFromDropdown(gift, "13911110002");
        gift.findViewById(R.id.btn_querenzengsong).performClick();
        Dialog confirm = dialogWith(R.id.btn_querenzengsong_queren);
        assertEquals("刘芳", text(confirm, R.id.tv_zengsongduixiang_name));
        ((EditText) confirm.findViewById(R.id.et_zengsongshuliang)).setText("5");
        tap(confirm.findViewById(R.id.btn_querenzengsong_queren));
        Dialog done = dialogWith(R.id.btn_zengsongchenggong_ok);
        assertEquals("5", text(done, R.id.tv_zengsong_number));
        // The remaining coins fill in only after the gift reply arrives, so the test waits for
        // before - 5 there, then checks that the server agrees.
        assertTrue(Replies.await(() -> text(done, R.id.tv_shengyu_jinbi).equals(String.valueOf(before - 5))));
        assertEquals(before - 5, gold());
    }

    /** Giving 7 coins to the downline store 南门小超市 picked from the store list. */
    @Test
    public void givesGoldCoinsToDownlineStore() throws Exception {
        int before = gold();
        Activity_Jinbiyewu jb = coins();
        tap(jb.findViewById(R.id.iv_zengsongjinbi));
        tap(dialogWith(R.id.tv_zengsong_dianpu).findViewById(R.id.tv_zengsong_dianpu));
        Dialog gift = dialogWith(R.id.btn_querenzengsong);
        // The downline store is matched by its name rather than a mobile.
        pickFromDropdown(gift, "南门小超市");
        gift.findViewById(R.id.btn_querenzengsong).performClick();
        Dialog confirm = dialogWith(R.id.btn_querenzengsong_queren);
        ((EditText) confirm.findViewById(R.id.et_zengsongshuliang)).setText("7");
        tap(confirm.findViewById(R.id.btn_querenzengsong_queren));
        // The store gift ends in a generic titled dialog rather than the member gift's count
        // dialog.
        Dialog done = dialogWith(R.id.tv_dialog_title);
        assertEquals("本次赠送成功", text(done, R.id.tv_dialog_title));
        assertEquals(before - 7, gold());
    }

    /**
     * The collect QR holds "getglod:" + store id + amount + ",777"; a member who scans it and
     * confirms pays the coins to the store, and more coins than the member holds are refused.
     */
    @Test
    public void collectsGoldCoinsByQrCode() throws Exception {
        Activity_Jinbiyewu jb = coins();
        tap(jb.findViewById(R.id.iv_shouqujinbi));
        Dialog ask = dialogWith(R.id.et_shouqujinbi);
        ((EditText) ask.findViewById(R.id.et_shouqujinbi)).setText("30");
        tap(ask.findViewById(R.id.btn_shouqujinbi));
        Dialog qr = dialogWith(R.id.iv_qr_code);
        assertEquals("收取：30金币", text(qr, R.id.tv_jine_hint));
        // Decodes the QR from the shown drawable's pixels with ZXing, so the check covers what a
        // scanner reads, not only the string the app built.
        Bitmap bmp = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] px = new int[bmp.getWidth() * bmp.getHeight()];
        bmp.getPixels(px, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bmp.getWidth(), bmp.getHeight(), px)))).getText();
        assertEquals("getglod:100,30,777", read);

        int before = gold();
        // Saving a member token under userInfo makes the following scans act for that member.
        String member = Replies.memberToken("13800138000", "123456");
        RuntimeEnvironment.application.getSharedPreferences("userInfo", 0).edit().putString("token", member).commit();
        int memberGold = memberGold(member);
        MipcaActivityCapture refused = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        // Asks for one coin more than the member holds, which must end in the insufficient-balance
        // toast after confirming.
        assertTrue(refused.decodeFrame(ImageLoadUtils.createQRImage("getglod:100," + (memberGold + 1) + ",777", null)));
        dialogWith(R.id.btn_dialog_positive).findViewById(R.id.btn_dialog_positive).performClick();
        assertTrue(Replies.await(() -> "金币余额不足".equals(ShadowToast.getTextOfLatestToast())));
        MipcaActivityCapture scan = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        // Scans the very bitmap the store showed. After confirming, the store gains 30, the member
        // loses 30 and the scan screen closes.
        assertTrue(scan.decodeFrame(bmp));
        dialogWith(R.id.btn_dialog_positive).findViewById(R.id.btn_dialog_positive).performClick();
        assertTrue(Replies.await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(scan.isFinishing());
        assertEquals(before + 30, gold());
        assertEquals(memberGold - 30, memberGold(member));
    }

    /** The member's gold coins as the server holds them now. */
    private static int memberGold(String token) throws Exception {
        // The token is put into the URL with String.format, and the member's coins come back as
        // res.score.
        return new JSONObject(read(new URL(String.format(ServerUrls.GetPersonInfo_Url, token)).openStream()))
                .getJSONObject("res").getInt("score");
    }

    /** Exchanging 20 coins gives 2 yuan of cash. */
    @Test
    public void exchangesGoldCoinsForCash() throws Exception {
        // 20 coins give 2 yuan, as the dialog's computed field shows. The cash is a double, so it
        // is compared within 0.001.
        int before = gold();
        double cash = storeCall(ApiUrls.GetShopBalance).getDouble("balance");
        Activity_Jinbiyewu jb = coins();
        tap(jb.findViewById(R.id.iv_jinbihuanqian));
        Dialog exchange = dialogWith(R.id.et_duihuanjinbi_shuliang);
        assertEquals(String.valueOf(before), text(exchange, R.id.tv_jinbiyue));
        ((EditText) exchange.findViewById(R.id.et_duihuanjinbi_shuliang)).setText("20");
        assertEquals("2", text(exchange, R.id.et_keduihuanRMB));
        tap(exchange.findViewById(R.id.btn_duihuanrenminbi));
        Dialog done = dialogWith(R.id.tv_dialog_title);
        assertEquals("本次兑换成功", text(done, R.id.tv_dialog_title));
        assertEquals(before - 20, gold());
        assertEquals(cash + 2, storeCall(ApiUrls.GetShopBalance).getDouble("balance"), 0.001);
    }

    /** An exchange shows up first on the coin details' first page. */
    @Test
    public void showsGoldCoinDetails() throws Exception {
        // A 10-coin exchange made straight through the API must be the first record, with the
        // cash-exchange remark and -10 coins.
        StoreOwner.post(ApiUrls.JinBiExchangeRMB, new JSONObject().put("token", UserAccount.getInstance().getToken()).put("number", "10"));
        Activity_JinBiDetail detail = Robolectric.buildActivity(Activity_JinBiDetail.class).setup().get();
        final ListView list = (ListView) detail.findViewById(R.id.lv_jinbi_detail);
        assertTrue(Replies.await(() -> firstRecord(list) != null));
        assertEquals("兑换现金", firstRecord(list).getRemarks());
        assertEquals(-10, firstRecord(list).getGold());
    }

    /**
     * Skips items of any other type and returns null until a record has loaded.
     */
    private static GoldRecord firstRecord(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof GoldRecord) {
                return (GoldRecord) list.getAdapter().getItem(i);
            }
        }
        return null;
    }

    /** The active and dormant tabs split the members; a member's details dial its phone. */
    @Test
    public void listsMembersByTabAndCallsOne() {
        // Tab 1 holds the active members and tab 2 the dormant ones. Each mobile must appear only
        // in its own tab, while tab 0 is clicked for the detail.
        Activity_VIP_Center vip = fromMemberHub(R.id.ll_vip_center, Activity_VIP_Center.class);
        assertTrue(Replies.await(() -> row(vip, 1, "13911110001") >= 0 && row(vip, 2, "13911110002") >= 0));
        assertEquals(-1, row(vip, 1, "13911110002"));
        assertEquals(-1, row(vip, 2, "13911110001"));
        ListView followed = tab(vip, 0);
        int i = row(vip, 0, "13911110001");
        followed.performItemClick(null, i, i);
        Dialog detail = dialogWith(R.id.tv_phone);
        assertEquals("张伟", text(detail, R.id.tv_cname));
        assertEquals("活跃会员", text(detail, R.id.tv_jibie));
        detail.findViewById(R.id.tv_phone).performClick();
        // Tapping the phone must start a dial intent with a tel: URI for the member's mobile.
        Intent dial = shadowOf(vip).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911110001", dial.getData().toString());
    }

    /**
     * Picks fragments by their index in the fragment manager, so the tabs must have been added in
     * order and have their views created.
     */
    private static ListView tab(Activity_VIP_Center vip, int index) {
        Fragment f = vip.getSupportFragmentManager().getFragments().get(index);
        return (ListView) f.getView().findViewById(R.id.lv_vip);
    }

    /** The row of the member with the mobile in a tab, or -1. */
    private static int row(Activity_VIP_Center vip, int index, String mobile) {
        ListAdapter a = tab(vip, index).getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (mobile.equals(((MemberBean) a.getItem(i)).getMobile())) {
                return i;
            }
        }
        return -1;
    }

    /** The downline list holds the owner's downline 13911110001, who has opened a store. */
    @Test
    public void listsDownlines() {
        Activity_XiaXianLieBiao list = fromMemberHub(R.id.ll_xiaxian, Activity_XiaXianLieBiao.class);
        final ListView lv = (ListView) list.findViewById(R.id.my_listview);
        final SubordinateInfo[] found = new SubordinateInfo[1];
        assertTrue(Replies.await(() -> {
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                Object o = lv.getAdapter().getItem(i);
                // Skips items of other types and matches the downline by mobile.
                if (o instanceof SubordinateInfo && "13911110001".equals(((SubordinateInfo) o).getMobile())) {
                    found[0] = (SubordinateInfo) o;
                    return true;
                }
            }
            return false;
        }));
        assertEquals("张伟", found[0].getMemberName());
        assertEquals(1, found[0].getIsOpenStore());
    }

    /** A pushed message reaches the store's member 13911110001; the store lists it, then deletes it. */
    @Test
    public void pushesListsAndDeletesMessages() throws Exception {
        Activity_Message_Member messages = fromMemberHub(R.id.ll_message_member, Activity_Message_Member.class);
        messages.findViewById(R.id.btn_send_message).performClick();
        // Robolectric only records the started intent, so the test builds the send screen itself
        // next.
        assertEquals(Activity_MessageToMember_Detail.class.getName(), nextStarted(messages));
        Activity_MessageToMember_Detail send = Robolectric.buildActivity(Activity_MessageToMember_Detail.class).setup().get();
        // nanoTime makes the title unique, so an older message with the same title cannot pass the
        // checks.
        String title = "周末特惠" + System.nanoTime();
        ((EditText) send.findViewById(R.id.et_message_title)).setText(title);
        ((EditText) send.findViewById(R.id.et_message_content)).setText("全场九折");
        send.findViewById(R.id.btn_send).performClick();
        Dialog result = dialogWith(R.id.tv_send_result);
        assertEquals("消息推送成功", text(result, R.id.tv_send_result));
        result.findViewById(R.id.btn_send_ok).performClick();
        assertTrue(Replies.await(send::isFinishing));
        // Switches to the member's token to read that member's inbox, whose newest message must be
        // the one just pushed.
        RuntimeEnvironment.application.getSharedPreferences("userInfo", 0).edit()
                .putString("token", Replies.memberToken("13911110001", "123456")).commit();
        ListView inbox = (ListView) Robolectric.buildActivity(MessageActivity.class).setup().get().findViewById(R.id.lv_message);
        assertTrue(Replies.await(() -> inbox.getAdapter().getCount() > 0
                && title.equals(((Message_Bean.ListBean) inbox.getAdapter().getItem(0)).getTitle())));

        Activity_Message_Member list = Robolectric.buildActivity(Activity_Message_Member.class).setup().get();
        final ListView lv = (ListView) list.findViewById(R.id.lv_message_member);
        assertTrue(Replies.await(() -> lv.getAdapter().getCount() > 0
                && title.equals(((MessageToMemberBean) lv.getAdapter().getItem(0)).getTitle())));
        list.findViewById(R.id.share).performClick();
        list.findViewById(R.id.select_all).performClick();
        // The three clicks select every message of the store and delete them, and the list must
        // then be empty.
        list.findViewById(R.id.btn_delete).performClick();
        assertTrue(Replies.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Replies.await(() -> lv.getAdapter().getCount() == 0));
    }

    /** The store's two seeded official accounts are listed. */
    @Test
    public void listsOfficialAccounts() {
        Activity_GongZhongHao accounts = fromMemberHub(R.id.ll_gongzhonghao, Activity_GongZhongHao.class);
        final ListView lv = (ListView) accounts.findViewById(R.id.lv_gongzhonghao);
        // Waits for exactly two accounts and checks the name of the first.
        assertTrue(Replies.await(() -> lv.getAdapter().getCount() == 2));
        assertEquals("美淘便利店", ((Activity_GongZhongHao.ListEntity) lv.getAdapter().getItem(0)).getName());
    }

    // ---- rules and error paths ----

    /** Coins: fewer than 10 are not exchanged, a pasted amount keeps 8 digits, an empty collect amount is refused, and the server refuses giving more than the store holds. */
    @Test
    public void coinAmountsAreChecked() throws Exception {
        int before = gold();
        Activity_Jinbiyewu jb = coins();
        tap(jb.findViewById(R.id.iv_jinbihuanqian));
        Dialog exchange = dialogWith(R.id.et_duihuanjinbi_shuliang);
        ((EditText) exchange.findViewById(R.id.et_duihuanjinbi_shuliang)).setText("9");
        // 9 is below the exchange minimum of 10 and must be refused by a toast.
        tap(exchange.findViewById(R.id.btn_duihuanrenminbi));
        assertEquals("兑换金币数量不能小于10", ShadowToast.getTextOfLatestToast());
        ((EditText) exchange.findViewById(R.id.et_duihuanjinbi_shuliang)).setText("1234567890");
        // The field keeps only the first 8 digits of a longer amount.
        assertEquals("12345678", text(exchange, R.id.et_duihuanjinbi_shuliang));
        // Dismissed so that the next dialog found is the collect dialog.
        exchange.dismiss();

        tap(jb.findViewById(R.id.iv_shouqujinbi));
        // Tapping collect with the amount left empty must be refused.
        tap(dialogWith(R.id.et_shouqujinbi).findViewById(R.id.btn_shouqujinbi));
        assertEquals("请输入收取金币数量", ShadowToast.getTextOfLatestToast());

        // Giving one coin more than the store holds to store 103 through the API must fail and
        // leave the balance unchanged.
        JSONObject refused = new JSONObject(StoreOwner.post(ApiUrls.GiveStoreJinBi, new JSONObject()
                .put("token", UserAccount.getInstance().getToken()).put("store1", "103").put("number", String.valueOf(before + 1))));
        assertEquals("金币余额不足", refused.getString("msg"));
        assertEquals(before, gold());
    }

    /** A message needs a title and a content before it is pushed. */
    @Test
    public void messageNeedsTitleAndContent() {
        Activity_MessageToMember_Detail send = Robolectric.buildActivity(Activity_MessageToMember_Detail.class).setup().get();
        ((EditText) send.findViewById(R.id.et_message_title)).setText("标题");
        // Only the title is set, so the empty content alone brings up the toast.
        send.findViewById(R.id.btn_send).performClick();
        assertEquals("请输入消息标题和内容", ShadowToast.getTextOfLatestToast());
    }
}
