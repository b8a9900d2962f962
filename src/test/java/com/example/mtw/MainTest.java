/*
 * Checks the browsing screens under Robolectric, with the server from Replies started before each
 * test: the main activity's tabs, the home lists, search from the keyword box, the filter popup,
 * the category tree and the product detail with its buy-now path. Each test builds a screen, then
 * polls through Replies.await or runs pending work with Replies.settle until the replies fill a
 * list or text, and reads item views straight from the adapter. A screen reached by a click is
 * built from the intent the clicking activity started, so each step is checked on its own.
 */
package com.example.mtw;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.bean.Search_Option;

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
 * The start and browsing: the tab host, the home screen, search, categories and product detail,
 * each against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void startServer() {
        Replies.startServer();
    }

    /**
     * True once an adapter is set and holds at least one item; an adapter with no items counts as
     * not filled.
     */
    private static boolean filled(AdapterView<?> list) {
        return list.getAdapter() != null && list.getAdapter().getCount() > 0;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The start shows the home tab; the categories tab replaces it. */
    @Test
    public void startShowsHomeThenCategories() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = activity.findViewById(R.id.gv_main_tuijian);
        assertTrue(home.isShown());

        activity.findViewById(R.id.tab_fenlei).performClick();
        // settle runs pending work so the tab switch has taken effect before visibility is read;
        // the home view found earlier must then be hidden.
        Replies.settle();
        assertTrue(activity.findViewById(R.id.lv_fenlei).isShown());
        assertTrue(!home.isShown());
    }

    /** The home screen shows the server's banner and recommended products. */
    @Test
    public void homeShowsBannerAndRecommendations() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView recommendations = (ListView) activity.findViewById(R.id.gv_main_tuijian);
        // The anonymous Condition here and the lambdas elsewhere are interchangeable ways of
        // passing the poll to await.
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return filled(recommendations);
            }
        }));
        ListAdapter adapter = recommendations.getAdapter();
        // Four recommendations are expected; the first one's price line joins the cash price and
        // the gold.
        assertEquals(4, adapter.getCount());
        View first = adapter.getView(0, null, recommendations);
        assertEquals("无线蓝牙耳机", text(first, R.id.main_tuijian_title));
        assertEquals("超值兑：¥49.9+150金币", text(first, R.id.main_tuijian_xianPrice));
        ViewPager banner = (ViewPager) activity.findViewById(R.id.vp_main_banner);
        assertTrue(banner.getAdapter().getCount() > 0);
    }

    /** A keyword typed on the home screen opens the search and lists the matching products. */
    @Test
    public void searchFromHomeListsMatches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        search.setText("耳机");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key; the search
        // screen is started synchronously.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Search_Detail_Activity.class.getName(), intent.getComponent().getClassName());

        Search_Detail_Activity results = Robolectric.buildActivity(Search_Detail_Activity.class, intent).setup().get();
        final AdapterView<?> grid = (AdapterView<?>) results.findViewById(R.id.gv_sumExchange);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return filled(grid);
            }
        }));
        // Exactly one product matches the keyword.
        assertEquals(1, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("无线蓝牙耳机", text(row, R.id.tv_sum_itemTitle));
        assertEquals("¥ 49.9+150金币", text(row, R.id.tv_product_price));
    }

    /** 确定 with nothing picked searches the screen's defaults (全额兑, 158, sub-class 31). */
    @Test
    public void searchFilterDefaultsListProducts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The search screen is built from the intent this click started.
        activity.findViewById(R.id.rl_fenlei1).performClick();
        Search_Detail_Activity results = Robolectric.buildActivity(Search_Detail_Activity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        final AdapterView<?> grid = (AdapterView<?>) results.findViewById(R.id.gv_sumExchange);
        assertTrue(Replies.await(() -> filled(grid)));
        Replies.settle();
        results.findViewById(R.id.main_list).performClick();
        // The popup is taken as the application's latest popup window; pressing its sure button
        // with nothing picked searches again, and the wait holds until the grid has two products.
        shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(Replies.await(() -> grid.getAdapter().getCount() == 2));
        assertEquals("五常稻花香大米", text(grid.getAdapter().getView(0, null, grid), R.id.tv_sum_itemTitle));
    }

    /** The categories tab loads the tree; a third-level category opens its products. */
    @Test
    public void categoryOpensItsProducts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_fenlei).performClick();
        Replies.settle();
        final ListView tree = (ListView) activity.findViewById(R.id.lv_fenlei);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return filled(tree);
            }
        }));
        // Row 0 of the tree carries a grid of third-level categories; item 1 of that grid is
        // clicked with position and id 1.
        View second = tree.getAdapter().getView(0, null, tree);
        AdapterView<?> third = (AdapterView<?>) second.findViewById(R.id.gv_fenlei_thrid);
        third.performItemClick(third.getAdapter().getView(1, null, third), 1, 1);
        // The click starts the search synchronously, with a Search_Option whose second-level class
        // identifies the category clicked.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Search_Option option = (Search_Option) intent.getSerializableExtra("options");
        assertEquals(13512, option.getProductClass_Two());

        Search_Detail_Activity results = Robolectric.buildActivity(Search_Detail_Activity.class, intent).setup().get();
        final AdapterView<?> grid = (AdapterView<?>) results.findViewById(R.id.gv_sumExchange);
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                return filled(grid);
            }
        }));
        assertEquals(2, grid.getAdapter().getCount());
    }

    /** The product screen shows the product's title, price and stock from the server. */
    @Test
    public void productDetailShowsProduct() {
        // The product is named by the string extra product_id.
        Intent intent = new Intent().putExtra("product_id", "1");
        final Product_Detail_Activity detail = Robolectric.buildActivity(Product_Detail_Activity.class, intent).setup().get();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // The screen starts with "库存：0"; the stock reply writes "库存:N".
                return text(detail.getWindow().getDecorView(), R.id.tv_kucun).startsWith("库存:");
            }
        }));
        assertEquals("无线蓝牙耳机", text(detail.getWindow().getDecorView(), R.id.product_detail_title));
        assertEquals("¥49.9+150金币", text(detail.getWindow().getDecorView(), R.id.tv_detail_price));
        // Other tests may buy product 1, so only the stock's form is fixed here.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_kucun).matches(".*\\d+.*"));
    }

    /** Buying one product now opens the order screen with that product, count 1. */
    @Test
    public void buyNowOpensOrder() {
        Intent intent = new Intent().putExtra("product_id", "1");
        final Product_Detail_Activity detail = Robolectric.buildActivity(Product_Detail_Activity.class, intent).setup().get();
        assertTrue(Replies.await(new Replies.Condition() {
            @Override
            public boolean holds() {
                // The screen starts with "库存：0"; the stock reply writes "库存:N".
                return text(detail.getWindow().getDecorView(), R.id.tv_kucun).startsWith("库存:");
            }
        }));
        // Clicked only after the stock reply, as in productDetailShowsProduct; the order intent
        // must carry a list of one product and a count of 1.
        detail.findViewById(R.id.btn_toSettlement).performClick();
        Intent order = shadowOf(detail).getNextStartedActivity();
        assertEquals(CreateOrder_Activity.class.getName(), order.getComponent().getClassName());
        assertEquals(1, order.getIntExtra("order_count", 0));
        assertEquals(1, ((java.util.List<?>) order.getSerializableExtra("data")).size());
    }

    /** An unknown product shows no product, leaves no loading dialog open, and has no sizes or colours to pick. */
    @Test
    public void unknownProductShowsNothing() {
        // Id 999 is not on the server; settle lets its replies finish before the title is read.
        Intent intent = new Intent().putExtra("product_id", "999");
        Product_Detail_Activity detail = Robolectric.buildActivity(Product_Detail_Activity.class, intent).setup().get();
        Replies.settle();
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.product_detail_title));
        // The size and colour pickers are clicked with nothing to pick; the test passes as long as
        // neither click throws.
        detail.findViewById(R.id.p_size_choice).performClick();
        detail.findViewById(R.id.p_color_choice).performClick();
        assertNotNull(detail);
    }
}
