/*
 * Drives the payment screens under Robolectric against the server at API. Each test signs in over
 * HTTP, seeds what it needs (an address, an order) through the helpers, builds the screen from an
 * Intent shaped like the one the app sends, and taps through the checkboxes and the password
 * dialog. It then checks which activity starts next and reads the server back (order state,
 * balance, gold) to confirm the effect. The helpers share one piece of state: the token that login
 * saves in the "userInfo" preferences. token(), createOrder, addAddress, balance and gold all read
 * that token, so login must come first in every test.
 */
package com.example.mtw;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.toolbox.JsonRequest;
import com.example.mtw.activity.FukuanSettle_Activity;
import com.example.mtw.activity.Settlement_Order_Activity;
import com.example.mtw.activity.Settlement_Result_Activity;
import com.example.mtw.activity.Xiaofei_CreateOrder_Activity;
import com.example.mtw.activity.Xiaofei_Quanfan_Settlement_Order_Activity;
import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;
import com.example.mtw.activity.person.OrderZhiFu_Activity;
import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.UserUtil;
import com.example.mtw.wxapi.WXPayEntryActivity;
import com.example.mtw.zxing.MipcaActivityCapture;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying: an order with the balance, WeChat or Alipay, setting the payment password in
 * the pay screen, the 消费全返 list, order and payment, a presale order and a store, against the
 * stand-in server; then a wrong payment password refused. The seeded shopper 13800138000 has the
 * payment password 654321.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    private static final String SHOPPER = "13800138000";
    /**
     * Must equal the seeded shopper's payment password; wrongPayPasswordRefused relies on "000000"
     * being different from it.
     */
    private static final String PAY_PASSWORD = "654321";
    /**
     * Prefix for every direct request in http(). Paths are appended with no separator, so the
     * trailing slash has to stay.
     */
    private static final String API = "http://api.shop.example/";

    /**
     * Runs before each test, so every test starts signed out and has to call login itself.
     */
    @Before
    public void startServer() {
        Replies.startServer();
        UserUtil.loginOut();
    }

    /** The balance and the payment password pay an order; the result screen opens. */
    @Test
    public void balancePaysOrder() {
        // "123456" is the account login password, which is separate from PAY_PASSWORD, the
        // password used only inside the pay dialog.
        login(SHOPPER, "123456");
        JsonObject order = createOrder("0:7:1", "");
        // Opens the pay screen with 50 gold and 9.9 cash, and returns only once the gold balance
        // label has loaded.
        Settlement_Order_Activity pay = settlement(order, 50, 9.9);
        ((CheckBox) pay.findViewById(R.id.rb_jinbiZhifu)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.cb_yuePay)).setChecked(true);
        // Goes through click() so the 600 ms idle clears the button's half-second tap guard; a
        // bare performClick straight after setup could be ignored.
        click(pay.findViewById(R.id.btn_toZhifu));
        // Paying from the balance asks for the payment password in a dialog. awaitDialog only
        // returns once the latest showing dialog holds the password field.
        Dialog dialog = awaitDialog(R.id.et_DialogPsw);
        ((EditText) dialog.findViewById(R.id.et_DialogPsw)).setText(PAY_PASSWORD);
        dialog.findViewById(R.id.tv_Dialog_pay).performClick();
        // Success is judged by the result screen being started.
        assertStarts(pay, Settlement_Result_Activity.class);
        // Reads the server's balance-payment check for the same order. "订单已支付" confirms it is now
        // paid, whereas the same query in wrongPayPasswordRefused expects "余额充足".
        assertEquals("订单已支付", get("appweb/CalculationBalancePayment.aspx?token=" + token() + "&orderId="
                + order.get("orderid").getAsString() + "&modepPayment=a&orderNum=").get("mes").getAsString());
    }

    /** WeChat takes the order; its answer (not paid) shows on the WeChat result screen. */
    @Test
    public void weChatLeavesOrderUnpaid() {
        login(SHOPPER, "123456");
        Settlement_Order_Activity pay = settlement(createOrder("0:7:1", ""), 50, 9.9);
        ((CheckBox) pay.findViewById(R.id.rb_jinbiZhifu)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.rb_weixinPay)).setChecked(true);
        click(pay.findViewById(R.id.btn_toZhifu));
        // The expected text is specific to the channel: WeChat shows "支付已取消", while Alipay, in the
        // next test, shows "支付未完成".
        assertPaymentNotMade(pay, "支付已取消");
    }

    /** Alipay gets a signed order and answers not paid; the result screen says so. */
    @Test
    public void alipayLeavesOrderUnpaid() {
        login(SHOPPER, "123456");
        Settlement_Order_Activity pay = settlement(createOrder("0:7:1", ""), 50, 9.9);
        ((CheckBox) pay.findViewById(R.id.rb_jinbiZhifu)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.rb_aliPay)).setChecked(true);
        click(pay.findViewById(R.id.btn_toZhifu));
        assertPaymentNotMade(pay, "支付未完成");
    }

    /** A member without a payment password sets one in the pay screen after an SMS code. */
    @Test
    public void payPasswordSetInPayScreen() {
        // Builds a new number each run: "137" plus the last 8 digits of nanoTime, zero-padded. For
        // example, 5000000123 % 100000000 = 123 gives "13700000123". A fresh member has no payment
        // password yet.
        String mobile = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        // Status 0 means the registration succeeded; the verification code is sent empty.
        assertEquals(0, post("appweb/Registered.aspx", form("mobile", mobile, "password", "abc123", "source", "1",
                "code", "")).get("status").getAsInt());
        login(mobile, "abc123");
        Settlement_Order_Activity pay = settlement(createOrder("0:7:1", ""), 50, 9.9);
        ((CheckBox) pay.findViewById(R.id.cb_yuePay)).setChecked(true);
        Dialog dialog = awaitDialog(R.id.btn_savePsw);
        // The dialog comes pre-filled with the signed-in member's mobile.
        assertEquals(mobile, ((EditText) dialog.findViewById(R.id.et_userPhone)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_password)).setText("112233");
        ((EditText) dialog.findViewById(R.id.et_psw2)).setText("112233");
        // The code is taken from the server's printed output, so the same code can be typed back
        // into the dialog.
        String code = smsCode(mobile, dialog.findViewById(R.id.tv_sendAuthCode));
        ((EditText) dialog.findViewById(R.id.et_authCode)).setText(code);
        click(dialog.findViewById(R.id.btn_savePsw));
        // Two checks: the success toast appears, and then the server itself reports hasPayPassword
        // as "1".
        assertTrue(Replies.await(() -> "支付密码设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", get("appweb/PayPasswordInfo.aspx?token=" + token()).getAsJsonObject("res")
                .get("hasPayPassword").getAsString());
    }

    /** The store's 消费全返 products are all picked and ordered; the pay screen follows. */
    @Test
    public void spendReturnProductsOrdered() {
        login(SHOPPER, "123456");
        // The create-order screen later waits for addresses in its radio group, so one is added up
        // front.
        addAddress();
        Activity_XiaoFeiQuanFan_List list = Robolectric.buildActivity(Activity_XiaoFeiQuanFan_List.class,
                new Intent().putExtra("storeId", "100")).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.my_listview);
        // Store "100" is expected to list exactly three spend-return products.
        assertTrue(Replies.await(() -> rows.getAdapter().getCount() == 3));
        CheckBox all = (CheckBox) list.findViewById(R.id.my_checkbox);
        all.setChecked(true);
        // The rows have a tv_jinbi too: the total is the one in the select-all bar, set as the rows rebind.
        final TextView total = (TextView) ((View) all.getParent()).findViewById(R.id.tv_jinbi);
        assertTrue(Replies.await(() -> "620金币".equals(total.getText().toString())));
        list.findViewById(R.id.tv_jiesuan).performClick();
        // tv_jiesuan starts the create-order screen without a server round trip, so the intent is
        // read straight away with no wait.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Xiaofei_CreateOrder_Activity.class.getName(), next.getComponent().getClassName());

        // Building the next screen from the very intent the list started means it receives exactly
        // the extras the list passed.
        Xiaofei_CreateOrder_Activity order = Robolectric.buildActivity(Xiaofei_CreateOrder_Activity.class, next)
                .setup().get();
        final RadioGroup addresses = (RadioGroup) order.findViewById(R.id.radioGroup_Address);
        assertTrue(Replies.await(() -> addresses.getChildCount() > 0));
        // Unlike tv_jiesuan, this tap waits on the server, so awaitStarted polls for the pay
        // screen instead of reading it at once.
        order.findViewById(R.id.g_toSettlement).performClick();
        Intent pay = awaitStarted(order, Xiaofei_Quanfan_Settlement_Order_Activity.class);
        assertEquals(620, pay.getIntExtra("jinbi", 0));
        assertTrue(pay.getStringExtra("ordernumber").length() > 0);
    }

    /** A 消费全返 order is paid in gold coins after the freight check; coins go down. */
    @Test
    public void spendReturnOrderPaid() {
        login(SHOPPER, "123456");
        // orderType "2" makes a spend-return order. Gold is read after ordering but before paying,
        // so only the payment is measured.
        JsonObject order = createOrder("100:2:1,100:6:1", "2");
        int gold = gold();
        // jinbi 170 is the amount the final assertion expects to be deducted; type 1 is used here,
        // while settlement() uses type 0.
        Intent intent = new Intent().putExtra("orderId", order.get("orderid").getAsString())
                .putExtra("ordernumber", order.get("ordernumber").getAsString()).putExtra("jinbi", 170)
                .putExtra("Cash", 0.0).putExtra("type", 1).putExtra("freight", order.get("Freight").getAsString())
                .putExtra("storeId", "100").putExtra("FreightType", 0).putExtra("products", "2;1,6;1")
                .putExtra("isPayDeliveryMoney", 1);
        Xiaofei_Quanfan_Settlement_Order_Activity pay = Robolectric.buildActivity(
                Xiaofei_Quanfan_Settlement_Order_Activity.class, intent).setup().get();
        Replies.settle();
        pay.findViewById(R.id.btn_toZhifu).performClick();
        // 忘记密码 in the pay dialog: the password is reset (to the same one) and the reset dialog closes.
        awaitDialog(R.id.et_DialogPsw).findViewById(R.id.tv_Dialog_ForgetPsw).performClick();
        // The reset dialog shares the set-password layout, so it is found the same way, by its
        // save button.
        final Dialog reset = awaitDialog(R.id.btn_savePsw);
        ((EditText) reset.findViewById(R.id.et_password)).setText(PAY_PASSWORD);
        ((EditText) reset.findViewById(R.id.et_psw2)).setText(PAY_PASSWORD);
        String code = smsCode(SHOPPER, reset.findViewById(R.id.tv_sendAuthCode));
        ((EditText) reset.findViewById(R.id.et_authCode)).setText(code);
        click(reset.findViewById(R.id.btn_savePsw));
        // This toast is the modified message, not the one payCanvasPasswordSetInPayScreen waits
        // for. After it appears the reset dialog must already be closed.
        assertTrue(Replies.await(() -> "支付密码修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(reset.isShowing());
        // The pay button is tapped again. The password was reset to the same value, so
        // PAY_PASSWORD still pays.
        pay.findViewById(R.id.btn_toZhifu).performClick();
        Dialog dialog = awaitDialog(R.id.et_DialogPsw);
        ((EditText) dialog.findViewById(R.id.et_DialogPsw)).setText(PAY_PASSWORD);
        dialog.findViewById(R.id.tv_Dialog_pay).performClick();
        assertStarts(pay, Settlement_Result_Activity.class);
        // Exactly the 170 gold passed as jinbi is taken from the member.
        assertEquals(gold - 170, gold());
    }

    /** The presale tab's order is paid to its seller from the balance on the 付款 screen. */
    @Test
    public void presaleOrderPaid() {
        login(SHOPPER, "123456");
        // The balance is read before paying so the deduction can be compared afterwards.
        double balance = balance();
        Order_Activity orders = Robolectric.buildActivity(Order_Activity.class).setup().get();
        Fragment tab = ((FragmentPagerAdapter) ((ViewPager) orders.findViewById(R.id.order_ViewPager)).getAdapter()).getItem(1);
        final ListView list = (ListView) tab.getView().findViewById(R.id.lv_jinbi_detail);
        // Waits until the tab's list has at least one data row beyond its header and footer views.
        assertTrue(Replies.await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount()));
        // Builds the first data row's view (the position right after the headers) and taps its
        // settle button.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.btn_toSettlement).performClick();
        Intent intent = awaitStarted(orders, OrderZhiFu_Activity.class);
        // The seeded presale order is expected to carry serialnumber 4 in the pay intent.
        assertEquals(4, intent.getIntExtra("serialnumber", 0));
        final OrderZhiFu_Activity pay = Robolectric.buildActivity(OrderZhiFu_Activity.class, intent).setup().get();
        // A label starting with "￥" means the account balance has loaded; ticking balance payment
        // before that point would act on an empty balance.
        assertTrue(Replies.await(() -> ((TextView) pay.findViewById(R.id.tv_zhanghu_yue)).getText().toString()
                .startsWith("￥")));
        ((CheckBox) pay.findViewById(R.id.cb_yuePay)).setChecked(true);
        click(pay.findViewById(R.id.btn_toZhifu));
        Dialog dialog = awaitDialog(R.id.et_DialogPsw);
        ((EditText) dialog.findViewById(R.id.et_DialogPsw)).setText(PAY_PASSWORD);
        dialog.findViewById(R.id.tv_Dialog_pay).performClick();
        assertStarts(pay, Settlement_Result_Activity.class);
        // The 0.001 tolerance absorbs double rounding: the expected value is an exact 19.9 drop
        // from the earlier balance.
        assertEquals(balance - 19.9, balance(), 0.001);
    }

    /** The store's collect code is scanned; the amount is paid to the store from the balance. */
    @Test
    public void storePaidByScan() {
        login(SHOPPER, "123456");
        double balance = balance();
        // The third comma-separated field of the GetMoney text is the amount, so 5 here becomes
        // the Cash extra 5.0 checked below.
        Bitmap code = ImageLoadUtils.createQRImage("GetMoney:美淘便利店,100,5,10002", null);
        MipcaActivityCapture scan = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        // decodeFrame returns true when it has read the code, and then starts the pay screen
        // directly.
        assertTrue(scan.decodeFrame(code));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(FukuanSettle_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(5.0, next.getDoubleExtra("Cash", 0), 0.001);

        final FukuanSettle_Activity pay = Robolectric.buildActivity(FukuanSettle_Activity.class, next).setup().get();
        assertTrue(Replies.await(() -> ((TextView) pay.findViewById(R.id.tv_zhanghu_yue)).getText().toString()
                .startsWith("￥")));
        ((CheckBox) pay.findViewById(R.id.cb_yuePay)).setChecked(true);
        click(pay.findViewById(R.id.btn_toZhifu));
        Dialog dialog = awaitDialog(R.id.et_DialogPsw);
        ((EditText) dialog.findViewById(R.id.et_DialogPsw)).setText(PAY_PASSWORD);
        dialog.findViewById(R.id.tv_Dialog_pay).performClick();
        assertNotNull(awaitStarted(pay, Settlement_Result_Activity.class));
        // The first scan is paid entirely from the balance, which therefore drops by exactly the 5
        // scanned.
        assertEquals(balance - 5, balance(), 0.001);

        // 0.1 more than the balance: the balance pays all it has and WeChat exactly the rest.
        final String[] sent = new String[1];
        // Listens on the app's Volley queue and keeps the UTF-8 body of any request sent to the
        // payment-history URL, which shows the amount sent for the WeChat part.
        MyApplication.getmQueue().addRequestEventListener((request, event) -> {
            if (ApiUrls.PayHistoryCreate_Url.equals(request.getUrl())) {
                sent[0] = new String(((JsonRequest<?>) request).getBody(), StandardCharsets.UTF_8);
            }
        });
        scan = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        // BigDecimal builds the amount so the text carries no binary-float noise. For example,
        // balance 12.3 gives "12.4" rather than 12.400000000000001.
        assertTrue(scan.decodeFrame(ImageLoadUtils.createQRImage("GetMoney:美淘便利店,100,"
                + BigDecimal.valueOf(balance()).add(new BigDecimal("0.1")) + ",10002", null)));
        final FukuanSettle_Activity rest = Robolectric.buildActivity(FukuanSettle_Activity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        assertTrue(Replies.await(() -> ((TextView) rest.findViewById(R.id.tv_zhanghu_yue)).getText().toString()
                .startsWith("￥")));
        ((CheckBox) rest.findViewById(R.id.cb_yuePay)).setChecked(true);
        ((CheckBox) rest.findViewById(R.id.rb_weixinPay)).setChecked(true);
        click(rest.findViewById(R.id.btn_toZhifu));
        // With the balance and WeChat combined, the password is asked for in a plain AlertDialog
        // whose view is an EditText, not in the custom dialog.
        AlertDialog password = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(password).getView()).setText(PAY_PASSWORD);
        password.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Replies.await(() -> sent[0] != null));
        // A delta of 0 requires the money sent to equal 0.1 exactly: the balance covers everything
        // it holds and WeChat gets only the extra 0.1.
        assertEquals(0.1, JsonParser.parseString(sent[0]).getAsJsonObject().get("money").getAsDouble(), 0);
    }

    /** A wrong payment password is refused: the pay screen says so and the order stays unpaid. */
    @Test
    public void wrongPayPasswordRefused() {
        login(SHOPPER, "123456");
        JsonObject order = createOrder("0:7:1", "");
        Settlement_Order_Activity pay = settlement(order, 50, 9.9);
        ((CheckBox) pay.findViewById(R.id.rb_jinbiZhifu)).setChecked(true);
        ((CheckBox) pay.findViewById(R.id.cb_yuePay)).setChecked(true);
        click(pay.findViewById(R.id.btn_toZhifu));
        Dialog dialog = awaitDialog(R.id.et_DialogPsw);
        ((EditText) dialog.findViewById(R.id.et_DialogPsw)).setText("000000");
        dialog.findViewById(R.id.tv_Dialog_pay).performClick();
        // The refusal appears as an AlertDialog whose message must be "支付密码错误".
        assertTrue(Replies.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "支付密码错误".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        // "余额充足" here, instead of "订单已支付", shows that the order is still payable and has not been
        // paid.
        assertEquals("余额充足", get("appweb/CalculationBalancePayment.aspx?token=" + token() + "&orderId="
                + order.get("orderid").getAsString() + "&modepPayment=a&orderNum=").get("mes").getAsString());
    }

    // ---- helpers ----

    /** Logs in as the login screen does: the server's login, then the token saved where the app keeps it. */
    private static void login(String mobile, String password) {
        // Status 0 is success. Otherwise the assertion message carries the whole reply.
        JsonObject reply = post("appweb/Login.aspx", form("mobile", mobile, "password", password));
        assertEquals(reply.toString(), 0, reply.get("status").getAsInt());
        // commit() writes synchronously, so token() can read the token on the very next call.
        RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("token", reply.getAsJsonObject("res").get("token").getAsString())
                .putString("username", mobile).putString("password", password).commit();
    }

    private static String token() {
        return UserUtil.getToken(RuntimeEnvironment.getApplication());
    }

    /** Opens the order pay screen as the order screen does after creating the order. */
    private static Settlement_Order_Activity settlement(JsonObject order, int jinbi, double cash) {
        // The extras match what settlement screens read; type 0 is the plain order kind, and
        // freight comes from the order's "Freight" field.
        Intent intent = new Intent().putExtra("orderId", order.get("orderid").getAsString())
                .putExtra("ordernumber", order.get("ordernumber").getAsString()).putExtra("jinbi", jinbi)
                .putExtra("Cash", cash).putExtra("type", 0).putExtra("freight", order.get("Freight").getAsString());
        final Settlement_Order_Activity pay = Robolectric.buildActivity(Settlement_Order_Activity.class, intent)
                .setup().get();
        // The gold balance label starts with "J" once the screen's balance request has answered.
        assertTrue(Replies.await(() -> ((TextView) pay.findViewById(R.id.tv_jinbi_yue)).getText().toString()
                .startsWith("J")));
        return pay;
    }

    /** A delivery address for the signed-in member (orders need one). */
    private static void addAddress() {
        // areaID "37" matches the DArea that createOrder sends.
        assertEquals(0, post("appweb/SaveDeliveryInfo.aspx", form("token", token(), "updateid", "0", "name", "张三",
                "address", "人民路1号", "phone", SHOPPER, "phone2", "0", "areaID", "37", "postCode", "0",
                "isDefault", "1")).get("status").getAsInt());
    }

    /** Creates an order of the signed-in member; orderType "2" makes a 消费全返 order. Returns res. */
    private static JsonObject createOrder(String list, String orderType) {
        // Each call adds another address before ordering, so addresses pile up over a test.
        addAddress();
        JsonObject reply = post("appweb/CreateOrder.aspx", form("token", token(), "list", list, "deliveryway", "1",
                "payway", "2", "buytype", "1", "DArea", "37", "DName", "张三", "DAddress", "人民路1号",
                "DMobile", SHOPPER, "Usescore", "1", "isFreight", "0", "orderType", orderType));
        assertEquals(reply.toString(), 0, reply.get("status").getAsInt());
        return reply.getAsJsonObject("res");
    }

    private static double balance() {
        return post("appweb/GetMemberbalance.aspx", form("token", token())).getAsJsonObject("res")
                .get("balance").getAsDouble();
    }

    private static int gold() {
        // This endpoint returns goldCount at the top level of the reply, not under "res".
        return post("api/Member/GetByToken", form("token", token())).get("goldCount").getAsInt();
    }

    /** Clicks a view whose listener ignores taps within half a second of the last one. */
    private static void click(View view) {
        // Advances the main looper's clock by 600 ms and runs whatever is due, which moves past
        // the 500 ms window since any earlier tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** Waits for the latest dialog to be one holding the view. */
    private static Dialog awaitDialog(final int viewId) {
        // Only the latest dialog counts, so an older dialog that holds the same view cannot
        // satisfy the wait.
        assertTrue(Replies.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the activity starts the screen; returns its intent. */
    private static Intent awaitStarted(final Activity activity, Class<?> screen) {
        final Intent[] started = new Intent[1];
        // The intent is saved inside the condition because getNextStartedActivity removes it; a
        // second call for the same start would return null.
        assertTrue(Replies.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void assertStarts(Activity activity, Class<?> screen) {
        // The started intent is dropped; only the check that the expected screen started remains.
        awaitStarted(activity, screen);
    }

    /** The pay screen closes and the WeChat result screen opens showing the payment was not made. */
    private static void assertPaymentNotMade(Activity pay, String shown) {
        // The pay screen must finish before the result screen's intent is looked for.
        assertTrue(Replies.await(pay::isFinishing));
        // The result screen's intent is looked for first on the application and then on the pay
        // activity, since either may have started it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(pay).getNextStartedActivity();
        }
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class, next).setup().get();
        assertEquals(shown, ((TextView) result.findViewById(R.id.tv_payResult)).getText().toString());
    }

    /** Clicks the send-code button and reads the code the server prints as "SMS mobile code". */
    private static String smsCode(String mobile, View send) {
        // Copies every byte written to System.out into a buffer while still printing it, and the
        // finally block puts the original stream back even when a wait fails.
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                out.write(b);
            }
        }, true));
        try {
            // The mobile goes into the pattern, so only that member's printed code matches, as six
            // digits.
            final Pattern line = Pattern.compile("SMS " + mobile + " (\\d{6})");
            click(send);
            assertTrue(Replies.await(() -> line.matcher(printed.toString()).find()));
            Replies.settle();
            // A fresh matcher scans the whole buffer again and returns the first code printed for
            // this mobile.
            Matcher m = line.matcher(printed.toString());
            m.find();
            return m.group(1);
        } finally {
            System.setOut(out);
        }
    }

    /**
     * Pairs are read as key, value, key, and so on. The TreeMap sorts by key, so the body is in
     * alphabetical key order, and an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> form(String... pairs) {
        Map<String, String> map = new TreeMap<String, String>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * A null form makes http() send a plain GET.
     */
    private static JsonObject get(String path) {
        return http(path, null);
    }

    private static JsonObject post(String path, Map<String, String> form) {
        // Values are URL-encoded as UTF-8 and keys are sent as they are, joined with "&" starting
        // from the second pair.
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : form.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
        return http(path, body.toString());
    }

    /** A request to the stand-in server from outside the app (setup and reading back). */
    private static JsonObject http(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(API + path).openConnection();
            // Only a non-null form switches to POST, with the form content type and the UTF-8
            // body.
            if (form != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw, and that ends up as the
            // IllegalStateException below.
            InputStream in = c.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
            // The whole reply must be one JSON object; anything else fails inside Gson.
            return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
