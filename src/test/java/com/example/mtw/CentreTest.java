/*
 * Drives the account screens under Robolectric against the HTTP server that Replies starts before
 * each test, and checks what each screen shows, what it starts and what it refuses. Each test
 * builds an activity with setup, acts on its views, then polls through Replies.await until an
 * asynchronous reply has changed a view, a toast, a dialog or the queue of started intents. A
 * fresh screen built later reads back what the server stored. Members are either registered
 * directly through call and newMember, which write the token into the userInfo preferences the
 * screens read, or logged in through the login screen. Tests that spend use the SPENDER member and
 * assert only differences from the amount read first, so they do not depend on how often they have
 * run.
 */
package com.example.mtw;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.Activity_TiXianRecord;
import com.example.mtw.activity.JinBi_JiLu_Activity;
import com.example.mtw.activity.WoDeShangXian_Activity;
import com.example.mtw.activity.person.DuihuanJinbi_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.Withdraw_Activity;
import com.example.mtw.activity.person.YinbiActivity;
import com.example.mtw.activity.person.Yinbi_Qiandao_Activity;
import com.example.mtw.activity.person.ZhanghuActivity;
import com.example.mtw.activity.person.ZhanghuYue_Activity;
import com.example.mtw.bean.WoDeShangXian_Bean;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's account: signing in for silver, silver and its records, exchanging silver
 * for gold, gold records, the overview and the upline, the balance and the bound bank card, and
 * withdrawing with its records, against the stand-in server. Tests that spend use the "centre"
 * seed's member 13600005400 and compare with what it held before; the others each register a
 * member of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class CentreTest {
    /**
     * Seeded from the clock modulo 1,000,000, so a run starts from a different number than a run a
     * moment earlier; each newMember call takes the next value, so numbers within one run are
     * distinct.
     */
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() % 1000000));
    /**
     * The member whose silver and balance the spending tests draw down; those tests read its
     * amount first and assert the difference, never an absolute value.
     */
    private static final String SPENDER = "13600005400";

    /**
     * Runs before every test: the server is started and UserUtil.loginOut is called, so each test
     * sets up its own member through newMember or login.
     */
    @Before
    public void startServer() {
        Replies.startServer();
        UserUtil.loginOut();
    }

    // ---- helpers ----

    /** Registers a new member and signs it in as registration does; returns its token. */
    private static String newMember() throws Exception {
        // The mobile is 134 followed by eight digits, the counter modulo 100,000,000 padded with
        // zeros; for example counter 4321 gives 13400004321.
        String mobile = "134" + String.format("%08d", NEXT.incrementAndGet() % 100000000);
        // Registers straight against the register URL with a form POST and an empty code; if the
        // reply has no res.token, getJSONObject throws and the calling test fails.
        JSONObject reply = new JSONObject(call(ServerUrls.RegisterUrl, "mobile=" + mobile + "&password=123456&source=1&code="));
        String token = reply.getJSONObject("res").getString("token");
        // Writes the token and username into the userInfo preferences so that screens built
        // afterwards find the member; commit writes synchronously, so the next activity sees the
        // values.
        SharedPreferences prefs = RuntimeEnvironment.application.getSharedPreferences("userInfo", 0);
        prefs.edit().putString("token", token).putString("username", mobile).commit();
        return token;
    }

    /** Logs the member in through the login screen. */
    private static void login(String mobile) {
        // setup takes the screen through create, start and resume; the password is the same 123456
        // that newMember registers with.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // The login screen finishing is taken as the sign-in having succeeded; if await returns
        // false the assertion fails the test.
        assertTrue(Replies.await(login::isFinishing));
    }

    /** GET (form null) or form POST to the stand-in server; the reply's text. */
    private static String call(String url, String form) throws Exception {
        // A null form makes a plain GET; for a form the method and setDoOutput are set before
        // getOutputStream, since the connection cannot be changed once its stream is open.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream sends the request and throws an IOException on an error status, so a
        // failing server call fails the calling test.
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until read stops returning bytes, and decodes as UTF-8 only
        // once at the end, so a multi-byte character split across two chunks stays whole.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if no such view is under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * Compares the whole text exactly; the expected text doubles as the assertion message, so a
     * timeout names what was waited for.
     */
    private static void awaitText(final View root, final int id, final String text) {
        assertTrue(text, Replies.await(() -> text.equals(text(root, id))));
    }

    /** Waits until the view's text is not empty, and returns it. */
    private static String awaitLoaded(final View root, final int id) {
        // Used where the value depends on earlier runs, such as the spender's counts, so only a
        // non-empty text can be waited for.
        assertTrue(Replies.await(() -> !text(root, id).isEmpty()));
        return text(root, id);
    }

    /**
     * ShadowToast holds the latest toast's text; an earlier toast with the same text would also
     * satisfy the wait.
     */
    private static void awaitToast(final String text) {
        assertTrue(text, Replies.await(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Waits for the list's data rows (headers and footers left out); the view of row 0. */
    private static View awaitRows(final ListView list, final int rows) {
        // Counts only data rows: with one header and no footer, an adapter count of 3 means 2
        // rows.
        assertTrue(Replies.await(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= rows));
        return row(list, 0);
    }

    private static View row(ListView list, int position) {
        // Positions are data positions; the header count is added because the adapter of a
        // ListView with headers also serves the header views, so with one header row 0 is adapter
        // position 1.
        return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
    }

    /** Waits until the activity has started another, and returns that intent. */
    private static Intent awaitStarted(final Activity activity) {
        // peekNextStartedActivity waits without consuming; getNextStartedActivity then takes the
        // intent off the queue, so a second call waits for a further start.
        assertTrue(Replies.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until a dialog newer than the given one shows. */
    private static Dialog awaitDialog(final Dialog before) {
        // Passing the dialog already seen lets a test wait for the one that opens over it; null
        // waits for any showing dialog.
        assertTrue(Replies.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    private static int count(String text) {
        // trim removes surrounding spaces before parsing; a non-numeric text throws
        // NumberFormatException and fails the test.
        return Integer.parseInt(text.trim());
    }

    // ---- the jobs ----

    /** The first sign-in of the day earns silver; a second one is refused. */
    @Test
    public void signInOnceADay() throws Exception {
        // A fresh member, so this is its first sign-in of the day and its silver starts from zero
        // before reading 10.
        newMember();
        final Yinbi_Qiandao_Activity activity = Robolectric.buildActivity(Yinbi_Qiandao_Activity.class).setup().get();
        assertTrue(Replies.await(() -> activity.findViewById(R.id.btn_qiandao) != null));
        activity.findViewById(R.id.btn_qiandao).performClick();
        awaitToast("签到成功");
        awaitText(activity.getWindow().getDecorView(), R.id.tv_yinbi_count, "10");

        // The second click on the same screen goes to the server again and gets the refusal toast
        // instead of more silver.
        activity.findViewById(R.id.btn_qiandao).performClick();
        awaitToast("今天已经签到过了");
    }

    /** The silver screen shows the count, what it converts to, and the records. */
    @Test
    public void silverCountAndRecords() throws Exception {
        String token = newMember();
        // Signs in directly through the sign-in URL with the token formatted into it, so the
        // screen opened next holds exactly one +10 record.
        call(String.format(ServerUrls.Yinbi_Qiandao_Url, token), null);
        YinbiActivity activity = Robolectric.buildActivity(YinbiActivity.class).setup().get();
        awaitText(activity.findViewById(android.R.id.content), R.id.tv_yinbi_count, "10");
        // Ten silver are below the 100 that make one gold, so the convertible gold reads 0.
        assertEquals("0金币", text(activity.findViewById(android.R.id.content), R.id.tv_kehuanJinbi));
        View first = awaitRows((ListView) activity.findViewById(R.id.lv_yinbi), 1);
        assertEquals("签到", text(first, R.id.yinbi_item_getType));
        assertEquals("+10", text(first, R.id.yinbi_item_count));
    }

    /** 100 silver become 1 gold: the success dialog, the lower count, and a new record. */
    @Test
    public void exchangeSilverForGold() {
        login(SPENDER);
        YinbiActivity yinbi = Robolectric.buildActivity(YinbiActivity.class).setup().get();
        // The count is read before anything else because the spender's silver depends on earlier
        // runs; the later checks compare with before - 100, so the spender must hold at least 100.
        int before = count(awaitLoaded(yinbi.getWindow().getDecorView(), R.id.tv_yinbi_count));
        yinbi.findViewById(R.id.btn_duihuan).performClick();
        // The exchange button starts the next screen synchronously; its intent is passed on so
        // DuihuanJinbi_Activity shows the same count without a reply of its own.
        Intent intent = shadowOf(yinbi).getNextStartedActivity();
        assertEquals(DuihuanJinbi_Activity.class.getName(), intent.getComponent().getClassName());

        DuihuanJinbi_Activity activity = Robolectric.buildActivity(DuihuanJinbi_Activity.class, intent).setup().get();
        assertEquals(String.valueOf(before), text(activity.getWindow().getDecorView(), R.id.tv_yinbi_count));
        type(activity.getWindow().getDecorView(), R.id.et_duihuan, "100");
        activity.findViewById(R.id.btn_duihuan).performClick();
        // awaitDialog(null) accepts any showing dialog; the share button marks it as the success
        // dialog.
        Dialog dialog = awaitDialog(null);
        assertTrue(dialog.findViewById(R.id.btn_share) != null);
        // The count on this screen drops at once, and result code 1 is set for the screen that
        // started it.
        assertEquals(String.valueOf(before - 100), text(activity.getWindow().getDecorView(), R.id.tv_yinbi_count));
        assertEquals(1, shadowOf(activity).getResultCode());

        // A fresh silver screen reads back from the server: the lowered count and, at row 0 as the
        // newest record, the -100 exchange.
        YinbiActivity again = Robolectric.buildActivity(YinbiActivity.class).setup().get();
        awaitText(again.getWindow().getDecorView(), R.id.tv_yinbi_count, String.valueOf(before - 100));
        View first = awaitRows((ListView) again.findViewById(R.id.lv_yinbi), 1);
        assertEquals("兑换金币", text(first, R.id.yinbi_item_getType));
        assertEquals("-100", text(first, R.id.yinbi_item_count));
    }

    /** The gold records of the period, newest first, with the current gold above them. */
    @Test
    public void goldRecords() {
        login(SPENDER);
        JinBi_JiLu_Activity activity = Robolectric.buildActivity(JinBi_JiLu_Activity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.my_listview);
        // The rows and the current gold are each awaited, as each is filled from a reply.
        View first = awaitRows(list, 1);
        String gold = awaitLoaded(activity.getWindow().getDecorView(), R.id.tv_jinbi);
        // Row 0, the newest record, shows the balance after it, which must equal the current gold
        // at the top.
        assertEquals("(余)" + gold, text(first, R.id.tv_golds_yu));
        // The last data row is the oldest, the 20 gold given when the member was created.
        int rows = list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
        View oldest = row(list, rows - 1);
        assertEquals("新用户赠送", text(oldest, R.id.tv_title));
        assertEquals("20", text(oldest, R.id.tv_golds_count));
    }

    /** The overview shows the amounts; a member without an upline joins a store by its code. */
    @Test
    public void overviewAndUpline() throws Exception {
        // A new member has a zero balance and zero silver; the expected texts keep the trailing
        // space the screen shows.
        newMember();
        ZhanghuActivity overview = Robolectric.buildActivity(ZhanghuActivity.class).setup().get();
        View root = overview.getWindow().getDecorView();
        awaitText(root, R.id.tv_zhanghu_yue, "¥0.00 ");
        assertEquals("0 ", text(root, R.id.tv_zhanghu_yinbi));
        overview.findViewById(R.id.ll_zhanghu_shangxian).performClick();
        Intent intent = awaitStarted(overview);
        assertEquals(WoDeShangXian_Activity.class.getName(), intent.getComponent().getClassName());
        // No data extra is passed because the member has no upline yet.
        assertFalse(intent.hasExtra("data"));

        WoDeShangXian_Activity upline = Robolectric.buildActivity(WoDeShangXian_Activity.class, intent).setup().get();
        // Applies the promo code of a store the server knows; success shows the store's name and
        // makes the share view visible.
        type(upline.getWindow().getDecorView(), R.id.et_promoCode, "13900139000");
        upline.findViewById(R.id.btn_apply).performClick();
        awaitToast("成功成为该店铺下线");
        awaitText(upline.getWindow().getDecorView(), R.id.tv_shangxian_name, "美淘便利店");
        assertTrue(upline.findViewById(R.id.share).isShown());

        // Opening the upline again now carries it as a WoDeShangXian_Bean, whose phone is the code
        // just applied.
        overview.findViewById(R.id.ll_zhanghu_shangxian).performClick();
        WoDeShangXian_Bean data = (WoDeShangXian_Bean) awaitStarted(overview).getSerializableExtra("data");
        assertEquals("13900139000", data.getPhone());
    }

    /** The balance shows; a bank card is bound, and a new visit prefills it from the server. */
    @Test
    public void balanceAndBindCard() throws Exception {
        newMember();
        ZhanghuYue_Activity activity = Robolectric.buildActivity(ZhanghuYue_Activity.class).setup().get();
        awaitText(activity.getWindow().getDecorView(), R.id.tv_zhanghu_yue, "￥0.00");
        // settle lets pending replies finish before the bind dialog opens; its bank field is
        // already filled even for a new member.
        Replies.settle();
        activity.findViewById(R.id.btn_bindBank).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        assertEquals("中国工商银行", text(bind.getWindow().getDecorView(), R.id.et_kaihuyinhang));
        type(bind.getWindow().getDecorView(), R.id.et_yinhangkahao, "6222000011112222");
        type(bind.getWindow().getDecorView(), R.id.et_kaihuzhihang, "人民路支行");
        type(bind.getWindow().getDecorView(), R.id.et_kaihuname, "张三");
        bind.findViewById(R.id.btn_bind).performClick();
        // The result dialog opens over the bind dialog; confirming it must also close the bind
        // dialog.
        Dialog hint = awaitDialog(bind);
        assertEquals("成功", text(hint.getWindow().getDecorView(), R.id.tv_dialog_hint));
        hint.findViewById(R.id.btn_dialog_positive).performClick();
        assertFalse(bind.isShowing());

        // A new visit fetches the bound card from the server and prefills the three fields typed
        // above.
        ZhanghuYue_Activity again = Robolectric.buildActivity(ZhanghuYue_Activity.class).setup().get();
        Replies.settle();
        again.findViewById(R.id.btn_bindBank).performClick();
        View prefilled = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("6222000011112222", text(prefilled, R.id.et_yinhangkahao));
        assertEquals("人民路支行", text(prefilled, R.id.et_kaihuzhihang));
        assertEquals("张三", text(prefilled, R.id.et_kaihuname));
    }

    /** A withdrawal lowers the balance and shows first among the withdrawal records. */
    @Test
    public void withdrawAndRecords() throws Exception {
        login(SPENDER);
        ZhanghuYue_Activity yue = Robolectric.buildActivity(ZhanghuYue_Activity.class).setup().get();
        // The balance text begins with one currency sign, which substring(1) drops; for example
        // "￥12.50" gives 12.5.
        double before = Double.parseDouble(awaitLoaded(yue.getWindow().getDecorView(), R.id.tv_zhanghu_yue).substring(1));
        Replies.settle();
        yue.findViewById(R.id.btn_tixian).performClick();
        Intent intent = shadowOf(yue).getNextStartedActivity();
        assertEquals(Withdraw_Activity.class.getName(), intent.getComponent().getClassName());

        Withdraw_Activity activity = Robolectric.buildActivity(Withdraw_Activity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Withdraws 1 with a full set of card details, so no field check refuses it.
        type(root, R.id.et_tixianJine, "1");
        type(root, R.id.et_kaihuyinhang, "中国银行");
        type(root, R.id.et_yinhangkahao, "6217000033334444");
        type(root, R.id.et_kaihuzhihang, "河畔支行");
        type(root, R.id.et_kaihuname, "李四");
        activity.findViewById(R.id.btn_tixian).performClick();
        Dialog hint = awaitDialog(null);
        assertEquals("提现成功", text(hint.getWindow().getDecorView(), R.id.tv_dialog_hint));
        assertEquals(1, shadowOf(activity).getResultCode());

        // From the success state the share view opens the withdrawal records, where the new
        // withdrawal is first with amount 1.0 and a pending status.
        activity.findViewById(R.id.share).performClick();
        Intent records = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity_TiXianRecord.class.getName(), records.getComponent().getClassName());
        Activity_TiXianRecord list = Robolectric.buildActivity(Activity_TiXianRecord.class, records).setup().get();
        View first = awaitRows((ListView) list.findViewById(R.id.lv_tixian_record), 1);
        assertEquals("￥1.0", text(first, R.id.tv_tixian_jine));
        assertEquals("处理状态：审核中", text(first, R.id.tv_tixian_status));

        ZhanghuYue_Activity again = Robolectric.buildActivity(ZhanghuYue_Activity.class).setup().get();
        String after = awaitLoaded(again.getWindow().getDecorView(), R.id.tv_zhanghu_yue);
        // Compared as doubles within 0.001, since the balance is decimal text.
        assertEquals(before - 1, Double.parseDouble(after.substring(1)), 0.001);
    }

    // ---- rules and refusals ----

    /** Exchanging needs a number, a multiple of 100; withdrawing needs an amount within the balance. */
    @Test
    public void exchangeAndWithdrawRefusals() throws Exception {
        newMember();
        // The exchange screen is fed zero counts through its extras, without going through the
        // silver screen.
        Intent exchange = new Intent(RuntimeEnvironment.application, DuihuanJinbi_Activity.class)
                .putExtra("yinbi_count", "0").putExtra("kehuan_jinbi", "0");
        DuihuanJinbi_Activity duihuan = Robolectric.buildActivity(DuihuanJinbi_Activity.class, exchange).setup().get();
        // An empty amount is refused first; 150 is then refused because it is not a multiple of
        // 100.
        duihuan.findViewById(R.id.btn_duihuan).performClick();
        awaitToast("请输入兑换的银币数量");
        type(duihuan.getWindow().getDecorView(), R.id.et_duihuan, "150");
        duihuan.findViewById(R.id.btn_duihuan).performClick();
        awaitToast("兑换数量须为100的整数倍");

        // A balance of 0.00 is passed in, so after the empty amount is refused, an amount of 5
        // with full card details is refused for lack of balance.
        Intent withdraw = new Intent(RuntimeEnvironment.application, Withdraw_Activity.class).putExtra("yue", "0.00");
        Withdraw_Activity activity = Robolectric.buildActivity(Withdraw_Activity.class, withdraw).setup().get();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.btn_tixian).performClick();
        awaitToast("提现金额不能为空");
        type(root, R.id.et_tixianJine, "5");
        type(root, R.id.et_kaihuyinhang, "中国银行");
        type(root, R.id.et_yinhangkahao, "6217000033334444");
        type(root, R.id.et_kaihuzhihang, "河畔支行");
        type(root, R.id.et_kaihuname, "李四");
        activity.findViewById(R.id.btn_tixian).performClick();
        awaitToast("余额不足");
    }

    /** Binding needs a card number; an unknown promo code is refused. */
    @Test
    public void bindAndUplineRefusals() throws Exception {
        newMember();
        ZhanghuYue_Activity yue = Robolectric.buildActivity(ZhanghuYue_Activity.class).setup().get();
        // Pressing bind with every field empty is refused by the card-number check.
        yue.findViewById(R.id.btn_bindBank).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_bind).performClick();
        awaitToast("请输入银行卡号");

        // An unknown code gives the refusal toast and leaves the upline info hidden.
        WoDeShangXian_Activity upline = Robolectric.buildActivity(WoDeShangXian_Activity.class).setup().get();
        type(upline.getWindow().getDecorView(), R.id.et_promoCode, "13000000000");
        upline.findViewById(R.id.btn_apply).performClick();
        awaitToast("推荐码不存在");
        assertFalse(upline.findViewById(R.id.ll_shangxian_info).isShown());
    }
}
