package com.example.mtw;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.mtw.bean.ProductCategoryBean;
import com.example.mtw.bean.ProductClass;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.activity.Activity_Brand_Action;
import com.example.mtw.myStore.activity.XiaoFeiProduct_Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The store owner's brand activity launch (M26) and the category filter of the exchange products
 * (M21), against the stand-in server, as the seeded store owner 13900139000 (store 100).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreBrandTest {

    @Before
    public void setUp() throws Exception {
        StoreOwner.enter();
    }


    private static Activity_Brand_Action brandScreen(String productId, int way) {
        Intent intent = new Intent(RuntimeEnvironment.application, Activity_Brand_Action.class)
                .putExtra("productId", productId).putExtra("way", way);
        Activity_Brand_Action screen = Robolectric.buildActivity(Activity_Brand_Action.class, intent).setup().get();
        Replies.settle();
        return screen;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** M26: a lottery launched for a product with no set-up is saved, and shows again on reopening. */
    @Test
    public void m26_launchesBrandActivity() {
        Activity_Brand_Action screen = brandScreen("3", 1);
        ((EditText) screen.findViewById(R.id.et_huodong_shichang)).setText("99");
        ((EditText) screen.findViewById(R.id.et_jiangjinA)).setText("30");
        ((EditText) screen.findViewById(R.id.et_jiangjinB)).setText("20");
        ((EditText) screen.findViewById(R.id.et_jiangjinC)).setText("10");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(screen::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        Activity_Brand_Action again = brandScreen("3", 1);
        assertEquals("99", text(again, R.id.et_huodong_shichang));
        assertEquals("30", text(again, R.id.et_jiangjinA));
        assertEquals("10", text(again, R.id.et_jiangjinC));
    }

    /** M26 rules: a locked supplier set-up fills the fields read-only; missing prize levels are refused. */
    @Test
    public void m26_rules() {
        Activity_Brand_Action locked = brandScreen("2", 1);
        assertEquals("20", text(locked, R.id.et_jiangjinB));
        assertFalse(locked.findViewById(R.id.et_jiangjinB).isEnabled());

        Activity_Brand_Action empty = brandScreen("4", 2);
        assertEquals("", text(empty, R.id.et_zhongchourenshuA));
        empty.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(() -> "请填写完整的活动设置".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(empty.isFinishing());
    }

    /** M21: picking a first-level category shows only that category's products and fills level two. */
    @Test
    public void m21_filtersByCategory() throws Exception {
        XiaoFeiProduct_Activity screen = Robolectric.buildActivity(XiaoFeiProduct_Activity.class).setup().get();
        Replies.settle();
        screen.findViewById(R.id.fl_fenlei_1).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        ListView level1 = (ListView) popup.getContentView();
        ProductClass picked = (ProductClass) level1.getAdapter().getItem(0);
        level1.performItemClick(null, 0, 0);
        Replies.settle();
        assertEquals(picked.getProductClassName_One(), text(screen, R.id.tv_fenlei_1));

        JSONObject body = new JSONObject().put("token", UserAccount.getInstance().getToken()).put("tokenType", 2)
                .put("pageIndex", 1).put("productCategoryOne", picked.getProductClassID_One())
                .put("productCategoryTwo", 0).put("productCategoryThree", 0);
        JSONArray expected = new JSONObject(StoreOwner.post(ApiUrls.GetFullExchangePageList, body)).getJSONArray("data");
        ListAdapter rows = ((ListView) screen.findViewById(R.id.my_listview)).getAdapter();
        assertEquals(expected.length(), rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            assertEquals(expected.getJSONObject(i).getString("id"), ((ProductCategoryBean) rows.getItem(i)).getId());
        }

        screen.findViewById(R.id.fl_fenlei_2).performClick();
        ListView level2 = (ListView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
        assertEquals(picked.getProductClassificationTwoTwoList().size(), level2.getAdapter().getCount());
    }
}
