/*
 * Loads the province, city and area tree from assets, then fetches the member's info. The reply
 * handler must set the layout and call initView before setDefaultInfo, because setDefaultInfo
 * writes into the views that initView looks up and reads bean. setDefaultInfo matches bean's
 * province, city and area ids against the tree. From that match it builds the area text, the
 * starting positions mAreaDefaultPosition1 to 3 and myAreaCode, which update later turns back into
 * ids. jsonArray is the shared state that every step reads by position.
 */
package com.example.mtw.activity.person;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.lib.f;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.UserInfo;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the member's personal info. The info is fetched from ServerUrls.GetMemberInfo_Url
 * (PersonInfoResponseListener sets the layout and fills it from the UserInfo reply); save posts the
 * fields to ServerUrls.MemberInfo_Url (PersonInfoJsonListener -> parseJson). The area is chosen with
 * the three-level picker over assets/address.json (AreaOptionsPicker, AreaSelectListener).
 */
public class PersonInfoActivity extends AutoLayoutActivity {
    /**
     * Member info from the fetch reply; setDefaultInfo reads it, so it must be set before that
     * call.
     */
    UserInfo bean;
    EditText etName, etNickName, etEmail, etAddress, etZipCode;
    TextView etArea;
    private TextView tvMobile;
    private RadioButton rbMale, rbFemale;
    /**
     * Area picker built in initView; it is null until then, which onKeyDown checks.
     */
    a_2 pvOptions;

    /**
     * Province, city and area entries, built from the Id and Name of the tree, for the current
     * selection; each refill clears the list first, so it matches the jsonArray positions it was
     * built from.
     */
    ArrayList<f> options1Items = new ArrayList<f>();
    ArrayList<f> options2Items = new ArrayList<f>();
    ArrayList<f> options3Items = new ArrayList<f>();
    /**
     * Id of the chosen area, or 0 when no area matched; update sends location ids only when it is
     * non-zero.
     */
    int myAreaCode = 0;
    /**
     * Positions into jsonArray of the province, the city within that province and the area within
     * that city; they stay 0 when nothing matches, which puts the picker on the first entries.
     */
    int mAreaDefaultPosition1 = 0;
    int mAreaDefaultPosition2 = 0;
    int mAreaDefaultPosition3 = 0;
    /** Provinces, each with a "list" of cities, each with a "list" of areas; entries carry Id and Name. */
    private JSONArray jsonArray = new JSONArray();
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // Runs synchronously before the fetch is sent, so jsonArray is loaded by the time
        // setDefaultInfo runs off the reply.
        readAreas();
        dialog = new LoadingDialog(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", UserUtil.getToken(this));
        // The fetch is handed to the loading dialog rather than added straight to the request
        // queue, and that dialog is also given to both listeners.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMemberInfo_Url,
                new JSONObject(map), new PersonInfoResponseListener(this, dialog), new NetworkErrorListener(this, dialog));
        dialog.setRequest(request).show();
    }

    final void Toast(String text) {
        ToastUtil.showToast(text);
    }

    /** Looks up the views of perso_info_activity and sets up the area picker. */
    final void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人资料");
        // One listener serves the back icon, the save button and the area field.
        PersonInfoClickListener listener = new PersonInfoClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(listener);
        findViewById(R.id.person_info_btn_save).setOnClickListener(listener);
        etArea = (TextView) findViewById(R.id.person_info_et_area);
        etArea.setOnClickListener(listener);
        etName = (EditText) findViewById(R.id.person_info_et_name);
        etNickName = (EditText) findViewById(R.id.person_info_et_nickname);
        tvMobile = (TextView) findViewById(R.id.person_info_tv_mobile);
        rbMale = (RadioButton) findViewById(R.id.person_info_rb_male);
        rbFemale = (RadioButton) findViewById(R.id.person_info_rb_female);
        etEmail = (EditText) findViewById(R.id.person_info_et_email);
        etAddress = (EditText) findViewById(R.id.person_info_et_address);
        etZipCode = (EditText) findViewById(R.id.person_info_et_zipcode);

        pvOptions = new AreaOptionsPicker(this, this);
        pvOptions.setOnoptionsSelectListener(new AreaSelectListener(this));
        pvOptions.setTitle("选择城市");
        pvOptions.setCancelable(true);
    }

    /** Fills the views from bean and places the picker on the member's province, city and area. */
    final void setDefaultInfo() {
        etName.setText(bean.getName());
        etNickName.setText(bean.getNickName());
        tvMobile.setText(bean.getMobile());
        rbMale.setChecked(bean.getSex() == 1);
        rbFemale.setChecked(bean.getSex() == 2);
        etEmail.setText(bean.getEmail());
        etAddress.setText(bean.getAddress());
        etZipCode.setText(bean.getZipCode());

        // Builds the shown location text by joining names; e.g. province 北京市, city 市辖区 and area
        // 东城区 give 北京市东城区, because placeholder city names are skipped.
        String area = "";
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject province = jsonArray.optJSONObject(i);
            if (province.optInt("Id") != bean.getProvinceID()) {
                continue;
            }
            mAreaDefaultPosition1 = i;
            area = province.optString("Name");
            // Cleared on a province match and set again only when the area id also matches, so a
            // partial match leaves no area code and update sends no location.
            myAreaCode = 0;
            JSONArray cities = province.optJSONArray("list");
            // A missing city or area list is tolerated here, unlike in getOption2Items and
            // getOption3Items.
            for (int j = 0; cities != null && j < cities.length(); j++) {
                JSONObject city = cities.optJSONObject(j);
                if (city.optInt("Id") != bean.getCityID()) {
                    continue;
                }
                mAreaDefaultPosition2 = j;
                String cityName = city.optString("Name");
                if (!cityName.equals("县") && !cityName.equals("市辖区") && !cityName.equals("市")) {
                    area += cityName;
                }
                JSONArray areas = city.optJSONArray("list");
                for (int k = 0; areas != null && k < areas.length(); k++) {
                    if (areas.optJSONObject(k).optInt("Id") == bean.getAreaID()) {
                        mAreaDefaultPosition3 = k;
                        area += areas.optJSONObject(k).optString("Name");
                        myAreaCode = bean.getAreaID();
                    }
                }
            }
        }
        etArea.setText(area);
        // options1Items holds every province; the other two lists hold only the children of the
        // default positions.
        options1Items.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            options1Items.add(new f(jsonArray.optJSONObject(i).optString("Id"), jsonArray.optJSONObject(i).optString("Name")));
        }
        // Requires jsonArray to hold a province at the default position with a city list, since
        // the positions start at 0.
        getOption2Items(mAreaDefaultPosition1);
        getOption3Items(mAreaDefaultPosition1, mAreaDefaultPosition2);
    }

    /** Refills options2Items with the cities of the province at position. */
    final void getOption2Items(int position) {
        options2Items.clear();
        // Precondition: position indexes a province that carries a "list" array.
        JSONArray list2 = jsonArray.optJSONObject(position).optJSONArray("list");
        for (int i = 0; i < list2.length(); i++) {
            options2Items.add(new f(list2.optJSONObject(i).optString("Id"), list2.optJSONObject(i).optString("Name")));
        }
    }

    /** Refills options3Items with the areas of the city at position2 of the province at position1. */
    final void getOption3Items(int position1, int position2) {
        options3Items.clear();
        // Precondition: position2 indexes a city of that province, and that city carries its own
        // "list" array.
        JSONArray list3 = jsonArray.optJSONObject(position1).optJSONArray("list").optJSONObject(position2).optJSONArray("list");
        for (int i = 0; i < list3.length(); i++) {
            options3Items.add(new f(list3.optJSONObject(i).optString("Id"), list3.optJSONObject(i).optString("Name")));
        }
    }

    /** Posts the edited fields, with the ids of the picked province, city and area. */
    final void update() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("token", UserUtil.getToken(this));
        map.put("name", etName.getText().toString().trim());
        map.put("nickName", etNickName.getText().toString().trim());
        // Sex is 1 for male, 2 for female and 0 when neither button is checked, the same values
        // setDefaultInfo reads from bean.
        map.put("sex", rbMale.isChecked() ? 1 : rbFemale.isChecked() ? 2 : 0);
        map.put("email", etEmail.getText().toString().trim());
        map.put("address", etAddress.getText().toString().trim());
        map.put("zipCode", etZipCode.getText().toString().trim());
        // The province and city ids are read back from the tree at the stored positions, so those
        // positions must lie on the same path as myAreaCode.
        if (myAreaCode != 0) {
            JSONObject province = jsonArray.optJSONObject(mAreaDefaultPosition1);
            map.put("provinceID", province.optInt("Id"));
            map.put("cityID", province.optJSONArray("list").optJSONObject(mAreaDefaultPosition2).optInt("Id"));
            map.put("areaID", myAreaCode);
        }
        // Unlike the fetch, this goes straight onto the shared queue with no loading dialog;
        // PersonInfoJsonListener hands the reply to parseJson.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.MemberInfo_Url,
                new JSONObject(map), new PersonInfoJsonListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(request);
    }

    /** Reads the save reply: "00" saved and closes the screen, else the reason is shown. */
    final void parseJson(JSONObject response) {
        String code = response.optString("code");
        if ("00".equals(code)) {
            Toast("保存成功");
            finish();
        } else if ("NotLoggedIn".equals(code)) {
            // A not-logged-in reply only shows a toast and keeps the screen open.
            Toast("请先登录");
        } else {
            Toast(ResponseParser.parseMsg(response.toString()));
        }
    }

    /** Loads assets/address.json into jsonArray; it stays empty if the file cannot be read. */
    private void readAreas() {
        try {
            // Reads the whole file as UTF-8 and joins the lines without separators, which JSON
            // parsing tolerates.
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("address.json"), "UTF-8"));
            StringBuilder text = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line);
            }
            reader.close();
            jsonArray = new JSONArray(text.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the area picker first.
        if (keyCode == KeyEvent.KEYCODE_BACK && pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
            // Returning true consumes the key, so the activity stays open.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
