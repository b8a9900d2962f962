/*
 * Tests the cart tab, the order screens and the address screens by driving the app's activities in
 * Robolectric against a local HTTP server. Each test first arranges the server's state with direct
 * requests through call(), then builds an activity and polls its views with Replies.await until
 * the replies have landed. The token field links these steps: signIn sets it, and every arranging
 * helper sends it. paidOrder and ordersShowInThreeTabs swap it for the seeded shopper's token
 * partway through a test. A static block copies System.out into OUT, so paidOrder can read the SMS
 * code that the server prints.
 */
package com.example.mtw;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.WuliuDetail_Activity;
import com.example.mtw.activity.person.AddressManager_Activity;
import com.example.mtw.activity.person.CreateAddress_Activity;
import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.activity.person.Order_Weifukuan_Activity;
import com.example.mtw.activity.person.Order_Weishouhuo_Activity;
import com.example.mtw.activity.person.Shouhou_Activity;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;

import org.json.JSONArray;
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
import java.io.OutputStream;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab, orders and addresses against the stand-in server. Each test signs in a member of
 * its own (registered with a fresh mobile), so carts, orders and addresses never mix.
 */
@RunWith(RobolectricTestRunner.class)
public class CartOrderTest {
    /**
     * Seeded from the clock so that repeated runs start from different mobiles. signIn takes the
     * next value for each test, so two tests in one run never register the same number.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));

    /**
     * The seeded shopper, signed in with password 123456. paidOrder relies on its balance for
     * payment, and ordersShowInThreeTabs relies on its presale and group-buy orders.
     */
    private static final String SHOPPER = "13800138000";
    /**
     * Kept as a class-name string and compared with the component of the started Intent, so no
     * class reference is needed.
     */
    private static final String SETTLEMENT = "com.example.mtw.activity.Settlement_Order_Activity";
    /** What the server prints, where its "SMS mobile code" lines are read. */
    private static final StringBuffer OUT = new StringBuffer();

    static {
        // Runs once per class load, so OUT keeps growing across every test in the run. smsCode
        // handles that by taking the last match.
        final PrintStream original = System.out;
        // Each byte is cast straight to a char, so a multi-byte UTF-8 character becomes several
        // unrelated chars in OUT. Only ASCII lines such as "SMS <mobile> <digits>" can be matched
        // reliably. Autoflush is on, so a printed line reaches OUT without waiting for a buffer.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                // The byte goes to the real console first, so test output still shows up as usual.
                original.write(b);
                // OUT is a StringBuffer, whose methods are synchronized, so these appends and the
                // matcher reads in smsCode never overlap within a single call.
                OUT.append((char) b);
            }
        }, true));
    }

    /**
     * The current member's token, read by addToCart, cartPieces, saveAddress, addresses,
     * createOrder and orders. After paidOrder, or the re-login in ordersShowInThreeTabs, those
     * helpers act for the seeded shopper instead.
     */
    private String token;

    /**
     * Runs before every test: a fresh server, then a fresh member, so carts, orders and addresses
     * start empty.
     */
    @Before
    public void signIn() throws Exception {
        Replies.startServer();
        // "136" plus eight digits, zero-padded. For example, a NEXT value of 123457 gives
        // "13600123457". The modulo keeps the suffix at eight digits at most.
        String mobile = "136" + String.format("%08d", NEXT.incrementAndGet() % 100000000);
        JSONObject reply = call(ServerUrls.RegisterUrl, "mobile=" + mobile + "&password=123456&source=1&code=", false);
        // The register reply carries the token under res, and every later request in the test
        // sends it.
        token = reply.getJSONObject("res").getString("token");
        // Mode 0 is MODE_PRIVATE. The token and username are saved under userInfo, so the
        // activities built afterwards find a signed-in member.
        SharedPreferences prefs = RuntimeEnvironment.application.getSharedPreferences("userInfo", 0);
        // commit() writes synchronously, so the prefs are in place before the test builds its
        // first activity. apply() could still be pending at that point.
        prefs.edit().putString("token", token).putString("username", mobile).commit();
    }

    // ---- cart ----

    /** The cart tab lists the cart; checking a row and then all rows totals them. */
    @Test
    public void cartListsRowsAndTotalsTheSelection() throws Exception {
        // With only the one row checked, the totals are 49.9 cash and 150 gold. With both rows
        // checked they are 49.9 and 230, so the other row adds 80 gold and no cash.
        addToCart("1");
        addToCart("2");
        MainActivity main = openCart();
        ListView list = (ListView) main.findViewById(R.id.lv_gouwuche);
        // Passes only if the type 2 extra in openCart actually switched MainActivity to the cart
        // tab.
        assertTrue(list.isShown());
        Adapter cart = awaitRows(list, 2);
        View row = cart.getView(1, null, list);
        assertEquals("无线蓝牙耳机", text(row, R.id.g_product_title));
        // The footer totals are read straight after the click, with no await, so the checkbox must
        // update them on the main thread without a server round trip.
        row.findViewById(R.id.g_choice_CB).performClick();
        assertEquals("1", text(main, R.id.gouwuche_count));
        assertEquals("49.9", text(main, R.id.gouwuche_AllCash));
        assertEquals("150", text(main, R.id.gouwuche_AllJinbi));

        main.findViewById(R.id.cb_all).performClick();
        assertEquals("2", text(main, R.id.gouwuche_count));
        assertEquals("49.9", text(main, R.id.gouwuche_AllCash));
        assertEquals("230", text(main, R.id.gouwuche_AllJinbi));
    }

    /** A row of 3 × 9.9 and the select-all both total the cash exactly, 29.7. */
    @Test
    public void cartTotalsCashInExactDecimals() throws Exception {
        // Three adds of the same product merge into one row with a count of 3, which is why the
        // test waits for a single row.
        addToCart("7");
        addToCart("7");
        addToCart("7");
        MainActivity main = openCart();
        ListView list = (ListView) main.findViewById(R.id.lv_gouwuche);
        awaitRows(list, 1).getView(0, null, list).findViewById(R.id.g_choice_CB).performClick();
        // In double arithmetic 3 × 9.9 gives 29.700000000000003, so the plain "29.7" checks that
        // the total comes out as an exact decimal, both for the row and for the select-all path.
        assertEquals("29.7", text(main, R.id.gouwuche_AllCash));
        main.findViewById(R.id.cb_all).performClick();
        assertEquals("29.7", text(main, R.id.gouwuche_AllCash));
    }

    /**
     * Eleven products fill more than the first page; scrolling to the end loads the eleventh, and
     * the row checked before keeps its total.
     */
    @Test
    public void cartLoadsTheNextPageAtTheEnd() throws Exception {
        // Products 1 to 12 without 5, which makes eleven. The first page shows ten of them, and
        // the eleventh arrives only with the next page.
        for (int id = 1; id <= 12; id++) {
            if (id != 5) {
                addToCart(String.valueOf(id));
            }
        }
        MainActivity main = openCart();
        ListView list = (ListView) main.findViewById(R.id.lv_gouwuche);
        awaitRows(list, 10).getView(0, null, list).findViewById(R.id.g_choice_CB).performClick();
        // Moving the selection near the end makes the list reach its last rows, which is where the
        // next page is requested.
        list.setSelection(list.getCount() - 2);
        // The clock runs on so that the list is laid out at its end.
        assertTrue(Replies.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return rows(list).getCount() == 11;
        }));
        // The count is still 1 after the reload, so the row checked before the page was added
        // stays checked and stays in the totals.
        assertEquals("1", text(main, R.id.gouwuche_count));
    }

    /** Plus raises a row's quantity on the server, and minus lowers it again. */
    @Test
    public void plusAndMinusChangeTheQuantity() throws Exception {
        addToCart("2");
        MainActivity main = openCart();
        ListView list = (ListView) main.findViewById(R.id.lv_gouwuche);
        final View row = awaitRows(list, 1).getView(0, null, list);
        // The row's count changes only after the server replies, so the test waits on the count
        // view and then confirms the new quantity through cartPieces.
        row.findViewById(R.id.iv_cart_plus).performClick();
        awaitText(row, R.id.g_product_count, "2");
        assertEquals(2, cartPieces());
        // The cart badge in MainActivity shows the piece count (two pieces of one product), not
        // the row count.
        assertEquals("2", text(main, R.id.tv_gouwuche_count));

        row.findViewById(R.id.iv_cart_sub).performClick();
        awaitText(row, R.id.g_product_count, "1");
        assertEquals(1, cartPieces());
    }

    /** The checked rows are deleted after the confirmation, here and on the server. */
    @Test
    public void deleteRemovesTheCheckedRows() throws Exception {
        addToCart("1");
        addToCart("2");
        MainActivity main = openCart();
        ListView list = (ListView) main.findViewById(R.id.lv_gouwuche);
        final Adapter cart = awaitRows(list, 2);
        cart.getView(0, null, list).findViewById(R.id.g_choice_CB).performClick();
        main.findViewById(R.id.btn_gouwuche_delete).performClick();
        // The confirmation is a support-library AlertDialog, so its positive button can be reached
        // with getButton.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // The same Adapter object is polled, so its count drops once the reply is back and
                // the data has been refreshed.
                return cart.getCount() == 1;
            }
        }));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After row 0 is deleted, the row left is now at position 0.
        assertEquals("无线蓝牙耳机", text(cart.getView(0, null, list), R.id.g_product_title));
        assertEquals(1, cartPieces());
    }

    /** Checking out opens CreateOrder_Activity with the selected rows and their totals. */
    @Test
    public void checkoutSendsTheSelectionToCreateOrder() throws Exception {
        addToCart("1");
        addToCart("2");
        MainActivity main = openCart();
        awaitRows((ListView) main.findViewById(R.id.lv_gouwuche), 2);
        // Select-all has to come before checkout, because only the checked rows travel in the data
        // extra.
        main.findViewById(R.id.cb_all).performClick();
        main.findViewById(R.id.btn_gouwuche_settlement).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateOrder_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("order_count", 0));
        // 230 is the same gold total that select-all shows in the first cart test for products 1
        // and 2.
        assertEquals(230, next.getIntExtra("order_Jinbi", 0));
        assertEquals(2, ((List<?>) next.getSerializableExtra("data")).size());
    }

    /** The order is created for the default address and the payment screen opens. */
    @Test
    public void createOrderUsesTheDefaultAddressAndOpensPayment() throws Exception {
        // The member's only address, so it is the one CreateOrder_Activity loads and shows as the
        // delivery address.
        saveAddress("张三", "13500000001", "39", "建国路1号");
        Intent intent = new Intent(RuntimeEnvironment.application, CreateOrder_Activity.class);
        intent.putExtra("order_count", 2);
        intent.putExtra("order_Cash", 99.8);
        intent.putExtra("order_Jinbi", 300);
        // One line, product 1 with a count of 2. The order's productCount of "2" checked below
        // comes from this line, not from the order_count extra.
        intent.putExtra("data", cartLine("1", "2"));
        final CreateOrder_Activity activity = Robolectric.buildActivity(CreateOrder_Activity.class, intent).setup().get();
        // Waits on the decor view because the address arrives from the server after setup.
        awaitText(activity.getWindow().getDecorView(), R.id.tv_cname, "张三");
        assertEquals("北京市朝阳区", text(activity, R.id.tv_area));

        activity.findViewById(R.id.btn_topay).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        }));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SETTLEMENT, next.getComponent().getClassName());
        // Formats GetOrderList_Url2 with the token and "1", and takes the newest order, which is
        // the only one this fresh member has.
        JSONObject order = orders(ServerUrls.GetOrderList_Url2, "1").getJSONArray("res").getJSONObject(0);
        // The order number handed to the payment screen must match the order the server saved.
        assertEquals(next.getStringExtra("ordernumber"), order.getString("orderNum"));
        assertEquals("张三", order.getString("consigneeName"));
        assertEquals("2", order.getJSONArray("productList").getJSONObject(0).getString("productCount"));
    }

    // ---- orders ----

    /**
     * My orders shows the normal orders in the first tab; the tabs switch the pages; the
     * presale tab lists the seeded shopper's presale order, and the group-buy tab its group-buy
     * order, whose launch is reached.
     */
    @Test
    public void ordersShowInThreeTabs() throws Exception {
        // The list format is storeId:productId:count, here one of product 4 in store 0. The row
        // shows its amount as 59.
        String number = createOrder("0:4:1");
        android.app.Activity activity = Robolectric.buildActivity(Order_Activity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.order_ViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        ListView list = pageList(activity, 0);
        View row = awaitRows(list, 1).getView(0, null, list);
        assertEquals("订单编号：" + number, text(row, R.id.tv_orderNum));
        assertEquals("金额：59", text(row, R.id.tv_order_price));

        activity.findViewById(R.id.ll_order_presell).performClick();
        assertEquals(1, pager.getCurrentItem());
        activity.findViewById(R.id.ll_order_zhongchou).performClick();
        assertEquals(2, pager.getCurrentItem());

        // Switches to the seeded shopper, because a freshly registered member has no presale or
        // group-buy orders. A new Order_Activity is then built, since the first one loaded its
        // pages with the old token.
        token = call(ServerUrls.LoginUrl, "mobile=" + SHOPPER + "&password=123456", false).getJSONObject("res").getString("token");
        RuntimeEnvironment.application.getSharedPreferences("userInfo", 0).edit().putString("token", token).commit();
        activity = Robolectric.buildActivity(Order_Activity.class).setup().get();
        ListView presale = pageList(activity, 1);
        assertEquals("金额：19.9", text(awaitRows(presale, 1).getView(0, null, presale), R.id.tv_order_price));
        ListView groupBuy = pageList(activity, 2);
        View launch = awaitRows(groupBuy, 1).getView(0, null, groupBuy);
        assertEquals("无线蓝牙耳机", text(launch, R.id.tv_title));
        assertEquals("已达成", text(launch, R.id.tv_status));
        assertEquals("3", text(launch, R.id.tv_people_count));
    }

    /** An unpaid order's 立即付款 opens the payment screen for that order (type 3). */
    @Test
    public void payNowOpensSettlementForTheOrder() throws Exception {
        // Two of product 1. The Cash extra asserted below is 99.8, the same cash
        // createOrderUsesTheDefaultAddressAndOpensPayment passes for that line.
        String number = createOrder("0:1:2");
        Order_Weifukuan_Activity activity = Robolectric.buildActivity(Order_Weifukuan_Activity.class).setup().get();
        // Unpaid orders can come back in any order, so the row is found by its number rather than
        // by position.
        Button pay = (Button) awaitRow((ListView) activity.findViewById(R.id.lv_order), number).findViewById(R.id.btn_toSettlement);
        assertEquals("立即付款", pay.getText().toString());
        pay.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SETTLEMENT, next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals(number, next.getStringExtra("ordernumber"));
        assertEquals(99.8, next.getDoubleExtra("Cash", 0), 0.001);
    }

    /** Confirming receipt of a shipped order drops it from the list and from the server's. */
    @Test
    public void confirmReceiptRemovesTheOrder() throws Exception {
        // paidOrder signs in the seeded shopper, who may have other shipped orders, so the row is
        // looked up by this order's number.
        final String number = paidOrder();
        Order_Weishouhuo_Activity activity = Robolectric.buildActivity(Order_Weishouhuo_Activity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_order);
        View row = awaitRow(list, number);
        Button button = (Button) row.findViewById(R.id.btn_toSettlement);
        assertEquals("确认收货", button.getText().toString());
        button.performClick();
        // This confirmation is a custom dialog, reached through its btn_dialog_positive view
        // rather than an AlertDialog button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return rowOf(list, number) == null;
            }
        }));
        // Formats GetOrderList_Url with the token, 2 and 1. The order number must be gone from
        // that reply.
        assertFalse(orders(ServerUrls.GetOrderList_Url, 2, 1).toString().contains(number));
    }

    /** The courier number opens the track, which shows the courier's steps so far. */
    @Test
    public void courierNumberOpensTheTrack() throws Exception {
        String number = paidOrder();
        Order_Weishouhuo_Activity activity = Robolectric.buildActivity(Order_Weishouhuo_Activity.class).setup().get();
        View courier = awaitRow((ListView) activity.findViewById(R.id.lv_order), number).findViewById(R.id.tv_wuliuNumber);
        assertEquals(View.VISIBLE, courier.getVisibility());
        // The courier number shown is the order number with an SF prefix.
        assertEquals("物流单号:SF" + number, ((TextView) courier).getText().toString());
        courier.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WuliuDetail_Activity.class.getName(), next.getComponent().getClassName());

        WuliuDetail_Activity track = Robolectric.buildActivity(WuliuDetail_Activity.class, next).setup().get();
        // The track loads asynchronously. Waiting for its status text means the single step
        // asserted next has already arrived.
        awaitText(track.getWindow().getDecorView(), R.id.tv_status, "揽件");
        ListView steps = (ListView) track.findViewById(R.id.lv_wuliu);
        assertEquals(1, steps.getAdapter().getCount());
        assertEquals("物流公司：顺丰速运", text(track, R.id.tv_wuliu_com));
    }

    /** An unpaid order is listed under 待付款 and not under 待收货. */
    @Test
    public void unpaidOrderIsListedUnderUnpaidOnly() throws Exception {
        String number = createOrder("0:9:1");
        Order_Weifukuan_Activity unpaid = Robolectric.buildActivity(Order_Weifukuan_Activity.class).setup().get();
        ListView list = (ListView) unpaid.findViewById(R.id.lv_order);
        assertEquals("订单编号：" + number, text(awaitRows(list, 1).getView(0, null, list), R.id.tv_orderNum));

        Order_Weishouhuo_Activity toReceive = Robolectric.buildActivity(Order_Weishouhuo_Activity.class).setup().get();
        // Lets pending replies land, so the empty count below is final and not just "not loaded
        // yet".
        Replies.settle();
        assertEquals(0, ((ListView) toReceive.findViewById(R.id.lv_order)).getAdapter().getCount());
        assertTrue(toReceive.findViewById(R.id.ll_empty).isShown());
    }

    /** The me tab's 售后 opens the after-sales screen, which shows its empty list. */
    @Test
    public void afterSalesShowsTheEmptyList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_me).performClick();
        // Switching tabs may load the menu grid late. Settling first makes sure gv_menu has its
        // adapter before the item click.
        Replies.settle();
        ((AdapterView<?>) main.findViewById(R.id.gv_menu)).performItemClick(null, 3, 3);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Shouhou_Activity.class.getName(), next.getComponent().getClassName());
        Shouhou_Activity activity = Robolectric.buildActivity(Shouhou_Activity.class, next).setup().get();
        assertEquals("售后", text(activity, R.id.tv_title));
        assertTrue(activity.findViewById(R.id.ll_empty).isShown());
    }

    // ---- addresses ----

    /** The address list shows the member's addresses, the default one checked. */
    @Test
    public void addressListShowsTheAddresses() throws Exception {
        // The first address saved is the one shown checked, and the second is not, even though
        // both requests send isDefault=0.
        saveAddress("李四", "13500000002", "38", "金融街2号");
        saveAddress("王五", "13500000003", "40", "中关村3号");
        AddressManager_Activity activity = Robolectric.buildActivity(AddressManager_Activity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_address);
        Adapter rows = awaitRows(list, 2);
        View first = rows.getView(0, null, list);
        assertEquals("李四", text(first, R.id.tv_addressManager_Name));
        assertEquals("金融街2号", text(first, R.id.tv_address_detail));
        assertTrue(((android.widget.CheckBox) first.findViewById(R.id.checkBox)).isChecked());
        assertFalse(((android.widget.CheckBox) rows.getView(1, null, list).findViewById(R.id.checkBox)).isChecked());
    }

    /** A new address with a picked area is saved and the screen closes with result 1. */
    @Test
    public void createAddressSavesIt() throws Exception {
        final CreateAddress_Activity activity = Robolectric.buildActivity(CreateAddress_Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.create_address_et_name)).setText("赵六");
        ((EditText) activity.findViewById(R.id.create_address_et_phone_num)).setText("13500000004");
        ((EditText) activity.findViewById(R.id.create_address_et_address)).setText("长安街4号");
        // Tapping the area field opens a picker dialog. Its confirm button is found by its label
        // because it is not looked up by id.
        activity.findViewById(R.id.create_address_et_area).performClick();
        findButton(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Confirming without changing the picker keeps its initial choice. The server then stores
        // that choice as area_id 37.
        assertEquals("北京市东城区", text(activity, R.id.create_address_et_area));

        // The share view is this form's save control. Saving finishes the activity with result 1
        // and shows a toast.
        activity.findViewById(R.id.share).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return activity.isFinishing();
            }
        }));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(activity).getResultCode());
        JSONObject saved = addresses().getJSONArray("res").getJSONObject(0);
        assertEquals("赵六", saved.getString("name"));
        assertEquals("37", saved.getString("area_id"));
    }

    /** Deleting an address after the confirmation removes it from the list and the server. */
    @Test
    public void deleteAddressRemovesIt() throws Exception {
        saveAddress("孙七", "13500000005", "37", "东四5号");
        AddressManager_Activity activity = Robolectric.buildActivity(AddressManager_Activity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_address);
        final Adapter rows = awaitRows(list, 1);
        // Deleting needs the custom confirmation dialog; the click alone sends nothing.
        rows.getView(0, null, list).findViewById(R.id.iv_address_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return rows.getCount() == 0;
            }
        }));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, addresses().getJSONArray("res").length());
    }

    /** Checking another address makes it the default, here and on the server. */
    @Test
    public void checkboxSetsTheDefaultAddress() throws Exception {
        saveAddress("周八", "13500000006", "37", "王府井6号");
        saveAddress("吴九", "13500000007", "38", "西单7号");
        AddressManager_Activity activity = Robolectric.buildActivity(AddressManager_Activity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_address);
        final Adapter rows = awaitRows(list, 2);
        rows.getView(1, null, list).findViewById(R.id.checkBox).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // Builds a fresh row view from the adapter's data, so it shows the refreshed
                // default flag rather than the clicked checkbox's own state.
                return ((android.widget.CheckBox) rows.getView(1, null, null).findViewById(R.id.checkBox)).isChecked();
            }
        }));
        JSONArray saved = addresses().getJSONArray("res");
        // Only one address stays the default: moren drops to "0" on the first and is "1" on the
        // second.
        assertEquals("0", saved.getJSONObject(0).getString("moren"));
        assertEquals("1", saved.getJSONObject(1).getString("moren"));
    }

    // ---- rules and error paths ----

    /** Rules: an order needs an address, a quantity cannot pass the stock, and lists need a login. */
    @Test
    public void ordersAndCartRefuseBadRequests() throws Exception {
        // No address fields are sent, so the server refuses with status 1 and a message asking for
        // an address.
        JSONObject noAddress = call(ServerUrls.SaveOrder_Url, "token=" + token + "&list=0:1:1&DArea=&DName=&DAddress=&DMobile=", false);
        assertEquals(1, noAddress.getInt("status"));
        assertEquals("请选择收货地址", noAddress.getString("mes"));

        addToCart("3");
        MainActivity main = openCart();
        ListView list = (ListView) main.findViewById(R.id.lv_gouwuche);
        final View row = awaitRows(list, 1).getView(0, null, list);
        // Five plus clicks from a count of 1. Each click waits until the plus button is enabled
        // again, but that wait's result is not asserted, so a timeout just moves on to the next
        // click.
        for (int i = 0; i < 5; i++) {
            row.findViewById(R.id.iv_cart_plus).performClick();
            Replies.await(new Replies.Condition() {
                @Override
                public boolean holds() {
                    return row.findViewById(R.id.iv_cart_plus).isEnabled();
                }
            });
        }
        // The count ends at 5, not 6: four raises went through and the fifth was refused with the
        // stock toast.
        assertEquals("5", text(row, R.id.g_product_count));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // A bad token gets status 1 from the order list instead of a list.
        assertEquals(1, call(String.format(ServerUrls.GetOrderList_Url2, "bad", "1"), null, false).getInt("status"));
    }

    /** Rule: the address form is checked before anything is sent. */
    @Test
    public void createAddressNeedsTheArea() throws Exception {
        CreateAddress_Activity activity = Robolectric.buildActivity(CreateAddress_Activity.class).setup().get();
        ((EditText) activity.findViewById(R.id.create_address_et_name)).setText("郑十");
        activity.findViewById(R.id.share).performClick();
        // The toast is read straight after the click, so the area check runs before any request is
        // made.
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());
        Replies.settle();
        // Settling first gives any stray request time to land, so an empty list proves that
        // nothing was saved.
        assertEquals(0, addresses().getJSONArray("res").length());
    }

    // ---- helpers ----

    private MainActivity openCart() {
        // The type 2 extra opens MainActivity on its cart tab.
        Intent intent = new Intent(RuntimeEnvironment.application, MainActivity.class).putExtra("type", 2);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The rows of the list once it holds the given number of them (the adapter under header/footer). */
    private static Adapter awaitRows(final ListView list, final int count) {
        // Counts only the wrapped adapter's rows, so header and footer views added by the list
        // never make up the number. The wait fails if the count goes past the target as well as
        // below it.
        assertTrue("rows: " + count, Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && rows(list).getCount() == count;
            }
        }));
        return rows(list);
    }

    /** The row showing the order number, once the list has it. */
    private static View awaitRow(final ListView list, final String number) {
        // Waits for the given order number to appear, not for a row count, because the signed-in
        // member may have other orders.
        assertTrue(number, Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter() != null && rowOf(list, number) != null;
            }
        }));
        return rowOf(list, number);
    }

    /**
     * Builds every row with a null convertView and compares its order-number text. Returns null
     * when no row matches, which confirmReceiptRemovesTheOrder waits for.
     */
    private static View rowOf(ListView list, String number) {
        Adapter rows = rows(list);
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            if (text(row, R.id.tv_orderNum).equals("订单编号：" + number)) {
                return row;
            }
        }
        return null;
    }

    /**
     * Unwraps the HeaderViewListAdapter that a ListView puts in place once headers or footers
     * exist; otherwise the adapter is returned as it is.
     */
    private static Adapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The list of the given page of Order_Activity. */
    private static ListView pageList(android.app.Activity activity, int page) {
        // The assert on getView requires the pager to have already created that page's fragment
        // view. Otherwise there is no list to return.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.order_ViewPager);
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        assertNotNull(fragment.getView());
        return (ListView) fragment.getView().findViewById(R.id.lv_jinbi_detail);
    }

    private static void awaitText(final View root, final int id, final String expected) {
        assertTrue(expected, Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return expected.equals(text(root, id));
            }
        }));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search of the view tree. Returns the first Button whose text equals the label,
     * or null when none matches.
     */
    private static Button findButton(View root, String label) {
        if (root instanceof Button && label.equals(((Button) root).getText().toString())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) root).getChildAt(i), label);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Cart lines as the cart sends them to CreateOrder_Activity: product id and count. */
    private static ArrayList<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> cartLine(String id, String count) {
        // Sets only the id, count and image of a line. CreateOrder_Activity reads the order totals
        // from the other extras, not from these lines.
        Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity line = new Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity();
        line.setID(id);
        line.setCount(count);
        line.setImg("");
        ArrayList<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> lines = new ArrayList<>();
        lines.add(line);
        return lines;
    }

    // Arranging the server's state for a test, the way the app's own requests do.

    private void addToCart(String productId) throws Exception {
        // Adds one piece per call. Calling again for the same product raises that row's quantity
        // instead of adding a row.
        JSONObject reply = call(String.format(ServerUrls.AddShopCart_Url, token, productId, "1"), null, false);
        assertEquals("添加成功", reply.getString("mes"));
    }

    private int cartPieces() throws Exception {
        // The server's piece count for the whole cart, which sums quantities across rows.
        return call(String.format(ServerUrls.Gouwuche_Count_Url, token), null, false).getJSONObject("res").getInt("count");
    }

    private void saveAddress(String name, String phone, String areaId, String address) throws Exception {
        // updateid=0 creates a new address instead of updating one. Chinese names and streets are
        // URL-encoded because the body is sent as a form.
        JSONObject reply = call(ServerUrls.AddOrUpdateAdress, "token=" + token + "&updateid=0&name=" + enc(name) + "&address="
                + enc(address) + "&phone=" + phone + "&phone2=0&areaID=" + areaId + "&postCode=0&isDefault=0", false);
        assertEquals(0, reply.getInt("status"));
    }

    private JSONObject addresses() throws Exception {
        return call(String.format(ServerUrls.Address_Manager_Url, token), null, false);
    }

    /** Creates an order for the list "storeId:productId:count" and returns its number. */
    private String createOrder(String list) throws Exception {
        // A fixed name, street, area and mobile serve as the delivery address, so the order needs
        // no saved address. Status 0 means the order was created.
        JSONObject reply = call(ServerUrls.SaveOrder_Url, "token=" + token + "&list=" + list + "&deliveryway=1&payway=2&buytype=1"
                + "&DArea=39&DName=" + enc("张三") + "&DAddress=" + enc("建国路1号") + "&DMobile=13500000001&Usescore=1", false);
        assertEquals(0, reply.getInt("status"));
        return reply.getJSONObject("res").getString("ordernumber");
    }

    private JSONObject orders(String url, Object... args) throws Exception {
        // Puts the token first, followed by the other arguments. For example, orders(url, 2, 1)
        // formats url with token, 2 and 1.
        Object[] all = new Object[args.length + 1];
        all[0] = token;
        System.arraycopy(args, 0, all, 1, args.length);
        return call(String.format(url, all), null, false);
    }

    /**
     * Signs in the seeded shopper (who has balance and gold), sets the pay password with an SMS
     * code and pays a new order of product 2 from the balance, as the payment screen does; returns
     * the order number.
     */
    private String paidOrder() throws Exception {
        // From here on the test acts as the seeded shopper: the token field and the saved prefs
        // both switch to that account.
        JSONObject session = call(ServerUrls.LoginUrl, "mobile=" + SHOPPER + "&password=123456", false).getJSONObject("res");
        token = session.getString("token");
        RuntimeEnvironment.application.getSharedPreferences("userInfo", 0).edit()
                .putString("token", token).putString("username", SHOPPER).commit();
        JSONObject reply = call(ServerUrls.SaveOrder_Url, "token=" + token + "&list=0:2:1&DArea=39&DName=" + enc("张三")
                + "&DAddress=" + enc("建国路1号") + "&DMobile=13500000001", false).getJSONObject("res");
        // Each step uses the last one's output: the code sent here is read from OUT, validated,
        // and only then is the pay password set and used.
        call(ServerUrls.SendAuthCodeUrl, "{\"mobile\":\"" + SHOPPER + "\",\"type\":5}", true);
        call(ServerUrls.ValidateCode, "{\"mobile\":\"" + SHOPPER + "\",\"type\":5,\"code\":\"" + smsCode(SHOPPER) + "\"}", true);
        assertEquals(0, call(String.format(ServerUrls.SavePayPsw_Url, token, "654321"), null, false).getInt("status"));
        // The password goes as uppercase MD5 hex. The status assertion shows the server's message
        // if the payment fails.
        JSONObject paid = call(ServerUrls.YueFukuan_Url, "token=" + token + "&orderId=" + reply.getString("orderid")
                + "&modepPayment=a&password=" + md5("654321"), false);
        assertEquals(paid.getString("mes"), 0, paid.getInt("status"));
        return reply.getString("ordernumber");
    }

    /** The code the server last texted to the mobile. */
    private static String smsCode(String mobile) {
        // Waits until at least one line for this mobile has been printed. The loop then keeps the
        // last match, skipping older codes that earlier tests left in OUT.
        final Pattern sms = Pattern.compile("SMS " + mobile + " (\\d+)");
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return sms.matcher(OUT).find();
            }
        }));
        Matcher m = sms.matcher(OUT);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        // Two uppercase hex digits per byte. Formatter treats a negative byte as unsigned, so -1
        // becomes "FF" and the digest always comes out as 32 characters.
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** A GET (body null) or a POST of a form or JSON body; the reply as JSON. */
    private static JSONObject call(String url, String body, boolean json) throws Exception {
        // setDoOutput has to be set before the body is written. Closing the output stream marks
        // the end of the body.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", json ? "application/json; charset=utf-8" : "application/x-www-form-urlencoded; charset=utf-8");
            OutputStream out = c.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        // getInputStream throws an IOException for an HTTP error status, so a failed request fails
        // the test there.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        // Reads until read returns -1 at the end of the stream. The buffer is never empty, so it
        // never returns 0.
        for (int n; (n = in.read(b)) > 0; ) {
            bytes.write(b, 0, n);
        }
        in.close();
        // Parses the whole reply as one JSON object; a reply that is not JSON throws a
        // JSONException.
        return new JSONObject(bytes.toString("UTF-8"));
    }
}
