/*
 * Builds the order-confirmation screen for a cart checkout. onCreate reads the products, count,
 * cash and coin totals and store id from the launching Intent, shows one thumbnail row per
 * product, and builds two comma-joined product strings in the sb and productList fields.
 * downAddress fetches addresses over Volley, and refreshUI draws each one as a RadioButton
 * followed by a TextView. The settle button posts the store and product string to a delivery-fee
 * endpoint. saveOrder reads the checked address and submits the order behind a loading dialog, and
 * saveOrderId turns the server reply into extras for the settlement screen.
 */
package com.example.mtw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.person.CreateAddress_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.bean.AddressBean;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Xiaofei_CreateOrder_Activity extends AutoLayoutActivity implements View.OnClickListener {
    private TextView order_count, activity_order_Cash, activity_order_Jinbi, tv_toCreateAddress, g_toSettlement;
    /**
     * Totals read from the launching Intent, defaulting to 0; they are shown on screen and
     * forwarded unchanged to the settlement screen, and Cash also picks the settlement type.
     */
    private int Jinbi;
    private double Cash;
    private RadioGroup radioGroup_Address;
    private LinearLayout ll_product_Info;
    private List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> listData = new ArrayList<>();
    /**
     * Order string of storeId:productId:count entries, each followed by a comma, built once in
     * onCreate; saveOrder drops the final comma.
     */
    private StringBuilder sb;
    /**
     * Same products as productId;count entries with trailing commas; IsStoreYufei trims and sends
     * this one.
     */
    private StringBuilder productList;
    /**
     * saveOrder maps a checked button back through this list, so entry k must match the k-th
     * RadioButton that refreshUI added.
     */
    List<AddressBean> address_data = new ArrayList<>();
    /**
     * The address of the checked radio button, filled by saveOrder. If no radio button is checked,
     * its values are null.
     */
    public Map<String, String> address_map = new HashMap<>();
    /**
     * onCreate replaces this with the Intent's storeId extra, which getStringExtra returns as null
     * if the extra is absent.
     */
    private String storeId = "";

    int isPayDeliveryMoney;
    int ispayDeliveryMoneyStatus;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when tv_toCreateAddress opens CreateAddress_Activity;
        // result code 1 reloads the list so a newly created address appears.
        if (resultCode == 1 && requestCode == 1) {
            downAddress();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_order_activitys);
        if ("".equals(UserUtil.getToken(this))) {
            ToastUtil.showToast("请先登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        listData = (List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity>) getIntent().getSerializableExtra("data");
        getSupportActionBar().hide();
        initView();
        int order_count = getIntent().getIntExtra("order_count", 0);
        Cash = getIntent().getDoubleExtra("order_Cash", 0);
        Jinbi = getIntent().getIntExtra("order_Jinbi", 0);
        storeId = getIntent().getStringExtra("storeId");
        this.order_count.setText(order_count + "");
        this.activity_order_Cash.setText(Cash + "");
        this.activity_order_Jinbi.setText(Jinbi + "");
        sb = new StringBuilder();
        productList = new StringBuilder();
        // For storeId S and products (5, count 2) and (7, count 1), sb becomes S:5:2,S:7:1, and
        // productList becomes 5;2,7;1, while each product also adds an image and count row to
        // ll_product_Info.
        if (!listData.isEmpty()) {
            for (int i = 0; i < listData.size(); i++) {
                Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity bean = listData.get(i);
                sb.append(storeId + ":" + bean.getID() + ":" + bean.getCount() + ",");
                productList.append(bean.getID() + ";" + bean.getCount() + ",");
                View view = this.getLayoutInflater().inflate(R.layout.ll_order_product_info, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv_product);
                TextView textView = (TextView) view.findViewById(R.id.tv_product_count);
                MyApplication.setImage(bean.getImg(), iv, R.drawable.empty, R.drawable.empty);
                textView.setText(bean.getCount() + "");
                ll_product_Info.addView(view);
            }
        }
        // Addresses load only after the product rows are built; onActivityResult calls this again
        // later.
        downAddress();
    }

    private void initView() {
        findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("下订单");
        tv_toCreateAddress = ((TextView) findViewById(R.id.tv_toCreateAddress));
        tv_toCreateAddress.setOnClickListener(this);

        order_count = (TextView) findViewById(R.id.order_count);

        activity_order_Cash = (TextView) findViewById(R.id.activity_order_Cash);
        activity_order_Jinbi = (TextView) findViewById(R.id.activity_order_Jinbi);
        radioGroup_Address = (RadioGroup) findViewById(R.id.radioGroup_Address);
        g_toSettlement = (TextView) findViewById(R.id.g_toSettlement);
        g_toSettlement.setOnClickListener(this);
        ll_product_Info = (LinearLayout) findViewById(R.id.ll_product_Info);

    }

    @Override
    public void onClick(View view) {
        // Back closes the screen, the add-address link opens CreateAddress_Activity with request
        // code 1 for onActivityResult, and the settle button starts the delivery-fee check.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_toCreateAddress:
                startActivityForResult(new Intent(this, CreateAddress_Activity.class), 1);
                break;
            case R.id.g_toSettlement:
                IsStoreYufei();
                break;
        }
    }

    private void IsStoreYufei() {
        // Drops the trailing comma, so 5;2,7;1, becomes 5;2,7;1; this assumes onCreate appended at
        // least one product.
        String idsNumber = productList.toString().substring(0, productList.length() - 1);
        Map<String, String> params = new HashMap<>();
        params.put("storeId", storeId);
        params.put("idsNumber", idsNumber);
        // idsNumber is handed to the listener so the same string
        // reaches saveOrder and the settlement screen.
        JsonObjectRequest IsStoreYufeiUrlRequest = new JsonObjectRequest(Request.Method.POST, ServerUrls.StoreSpendReturnStart_IsPayDeliveryMoney, new JSONObject(params), new FreightCheckListener(this, idsNumber), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(IsStoreYufeiUrlRequest);
    }

    private void downAddress() {
        // Skipped when no token is stored; the token is formatted into the address-list URL.
        if (!"".equals(UserUtil.getToken(this))) {
            String url = String.format(ServerUrls.Address_Manager_Url, UserUtil.getToken(this));
            ab addressListRequest = new ab(url, new AddressListListener(this), new NetworkErrorListener(this));
            MyApplication.getmQueue().add(addressListRequest);
        }
    }

    /**
     * Clears the group first so repeated loads don't stack buttons. Each address adds a
     * RadioButton whose id is its list index, then a TextView with the street address, so children
     * alternate button, text. An address whose moren is "1" gets a prefix label, is checked, and
     * both of its views take colorPrimary.
     */
    final void refreshUI(List<AddressBean> data) {
        radioGroup_Address.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            AddressBean bean = data.get(i);
            RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            TextView textView = new TextView(this);
            textView.setText(bean.getAddress());
            if ("1".equals(bean.getMoren())) {
                radioButton.setText("[默认]" + bean.getName() + " " + bean.getPhone());
                radioButton.setChecked(true);
                radioButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                textView.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                radioButton.setText(bean.getName() + " " + bean.getPhone());
            }
            radioGroup_Address.addView(radioButton);
            radioGroup_Address.addView(textView);
        }
        radioGroup_Address.invalidate();
    }

    final void saveOrder(int FreightType, String idsNumber) {
        // The group holds a RadioButton and a TextView per address; radio buttons sit at even indexes.
        for (int i = 0; i < address_data.size() * 2; i++) {
            boolean even = i % 2 == 0;
            boolean remainderTwo = i % 2 == 2;
            // Only even children are RadioButtons, so child i belongs to address i / 2; child 4,
            // for example, is address 2.
            if (even | remainderTwo) {
                RadioButton radioButton = (RadioButton) radioGroup_Address.getChildAt(i);
                // A checked button overwrites address_map; the map is a field, so its values carry
                // over between calls.
                if (radioButton.isChecked()) {
                    AddressBean bean = address_data.get(i / 2);
                    address_map.put("address", bean.getAddress());
                    address_map.put("name", bean.getName());
                    address_map.put("phone", bean.getPhone());
                    address_map.put("moren", bean.getMoren());
                    address_map.put("darea", bean.getArea_id());
                }
            }
        }
        // Same trailing-comma trim as in IsStoreYufei, giving S:5:2,S:7:1 for the example above.
        String orderSid = sb.toString().substring(0, sb.length() - 1);
        String name = address_map.get("name");
        String address = address_map.get("address");
        String phone = address_map.get("phone");
        String darea = address_map.get("darea");
        // The dialog can't be dismissed by touching outside it, and it is handed to both the
        // success and error listeners of the request.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Method 1 is the value of Volley's Request.Method.POST. FreightType is sent with the
        // order and, together with idsNumber, is also given to the success listener.
        SubmitOrderRequest saveOrderRequest = new SubmitOrderRequest(this, 1, ServerUrls.SaveOrder_Url, new SaveOrderIdListener(this, loadingDialog, FreightType, idsNumber), new OrderErrorListener(this, loadingDialog), orderSid, darea, name, address, phone, FreightType);
        MyApplication.getmQueue().add(saveOrderRequest);
    }

    /**
     * Expects JSON with a res object holding orderid, ordernumber and Freight. Bad JSON or a
     * missing key goes to the catch, which only prints the trace, so no screen opens.
     */
    final void saveOrderId(String response, int FreightType, String idsNumber) {
        try {
            JSONObject jsonObject = new JSONObject(response).getJSONObject("res");
            String orderid = jsonObject.getString("orderid");
            String ordernumber = jsonObject.getString("ordernumber");
            String Freight = jsonObject.getString("Freight");
            // The cast binds before ==, so Cash is truncated first: 0.5 gives type 1 and 12.0
            // gives type 0.
            int type = (int) Cash == 0 ? 1 : 0;
            Intent intent = new Intent(this, Xiaofei_Quanfan_Settlement_Order_Activity.class);
            intent.putExtra("orderId", orderid);
            intent.putExtra("ordernumber", ordernumber);
            intent.putExtra("jinbi", Jinbi);
            intent.putExtra("Cash", Cash);
            intent.putExtra("type", type);
            intent.putExtra("freight", Freight);
            intent.putExtra("storeId",storeId);
            intent.putExtra("FreightType", FreightType);
            intent.putExtra("products", idsNumber);
            intent.putExtra("isPayDeliveryMoney",ispayDeliveryMoneyStatus);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
