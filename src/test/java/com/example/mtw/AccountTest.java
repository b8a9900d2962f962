/*
 * Drives the shop app's account screens under Robolectric against the server that
 * Replies.startServer runs before each test, one test per flow: login, registration, WeChat
 * binding, profile save and the full-coin exchange, messages, password reset, logout, update
 * download, push switch, payment password and refused inputs. Screens are built with
 * Robolectric.buildActivity, filled through type and tapped with performClick. Asynchronous
 * replies are waited on with Replies.await, and a false result fails the test through assertTrue.
 * The static block copies everything printed to System.out into OUT, and smsCode reads codes from
 * there, so a flow must tap the send button before it calls smsCode. New members come from
 * freshMobile and either registerOnServer or the register screen.
 */
package com.example.mtw;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.Activity_Register_Succeed_Duihuan;
import com.example.mtw.activity.CompleteInfoActivity;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.MessageActivity;
import com.example.mtw.activity.Message_Detail_Activity;
import com.example.mtw.activity.RegisterActivity;
import com.example.mtw.activity.SettingActivity;
import com.example.mtw.activity.person.ForgetPsw_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.PswManager_Activity;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.bean.Message_Bean;
import com.example.mtw.bean.ProductSummary;
import com.example.mtw.common.ActionConstants;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.UserUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account: log in, register, WeChat login bound to a phone, the new-user full-coin exchange,
 * reset a forgotten password, log out, the settings (update check and download, push switch), the
 * payment password and the system messages, each against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The seeded member that loginSavesToken, logoutClearsToken and
     * wrongPasswordAndWrongCodeAreRefused log in as; the other tests make their own members so
     * they can change passwords and data freely.
     */
    private static final String SHOPPER = "13800138000";
    private static final String SHOPPER_PSW = "123456";
    /** What the server prints, where its "SMS mobile code" lines are read. */
    private static final StringBuffer OUT = new StringBuffer();

    static {
        // Keeps the real stream so output still reaches the console while it is also captured.
        final PrintStream original = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                original.write(b);
                // Each byte is appended as one char, so only ASCII output such as the SMS lines
                // reads back intact; multi-byte UTF-8 text turns into separate chars. OUT is never
                // cleared, so it grows across all tests in the run.
                OUT.append((char) b);
            }
        }, true));
    }

    @Before
    public void startServer() {
        Replies.startServer();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A mobile number nobody has registered yet. */
    private static String freshMobile() {
        // nextInt(100000000) gives 0 to 99999999, padded to eight digits, so the result is always
        // eleven digits: 42 gives "13700000042". The number is random, not checked against the
        // server.
        return "137" + String.format("%08d", new Random().nextInt(100000000));
    }

    /** The code the server last texted to the mobile, once it has been sent. */
    private static String smsCode(final String mobile) {
        // The mobile is all digits, so putting it into the pattern adds no regex metacharacters:
        // for "13700000042" this matches a line such as "SMS 13700000042 583920" and captures the
        // code.
        final Pattern sms = Pattern.compile("SMS " + mobile + " (\\d+)");
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // find on a fresh matcher scans all of OUT each time the condition is polled.
                return sms.matcher(OUT).find();
            }
        }));
        Matcher m = sms.matcher(OUT);
        String code = null;
        // Keeps the last match, so if a code was sent to the same number more than once, the
        // newest code wins.
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * The id must name an EditText, or the cast throws ClassCastException.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static boolean toastIs(String text) {
        // Written as text.equals(...) so that it gives false, not an exception, when no toast has
        // been shown and the latest text is null.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Registers a member straight with the server, as another phone would. */
    private static void registerOnServer(String mobile, String psw) throws Exception {
        // Posts the form the same way the app's register call would, without going through any
        // screen, so the member exists before the test logs in.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.shop.example/appweb/Registered.aspx").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Only the password is URL-encoded; the mobile from freshMobile is digits only and needs
        // no encoding.
        c.getOutputStream().write(("mobile=" + mobile + "&password=" + URLEncoder.encode(psw, "UTF-8") + "&source=1")
                .getBytes(StandardCharsets.UTF_8));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            body.write(b);
        }
        // A status of 0 in the JSON reply counts as success; any other value fails the calling
        // test at once.
        assertEquals(0, new JSONObject(body.toString("UTF-8")).getInt("status"));
    }

    /** Logs in through the login screen and returns it once the reply was handled. */
    private static LoginActivity login(String mobile, String psw) {
        // Returns the screen on both success and refusal; callers tell them apart with
        // isFinishing, which is true only when the login went through, as loginSavesToken shows.
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.et_mobile, mobile);
        type(activity, R.id.et_psw, psw);
        // Clearing the toast first makes the await below wait for the toast caused by this tap,
        // not one left from an earlier step.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_login).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        }));
        return activity;
    }

    /** The seeded shopper logs in; the token is saved and the login screen closes. */
    @Test
    public void loginSavesToken() {
        // Starts with no saved member, so the token checked below can only come from this login.
        UserUtil.loginOut();
        LoginActivity activity = login(SHOPPER, SHOPPER_PSW);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // getToken gives an empty string, not null, when no member is logged in, as the refused
        // login at the end of the file checks.
        assertFalse(UserUtil.getToken(activity).isEmpty());
        assertEquals(SHOPPER, UserUtil.getMobile(activity));
        assertTrue(activity.isFinishing());
    }

    /** Register with an SMS code; the token is saved and the profile screen opens. */
    @Test
    public void registerSavesTokenAndOpensCompleteInfo() {
        final RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = freshMobile();
        type(activity, R.id.et_mobileMember, mobile);
        activity.findViewById(R.id.tv_sendAuthCode).performClick();
        // The code is read only after the send tap; smsCode waits until the server has printed it.
        type(activity, R.id.et_authCode, smsCode(mobile));
        Replies.settle();
        type(activity, R.id.et_psw, "abc123");
        type(activity, R.id.et_psw2, "abc123");
        activity.findViewById(R.id.btn_register_next).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return !UserUtil.getToken(activity).isEmpty();
            }
        }));
        assertEquals(mobile, UserUtil.getMobile(activity));
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call would
        // not see it again.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompleteInfoActivity.class.getName(), next.getComponent().getClassName());
        // Logging in again through the login screen proves the server kept the new password.
        assertTrue(login(mobile, "abc123").isFinishing());
    }

    /** The next screen the activity starts, once it has started one. */
    private static Intent awaitStarted(final android.app.Activity activity) {
        // A one-element array lets the anonymous Condition store the intent it polled, since it
        // can only capture final locals; getNextStartedActivity removes the intent, so it must be
        // kept on the first hit.
        final Intent[] next = new Intent[1];
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        }));
        return next[0];
    }

    /** An unbound WeChat login binds a new phone in RegisterActivity; the openid then logs in. */
    @Test
    public void weixinLoginBindsPhone() {
        UserUtil.loginOut();
        String openid = "wx" + freshMobile();
        // The openid the WeChat login is expected to report, as the openid extra check below
        // confirms. The finally block clears it so later tests do not pick it up.
        System.setProperty("umeng.openid", openid);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.tv_weixinLogin).performClick();
            Intent open = awaitStarted(login);
            assertEquals(RegisterActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(openid, open.getStringExtra("openid"));

            // Building the screen with the login's intent hands it the openid extra, which makes
            // registration bind the phone to that openid.
            final RegisterActivity bind = Robolectric.buildActivity(RegisterActivity.class, open).setup().get();
            String mobile = freshMobile();
            type(bind, R.id.et_mobileMember, mobile);
            bind.findViewById(R.id.tv_sendAuthCode).performClick();
            type(bind, R.id.et_authCode, smsCode(mobile));
            Replies.settle();
            type(bind, R.id.et_psw, "wx1234");
            type(bind, R.id.et_psw2, "wx1234");
            bind.findViewById(R.id.btn_register_next).performClick();
            assertTrue(Replies.await(new Replies.Condition() {
                @Override
                public boolean holds() {
                    Dialog d = ShadowDialog.getLatestDialog();
                    return d != null && d.isShowing() && d.findViewById(R.id.btn_dialog_positive) != null;
                }
            }));
            // The positive button of this dialog leads on to the profile screen; the token is
            // checked after the tap.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_positive).performClick();
            assertFalse(UserUtil.getToken(bind).isEmpty());
            assertEquals(CompleteInfoActivity.class.getName(),
                    shadowOf(bind).getNextStartedActivity().getComponent().getClassName());

            // Logging out and tapping WeChat again with the same openid must now log straight in
            // and close the screen, instead of opening registration.
            UserUtil.loginOut();
            final LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
            again.findViewById(R.id.tv_weixinLogin).performClick();
            assertTrue(Replies.await(new Replies.Condition() {
                @Override
                public boolean holds() {
                    return again.isFinishing();
                }
            }));
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertFalse(UserUtil.getToken(again).isEmpty());
        } finally {
            System.clearProperty("umeng.openid");
        }
    }

    /** A new member, logged in, on the profile screen with name and nickname filled in. */
    private static CompleteInfoActivity filledProfile(String psw) throws Exception {
        // Each call makes a new member, so the profile is always filled for a member who has not
        // saved one before.
        String mobile = freshMobile();
        registerOnServer(mobile, psw);
        login(mobile, psw);
        CompleteInfoActivity info = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_nickName, "小张");
        return info;
    }

    /** Leaving the profile screen before the save is answered opens no dialog on the closed screen. */
    @Test
    public void profileLeftBeforeSavedOpensNoDialog() throws Exception {
        CompleteInfoActivity info = filledProfile("coin12");
        // A one-element array, because a lambda can only capture final locals and the listener
        // must flip the flag.
        final boolean[] answered = {false};
        // The listener fires for any request the queue finishes, so the await below waits for the
        // save reply, or any other reply, to come back.
        MyApplication.getmQueue().addRequestFinishedListener(request -> answered[0] = true);
        info.findViewById(R.id.btn_complete).performClick();
        // Back is tapped right after the save tap, before any reply is handled, so the reply
        // reaches a screen that is already closing.
        info.findViewById(R.id.iv_back).performClick();
        assertTrue(Replies.await(() -> answered[0]));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A new member saves the profile, follows the dialog to the full-coin exchange and buys. */
    @Test
    public void newMemberBuysWithFullCoins() throws Exception {
        // A different password from the other profile test, though each call makes its own member
        // anyway.
        CompleteInfoActivity info = filledProfile("coin11");
        info.findViewById(R.id.btn_complete).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.btn_toDuihuan) != null;
            }
        }));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_toDuihuan).performClick();
        Intent open = shadowOf(info).getNextStartedActivity();
        assertEquals(Activity_Register_Succeed_Duihuan.class.getName(), open.getComponent().getClassName());

        Activity_Register_Succeed_Duihuan duihuan = Robolectric.buildActivity(Activity_Register_Succeed_Duihuan.class, open).setup().get();
        final GridView grid = (GridView) duihuan.findViewById(R.id.gv_duihuan);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // Waits for the exchange products to load into the grid before it is read.
                return grid.getAdapter().getCount() > 0;
            }
        }));
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Every listed product must cost 0 to 100 gold coins; the price text is turned into an
            // int by StringUtil.StringToInt.
            int jinbi = StringUtil.StringToInt(((ProductSummary) grid.getAdapter().getItem(i)).getJinbi());
            assertTrue(jinbi >= 0 && jinbi <= 100);
        }
        ProductSummary first = (ProductSummary) grid.getAdapter().getItem(0);
        // getView with a null convertView inflates a new row whose buy button has the adapter's
        // click handler bound, so clicking it acts as tapping the shown row.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_toBuy).performClick();
        Intent order = awaitStarted(duihuan);
        assertEquals(CreateOrder_Activity.class.getName(), order.getComponent().getClassName());
        // The order screen gets one piece, and the first row of its data list must carry the same
        // id as the product tapped.
        assertEquals(1, order.getIntExtra("order_count", 0));
        List<?> rows = (List<?>) order.getSerializableExtra("data");
        assertEquals(first.getId(), ((Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity) rows.get(0)).getID());
    }

    /** A member opens a system message from the list, then deletes it. */
    @Test
    public void messageIsReadAndDeleted() throws Exception {
        String mobile = freshMobile();
        registerOnServer(mobile, "msg111");
        login(mobile, "msg111");
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final ListView list = (ListView) activity.findViewById(R.id.lv_message);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getCount() > 0;
            }
        }));
        final Message_Bean.ListBean first = (Message_Bean.ListBean) list.getAdapter().getItem(0);
        // Tapping a row outside edit mode opens the message's detail screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_citem).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Message_Detail_Activity.class.getName(), open.getComponent().getClassName());
        Message_Detail_Activity detail = Robolectric.buildActivity(Message_Detail_Activity.class, open).setup().get();
        assertEquals(first.getTitle(), ((TextView) detail.findViewById(R.id.tv_msg_title)).getText().toString());

        // Edit mode is turned on first, so the row tap that follows comes before btn_delete rather
        // than opening the detail screen again.
        activity.findViewById(R.id.tv_edit).performClick();
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.ll_citem).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // The delete is done only when the toast shows and the list has reloaded with a
                // different first message; the list must still hold rows, so the server is
                // expected to keep other messages.
                return toastIs("删除成功") && list.getAdapter().getCount() > 0
                        && ((Message_Bean.ListBean) list.getAdapter().getItem(0)).getId() != first.getId();
            }
        }));
        // Checks every remaining row, not only the first, so the deleted message is gone from the
        // whole list.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((Message_Bean.ListBean) list.getAdapter().getItem(i)).getId() != first.getId());
        }
    }

    /** The login screen's 忘记密码 resets the password with an SMS code; the new one logs in. */
    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String mobile = freshMobile();
        registerOnServer(mobile, "old111");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgetPsw).performClick();
        Intent open = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPsw_Activity.class.getName(), open.getComponent().getClassName());

        ForgetPsw_Activity activity = Robolectric.buildActivity(ForgetPsw_Activity.class, open).setup().get();
        type(activity, R.id.et_mobileMember, mobile);
        activity.findViewById(R.id.tv_sendAuthCode).performClick();
        type(activity, R.id.et_authCode, smsCode(mobile));
        Replies.settle();
        type(activity, R.id.et_psw, "new222");
        type(activity, R.id.et_psw2, "new222");
        activity.findViewById(R.id.btn_resetPsw).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.tv_ok) != null;
            }
        }));
        // All broadcasts the application sent during the test are scanned, and any LOGOUT action
        // among them passes, whatever its position.
        boolean loggedOut = false;
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            loggedOut |= ActionConstants.LOGOUT.equals(sent.getAction());
        }
        assertTrue(loggedOut);
        // The dialog's ok button sends the member back to the login screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The old password must now be refused, so the login screen stays open, while the new one
        // logs in.
        assertFalse(login(mobile, "old111").isFinishing());
        assertTrue(login(mobile, "new222").isFinishing());
    }

    /** Logging out in the settings clears the token and opens the me tab. */
    @Test
    public void logoutClearsToken() {
        // The seeded shopper logs in first, so there is a token for the logout to clear.
        login(SHOPPER, SHOPPER_PSW);
        final SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btn_logout).performClick();
        // The logout asks for confirmation in an AlertDialog; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return UserUtil.getToken(activity).isEmpty();
            }
        }));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra gives 0 when the extra is missing, so this only passes if the app put type 1
        // into the intent.
        assertEquals(1, next.getIntExtra("type", 0));
    }

    /** The update check finds the server's newer version and downloads its apk for install. */
    @Test
    public void updateIsFoundAndDownloaded() throws Exception {
        // Storage permission and a mounted external storage state are set before the screen opens,
        // so the check and the download run with storage writable.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.rl_checkUpdate).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
                // String.valueOf turns a null message into "null", so the check never throws while
                // no dialog message exists.
                return d != null && "发现新的版本可更新".equals(String.valueOf(shadowOf(d).getMessage()));
            }
        }));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Intent[] install = new Intent[1];
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // The install screen is started from the application, not the activity, so the
                // application's shadow is polled.
                install[0] = shadowOf(app()).getNextStartedActivity();
                return install[0] != null;
            }
        }));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // Opens the downloaded file as a zip; the path comes from the install intent's data URI.
        ZipFile apk = new ZipFile(new File(install[0].getData().getPath()));
        try {
            assertNotNull(apk.getEntry("classes.dex"));
            // getSize gives the uncompressed size, and it must equal 65536 bytes exactly, so a
            // truncated download fails here.
            assertEquals(65536, apk.getEntry("classes.dex").getSize());
        } finally {
            apk.close();
        }
        // The download toast is checked last, after the file was read.
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }

    /** The push switch stops push, keeps the choice, and resumes push when switched back. */
    @Test
    public void pushSwitchStopsAndResumesPush() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        CheckBox push = (CheckBox) activity.findViewById(R.id.cb_push);
        // The first tap checks the box, which stops push.
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(activity));
        assertEquals("消息推送已关闭", ShadowToast.getTextOfLatestToast());
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A fresh settings screen shows the box still checked, so the choice was stored rather
        // than held only in the first screen.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_push)).isChecked());
        ((CheckBox) again.findViewById(R.id.cb_push)).performClick();
        // Unchecking the box on the new screen resumes push.
        assertFalse(JPushInterface.isPushStopped(again));
    }

    /** A new member sets a payment password with an SMS code; the screen then shows it set. */
    @Test
    public void payPasswordIsSet() throws Exception {
        String mobile = freshMobile();
        registerOnServer(mobile, "pay111");
        login(mobile, "pay111");
        final PswManager_Activity activity = Robolectric.buildActivity(PswManager_Activity.class).setup().get();
        final TextView status = (TextView) activity.findViewById(R.id.tv_pswStatus);
        // Waits until the screen has asked the server and shown that no payment password is set,
        // before sending a code.
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return "您还未设置支付密码".equals(status.getText().toString());
            }
        }));
        // No mobile is typed here; the test expects the code to go to the logged-in member's
        // number, which smsCode then looks up.
        activity.findViewById(R.id.tv_sendAuthCode).performClick();
        type(activity, R.id.et_authCode, smsCode(mobile));
        Replies.settle();
        type(activity, R.id.et_psw, "654321");
        type(activity, R.id.et_psw2, "654321");
        activity.findViewById(R.id.btn_savePsw).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // The screen closes itself only when the password is saved.
                return activity.isFinishing();
            }
        }));
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());

        PswManager_Activity again = Robolectric.buildActivity(PswManager_Activity.class).setup().get();
        final TextView status2 = (TextView) again.findViewById(R.id.tv_pswStatus);
        // A new screen asks the server again, so this checks the server's state, not the old
        // screen's.
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return "您已设置支付密码，可在此重设".equals(status2.getText().toString());
            }
        }));
    }

    /** Rules: a wrong login password is refused; a reset with a wrong SMS code changes nothing. */
    @Test
    public void wrongPasswordAndWrongCodeAreRefused() throws Exception {
        // Logs out first, so the empty token below cannot be left over from an earlier login.
        UserUtil.loginOut();
        LoginActivity login = login(SHOPPER, "000000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login saves no token; getToken gives the empty string.
        assertEquals("", UserUtil.getToken(login));
        assertFalse(login.isFinishing());

        String mobile = freshMobile();
        registerOnServer(mobile, "keep11");
        ForgetPsw_Activity activity = Robolectric.buildActivity(ForgetPsw_Activity.class).setup().get();
        type(activity, R.id.et_mobileMember, mobile);
        activity.findViewById(R.id.tv_sendAuthCode).performClick();
        // The real code is read so the code typed below is sure to differ from it.
        String code = smsCode(mobile);
        Replies.settle();
        // Types 000000, or 111111 if the real code happens to be 000000, so the code is always
        // wrong.
        type(activity, R.id.et_authCode, code.equals("000000") ? "111111" : "000000");
        type(activity, R.id.et_psw, "new333");
        type(activity, R.id.et_psw2, "new333");
        activity.findViewById(R.id.btn_resetPsw).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return toastIs("验证码错误");
            }
        }));
        // The reset was refused, so the original password still logs in and the screen closes.
        assertTrue(login(mobile, "keep11").isFinishing());
    }
}
