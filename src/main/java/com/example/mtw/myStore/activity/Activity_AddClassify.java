/*
 * Two POST requests carry the same token fields from storeParams. A tap on the parent field clears
 * alllist and asks for the two-level classification; ClassifyListResponse fills alllist and the
 * popup shows it through one reused ClassifyAdapter2. The chosen parent is kept as tv_parent's
 * tag. Save checks that tag and the trimmed name, then posts both to CreateStoreProductCategory;
 * AddClassifyResponseListener handles the reply.
 */
package com.example.mtw.myStore.activity;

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
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.ClassifyBean;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds a product category of the store's own: the owner picks the second-level class it goes
 * under from the two-level classification (a popup of first-level headings and their classes)
 * and names it.
 */
public class Activity_AddClassify extends AppCompatActivity implements View.OnClickListener {
    /**
     * Its tag holds the chosen parent's id; a null tag means nothing is chosen yet.
     */
    TextView tv_parent;
    EditText et_name;
    /** The popup's rows: each first-level class followed by its second-level classes. */
    List<ClassifyBean> alllist = new ArrayList<>();
    /**
     * Built once over alllist and reused by every popup.
     */
    ClassifyAdapter2 mPadapter;
    PopupWindow mPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_add_classify);
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("添加分类");
        tv_parent = (TextView) findViewById(R.id.tv_parent);
        tv_parent.setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // The adapter gets this activity twice, once as the context.
        mPadapter = new ClassifyAdapter2(this, this, alllist);
    }

    /**
     * A new map on each call, so the parentId and name that save adds never reach the
     * classification request.
     */
    private Map<String, Object> storeParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        return map;
    }

    /** Shows the classification under the parent field; ClassifyListResponse fills it. */
    void showPopup() {
        // A new list view for each showing, all sharing the one adapter.
        ListView listView = new ListView(this);
        listView.setAdapter(mPadapter);
        // The popup is as wide as the parent field and focusable, so it takes key events such as
        // back.
        mPopup = new PopupWindow(listView, tv_parent.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.showAsDropDown(tv_parent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_parent:
                // Cleared before the request, so rows from an earlier load are not shown twice.
                alllist.clear();
                MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.GetListTwoLevelClassification, new JSONObject(storeParams()),
                        new ClassifyListResponse(this), new NetworkErrorListener(this)));
                break;
            case R.id.btn_save:
                // The parent is checked before the name, so with both missing only the parent
                // message shows.
                if (tv_parent.getTag() == null) {
                    ToastUtil.showToast("请选择上级分类");
                } else if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    ToastUtil.showToast("请输入分类名称");
                } else {
                    Map<String, Object> map = storeParams();
                    // The tag goes into the JSON as it is, with whatever type it was given.
                    map.put("parentId", tv_parent.getTag());
                    map.put("name", et_name.getText().toString().trim());
                    MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.CreateStoreProductCategory, new JSONObject(map),
                            new AddClassifyResponseListener(this), new NetworkErrorListener(this)));
                }
                break;
            default:
                break;
        }
    }
}
