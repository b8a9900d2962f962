/*
 * Follows a group-buy order from the order list to its detail and on to payment, for a shopper
 * whose token is fetched from the server and stored in userInfo before the test. The order
 * screen's third pager page holds the group-buy list; clicking its only row starts the detail
 * screen with the launch and order ids. The detail's buy button, once enabled, starts payment with
 * the same order id, the amount and the member.
 */
package com.example.mtw;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.person.OrderZhiFu_Activity;
import com.example.mtw.activity.person.Order_Activity;
import com.example.mtw.myStore.activity.TuanGouZhongChou_Detail_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopper's group-buy orders against the stand-in server: the seeded shopper 13800138000 has
 * launched a group buy of store 100 that has reached its step count, with an unpaid order.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    @Before
    public void signIn() throws Exception {
        Replies.startServer();
        // Replies.memberToken logs in with the seeded credentials; the token and username go into
        // userInfo with commit, so the order screen built next reads them.
        String token = Replies.memberToken("13800138000", "123456");
        RuntimeEnvironment.application.getSharedPreferences("userInfo", 0).edit()
                .putString("token", token).putString("username", "13800138000").commit();
    }

    /** The group-buy row opens the launch's detail; 立即购买 opens the payment for its order. */
    @Test
    public void groupBuyOrderOpensDetailAndPays() {
        Order_Activity orders = Robolectric.buildActivity(Order_Activity.class).setup().get();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.order_ViewPager);
        // Index 2 selects the third page's fragment, whose list holds the group-buy orders.
        Fragment tab = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
        final ListView list = (ListView) tab.getView().findViewById(R.id.lv_jinbi_detail);
        // rows unwraps any header wrapper, so exactly one order is expected.
        assertTrue(Replies.await(() -> list.getAdapter() != null && rows(list).getCount() == 1));
        rows(list).getView(0, null, list).findViewById(R.id.ll_zhongchouorder_item).performClick();
        assertTrue(Replies.await(() -> shadowOf(orders).peekNextStartedActivity() != null));
        Intent open = shadowOf(orders).getNextStartedActivity();
        assertEquals(TuanGouZhongChou_Detail_Activity.class.getName(), open.getComponent().getClassName());
        // The order id is kept so that payment can be checked to receive the same one.
        assertEquals("3", open.getStringExtra("launchId"));
        String orderNumber = open.getStringExtra("orderId");
        assertNotNull(orderNumber);

        TuanGouZhongChou_Detail_Activity detail = Robolectric.buildActivity(TuanGouZhongChou_Detail_Activity.class, open)
                .setup().get();
        assertEquals("无线蓝牙耳机", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        final Button buy = (Button) detail.findViewById(R.id.btn_toSettlement);
        // The label is read and the button clicked only once it has become enabled.
        assertTrue(Replies.await(() -> buy.isEnabled()));
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        assertTrue(Replies.await(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderZhiFu_Activity.class.getName(), pay.getComponent().getClassName());
        // getIntExtra and getDoubleExtra fall back to 0, so a missing extra fails these checks
        // instead of throwing.
        assertEquals(5, pay.getIntExtra("serialnumber", 0));
        assertEquals(orderNumber, pay.getStringExtra("orderId"));
        assertEquals(159.0, pay.getDoubleExtra("Cash", 0), 0.001);
        assertEquals(10002, pay.getIntExtra("memberId", 0));
    }

    /**
     * The list's adapter is a HeaderViewListAdapter once headers or footers are added; unwrapping
     * counts orders alone, so one order under one header counts 1, not 2.
     */
    private static Adapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}
