/*
 * Builds the add-brand screen. onCreate binds an autocomplete adapter to product_lists and posts
 * the store token to GetAllProductBrand, whose reply goes to ClassifyDetailResponseListener.
 * Saving posts the trimmed name with the same token pair to CreateStoreProductBrand, whose reply
 * goes to AddClassifyResponseListener2. Network failures on both requests go to
 * NetworkErrorListener.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a product brand to the store: the owner types a brand's name, helped by suggestions from
 * all the brands there are, and the store takes it on (a name that is no brand is refused).
 */
public class Activity_AddClassifyDetail extends AppCompatActivity implements View.OnClickListener {
    /** All brands, for the suggestions. */
    List<ProductListBean.Item> product_lists = new ArrayList<>();
    /**
     * Both the empty check and the request read the trimmed text, so spaces around the name are
     * never sent.
     */
    AutoCompleteTextView et_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_add_classify_detail);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("添加品牌");
        findViewById(R.id.btn_save).setOnClickListener(this);
        et_name = (AutoCompleteTextView) findViewById(R.id.et_name);
        // The adapter wraps product_lists, which is still empty here, so no suggestion can show
        // until that list is filled and the adapter is told of the change.
        et_name.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, product_lists));
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.GetAllProductBrand, new JSONObject(storeParams()),
                new ClassifyDetailResponseListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Returns a fresh map on each call, so the save branch can add "name" without the key reaching
     * the brand-list request.
     */
    private Map<String, Object> storeParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        return map;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                // Whitespace-only input counts as empty: "  " trims to "", so the prompt shows and
                // no request is sent.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtil.showToast("请输入品牌名称");
                } else {
                    Map<String, Object> map = storeParams();
                    map.put("name", et_name.getText().toString().trim());
                    // Posts {token, tokenType: 2, name}. The screen stays open here, so what
                    // follows a save is up to the response listener.
                    MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.CreateStoreProductBrand, new JSONObject(map),
                            new AddClassifyResponseListener2(this), new NetworkErrorListener(this)));
                }
                break;
            default:
                break;
        }
    }
}
