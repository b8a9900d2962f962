/*
 * Robolectric tests that drive the store owner's marketing screens end to end: each test builds an
 * activity, types into and taps its views, and then checks both what the screen shows and what the
 * server now holds. Server state is read and changed directly through storeCall, which signs each
 * request with the owner's store token. Replies.await repeatedly checks a condition until the
 * server's reply has been applied, so most assertions wrap it. A static initializer tees
 * System.out into the shared OUT buffer once per class load, which lets redeemsUsageRight read the
 * SMS code the server prints.
 */
package com.example.mtw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;
import com.example.mtw.bean.ProductCategoryBean;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_Huodong_Advertise;
import com.example.mtw.myStore.activity.Activity_LianShiTuoKe_Order;
import com.example.mtw.myStore.activity.Activity_PinpaiHuodong_List;
import com.example.mtw.myStore.activity.LianShiTuoKke_Detail_Activity;
import com.example.mtw.myStore.activity.Activitys_Duihuan_Activity;
import com.example.mtw.myStore.activity.Activitys_Duihuan_Pay_Activity;
import com.example.mtw.myStore.activity.Activity_ProductManager;
import com.example.mtw.myStore.activity.Activity_TuanGouZhongChou_Order;
import com.example.mtw.myStore.activity.Activity_TuanGouZhongChou_Order_List;
import com.example.mtw.myStore.activity.Activity_LieBianHongBaoAdd;
import com.example.mtw.myStore.activity.Activity_LieBianHongBao_K_Activity;
import com.example.mtw.myStore.activity.Activity_LiebianHongbao_List;
import com.example.mtw.myStore.activity.Activity_StoreMain_yingxiaoHuodong;
import com.example.mtw.myStore.activity.Activity_YaoTuoTuo;
import com.example.mtw.myStore.activity.Activity_YaoTuoTuo_Add;
import com.example.mtw.myStore.activity.Activity_YaoTuoTuo_QR_Code;
import com.example.mtw.myStore.activity.Activity_Xiaofei_QRCode;
import com.example.mtw.myStore.activity.XiaoFeiProductList_Activity;
import com.example.mtw.myStore.activity.XiaoFeiProduct_Activity;
import com.example.mtw.myStore.activity.XiaofeiStart_Activity;
import com.example.mtw.myStore.bean.CartProduct;
import com.example.mtw.myStore.bean.ProductListResponse;
import com.example.mtw.myStore.bean.RightBean;
import com.example.mtw.myStore.bean.RedPacketBean;
import com.example.mtw.myStore.bean.TuanGouOrderListPageBean;
import com.example.mtw.myStore.bean.YaoToToBean;
import com.example.mtw.myStore.fragment.LieBianHongBao_Fragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store owner's side, part 3: 消费全返 and its exchange products and QR code, shake
 * activities, fission red packets, brand activities, products and redeeming, against the stand-in
 * server, as the seeded store owner 13900139000 (store 100). Each test sets up what it reads, so
 * their order does not matter.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreMarketingTest {
    /**
     * The owner's mobile, used to match only this owner's lines in the server's SMS output.
     */
    private static final String OWNER = StoreOwner.MOBILE;
    /** What the server prints, where its "SMS mobile code" lines are read. */
    private static final StringBuffer OUT = new StringBuffer();

    static {
        // The real stream is kept so that everything written still reaches the console while it is
        // also copied.
        final java.io.PrintStream original = System.out;
        // Each byte is appended to OUT as one char, so ASCII lines like "SMS <mobile> <digits>"
        // can be matched by a regex. The true argument turns on autoflush, and the buffer is never
        // cleared, so it keeps growing across tests.
        System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                OUT.append((char) b);
            }
        }, true));
    }

    /**
     * Runs before every test. storeCall reads the token from UserAccount at call time, so the
     * entry here must happen before any server call.
     */
    @Before
    public void setUp() throws Exception {
        StoreOwner.enter();
    }

    // ---- helpers ----


    /** A store request with the store token (tokenType 2) and the given fields. */
    private static JSONObject storeCall(String url, Object... kv) throws Exception {
        // The body always starts with token and tokenType 2. The varargs are read as name/value
        // pairs, so an odd count throws ArrayIndexOutOfBoundsException and a non-String name
        // throws ClassCastException. For example, storeCall(url, "productIds", "7") sends token,
        // tokenType 2 and productIds "7".
        JSONObject body = new JSONObject().put("token", UserAccount.getInstance().getToken()).put("tokenType", 2);
        for (int i = 0; i < kv.length; i += 2) {
            body.put((String) kv[i], kv[i + 1]);
        }
        // The reply must be a JSON object, or the JSONObject constructor throws JSONException.
        return new JSONObject(StoreOwner.post(url, body));
    }

    /** The product ids in the store's exchange list, as the server holds them. */
    private static String exchangeIds() throws Exception {
        JSONArray data = storeCall(ApiUrls.GetStoreSpendReturnProductList).getJSONArray("data");
        // The leading comma, plus one after each id, lets callers search for ",7," and so match
        // whole ids only. Ids 7 and 17 give ",7,17,", which holds ",7," but not ",1,". An empty
        // list gives just ",".
        StringBuilder s = new StringBuilder(",");
        for (int i = 0; i < data.length(); i++) {
            s.append(data.getJSONObject(i).getString("id")).append(',');
        }
        return s.toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call moves on to the next
     * started activity, and null means none is left.
     */
    private static String nextStarted(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Ticks the row of the 消费全返 list holding the product id; returns false when it is not there. */
    private static boolean tick(Activity a, String id) {
        // The adapter is read without unwrapping headers, and every item is cast to
        // ProductCategoryBean.
        ListView list = (ListView) a.findViewById(R.id.my_listview);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((ProductCategoryBean) adapter.getItem(i)).getId().equals(id)) {
                // With a null convertView, getView builds a fresh row bound to item i that is not
                // attached to the list. Clicking its checkbox runs the adapter's own listener for
                // that product.
                View row = adapter.getView(i, null, list);
                row.findViewById(R.id.cb_xiaofei_product).performClick();
                return true;
            }
        }
        // False is also how callers prove a product has left the list after an add or a remove.
        return false;
    }

    private static int rows(Activity a) {
        ListAdapter adapter = ((ListView) a.findViewById(R.id.my_listview)).getAdapter();
        // When the list has headers or footers, its adapter is a HeaderViewListAdapter whose count
        // includes them. Unwrapping counts data rows only: two products plus one footer give a
        // wrapped count of 3 but a result of 2.
        if (adapter instanceof android.widget.HeaderViewListAdapter) {
            adapter = ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter.getCount();
    }

    // ---- the jobs ----

    /** Starting 消费全返 after the countdown opens the product screen; the hub then goes there. */
    @Test
    public void startsXiaofei() throws Exception {
        XiaofeiStart_Activity start = Robolectric.buildActivity(XiaofeiStart_Activity.class).setup().get();
        // Advances the main looper's clock by 16 seconds, so the countdown posted on it can run
        // out before the button label is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals("启动消费全返", ((TextView) start.findViewById(R.id.btn_start_xiaofei)).getText().toString());
        ((CheckBox) start.findViewById(R.id.cb_store_yunfei)).setChecked(true);
        start.findViewById(R.id.btn_start_xiaofei).performClick();
        // Each poll consumes one started intent; the check passes once the product screen's intent
        // is taken.
        assertTrue(Replies.await(() -> XiaoFeiProduct_Activity.class.getName().equals(nextStarted(start))));
        assertEquals(1, storeCall(com.example.mtw.common.ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney).getInt("isPayDeliveryMoney"));

        Activity_StoreMain_yingxiaoHuodong hub = Robolectric.buildActivity(Activity_StoreMain_yingxiaoHuodong.class).setup().get();
        // Lets the hub's pending replies arrive before the tap, so the tap is handled after the
        // hub has loaded.
        Replies.settle();
        hub.findViewById(R.id.ll_yingxiao_xiaofei).performClick();
        assertTrue(Replies.await(() -> XiaoFeiProduct_Activity.class.getName().equals(nextStarted(hub))));
    }

    /** From the hub's 消费全返, two ticked products added go into the exchange list, off the offer and to shoppers. */
    @Test
    public void addsExchangeProduct() throws Exception {
        // Sets the started state directly on the server, so this test does not depend on
        // startsXiaofei having run.
        storeCall(ApiUrls.Start_Xiaofei_Url, "isPayDeliveryMoney", 1);
        Activity_StoreMain_yingxiaoHuodong hub = Robolectric.buildActivity(Activity_StoreMain_yingxiaoHuodong.class).setup().get();
        hub.findViewById(R.id.ll_yingxiao_xiaofei).performClick();
        // peekNextStartedActivity leaves the intent in place, so StoreOwner.started can still take
        // it.
        assertTrue(Replies.await(() -> shadowOf(hub).peekNextStartedActivity() != null));
        XiaoFeiProduct_Activity screen = StoreOwner.started(hub, XiaoFeiProduct_Activity.class);
        // More than one row is needed because the first two products are both ticked.
        assertTrue(Replies.await(() -> rows(screen) > 1));
        ListView list = (ListView) screen.findViewById(R.id.my_listview);
        String first = ((ProductCategoryBean) list.getAdapter().getItem(0)).getId();
        String second = ((ProductCategoryBean) list.getAdapter().getItem(1)).getId();
        // The && short-circuits, so if the first tick fails the second is never tried.
        assertTrue(tick(screen, first) && tick(screen, second));
        screen.findViewById(R.id.tv_add).performClick();
        assertTrue(Replies.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the add, neither id may still be listed on the offer screen.
        assertFalse(tick(screen, first) || tick(screen, second));
        // The comma-wrapped search stops one id matching inside another.
        assertTrue(exchangeIds().contains("," + first + ",") && exchangeIds().contains("," + second + ","));

        // The shopper's list for store 100, opened with the storeId extra the screen reads.
        ListView shopper = (ListView) Robolectric.buildActivity(Activity_XiaoFeiQuanFan_List.class,
                new Intent().putExtra("storeId", "100")).setup().get().findViewById(R.id.my_listview);
        assertTrue(Replies.await(() -> {
            for (int i = 0; i < shopper.getAdapter().getCount(); i++) {
                // The shopper bean holds the product id as a number, so it is turned into a string
                // to compare with the owner's id.
                if (first.equals(String.valueOf(((CartProduct) shopper.getAdapter().getItem(i)).getProductId()))) {
                    return true;
                }
            }
            return false;
        }));
        // Takes both products off the exchange list again so that later runs find them on offer.
        // This line is skipped if an earlier assertion fails.
        storeCall(ApiUrls.StoreSpendReturnProduct_Remove, "productIds", first + "," + second);
    }

    /** The exchange list shows the store's products; removing one takes it off the server. */
    @Test
    public void removesExchangeProduct() throws Exception {
        // Product 7 is placed on the exchange list through the server first, so the screen has a
        // row to remove.
        storeCall(ApiUrls.StoreSpendReturnProduct_Create, "productIds", "7");
        XiaoFeiProductList_Activity screen = Robolectric.buildActivity(XiaoFeiProductList_Activity.class).setup().get();
        assertTrue(Replies.await(() -> rows(screen) > 0));
        assertTrue(tick(screen, "7"));
        screen.findViewById(R.id.tv_remove).performClick();
        assertTrue(Replies.await(() -> "移除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(tick(screen, "7"));
        assertFalse(exchangeIds().contains(",7,"));
    }

    /** The text of the QR code the view shows, or null while it shows none. */
    private static String qrText(ImageView view) {
        // Returns null while nothing, or a non-bitmap drawable, is shown, so a polling caller
        // simply tries again.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // getPixels fills the array row by row as ARGB ints, with the stride equal to the width.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it.
            // Any ReaderException (code not found, bad checksum or bad format) becomes null, so an
            // image that is not fully drawn yet is retried rather than failing.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * The QR screen shows the promo code and a QR code that registers a new member below the
     * store, and the exchange tab draws the store's QR code.
     */
    @Test
    public void showsXiaofeiQrCode() {
        Activity_Xiaofei_QRCode screen = Robolectric.buildActivity(Activity_Xiaofei_QRCode.class).setup().get();
        TextView code = (TextView) screen.findViewById(R.id.tv_tuiguangCode);
        // Waits for the promo code text that the server's reply fills in.
        assertTrue(Replies.await(() -> code.getText().toString().equals("推广码为：10002")));
        ImageView promo = (ImageView) screen.findViewById(R.id.iv_qr_code);
        assertTrue(Replies.await(() -> {
            // Each poll advances the looper by 100 ms, so that drawing posted on it can finish
            // before decoding.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The decoded text must be the register address whose tuijianCode is the owner's
            // mobile.
            return "http://mob.shop.example/Member/Register?tuijianCode=13900139000".equals(qrText(promo));
        }));
        screen.findViewById(R.id.radiobutton_duihuan).performClick();
        // For the exchange tab, the test checks only that a bitmap is drawn, not what it encodes.
        assertTrue(((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_Send_to_Phone).getVisibility());
    }

    /** The row of the shake list holding the activity name, or -1. */
    private static int shakeRow(Activity_YaoTuoTuo list, String name) {
        // A linear search by exact name that returns the first match.
        ListAdapter a = ((ListView) list.findViewById(R.id.my_listview)).getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (((YaoToToBean) a.getItem(i)).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** Taps button index of the menu beside the row. */
    private static void menu(Activity_YaoTuoTuo list, int row, int index) {
        ListView lv = (ListView) list.findViewById(R.id.my_listview);
        // The fresh row's child 0 is taken to be its content, and children from 1 on are the menu
        // buttons. The test uses index 0 to promote, 1 for the QR code, 2 to edit and 3 to delete,
        // so menu(list, 3, 2) clicks child 3 of row 3.
        ViewGroup rowView = (ViewGroup) lv.getAdapter().getView(row, null, lv);
        rowView.getChildAt(1 + index).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A shake activity added from the list, promoted, shown as QR code, edited and deleted. */
    @Test
    public void managesShakeActivity() throws Exception {
        Activity_StoreMain_yingxiaoHuodong hub = Robolectric.buildActivity(Activity_StoreMain_yingxiaoHuodong.class).setup().get();
        hub.findViewById(R.id.ll_yingxiao_yaotuotuo).performClick();
        // Built from the intent the hub started, so any extras the hub set reach the list.
        Activity_YaoTuoTuo list = Robolectric.buildActivity(Activity_YaoTuoTuo.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        Replies.settle();
        list.findViewById(R.id.iv_add).performClick();
        Activity_YaoTuoTuo_Add add = Robolectric.buildActivity(Activity_YaoTuoTuo_Add.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The nanoTime suffix keeps the name unique from run to run, since shakeRow returns the
        // first row with a matching name.
        String name = "店庆摇一摇" + System.nanoTime();
        type(add, R.id.et_name, name);
        type(add, R.id.et_draw_times, "2");
        type(add, R.id.et_end_time, "2099-06-30 20:00:00");
        type(add, R.id.et_prize_address, "收银台");
        type(add, R.id.et_prize_name, "纸巾");
        type(add, R.id.et_prize_rate, "50");
        // The prize fields are added as a prize before saving.
        add.findViewById(R.id.btn_add_prize).performClick();
        add.findViewById(R.id.btn_save).performClick();
        // The form finishes itself once the save reply succeeds.
        assertTrue(Replies.await(add::isFinishing));

        // A new list is built so that it loads again and includes the saved activity.
        Activity_YaoTuoTuo list2 = Robolectric.buildActivity(Activity_YaoTuoTuo.class).setup().get();
        assertTrue(Replies.await(() -> shakeRow(list2, name) >= 0));
        // This row index is reused for three menu taps, which holds only while list2 is not
        // reloaded.
        int row = shakeRow(list2, name);
        menu(list2, row, 0);
        Activity_Huodong_Advertise advert = Robolectric.buildActivity(Activity_Huodong_Advertise.class, shadowOf(list2).getNextStartedActivity()).setup().get();
        // The title view may not exist yet, so it is null-checked before its text is read.
        assertTrue(Replies.await(() -> advert.findViewById(R.id.tv_muban_title) != null
                && ((TextView) advert.findViewById(R.id.tv_muban_title)).getText().toString().contains(name)));
        menu(list2, row, 1);
        // For the QR code, only the target class of the started intent is checked; the screen is
        // not built.
        assertEquals(Activity_YaoTuoTuo_QR_Code.class.getName(), nextStarted(list2));
        menu(list2, row, 2);
        Activity_YaoTuoTuo_Add edit = Robolectric.buildActivity(Activity_YaoTuoTuo_Add.class, shadowOf(list2).getNextStartedActivity()).setup().get();
        // The edit form is filled from the server, so the test waits until the old name appears.
        assertTrue(Replies.await(() -> ((EditText) edit.findViewById(R.id.et_name)).getText().toString().equals(name)));
        type(edit, R.id.et_name, name + "改");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(edit::isFinishing));

        Activity_YaoTuoTuo list3 = Robolectric.buildActivity(Activity_YaoTuoTuo.class).setup().get();
        // A third list shows the edited name only if the edit was saved.
        assertTrue(Replies.await(() -> shakeRow(list3, name + "改") >= 0));
        menu(list3, shakeRow(list3, name + "改"), 3);
        // After the delete tap, the test waits until the row disappears from list3.
        assertTrue(Replies.await(() -> shakeRow(list3, name + "改") < 0));
    }

    /** Whether a tab of the red packet list shows a packet of that name. */
    private static boolean redPacketShown(Activity_LiebianHongbao_List list, String name) {
        // Scans the fragments of every tab; each one is cast to LieBianHongBao_Fragment.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            ListAdapter a = ((LieBianHongBao_Fragment) f).getListView().getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                if (((RedPacketBean) a.getItem(i)).getName().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A coin red packet added from the list is paid from the store's coins; stats show the takers. */
    @Test
    public void addsRedPacketAndShowsStats() throws Exception {
        int gold = storeCall(ApiUrls.GetShopJinBiBalance).getInt("jinbiBalance");
        Activity_StoreMain_yingxiaoHuodong hub = Robolectric.buildActivity(Activity_StoreMain_yingxiaoHuodong.class).setup().get();
        hub.findViewById(R.id.ll_yingxiao_liebian).performClick();
        Activity_LiebianHongbao_List list = Robolectric.buildActivity(Activity_LiebianHongbao_List.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        // The named packet appearing shows that the list has loaded.
        assertTrue(Replies.await(() -> redPacketShown(list, "开业裂变红包")));
        list.findViewById(R.id.iv_add).performClick();
        Activity_LieBianHongBaoAdd add = Robolectric.buildActivity(Activity_LieBianHongBaoAdd.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The form shows the same coin balance that the server reports.
        assertTrue(Replies.await(() -> ((TextView) add.findViewById(R.id.tv_jinbi_yue)).getText().toString().equals(String.valueOf(gold))));
        String name = "转发领红包" + System.nanoTime();
        type(add, R.id.et_name, name);
        type(add, R.id.et_amount, "5");
        type(add, R.id.et_count, "4");
        type(add, R.id.et_develop, "2");
        ((CheckBox) add.findViewById(R.id.cb_agr)).setChecked(true);
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(gold - 20, storeCall(ApiUrls.GetShopJinBiBalance).getInt("jinbiBalance"));
        Activity_LiebianHongbao_List again = Robolectric.buildActivity(Activity_LiebianHongbao_List.class).setup().get();
        assertTrue(Replies.await(() -> redPacketShown(again, name)));

        // An explicit intent for packet id 1, whose stats are expected to list 3 takers in group
        // 0.
        Activity_LieBianHongBao_K_Activity stats = Robolectric.buildActivity(Activity_LieBianHongBao_K_Activity.class,
                new Intent(RuntimeEnvironment.application, Activity_LieBianHongBao_K_Activity.class).putExtra("id", 1)).setup().get();
        ExpandableListView members = (ExpandableListView) stats.findViewById(R.id.elv_members);
        assertTrue(Replies.await(() -> members.getExpandableListAdapter().getChildrenCount(0) == 3));
        // The chart comes with its own reply, which may arrive after the members'.
        assertTrue(Replies.await(() -> ((TextView) stats.findViewById(R.id.tv_k_chart)).getText().toString()
                .contains("2026-01-02  领取2  发展5")));
    }

    /** Rules of the red packet form: agreement unticked, then more coins than the store holds. */
    @Test
    public void redPacketRefusals() throws Exception {
        // Built without an intent, straight on the form.
        Activity_LieBianHongBaoAdd add = Robolectric.buildActivity(Activity_LieBianHongBaoAdd.class).setup().get();
        type(add, R.id.et_name, "大红包");
        // With amount 100000 and count 10, the packet would cost 1000000 coins, which the second
        // save must refuse.
        type(add, R.id.et_amount, "100000");
        type(add, R.id.et_count, "10");
        type(add, R.id.et_develop, "1");
        // The agreement box is still unticked, so the save is refused with the agreement toast
        // before anything else is checked.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请阅读并同意裂变红包协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) add.findViewById(R.id.cb_agr)).setChecked(true);
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.example.mtw.customview.dialog.HintDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(add.isFinishing());
    }

    /** The state text of the launch in the list's row, once the row is there. */
    private static String launchState(Activity list, int launchId) {
        ListView lv = (ListView) list.findViewById(R.id.my_listview);
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            Object item = a.getItem(i);
            // Only rows whose item is a Launch are read, since the list may hold other item types.
            if (item instanceof TuanGouOrderListPageBean.Launch && ((TuanGouOrderListPageBean.Launch) item).getId() == launchId) {
                // Builds a fresh row for that item to read the state text as it would be drawn.
                return ((TextView) a.getView(i, null, lv).findViewById(R.id.tv_launch_state)).getText().toString();
            }
        }
        return null;
    }

    /**
     * From the hub's 品牌活动 the store agrees to one group-buy launch and refuses another, and
     * lists a launch's members; the chain activity opens its orders and its detail.
     */
    @Test
    public void handlesBrandActivityLaunches() {
        Activity_PinpaiHuodong_List list = StoreOwner.brandList();
        StoreOwner.brandRow(list, 1, null, 0).findViewById(R.id.tv_order_info).performClick();
        Activity_TuanGouZhongChou_Order_List launches = StoreOwner.started(list, Activity_TuanGouZhongChou_Order_List.class);
        // Both launches must start out pending before any button is tapped.
        assertTrue(Replies.await(() -> "待审核".equals(launchState(launches, 1)) && "待审核".equals(launchState(launches, 2))));
        ListView lv = (ListView) launches.findViewById(R.id.my_listview);
        ListAdapter a = lv.getAdapter();
        int first = 0;
        for (int i = 0; i < a.getCount(); i++) {
            if (a.getItem(i) instanceof TuanGouOrderListPageBean.Launch) {
                int id = ((TuanGouOrderListPageBean.Launch) a.getItem(i)).getId();
                // Launch 1 is agreed and every other launch is refused. If launch 1 sits at
                // position 1, first becomes 1.
                a.getView(i, null, lv).findViewById(id == 1 ? R.id.btn_agree : R.id.btn_disagree).performClick();
                first = id == 1 ? i : first;
            }
        }
        assertTrue(Replies.await(() -> "已同意".equals(launchState(launches, 1)) && "已拒绝".equals(launchState(launches, 2))));
        // A click with a null view at that position and id opens the members of launch 1.
        lv.performItemClick(null, first, first);
        Activity_TuanGouZhongChou_Order members = StoreOwner.started(launches, Activity_TuanGouZhongChou_Order.class);
        assertTrue(Replies.await(() -> rows(members) == 2));

        // Row 2 is the chain activity, whose order info opens its own list of orders.
        StoreOwner.brandRow(list, 2, null, 0).findViewById(R.id.tv_order_info).performClick();
        Activity_LianShiTuoKe_Order chain = StoreOwner.started(list, Activity_LianShiTuoKe_Order.class);
        assertTrue(Replies.await(() -> rows(chain) == 2));
        // Tapping the row itself, rather than its order info, opens the detail screen.
        StoreOwner.brandRow(list, 2, null, 0).performClick();
        LianShiTuoKke_Detail_Activity detail = StoreOwner.started(list, LianShiTuoKke_Detail_Activity.class);
        assertEquals("快充数据线", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    /** The store's own products show in the product grid. */
    @Test
    public void listsStoreProducts() {
        Activity_ProductManager screen = Robolectric.buildActivity(Activity_ProductManager.class).setup().get();
        android.widget.GridView grid = (android.widget.GridView) screen.findViewById(R.id.gv_productList);
        assertTrue(Replies.await(() -> grid.getAdapter().getCount() > 0));
        assertEquals("店长推荐礼盒", ((ProductListResponse.Product) grid.getAdapter().getItem(0)).getTitle());
    }

    /** The rights list of a redeem tab, once it has rows. */
    private static ListView rightsOf(Activitys_Duihuan_Activity screen, int tab, String name) {
        // A one-element array, because the lambda can capture only effectively final locals.
        final ListView[] found = {null};
        assertTrue(Replies.await(() -> {
            // tab is an index into the activity's fragment list, so 0 is the first tab.
            Fragment f = screen.getSupportFragmentManager().getFragments().get(tab);
            ListView lv = (ListView) f.getView().findViewById(R.id.my_listview);
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (((RightBean) lv.getAdapter().getItem(i)).getName().equals(name)) {
                    found[0] = lv;
                    return true;
                }
            }
            return false;
        }));
        // This is non-null here, because the await fails the test before returning otherwise.
        return found[0];
    }

    /** Redeeming the red packet right with the store's balance and the SMS code. */
    @Test
    public void redeemsUsageRight() throws Exception {
        double cash = storeCall(ApiUrls.GetShopBalance).getDouble("balance");
        Activity_StoreMain_yingxiaoHuodong hub = Robolectric.buildActivity(Activity_StoreMain_yingxiaoHuodong.class).setup().get();
        hub.findViewById(R.id.ll_yingxiao_duihuan).performClick();
        Activitys_Duihuan_Activity rights = Robolectric.buildActivity(Activitys_Duihuan_Activity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ListView offer = rightsOf(rights, 0, "裂变红包");
        for (int i = 0; i < offer.getAdapter().getCount(); i++) {
            if (((RightBean) offer.getAdapter().getItem(i)).getName().equals("裂变红包")) {
                offer.getAdapter().getView(i, null, offer).findViewById(R.id.btn_duihuan).performClick();
            }
        }
        Activitys_Duihuan_Pay_Activity pay = Robolectric.buildActivity(Activitys_Duihuan_Pay_Activity.class, shadowOf(rights).getNextStartedActivity()).setup().get();
        // Asks the server for the code, which it prints to System.out and so into OUT.
        pay.findViewById(R.id.tv_get_code).performClick();
        java.util.regex.Pattern sms = java.util.regex.Pattern.compile("SMS " + OWNER + " (\\d+)");
        // Waits until at least one SMS line for this owner has been printed.
        assertTrue(Replies.await(() -> sms.matcher(OUT).find()));
        java.util.regex.Matcher m = sms.matcher(OUT);
        String code = null;
        // OUT holds every line printed since the class loaded, including codes from earlier tests,
        // so the loop keeps the last match, which is the newest code.
        while (m.find()) {
            code = m.group(1);
        }
        ((android.widget.RadioButton) pay.findViewById(R.id.rb_pay_yue)).setChecked(true);
        type(pay, R.id.et_message_code, code);
        pay.findViewById(R.id.btn_pay).performClick();
        assertTrue(Replies.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.example.mtw.customview.dialog.HintDialog));
        // The right costs 199 from the balance, and 0.001 allows for double rounding.
        assertEquals(cash - 199, storeCall(ApiUrls.GetShopBalance).getDouble("balance"), 0.001);
        Activitys_Duihuan_Activity again = Robolectric.buildActivity(Activitys_Duihuan_Activity.class).setup().get();
        // After redeeming, the right must appear on tab 1; rightsOf asserts this itself.
        rightsOf(again, 1, "裂变红包");
    }
}
