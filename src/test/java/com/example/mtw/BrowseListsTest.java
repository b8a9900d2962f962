package com.example.mtw;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.main_fragment.Huodong_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.fragment.OverflowExchange_Activity;
import com.example.mtw.fragment.SumExchange_Activity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exchange lists opened from the home screen (超值兑, 全额兑), the theme activities, and adding
 * to the cart from a list row, each against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseListsTest {

    @Before
    public void startServer() {
        Replies.startServer();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits until the grid holds at least count rows and returns it. */
    private static AdapterView<?> awaitRows(android.app.Activity activity, int gridId, final int count) {
        final AdapterView<?> grid = (AdapterView<?>) activity.findViewById(gridId);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() >= count;
            }
        }));
        return grid;
    }

    private static void awaitToast(final String text) {
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        }));
    }

    /** Logs the seeded shopper in through the login screen. */
    private static void logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return !"".equals(UserUtil.getToken(RuntimeEnvironment.application));
            }
        }));
    }

    /** The number of pieces the server holds in the member's cart. */
    private static int serverCartPieces() throws Exception {
        String token = UserUtil.getToken(RuntimeEnvironment.application);
        HttpURLConnection c = (HttpURLConnection) new URL(String.format(ServerUrls.Gouwuche_Count_Url, token)).openConnection();
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            out.write(b, 0, n);
        }
        in.close();
        return new JSONObject(out.toString("UTF-8")).getJSONObject("res").getInt("count");
    }

    /** Taps the row's 立即兑换 and returns the order screen's intent once the stock check has passed. */
    private static Intent buyOpensOrder(android.app.Activity activity, View row) {
        row.findViewById(R.id.iv_toBuy).performClick();
        final org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return shadow.peekNextStartedActivity() != null;
            }
        }));
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(CreateOrder_Activity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the home screen's tile and opens the screen it starts, with that intent. */
    private static <T extends android.app.Activity> T openFromHome(int tile, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** 超值兑 lists the cash-plus-gold products under category tabs; a tab narrows the list. */
    @Test
    public void overflowListsCashPlusGoldByCategory() {
        OverflowExchange_Activity activity = openFromHome(R.id.ll_toOverflowExchange, OverflowExchange_Activity.class);
        final AdapterView<?> grid = awaitRows(activity, R.id.gv_sumExchange, 7);
        assertEquals(7, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("无线蓝牙耳机", text(row, R.id.tv_sum_itemTitle));
        assertEquals("超值兑", text(row, R.id.tv_shopflage));
        assertEquals("¥ 49.9+150金币", text(row, R.id.tv_product_price));

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        assertEquals("食品酒水", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return grid.getAdapter().getCount() == 1;
            }
        }));
        assertEquals("黄油曲奇饼干", text(grid.getAdapter().getView(0, null, grid), R.id.tv_sum_itemTitle));
    }

    /**
     * Adding a 超值兑 row to the cart after logging in; the server's cart and the badge grow,
     * and after logging out and in again the tab bar shows the server cart's count.
     */
    @Test
    public void overflowRowAddsToCart() throws Exception {
        logIn();
        final int before = serverCartPieces();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.ll_toOverflowExchange).performClick();
        home.pause().stop();
        OverflowExchange_Activity activity = Robolectric.buildActivity(OverflowExchange_Activity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        AdapterView<?> grid = awaitRows(activity, R.id.gv_sumExchange, 1);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_AddToGouwuche).performClick();
        awaitToast("添加成功");
        assertEquals(before + 1, serverCartPieces());
        assertEquals(String.valueOf(before + 1), text(activity.getWindow().getDecorView(), R.id.tv_gouwuche_count));

        activity.finish();
        UserUtil.loginOut();
        logIn();
        home.restart().start().resume();
        final View bar = home.get().getWindow().getDecorView();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return String.valueOf(before + 1).equals(text(bar, R.id.tv_gouwuche_count));
            }
        }));
    }

    /** 全额兑 lists the gold-only products; buying one opens the order for its gold price. */
    @Test
    public void sumExchangeBuyOpensOrder() {
        SumExchange_Activity activity = openFromHome(R.id.ll_toSumExchange, SumExchange_Activity.class);
        AdapterView<?> grid = awaitRows(activity, R.id.gv_sumExchange, 7);
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("快充数据线", text(row, R.id.tv_sum_itemTitle));
        assertEquals("80金币", text(row, R.id.tv_product_price));
        Intent intent = buyOpensOrder(activity, row);
        assertEquals(80, intent.getIntExtra("order_Jinbi", 0));
        assertEquals(1, intent.getIntExtra("order_count", 0));
    }

    /**
     * The home screen's 主题活动 opens the theme activities, which list the gold-only products;
     * 立即兑换 opens the order for one piece, and logged in, 加入购物车 adds the product.
     */
    @Test
    public void themeActivitiesListProducts() {
        logIn();
        Huodong_Activity activity = openFromHome(R.id.ll_toHuodong, Huodong_Activity.class);
        AdapterView<?> grid = awaitRows(activity, R.id.gv_huodong, 9);
        assertEquals(9, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("休闲双肩包", text(row, R.id.tv_sum_itemTitle));
        assertEquals("全额兑", text(row, R.id.tv_shopflage));

        row = grid.getAdapter().getView(0, null, grid);
        Intent intent = buyOpensOrder(activity, row);
        assertEquals(1, intent.getIntExtra("order_count", 0));

        row.findViewById(R.id.iv_AddToGouwuche).performClick();
        awaitToast("添加成功");
    }

    /** Rules: a sold-out 全额兑 product is refused, and adding to the cart needs a login. */
    @Test
    public void soldOutAndLoggedOutAreRefused() {
        SumExchange_Activity activity = Robolectric.buildActivity(SumExchange_Activity.class).setup().get();
        AdapterView<?> grid = awaitRows(activity, R.id.gv_sumExchange, 7);
        View soldOut = grid.getAdapter().getView(1, null, grid);
        assertEquals("休闲双肩包", text(soldOut, R.id.tv_sum_itemTitle));
        soldOut.findViewById(R.id.iv_toBuy).performClick();
        awaitToast("库存不足，请稍后兑换");
        assertNull(shadowOf(activity).getNextStartedActivity());

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_AddToGouwuche).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
