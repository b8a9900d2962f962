/*
 * Edits one product form and sends it as a single JSON body. onCreate wires the inputs, resets the
 * static bitmapList to just the add button and, if an "id" extra is given, loads that product
 * behind the loading dialog. onResume refreshes the grid and re-requests categories and brands for
 * the popups. Each picked or photographed image is decoded, encoded as a string and uploaded at
 * once, and the reply goes to ChanpinImageUploadResponse. save() checks the form, copies it and
 * the picture entries of bitmapList, in grid order, into request_bean, adds the token pair and
 * posts it.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.PhotoUtils;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.DragGridView;
import com.example.mtw.customview.ObservableScrollView;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.customview.dialog.PhotoDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.PictureBean;
import com.example.mtw.myStore.bean.ProductBean;
import com.example.mtw.myStore.bean.ProductImageBean;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a product to the store, or edits one (extra "id"): name, description, category and brand
 * picked from popups, prices, coins, stock and up to 9 pictures, uploaded one by one, reordered by
 * dragging and described in Activity_Chanpin_Add_Pic_Edit. Saving sends the whole product.
 * tv_add_fenlei / tv_add_pinpai (onClick through the layout) add a category or brand first.
 */
public class Activity_Chanpin_Add extends AppCompatActivity implements View.OnClickListener {
    /** The pictures of the product being edited, followed by btn_add_pic while there is room. */
    static List<Object> bitmapList = new ArrayList<>();
    /** The grid's add button, kept in bitmapList after the pictures. */
    static final PictureBean btn_add_pic = new PictureBean();

    EditText et_name, et_miaoshu, et_shichangjiage, et_xiaoshoujiage, et_jinbi, et_count;
    /**
     * These are text views, not inputs. The chosen item's id sits in the view's tag as an Integer,
     * which save() reads. A missing category tag blocks saving, and a missing brand tag sends 0.
     */
    TextView et_fenlei, et_pinpai;
    /**
     * The adapter is built on bitmapList, and the click and reorder listeners get this activity to
     * work on it.
     */
    DragGridView gv_picture_chanpin;
    ChanpinPictureAdapter add_picture_adapter;
    /**
     * Holds the latest popup, which each showPopup call replaces. The item listener is given the
     * activity, so it can reach the popup through this field.
     */
    PopupWindow mPopup;
    /**
     * Both start empty. showPopup shows whatever a list holds, so a popup opened before its reply
     * arrives is empty.
     */
    List<Object> fenLeiListData = new ArrayList<>();
    List<Object> pinPaiListData = new ArrayList<>();
    LoadingDialog waitingDialog;
    /**
     * Reused across saves. In edit mode its id is set once in onCreate, so every saved body
     * carries that id.
     */
    ProductBean request_bean = new ProductBean();
    /**
     * Toast text for a successful save. It changes to 修改成功 in edit mode.
     */
    String successHint = "添加成功";
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_chanpin_add);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_miaoshu = (EditText) findViewById(R.id.et_miaoshu);
        et_shichangjiage = (EditText) findViewById(R.id.et_shichangjiage);
        et_xiaoshoujiage = (EditText) findViewById(R.id.et_xiaoshoujiage);
        et_jinbi = (EditText) findViewById(R.id.et_jinbi);
        et_count = (EditText) findViewById(R.id.et_count);
        et_fenlei = (TextView) findViewById(R.id.et_fenlei);
        et_pinpai = (TextView) findViewById(R.id.et_pinpai);
        et_fenlei.setOnClickListener(this);
        et_pinpai.setOnClickListener(this);
        ((ObservableScrollView) findViewById(R.id.scrollView)).setScrollViewListener(new ChanpinScrollListener(this));
        waitingDialog = new LoadingDialog(this);

        // bitmapList is static and outlives the activity. Clearing it here drops pictures left
        // from an earlier screen and leaves only the add button.
        bitmapList.clear();
        bitmapList.add(btn_add_pic);
        gv_picture_chanpin = (DragGridView) findViewById(R.id.gv_picture_chanpin);
        add_picture_adapter = new ChanpinPictureAdapter(this, bitmapList);
        gv_picture_chanpin.setAdapter(add_picture_adapter);
        gv_picture_chanpin.setOnItemClickListener(new ChanpinPictureClickListener(this));
        gv_picture_chanpin.setOnChangeListener(new ChanpinPictureReorderListener(this));

        // No "id" extra means a new product. Any non-null id, even an empty one, means edit mode.
        productId = getIntent().getStringExtra("id");
        TextView title = (TextView) findViewById(R.id.title);
        if (productId == null) {
            title.setText("添加产品");
        } else {
            title.setText("编辑产品");
            successHint = "修改成功";
            request_bean.setId(productId);
            Map<String, Object> map = storeParams();
            map.put("id", productId);
            // The dialog is shown before the request, and the error listener is given it so it can
            // be closed on failure.
            waitingDialog.show();
            MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreProductGetById, new JSONObject(map),
                    new ChanpinDetailResponse(this), new NetworkErrorListener(this, waitingDialog)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pictures may have been described or removed in the edit screen.
        add_picture_adapter.notifyDataSetChanged();
        // Reloaded here, as a category or brand may have been added meanwhile (tv_add_fenlei / tv_add_pinpai).
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreProductCategoryList, new JSONObject(storeParams()),
                new ChanpinCategoryListResponse(this), new NetworkErrorListener(this)));
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreProductBrandList, new JSONObject(storeParams()),
                new ChanpinBrandListResponse(this), new NetworkErrorListener(this)));
    }

    /**
     * Returns a fresh map on each call, so adding "id" or "img" never carries over to another
     * request.
     */
    private Map<String, Object> storeParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        return map;
    }

    /** Shows the category or brand list under the field that was tapped. */
    private void showPopup(View anchor, List<Object> list) {
        ListView listView = new ListView(this);
        listView.setAdapter(new ClassifyAdapter(this, this, list));
        listView.setOnItemClickListener(new ChanpinAddItemClickListener(this));
        // The popup is as wide as the tapped field and is created focusable.
        mPopup = new PopupWindow(listView, anchor.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.showAsDropDown(anchor);
    }

    /** Opens the picture chooser for a new picture. */
    void addPicture() {
        new PhotoDialog(this, this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot ends here without a message.
        if (resultCode != RESULT_OK) {
            return;
        }
        Bitmap bitmap = null;
        // A gallery result needs a content Uri. Any failure while opening or decoding it leaves
        // bitmap null for the check below.
        if (requestCode == PhotoUtils.REQUESTCODE_FOR_GALLERY && data != null && data.getData() != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                bitmap = BitmapFactory.decodeStream(in);
                in.close();
            } catch (Exception e) {
                bitmap = null;
            }
        } else if (requestCode == PhotoUtils.REQUESTCODE_FOR_CAMERA) {
            // The camera result is read from PhotoUtils.tempFile, not from data.
            bitmap = BitmapFactory.decodeFile(PhotoUtils.tempFile.getPath());
        }
        // One message covers both an unreadable gallery pick and an undecodable camera file.
        if (bitmap == null) {
            ToastUtil.showToast("图片读取失败");
            return;
        }
        Map<String, Object> map = storeParams();
        // The decoded bitmap is sent inside the JSON body as a string, and the dialog stays up
        // until the reply or the error listener.
        map.put("img", ImageLoadUtils.getBitmapString(bitmap));
        waitingDialog.show();
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreProductUploadImage, new JSONObject(map),
                new ChanpinImageUploadResponse(this), new NetworkErrorListener(this, waitingDialog)));
    }

    /** Sends the form and the pictures, in their order, to be saved. */
    private void save() {
        // Description and brand are optional. The required fields are checked as raw text only, so
        // "abc" passes here and is caught by parsing below.
        if (TextUtils.isEmpty(et_name.getText()) || et_fenlei.getTag() == null || TextUtils.isEmpty(et_shichangjiage.getText())
                || TextUtils.isEmpty(et_xiaoshoujiage.getText()) || TextUtils.isEmpty(et_jinbi.getText()) || TextUtils.isEmpty(et_count.getText())) {
            ToastUtil.showToast("请填写完整的产品信息");
            return;
        }
        request_bean.setTitle(et_name.getText().toString());
        request_bean.setDescription(et_miaoshu.getText().toString());
        request_bean.setCategoryID((Integer) et_fenlei.getTag());
        request_bean.setBrandID(et_pinpai.getTag() == null ? 0 : (Integer) et_pinpai.getTag());
        // Prices accept decimals such as "12.5", but coins and stock must be whole numbers. A
        // stock of "3.0" shows the format message and nothing is sent.
        try {
            request_bean.setMarketPrice(Double.parseDouble(et_shichangjiage.getText().toString()));
            request_bean.setSalePrice(Double.parseDouble(et_xiaoshoujiage.getText().toString()));
            request_bean.setExchangeGold(Integer.parseInt(et_jinbi.getText().toString()));
            request_bean.setStock(Integer.parseInt(et_count.getText().toString()));
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请填写正确的价格和库存");
            return;
        }
        List<ProductImageBean> images = new ArrayList<>();
        // Keeps grid order, so pictures are sent in the order they were dragged into. The add
        // button is skipped by identity.
        for (Object o : bitmapList) {
            if (o != btn_add_pic) {
                PictureBean p = (PictureBean) o;
                images.add(new ProductImageBean(p.getID(), p.getImgPath(), p.getExplain()));
            }
        }
        request_bean.setImageList(images);
        try {
            // Gson serializes the bean, and the token pair is added at the top level beside the
            // product fields. A JSONException from that step shows the retry message instead of
            // sending.
            JSONObject body = new JSONObject(new Gson().toJson(request_bean));
            body.put("token", UserAccount.getInstance().getToken());
            body.put("tokenType", 2);
            waitingDialog.show();
            MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreProductSave, body,
                    new ChanpinSaveResponse(this), new NetworkErrorListener(this, waitingDialog)));
        } catch (JSONException e) {
            ToastUtil.showToast("请求服务器出错,请重试");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.et_fenlei:
                showPopup(v, fenLeiListData);
                break;
            case R.id.et_pinpai:
                showPopup(v, pinPaiListData);
                break;
            case R.id.tv_add_fenlei:
                // This screen stays open while a category or brand is added, and onResume reloads
                // both lists on return.
                startActivity(new Intent(this, Activity_AddClassify.class));
                break;
            case R.id.tv_add_pinpai:
                startActivity(new Intent(this, Activity_AddClassifyDetail.class));
                break;
            default:
                break;
        }
    }
}
