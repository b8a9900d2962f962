/*
 * Exercises the "我的" tab and the personal screens it opens under Robolectric. login() signs in
 * through the real LoginActivity instead of posting to the server. Each test builds a screen,
 * waits with Replies.await on an anonymous Replies.Condition for the server's answers, and checks
 * what the screen shows or starts. The @Before clears any login, so each test starts signed out.
 * started() takes the next started intent off an activity, so each start can be read only once.
 */
package com.example.mtw;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.mtw.activity.HelpPlaying_Activity;
import com.example.mtw.activity.Helper_Activity;
import com.example.mtw.activity.person.Fankui_Activity;
import com.example.mtw.activity.person.Fankui_Result_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.PersonInfoActivity;
import com.example.mtw.common.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "我的" tab and the personal screens it opens: personal info, feedback and the
 * help centre, each against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonTest {

    @Before
    public void startServer() {
        Replies.startServer();
        UserUtil.loginOut();
    }

    /** Logs the seeded shopper in through the login screen. */
    private static void login() {
        // Signs in by typing into the login screen and tapping the button; the login screen
        // finishing is taken as success.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return login.isFinishing();
            }
        }));
    }

    /**
     * The extra type 1 is what these tests pass to open MainActivity on the me tab.
     */
    private static Intent meTab() {
        return new Intent().putExtra("type", 1);
    }

    /**
     * Consumes the next started intent, and throws a NullPointerException if nothing was started.
     */
    private static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Me tab: signed out it shows only the login entry, which opens the login screen. */
    @Test
    public void meTabLoggedOutShowsLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, meTab()).setup().get();
        // isShown requires the view and all of its ancestors to be visible, so this also proves
        // the tab is the one on screen.
        assertTrue(main.findViewById(R.id.ll_login).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.ll_person).getVisibility());
        main.findViewById(R.id.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    /** Me tab: signed in it shows the member and the menu; a row opens its screen. */
    @Test
    public void meTabLoggedInShowsMenu() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, meTab()).setup().get();
        assertTrue(main.findViewById(R.id.ll_person).isShown());
        assertEquals(View.GONE, main.findViewById(R.id.ll_login).getVisibility());
        assertEquals("13800138000", ((TextView) main.findViewById(R.id.tv_name)).getText().toString());
        ListView menu = (ListView) main.findViewById(R.id.lv_after);
        // Row 6 of the signed-in menu is expected to be feedback, the entry this test opens.
        int row = 6;
        View view = menu.getAdapter().getView(row, null, menu);
        assertEquals("意见反馈", ((TextView) view.findViewById(R.id.tv_neirong)).getText().toString());
        menu.performItemClick(view, row, row);
        assertEquals(Fankui_Activity.class.getName(), started(main));
        // Every entry of the grid and the list names a screen that exists.
        for (AdapterView<?> entries : new AdapterView<?>[]{(AdapterView<?>) main.findViewById(R.id.gv_menu), menu}) {
            for (int i = 0; i < entries.getAdapter().getCount(); i++) {
                entries.performItemClick(null, i, i);
                try {
                    Class.forName(started(main));
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e.getMessage());
                }
            }
        }
    }

    /** The info is edited (with an area picked), saved, and shown again on the next visit. */
    @Test
    public void personInfoSavedAndReadBack() {
        login();
        final PersonInfoActivity info = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return info.findViewById(R.id.person_info_et_nickname) != null;
            }
        }));
        // "昵称" plus the last five digits of nanoTime, e.g. ...98765 gives "昵称98765", so the
        // read-back cannot be satisfied by a value saved in an earlier run.
        String nick = "昵称" + System.nanoTime() % 100000;
        ((EditText) info.findViewById(R.id.person_info_et_nickname)).setText(nick);
        ((RadioButton) info.findViewById(R.id.person_info_rb_female)).setChecked(true);
        // Tapping the area field opens the picker dialog, which pickArea finds as the latest
        // dialog.
        info.findViewById(R.id.person_info_et_area).performClick();
        // One row per picker column (2, 1, 1), which must resolve to "广东省深圳市南山区".
        pickArea(ShadowDialog.getLatestDialog(), 2, 1, 1);
        assertEquals("广东省深圳市南山区", ((TextView) info.findViewById(R.id.person_info_et_area)).getText().toString());
        // Saving finishes the screen once the server accepts, which the next wait looks for.
        info.findViewById(R.id.person_info_btn_save).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return info.isFinishing();
            }
        }));

        // A new instance loads the info from the server again, so the checks below prove the save
        // really persisted.
        final PersonInfoActivity again = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return again.findViewById(R.id.person_info_et_nickname) != null;
            }
        }));
        assertEquals(nick, ((EditText) again.findViewById(R.id.person_info_et_nickname)).getText().toString());
        assertTrue(((RadioButton) again.findViewById(R.id.person_info_rb_female)).isChecked());
        assertEquals("广东省深圳市南山区", ((TextView) again.findViewById(R.id.person_info_et_area)).getText().toString());
    }

    /** Taps the given row of each picker column, then 确定. */
    private static void pickArea(Dialog picker, int... rows) {
        // Walks the dialog's view tree depth-first. The ListViews in that order are taken as the
        // columns, each tapped at its row, and a picker with more lists than rows throws
        // ArrayIndexOutOfBoundsException. Every button labelled "确定" is then clicked.
        List<View> views = new ArrayList<View>();
        collect(picker.getWindow().getDecorView(), views);
        int column = 0;
        for (View v : views) {
            if (v instanceof ListView) {
                ListView list = (ListView) v;
                list.performItemClick(null, rows[column], rows[column]);
                column++;
            }
        }
        for (View v : views) {
            if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
    }

    /**
     * Pre-order traversal: each view is added before its children, the root included.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The types load into the spinner; a submitted feedback opens the result screen. */
    @Test
    public void feedbackSubmitted() {
        login();
        final Fankui_Activity fankui = Robolectric.buildActivity(Fankui_Activity.class).setup().get();
        final Spinner types = (Spinner) fankui.findViewById(R.id.sp_type);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // The server is expected to supply exactly four feedback types.
                return types.getAdapter().getCount() == 4;
            }
        }));
        types.setSelection(1);
        ((EditText) fankui.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        fankui.findViewById(R.id.btn_submit).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // peek leaves the intent queued, so started() can still read it below.
                return shadowOf(fankui).peekNextStartedActivity() != null;
            }
        }));
        assertEquals(Fankui_Result_Activity.class.getName(), started(fankui));
    }

    /** The help centre lists the videos; play opens the player with the video's code. */
    @Test
    public void helpVideosListedAndPlayed() {
        Helper_Activity helper = Robolectric.buildActivity(Helper_Activity.class).setup().get();
        final ListView list = (ListView) helper.findViewById(R.id.lv_helper);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // The help centre is expected to list three videos.
                return list.getAdapter().getCount() == 3;
            }
        }));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("如何注册并登录", ((TextView) row.findViewById(R.id.tv_question)).getText().toString());
        row.findViewById(R.id.fl_playing).performClick();
        Intent play = shadowOf(helper).getNextStartedActivity();
        assertEquals(HelpPlaying_Activity.class.getName(), play.getComponent().getClassName());
        // The player is expected to hand its url extra, unchanged, to loadDataWithBaseURL as the
        // data.
        assertTrue(play.getStringExtra("url").contains("video1.mp4"));
        HelpPlaying_Activity player = Robolectric.buildActivity(HelpPlaying_Activity.class, play).setup().get();
        WebView web = (WebView) player.findViewById(R.id.webView);
        assertEquals(play.getStringExtra("url"), shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /** Rules: empty feedback is not sent; personal info needs a login. */
    @Test
    public void emptyFeedbackAndLoggedOutInfoRefused() {
        login();
        Fankui_Activity fankui = Robolectric.buildActivity(Fankui_Activity.class).setup().get();
        // With no content the screen refuses at once with a toast, so no wait is needed.
        fankui.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        UserUtil.loginOut();
        // Once signed out, opening personal info must show the login-required toast.
        Robolectric.buildActivity(PersonInfoActivity.class).setup();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return "请先登录".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }
}
