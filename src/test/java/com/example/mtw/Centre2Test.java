/*
 * Drives the personal-centre screens under Robolectric against the Replies server and checks what
 * they show. Each test that expects data first calls login, which stores a token in the "userInfo"
 * preferences. It then builds a screen directly or reaches it through open, which clicks an entry
 * on a parent screen. Replies arrive asynchronously, so the tests wait with awaitRows or
 * Replies.await before asserting. rows and text then read data rows through the list's adapter,
 * skipping any ListView header and footer views.
 */
package com.example.mtw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.person.Hongbao_Activity;
import com.example.mtw.activity.person.MyErweima_Activity;
import com.example.mtw.activity.person.XiaXianHaoYou_Activity;
import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.activity.person.YongJinJiLu_Activity;
import com.example.mtw.activity.person.Withdraw_Activity;
import com.example.mtw.activity.person.Youhuiquan_Activity;
import com.example.mtw.activity.person.YueDetail_Activity;
import com.example.mtw.activity.person.Yue_List_Detail_Activity;
import com.example.mtw.activity.person.ZhanghuActivity;
import com.example.mtw.activity.person.ZhanghuYue_Activity;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.RefreshableListView;
import com.example.mtw.fragment.XiaXianHaoYouList_Fragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre's records: balance details, commissions, downlines and friends
 *, coupons, red packets and my QR code, each against the stand-in server
 * and its "centre2" seed for the shopper 13800138000.
 */
@RunWith(RobolectricTestRunner.class)
public class Centre2Test {

    /**
     * Runs before every test. signedOutRecordsAreRefused relies on no token being carried over
     * from an earlier test, so the server start and sign-out happen here rather than once per
     * class.
     */
    @Before
    public void startServer() {
        Replies.startServer();
        UserUtil.loginOut();
    }

    /**
     * Signs the shopper in as the app's login does: posts mobile and password to Login.aspx and
     * keeps the token it answers under the app's preference keys.
     */
    private static void login() throws Exception {
        // commit writes the preferences synchronously, so the token and username are stored before
        // the next screen is built and reads them.
        String token = Replies.memberToken("13800138000", "123456");
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("username", "13800138000").commit();
    }

    /** Opens screen from, clicks its entry id and sets up the screen that entry opens. */
    private static <T extends Activity> T open(Class<? extends Activity> from, int id, Class<T> to) {
        // setup drives the screen through create, start and resume, so its views exist and their
        // click listeners are attached before the click.
        Activity screen = Robolectric.buildActivity(from).setup().get();
        screen.findViewById(id).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Checking the started class here makes a wrong entry fail with a clear message, instead
        // of a later cast or lookup failing.
        assertEquals(to.getName(), next.getComponent().getClassName());
        // The target is built with the captured intent, so any extras the parent put on it reach
        // the new screen.
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** Waits until the list shows at least the given number of data rows. */
    private static void awaitRows(final AdapterView<?> list, final int rows) {
        // Replies.await reports whether the condition came to hold, and assertTrue turns a false
        // result into a failure. The check is at-least because later pages may add rows past the
        // count.
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return rows(list) >= rows;
            }
        }));
    }

    /**
     * Counts data rows only; with no adapter yet (before the first reply is bound) it gives 0. For
     * a ListView with one header and one footer and an adapter count of 12, it gives 10.
     */
    private static int rows(AdapterView<?> list) {
        if (list.getAdapter() == null) {
            return 0;
        }
        int n = list.getAdapter().getCount();
        if (list instanceof ListView) {
            n -= ((ListView) list).getHeaderViewsCount() + ((ListView) list).getFooterViewsCount();
        }
        return n;
    }

    /** The text of view id in data row position of the list. */
    private static String text(AdapterView<?> list, int position, int id) {
        // Data position 0 maps past the headers: with one header view, position 0 reads adapter
        // index 1.
        int at = position + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
        // Passing a null convertView has the adapter build a fresh row, so the read does not
        // depend on which rows are currently on screen.
        View row = list.getAdapter().getView(at, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A withdrawal is the newest balance record, signed; tapped, it opens its detail. */
    @Test
    public void balanceDetailsListAndOpenOne() throws Exception {
        login();
        ZhanghuYue_Activity yue = Robolectric.buildActivity(ZhanghuYue_Activity.class).setup().get();
        // The balance screen is used only once its amount has loaded, shown by the ￥ prefix.
        assertTrue(Replies.await(() -> ((TextView) yue.findViewById(R.id.tv_zhanghu_yue)).getText().toString().startsWith("￥")));
        yue.findViewById(R.id.btn_tixian).performClick();
        Withdraw_Activity withdraw = Robolectric.buildActivity(Withdraw_Activity.class, shadowOf(yue).getNextStartedActivity()).setup().get();
        // ids and values are paired by index, so both arrays must keep the same order and length.
        int[] ids = {R.id.et_tixianJine, R.id.et_kaihuyinhang, R.id.et_yinhangkahao, R.id.et_kaihuzhihang, R.id.et_kaihuname};
        String[] values = {"1.5", "中国银行", "6217000033334444", "河畔支行", "测试买家"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) withdraw.findViewById(ids[i])).setText(values[i]);
        }
        withdraw.findViewById(R.id.btn_tixian).performClick();
        // A result code of 1 is what the withdraw screen sets once its request is answered; the
        // test waits for it before reading the balance records.
        assertTrue(Replies.await(() -> shadowOf(withdraw).getResultCode() == 1));

        // A fresh balance screen is opened, so the detail list is fetched after the withdrawal
        // exists.
        YueDetail_Activity activity = open(ZhanghuYue_Activity.class, R.id.tv_yue_mingxi, YueDetail_Activity.class);
        ListView list = (ListView) activity.findViewById(R.id.lv_yue_detail);
        awaitRows(list, 10);
        // Waiting for at least 10 and then asserting exactly 10 pins the first page size.
        assertEquals(10, rows(list));
        assertEquals("提现", text(list, 0, R.id.tv_detail_type));
        // The 1.5 entered above comes back as the newest row, with a minus sign and two decimals.
        assertEquals("-1.50", text(list, 0, R.id.tv_detail_jiage));
        assertEquals("提现中", text(list, 0, R.id.tv_detail_status));

        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Yue_List_Detail_Activity.class.getName(), next.getComponent().getClassName());
        Yue_List_Detail_Activity detail = Robolectric.buildActivity(Yue_List_Detail_Activity.class, next).setup().get();
        // The detail screen repeats the tapped row's amount and type, so these values travel in
        // the intent or are fetched for that record.
        assertEquals("-1.50", ((TextView) detail.findViewById(R.id.tv_yue_money)).getText().toString());
        assertEquals("提现", ((TextView) detail.findViewById(R.id.tv_yue_type)).getText().toString());
    }

    /** The first page of commission records, with more to load. */
    @Test
    public void commissionRecordsFirstPage() throws Exception {
        login();
        YongJinJiLu_Activity activity = open(ZhanghuActivity.class, R.id.ll_zhanghu_yongjin, YongJinJiLu_Activity.class);
        RefreshableListView list = (RefreshableListView) activity.findViewById(R.id.my_listview);
        awaitRows(list, 10);
        assertEquals(10, rows(list));
        assertEquals("美淘便利店", text(list, 0, R.id.tv_store_Name));
        assertEquals("1000", text(list, 0, R.id.tv_order_id));
        assertEquals("2.50", text(list, 0, R.id.tv_jiangli_count));
        // getCanLoadMore being true means the server reported further records beyond these 10.
        assertTrue(list.getCanLoadMore());
    }

    /**
     * The downlines with their total, searched by phone; a downline opens its own downlines;
     * the account overview's 我的好友 shows every level on its friends tab and the downline's store
     * on its stores tab.
     */
    @Test
    public void downlinesSearchDialogAndFriends() throws Exception {
        login();
        XiaXianList_Activity activity = open(ZhanghuActivity.class, R.id.ll_zhanghu_xiaxian, XiaXianList_Activity.class);
        RefreshableListView list = (RefreshableListView) activity.findViewById(R.id.my_listview);
        awaitRows(list, 4);
        // The title carries the total downline count in parentheses.
        assertEquals("下线统计(4)", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_phone)).setText("1380000");
        // The filtered count is asserted right after the click with no wait, so the search must
        // have narrowed the rows by then. Two of the four downlines match the entered phone
        // prefix.
        activity.findViewById(R.id.tv_search).performClick();
        assertEquals(2, rows(list));
        assertEquals("王小明", text(list, 0, R.id.tv_cname));
        assertEquals("未设置", text(list, 1, R.id.tv_cname));

        // The click goes to the item layout inside the first data row, built through the adapter,
        // not to the list. This is what opens the dialog listing that downline's own downlines.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.ll_citem).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog title joins the downline's name with the count of their downlines.
        assertEquals("王小明下线统计(2)", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        RefreshableListView sub = (RefreshableListView) dialog.findViewById(R.id.my_listview);
        awaitRows(sub, 2);
        assertEquals("赵磊", text(sub, 0, R.id.tv_cname));

        XiaXianHaoYou_Activity pages = open(ZhanghuActivity.class, R.id.ll_zhanghu_haoyou, XiaXianHaoYou_Activity.class);
        // Replies.settle is called before the fragment manager is read, so the pager's pages are
        // in place.
        Replies.settle();
        Fragment friends = pages.getSupportFragmentManager().getFragments().get(0);
        assertTrue(friends instanceof XiaXianHaoYouList_Fragment);
        RefreshableListView friendList = (RefreshableListView) friends.getView().findViewById(R.id.my_listview);
        // The friends tab is expected to hold more rows than the four direct downlines. The name
        // asserted below is a second-level downline seen in the dialog, so levels are merged here.
        awaitRows(friendList, 6);
        List<String> names = new ArrayList<String>();
        // rows is re-read on each pass, so the loop covers every row bound at that moment.
        for (int i = 0; i < rows(friendList); i++) {
            names.add(text(friendList, i, R.id.tv_cname));
        }
        assertTrue(names.contains("赵磊"));
        ((TabLayout) pages.findViewById(R.id.tabs)).getTabAt(1).select();
        Fragment stores = pages.getSupportFragmentManager().getFragments().get(1);
        RefreshableListView storeList = (RefreshableListView) stores.getView().findViewById(R.id.my_listview);
        awaitRows(storeList, 1);
        // The store's own tests may rename store 100, so only its owner and the name's start are fixed.
        assertTrue(text(storeList, 0, R.id.tv_store_phone).startsWith("13900139000(美淘便利店"));
    }

    /** Unused coupons on the first page, the expired one on the second. */
    @Test
    public void couponsUnusedAndExpired() throws Exception {
        login();
        Youhuiquan_Activity activity = Robolectric.buildActivity(Youhuiquan_Activity.class).setup().get();
        Replies.settle();
        // Coupon pages are located by their "id" argument rather than by pager position.
        final AdapterView<?> unused = (AdapterView<?>) fragmentView(activity, 0).findViewById(R.id.youhuiquan_gv);
        awaitRows(unused, 2);
        assertEquals("¥10", text(unused, 0, R.id.item_price));
        assertEquals("满100可用", text(unused, 0, R.id.tv_item_price));
        assertEquals("未使用", text(unused, 0, R.id.tv_item_status));

        activity.findViewById(R.id.ll_y_yiguoqi).performClick();
        // Tapping the expired header moves the pager to page 1.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_youhuiquan)).getCurrentItem());
        AdapterView<?> expired = (AdapterView<?>) fragmentView(activity, 1).findViewById(R.id.youhuiquan_gv);
        awaitRows(expired, 1);
        // Exactly one expired coupon is seeded, so the count is asserted as well as awaited.
        assertEquals(1, rows(expired));
        assertEquals("¥20", text(expired, 0, R.id.item_price));
    }

    /** The view of the coupon page whose "id" argument is type. */
    private static View fragmentView(Youhuiquan_Activity activity, int type) {
        // Fragments without arguments are skipped. Bundle.getInt returns 0 for a missing key, so a
        // page whose arguments lack "id" would match type 0. When no page matches, the
        // AssertionError fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("id") == type) {
                return f.getView();
            }
        }
        throw new AssertionError("no coupon page " + type);
    }

    /** The first page of red packets, with more to load. */
    @Test
    public void redPacketsFirstPage() throws Exception {
        login();
        Hongbao_Activity activity = open(ZhanghuActivity.class, R.id.ll_zhanghu_hongbao, Hongbao_Activity.class);
        RefreshableListView list = (RefreshableListView) activity.findViewById(R.id.lv_hongbao);
        awaitRows(list, 10);
        assertEquals(10, rows(list));
        assertEquals("美淘便利店", text(list, 0, R.id.hongbao_item_name));
        // Red packet amounts are shown with the ¥ sign and two decimals.
        assertEquals("¥1.00", text(list, 0, R.id.tv_hongbao_price));
        assertTrue(list.getCanLoadMore());
    }

    /** My QR code, read back with zxing, is the invitation link with my mobile. */
    @Test
    public void myQrCodeScansToInvitation() throws Exception {
        login();
        MyErweima_Activity activity = Robolectric.buildActivity(MyErweima_Activity.class).setup().get();
        final ImageView qr = (ImageView) activity.findViewById(R.id.iv_erweima);
        // A BitmapDrawable in the image view is the sign that the QR code has been generated and
        // set.
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return qr.getDrawable() instanceof BitmapDrawable;
            }
        }));
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies every pixel as an ARGB int, row by row, with the stride equal to the width, as
        // RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // RGBLuminanceSource turns the pixels into luminance and HybridBinarizer thresholds them
        // to black and white. QRCodeReader.decode throws if it finds no code, which fails the
        // test.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // The decoded text must be the registration link carrying the signed-in mobile as the
        // referral code.
        assertEquals("http://mob.shop.example/Member/Register?tuijianCode=13800138000",
                new QRCodeReader().decode(image).getText());
    }

    /** Signed out, the records are refused: the list shows the busy notice, the QR screen the login hint. */
    @Test
    public void signedOutRecordsAreRefused() {
        // No login here, so the commission screen requests with no token.
        YongJinJiLu_Activity records = Robolectric.buildActivity(YongJinJiLu_Activity.class).setup().get();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // The list stays empty after the refusal; this is checked once, after the notice has
        // appeared.
        assertEquals(0, rows((AdapterView<?>) records.findViewById(R.id.my_listview)));

        MyErweima_Activity qr = Robolectric.buildActivity(MyErweima_Activity.class).setup().get();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return "请先登录".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        // The image is checked once the login hint has shown; it must not hold a generated bitmap.
        assertFalse(((ImageView) qr.findViewById(R.id.iv_erweima)).getDrawable() instanceof BitmapDrawable);
    }
}
