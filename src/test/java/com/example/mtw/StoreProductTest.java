package com.example.mtw;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.mtw.myStore.activity.Activity_AddClassify;
import com.example.mtw.myStore.activity.Activity_AddClassifyDetail;
import com.example.mtw.myStore.activity.Activity_Chanpin_Add;
import com.example.mtw.myStore.activity.Activity_ProductManager;
import com.example.mtw.myStore.bean.ProductListResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store's products, categories and brands against the stand-in server, as the seeded
 * store owner 13900139000 (store 100): a product added through the add-product screen shows in
 * the product list; a category added under a second-level class is offered when filing a product.
 * Each starts from the product list (产品管理) and goes on through the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreProductTest {

    @Before
    public void setUp() throws Exception {
        StoreOwner.enter();
    }


    /** Taps the field and picks the popup row whose text holds rowText; false when there is none. */
    private static boolean pick(View field, String rowText) {
        field.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, list);
            if (((TextView) v.findViewById(R.id.tv_store_phone)).getText().toString().contains(rowText)) {
                list.performItemClick(v, i, i);
                return true;
            }
        }
        popup.dismiss();
        return false;
    }

    /** Starts the screen the current one opened last, with the intent it was given. */
    private static <T extends android.app.Activity> ActivityController<T> next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        Replies.settle();
        return c;
    }

    /** The add-product screen, opened with the product list's add button. */
    private static ActivityController<Activity_Chanpin_Add> addScreen() {
        Activity_ProductManager list = Robolectric.buildActivity(Activity_ProductManager.class).setup().get();
        list.findViewById(R.id.tv_add).performClick();
        return next(list, Activity_Chanpin_Add.class);
    }

    private static void type(Activity_Chanpin_Add add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    /** A product filled in and saved shows in the store's product list. */
    @Test
    public void addsProduct() {
        String title = "坚果礼盒" + System.nanoTime();
        Activity_Chanpin_Add add = addScreen().get();
        type(add, R.id.et_name, title);
        type(add, R.id.et_miaoshu, "每日坚果");
        assertTrue(pick(add.findViewById(R.id.et_fenlei), "坚果炒货"));
        assertTrue(pick(add.findViewById(R.id.et_pinpai), "良品铺子"));
        type(add, R.id.et_shichangjiage, "99");
        type(add, R.id.et_xiaoshoujiage, "79.5");
        type(add, R.id.et_jinbi, "10");
        type(add, R.id.et_count, "30");
        add.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(add::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        Activity_ProductManager list = Robolectric.buildActivity(Activity_ProductManager.class).setup().get();
        GridView grid = (GridView) list.findViewById(R.id.gv_productList);
        final int[] row = {-1};
        assertTrue(Replies.await(() -> {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                ProductListResponse.Product p = (ProductListResponse.Product) grid.getAdapter().getItem(i);
                if (p.getTitle().equals(title)) {
                    row[0] = i;
                    return p.getSalePrice() == 79.5 && p.getStock() == 30;
                }
            }
            return false;
        }));
        // A tapped product opens in the same screen for editing.
        grid.performItemClick(null, row[0], row[0]);
        Activity_Chanpin_Add edit = next(list, Activity_Chanpin_Add.class).get();
        assertTrue(Replies.await(() -> title.equals(((EditText) edit.findViewById(R.id.et_name)).getText().toString())));
    }

    /** A product without a category is not sent. */
    @Test
    public void productNeedsCategory() {
        Activity_Chanpin_Add add = addScreen().get();
        type(add, R.id.et_name, "无分类");
        type(add, R.id.et_shichangjiage, "9");
        type(add, R.id.et_xiaoshoujiage, "9");
        type(add, R.id.et_jinbi, "0");
        type(add, R.id.et_count, "1");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请填写完整的产品信息", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    /** A category added under 休闲零食 is offered when filing a product. */
    @Test
    public void addsCategory() {
        String name = "散装零食" + System.nanoTime();
        ActivityController<Activity_Chanpin_Add> add = addScreen();
        add.get().findViewById(R.id.tv_add_fenlei).performClick();
        Activity_AddClassify screen = next(add.get(), Activity_AddClassify.class).get();
        screen.findViewById(R.id.tv_parent).performClick();
        final View[] row = {null};
        assertTrue(Replies.await(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
            if (popup == null || !popup.isShowing()) {
                return false;
            }
            ListView list = (ListView) popup.getContentView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View v = list.getAdapter().getView(i, null, list);
                if (((TextView) v.findViewById(R.id.tv_seclv)).getText().toString().equals("休闲零食")) {
                    row[0] = v;
                    return true;
                }
            }
            return false;
        }));
        row[0].findViewById(R.id.tv_seclv).performClick();
        assertEquals("休闲零食", ((TextView) screen.findViewById(R.id.tv_parent)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(screen::isFinishing));

        add.pause().resume();
        Replies.settle();
        assertTrue(pick(add.get().findViewById(R.id.et_fenlei), name));
    }

    /** A brand the store takes on is offered when adding a product; a name that is no brand is refused. */
    @Test
    public void addsBrand() {
        ActivityController<Activity_Chanpin_Add> add = addScreen();
        add.get().findViewById(R.id.tv_add_pinpai).performClick();
        Activity_AddClassifyDetail screen = next(add.get(), Activity_AddClassifyDetail.class).get();
        ((EditText) screen.findViewById(R.id.et_name)).setText("没有这个品牌");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(() -> "品牌不存在，添加失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());

        ((EditText) screen.findViewById(R.id.et_name)).setText("三只松鼠");
        screen.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(screen::isFinishing));

        add.pause().resume();
        Replies.settle();
        assertTrue(pick(add.get().findViewById(R.id.et_pinpai), "三只松鼠"));
    }
}
