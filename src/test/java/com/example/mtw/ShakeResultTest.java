package com.example.mtw;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.mtw.adapter.ShakeDetailAdapter;
import com.example.mtw.bean.PrizeDrawRecord;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_StoreMain_yingxiaoHuodong;
import com.example.mtw.myStore.activity.Activity_YaoTuoTuo;
import com.example.mtw.myStore.activity.K_Activity;
import com.example.mtw.myStore.bean.YaoToToBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store's view of a shake activity's winners: shoppers win in activity 1 of store 100,
 * and the store, signed in as 13900139000, lists them on K_Activity (opened from the marketing
 * hub's shake list), presents a gold prize, urges a winner and hands over a goods prize against the
 * pickup code the winner was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeResultTest {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.currentTimeMillis() % 5000000));

    @Before
    public void setUp() throws Exception {
        StoreOwner.enter();
    }

    // ---- helpers ----


    /**
     * A new shopper who draws activity 1 three times (every draw wins there) and chooses a prize of
     * level lv; new shoppers are taken until one has won that level. Returns {token, mobile, drawId}.
     */
    private static String[] winner(int lv) throws Exception {
        for (int tries = 0; tries < 40; tries++) {
            String mobile = "1377" + String.format("%07d", NEXT.incrementAndGet() % 10000000);
            String token = new JSONObject(call(ServerUrls.RegisterUrl, "mobile=" + mobile + "&password=123456&source=1&code="))
                    .getJSONObject("res").getString("token");
            JSONArray won = null;
            for (int i = 0; i < 3; i++) {
                won = new JSONObject(StoreOwner.post(ServerUrls.GetDrawLog, new JSONObject().put("token", token)
                        .put("tokenType", "1").put("activityId", 1).put("isDraw", 1))).getJSONArray("prizeDrawLogList");
            }
            for (int j = 0; j < won.length(); j++) {
                if (won.getJSONObject(j).getInt("prizeLv") == lv) {
                    String id = won.getJSONObject(j).getString("id");
                    StoreOwner.post(ServerUrls.GetChoosePrize, new JSONObject().put("token", token).put("tokenType", "1").put("id", id));
                    return new String[]{token, mobile, id};
                }
            }
        }
        fail("no shopper won level " + lv);
        return null;
    }

    private static int storeGold() throws Exception {
        return new JSONObject(StoreOwner.post(ApiUrls.GetShopJinBiBalance, new JSONObject()
                .put("token", UserAccount.getInstance().getToken()).put("tokenType", 2))).getInt("jinbiBalance");
    }

    /** The shopper's row in the results list, or null. */
    private static PrizeDrawRecord row(ListView list, String mobile) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            PrizeDrawRecord r = (PrizeDrawRecord) list.getAdapter().getItem(i);
            if (mobile.equals(r.getMobile())) {
                return r;
            }
        }
        return null;
    }

    /** The state of the shopper's row, -1 while it is not (yet) listed. */
    private static int state(ListView list, String mobile) {
        PrizeDrawRecord r = row(list, mobile);
        return r == null ? -1 : r.getState();
    }

    /** The shopper's row as the list shows it, built by its adapter (listeners bound). */
    private static View rowView(ListView list, String mobile) {
        ShakeDetailAdapter adapter = (ShakeDetailAdapter) list.getAdapter();
        return adapter.getView(adapter.listData.indexOf(row(list, mobile)), null, list);
    }

    /** Lets the fast-tap guard's half second pass, then taps the view. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    // ---- jobs ----

    /**
     * The store's statistics screen lists the winners; presenting a gold prize moves 100 coins
     * from the store, urging counts down, a wrong pickup code is refused and the code the winner
     * was sent hands the prize over, which the winner's prize detail then shows as received.
     */
    @Test
    public void storeListsWinnersPresentsGoldAndAwardsPrize() throws Exception {
        final String[] gold = winner(1);
        final String[] goods = winner(2);
        int goldBefore = storeGold();
        Activity_StoreMain_yingxiaoHuodong hub = Robolectric.buildActivity(Activity_StoreMain_yingxiaoHuodong.class).setup().get();
        hub.findViewById(R.id.ll_yingxiao_yaotuotuo).performClick();
        Activity_YaoTuoTuo shakes = StoreOwner.started(hub, Activity_YaoTuoTuo.class);
        final ListView activities = (ListView) shakes.findViewById(R.id.my_listview);
        assertTrue(Replies.await(() -> activities.getCount() > 0));
        for (int i = 0; i < activities.getCount(); i++) {
            if (((YaoToToBean) activities.getItemAtPosition(i)).getId() == 1) {
                activities.performItemClick(null, i, i);
            }
        }
        K_Activity k = StoreOwner.started(shakes, K_Activity.class);
        final ListView list = (ListView) k.findViewById(R.id.lv_k_result);
        assertTrue(Replies.await(() -> row(list, gold[1]) != null && row(list, goods[1]) != null));
        assertEquals(3, row(list, gold[1]).getState());
        assertEquals(3, row(list, goods[1]).getDrawTimes());

        tap(rowView(list, gold[1]).findViewById(R.id.tv_present));
        assertTrue(Replies.await(() -> state(list, gold[1]) == 4));
        assertEquals(goldBefore - 100, storeGold());

        tap(rowView(list, goods[1]).findViewById(R.id.tv_hustler));
        assertTrue(Replies.await(() -> row(list, goods[1]) != null && row(list, goods[1]).getNotifyTimes() == 1));

        JSONArray messages = new JSONObject(StoreOwner.post(ServerUrls.GetMessageList, new JSONObject().put("token", goods[0])
                .put("pageIndex", 1))).getJSONArray("list");
        Matcher code = Pattern.compile("兑换码：(\\d{6})").matcher(messages.getJSONObject(0).getString("content"));
        assertTrue(code.find());

        tap(rowView(list, goods[1]).findViewById(R.id.tv_present));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_authCode)).setText("abc");
        dialog.findViewById(R.id.tv_check).performClick();
        assertTrue(Replies.await(() -> "兑换码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) dialog.findViewById(R.id.et_authCode)).setText(code.group(1));
        dialog.findViewById(R.id.tv_check).performClick();
        assertTrue(Replies.await(() -> state(list, goods[1]) == 4));
        assertFalse(dialog.isShowing());

        JSONObject detail = new JSONObject(StoreOwner.post(ServerUrls.GetPrizeDetail, new JSONObject().put("token", goods[0])
                .put("tokenType", "1").put("id", goods[2]).put("activityType", "摇一摇")));
        assertEquals(1, detail.getInt("isReceive"));
    }

    /** A form POST to the stand-in server; the reply's text. */
    private static String call(String url, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
