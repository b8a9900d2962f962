/*
 * Drives three store-owner flows in Robolectric against the local server: the brand-activity list,
 * its two launch screens, and the category filter of the exchange products. Each test signs the
 * owner in first. It then opens screens directly, or through StoreOwner.started after a row click.
 * It waits with Replies.await while Volley replies reach the main looper. Checks compare the
 * screens with toasts and dialogs, and for the filter with a direct server query that uses the
 * same parameters the screen sends.
 */
package com.example.mtw;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import com.example.mtw.myStore.activity.Activity_PinpaiHuodong_List;
import com.example.mtw.myStore.activity.TuanGouZhongChou_Detail_Activity;
import com.example.mtw.myStore.activity.gbaction.brandaction.Activity_Brand_ActionGB;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.example.mtw.myStore.activity.XiaoFeiProduct_Activity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The store owner's brand activities, launched from the marketing hub, and the category
 * filter of the exchange products, against the stand-in server, as the seeded store owner
 * 13900139000 (store 100).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreBrandTest {

    /**
     * Runs before each test, so every screen built here finds a signed-in store account.
     */
    @Before
    public void setUp() throws Exception {
        StoreOwner.enter();
    }


    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * layout lacks the id.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers just as typing would, without focus or key events.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * From the hub's 品牌活动 the store launches the supplier's group-buy offer, refused while
     * its steps are empty, ending a week away; the list then holds it as launched and no longer
     * offers it, and its row opens its detail with about seven days left.
     */
    @Test
    public void launchesBrandActivity() {
        // The offer for product "1" with way 2 is the same pair later asserted on the launched
        // row, and its click must open the group-buy launch screen.
        Activity_PinpaiHuodong_List list = StoreOwner.brandList();
        StoreOwner.brandRow(list, 0, "1", 2).performClick();
        Activity_Brand_ActionGB gb = StoreOwner.started(list, Activity_Brand_ActionGB.class);
        // Saving with every step still empty must bring up the incomplete-settings toast, and the
        // screen must stay open because the save was refused.
        gb.findViewById(R.id.btn_save).performClick();
        assertTrue(Replies.await(() -> "请填写完整的活动设置".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(gb.isFinishing());
        // The end date goes through the picker's own updateDate and positive button, so the
        // screen's date listener stores it, seven days from today.
        gb.findViewById(R.id.tv_end_time).performClick();
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DAY_OF_MONTH, 7);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the picker has closed, so the end time is set before the fields are filled.
        assertTrue(Replies.await(() -> !picker.isShowing()));
        // Three tiers: 5 people at 179, 10 at 169 and 20 at 159, under the 199 field.
        type(gb, R.id.et_huodong_shichang, "199");
        type(gb, R.id.et_zhongchourenshuA, "5");
        type(gb, R.id.et_zhongchoujiageA, "179");
        type(gb, R.id.et_zhongchourenshuB, "10");
        type(gb, R.id.et_zhongchoujiageB, "169");
        type(gb, R.id.et_zhongchourenshuC, "20");
        type(gb, R.id.et_zhongchoujiageC, "159");
        gb.findViewById(R.id.btn_save).performClick();
        // The screen finishes only once the server accepts the launch, so this wait also waits for
        // the reply before the success toast is read.
        assertTrue(Replies.await(gb::isFinishing));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        // A fresh list reloads from the server, and the launched offer must no longer come back as
        // a launchable row.
        Activity_PinpaiHuodong_List again = StoreOwner.brandList();
        assertNull(StoreOwner.brandRow(again, 0, "1", 2));
        ListAdapter rows = ((ListView) again.findViewById(R.id.my_listview)).getAdapter();
        StoreBrandActivityById_Bean newest = null;
        // Takes the row with the highest brand activity id as the new launch, skipping null items,
        // so it relies on the server giving later launches higher ids.
        for (int i = 0; i < rows.getCount(); i++) {
            Object b = rows.getItem(i);
            if (b != null && (newest == null || ((StoreBrandActivityById_Bean) b).getBrandActivity().getId()
                    > newest.getBrandActivity().getId())) {
                newest = (StoreBrandActivityById_Bean) b;
            }
        }
        assertEquals("1", newest.getProductId());
        assertEquals(2, newest.getWay());
        // Looks the row up by the new activity's id, with no product or way, to open its detail
        // screen.
        StoreOwner.brandRow(again, newest.getBrandActivity().getId(), null, 0).performClick();
        TuanGouZhongChou_Detail_Activity detail = StoreOwner.started(again, TuanGouZhongChou_Detail_Activity.class);
        assertEquals("无线蓝牙耳机", text(detail, R.id.title));
        // The day counter fills only after the detail reply arrives, and reads 07 for an end date
        // set a week ahead.
        assertTrue(Replies.await(() -> "07".equals(text(detail, R.id.tv_day))));
    }

    /** A locked supplier set-up fills the chain launch read-only. */
    @Test
    public void lockedSupplierSetUpFillsLaunchReadOnly() {
        // Product "2" with way 1 opens the plain launch screen rather than the group-buy one.
        Activity_PinpaiHuodong_List list = StoreOwner.brandList();
        StoreOwner.brandRow(list, 0, "2", 1).performClick();
        Activity_Brand_Action locked = StoreOwner.started(list, Activity_Brand_Action.class);
        // Waits for the supplier's value to arrive in the field, then checks that the store cannot
        // edit it.
        assertTrue(Replies.await(() -> "20".equals(text(locked, R.id.et_jiangjinB))));
        assertFalse(locked.findViewById(R.id.et_jiangjinB).isEnabled());
    }

    /** Picking a first-level category shows only that category's products and fills level two. */
    @Test
    public void filtersByCategory() throws Exception {
        // Settling gives the category and product replies time to land, so the popup list is not
        // empty when it is opened.
        XiaoFeiProduct_Activity screen = Robolectric.buildActivity(XiaoFeiProduct_Activity.class).setup().get();
        Replies.settle();
        screen.findViewById(R.id.fl_fenlei_1).performClick();
        // Robolectric's application shadow hands back the latest PopupWindow shown, whose content
        // view is the level-one ListView.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.application).getLatestPopupWindow();
        ListView level1 = (ListView) popup.getContentView();
        ProductClass picked = (ProductClass) level1.getAdapter().getItem(0);
        // Picks item 0, so the test does not depend on how many categories are seeded.
        level1.performItemClick(null, 0, 0);
        Replies.settle();
        assertEquals(picked.getProductClassName_One(), text(screen, R.id.tv_fenlei_1));

        // Builds the request the screen should send for page 1 of the picked category, with 0 for
        // levels two and three. Rows are then compared by id one by one, so count and order must
        // both match.
        JSONObject body = new JSONObject().put("token", UserAccount.getInstance().getToken()).put("tokenType", 2)
                .put("pageIndex", 1).put("productCategoryOne", picked.getProductClassID_One())
                .put("productCategoryTwo", 0).put("productCategoryThree", 0);
        JSONArray expected = new JSONObject(StoreOwner.post(ApiUrls.GetFullExchangePageList, body)).getJSONArray("data");
        ListAdapter rows = ((ListView) screen.findViewById(R.id.my_listview)).getAdapter();
        assertEquals(expected.length(), rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            assertEquals(expected.getJSONObject(i).getString("id"), ((ProductCategoryBean) rows.getItem(i)).getId());
        }

        // The level-two popup must hold exactly the picked category's own level-two entries.
        screen.findViewById(R.id.fl_fenlei_2).performClick();
        ListView level2 = (ListView) org.robolectric.Shadows.shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView();
        assertEquals(picked.getProductClassificationTwoTwoList().size(), level2.getAdapter().getCount());
    }
}
