/*
 * Form for creating or editing a delivery address, with a three-level province, city and district
 * picker built from a bundled address.json. onCreate loads the JSON tree into jsonArray, and when
 * an addressID extra is given it switches to edit mode and requests the stored address through
 * AddressDataListener. setDefaultDatas copies a stored address into the fields and finds its
 * picker positions; setDatas fills the three option columns from those positions. Saving checks
 * the fields and posts a SaveAddressRequest, and parseJson reports the reply and, on success,
 * returns result code 1 and closes.
 */
package com.example.mtw.activity.person;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.ab;
import com.bigkoo.pickerview.c_2;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.AddressDetailBean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateAddress_Activity extends AutoLayoutActivity implements View.OnClickListener {

    EditText etName;
    EditText etPhoneNum;
    EditText etAddress;
    ImageView iv_deleteName, iv_deletePhone, iv_deleteArea, iv_deleteDetailAddress;
    private ImageView iv_deleteTel;
    private ImageView iv_deletePostCode;
    TextView etArea;
    private CheckBox mCkeckBox;//是否设置为默认
    private com.bigkoo.pickerview.a_2 pvOptions;


    /**
     * Columns of the picker: provinces, the cities of one province, and the districts of one city,
     * each entry holding an Id and a Name from the JSON tree.
     */
    ArrayList<com.bigkoo.pickerview.lib.f> options1Items = new ArrayList<>();
    ArrayList<com.bigkoo.pickerview.lib.f> options2Items = new ArrayList<>();
    ArrayList<com.bigkoo.pickerview.lib.f> options3Items = new ArrayList<>();

    /**
     * Id of the address being edited; stays 0 for a new address.
     */
    int updateId = 0;
    int myAreaCode = 0;
    /**
     * Indexes of the chosen province, city and district in the JSON tree; all 0 until
     * getDefaultAreaPositions finds stored codes.
     */
    int mAreaDefaultPosition1 = 0;
    int mAreaDefaultPosition2 = 0;
    int mAreaDefaultPosition3 = 0;

    /**
     * Marker for a missing addressID extra; onCreate compares against the same literal, -873.
     */
    private final int    DEFAULT_ADDRESS_ID  = -873;//默认地址ID
    /**
     * Codes matched against the tree's "Id" fields; setDefaultDatas replaces them with the stored
     * address's codes.
     */
    private        String defaultAreaCode1   = "2";
    private        String defaultAreaCode2   = "36";
    private        String defaultAreaCode3   = "38";
    int     iPostalCode        = 0;
    /**
     * Display text for the area field, built by appending province, city and district names.
     */
    private String  strDefaultAddress  = "";
    /**
     * 1 if the address should become the default; set from the checkbox when saving.
     */
    int     isDefault          = 0;
    /**
     * 选择地区事件
     */
    c_2 mOptionsSelectListener = new AreaSelectListener2(this);
    /**
     * 解析
     */
    private JSONArray jsonArray                = null;

    private void Toast(String text) {
        com.example.mtw.common.ToastUtil.showToast(text);
    }

    /**
     * Walks the tree in three steps: find the province whose Id matches defaultAreaCode1 and take
     * its "list", then the matching city and its "list", then the matching district. Each match
     * records its index, e.g. a province match at index 1, city at 0 and district at 4 gives
     * positions (1, 0, 4), and appends its name. jsonArray must already be loaded, or the loop
     * throws NullPointerException.
     */
    private void getDefaultAreaPositions() {
        //设置默认选中的省份、城市、地区

        JSONArray list2 = null;
        // A blank province code skips the whole lookup and keeps the current positions.
        if (!defaultAreaCode1.trim().equals("")) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.optJSONObject(i);
                if (obj.optString("Id").equals(defaultAreaCode1)) {
                    mAreaDefaultPosition1 = i;
                    strDefaultAddress += obj.optString("Name");
                    list2 = obj.optJSONArray("list");
                    break;
                }
            }

            if (list2 != null) {
                JSONArray list3 = null;
                for (int i = 0; i < list2.length(); i++) {
                    JSONObject obj = list2.optJSONObject(i);
                    String strName = "";
                    if (obj.optString("Id").equals(defaultAreaCode2)) {
                        mAreaDefaultPosition2 = i;
                        list3 = obj.optJSONArray("list");
                        strName = obj.optString("Name");

                        // These generic city names are replaced by an empty string, so only the
                        // province and district names reach the display text.
                        if (strName.equals("市"))
                            strName = "";
                        else if (strName.equals("市辖区"))
                            strName = "";
                        else if (strName.equals("县"))
                            strName = "";

                        // An entry with Id "-1" adds nothing to the text, even if its name passed
                        // the check above.
                        if (!obj.optString("Id").equals("-1")) {
                            strDefaultAddress += strName;
                        }

                        break;
                    }
                }

                // With no matching city, or a city without a "list", the province falls back to
                // index 0 and the text is cleared; the city position keeps its last value.
                if(list3==null){
                    mAreaDefaultPosition1 = 0;
                    strDefaultAddress = "";
                    return;
                }

                for (int i = 0; i < list3.length(); i++) {
                    JSONObject obj = list3.optJSONObject(i);
                    if (obj.optString("Id").equals(defaultAreaCode3)) {
                        mAreaDefaultPosition3 = i;
                        if (!list3.optJSONObject(i).optString("Id").equals("-1")) {
                            strDefaultAddress += list3.optJSONObject(i).optString("Name");
                        }

                        break;
                    }
                }
            }
        }
    }

    /**
     * One picker entry per province, holding its Id and Name; the list is cleared first, so
     * repeated calls do not duplicate entries.
     */
    private void getOption1Items(){
        options1Items.clear();
        for (int i = 0; i < jsonArray.length(); i++) {
            options1Items.add(new com.bigkoo.pickerview.lib.f(jsonArray.optJSONObject(i).optString("Id"),jsonArray.optJSONObject(i).optString("Name")));
        }
    }

    final void getOption2Items(int position){
        options2Items.clear();
        // position must be a valid province index, otherwise optJSONObject returns null and the
        // next call throws NullPointerException.
        JSONArray list2 = jsonArray.optJSONObject(position).optJSONArray("list");
        for(int i = 0; i < list2.length(); i++){
            options2Items.add(new com.bigkoo.pickerview.lib.f(list2.optJSONObject(i).optString("Id"),list2.optJSONObject(i).optString("Name")));
        }
    }

    final void getOption3Items(int position1, int position2){
        options3Items.clear();
        // Descends from province to city to district; a missing level at any step gives null and a
        // NullPointerException.
        JSONArray list3 = jsonArray.optJSONObject(position1).optJSONArray("list").optJSONObject(position2).optJSONArray("list");
        for(int i = 0; i < list3.length(); i++){
            options3Items.add(new com.bigkoo.pickerview.lib.f(list3.optJSONObject(i).optString("Id"), list3.optJSONObject(i).optString("Name")));
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("新建地址");
        //标题栏的保存按钮
        AutoLinearLayout autograyout = (AutoLinearLayout) findViewById(R.id.share);
        LayoutInflater inflater = LayoutInflater.from(this);
        // The "保存" label is inflated into the title bar's share container, and the whole container
        // is the click target, handled as R.id.share in onClick.
        View view = inflater.inflate(R.layout.textlayout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        textView.setText("保存");
        autograyout.addView(view);
        autograyout.setOnClickListener(this);

        /**
         * 删除名字
         */
        iv_deleteName = (ImageView) findViewById(R.id.iv_deleteName);
        iv_deleteName.setOnClickListener(this);
        iv_deleteArea = (ImageView) findViewById(R.id.iv_deleteArea);
        iv_deleteArea.setOnClickListener(this);
        iv_deleteDetailAddress = (ImageView) findViewById(R.id.iv_deleteDetailAddress);
        iv_deleteDetailAddress.setOnClickListener(this);
        iv_deletePhone = (ImageView) findViewById(R.id.iv_deletePhone);
        iv_deletePhone.setOnClickListener(this);

        mCkeckBox = (CheckBox) findViewById(R.id.create_address_checkbox_set_default);
        etName = (EditText) findViewById(R.id.create_address_et_name);
        etAddress = (EditText) findViewById(R.id.create_address_et_address);
        etAddress.clearFocus();

        etPhoneNum = (EditText) findViewById(R.id.create_address_et_phone_num);
        etArea = (TextView) findViewById(R.id.create_address_et_area);
        etArea.setOnClickListener(this);


        //选项选择器
        pvOptions = new CreateAddressPickerView(this, this);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(mOptionsSelectListener);

        pvOptions.setTitle("选择城市");
        pvOptions.setCancelable(true);

    }

    /**
     * 获取server并对其进行解析,解析成功就会显示提示，并且关闭此界面
     *
     * @param mResult json格式的数据
     */
    final void parseJson(String mResult) {
        try {
            JSONObject json = new JSONObject(mResult);
            // Status 0 means success; any other status shows the server's "mes" text and keeps the
            // form open.
            if (json.getInt("status") == 0) {
                Toast("保存成功");
                // Result code 1 is what AddressManager_Activity checks before reloading its list.
                setResult(1);
                finish();
            } else {
                Toast(json.getString("mes"));
            }
        } catch (JSONException e) {
            // 等同于打印本地日志
            e.printStackTrace();
            Toast("保存失败");
        }
    }

    /**
     * 设置默认的地址
     *
     * @param info 要设置的数据
     */
    final void setDefaultDatas(AddressDetailBean info) {
        // The three codes must be set before getDefaultAreaPositions runs, because it looks them
        // up in the tree.
        defaultAreaCode1 = info.getProvinceid();
        defaultAreaCode2 = info.getCityid();
        defaultAreaCode3 = info.getAreaid();
        // The area id must be numeric, or parseInt throws NumberFormatException.
        myAreaCode = Integer.parseInt(info.getAreaid());
        getDefaultAreaPositions();
        etName.setText(info.getName());
        etArea.setText(strDefaultAddress);
        etAddress.setText(info.getAddress());
        etPhoneNum.setText(info.getPhone());

        // A non-default address may be made default, while one that is already default stays
        // checked and cannot be unchecked.
        if (Integer.parseInt(info.getIsDefault()) == 0) {
            mCkeckBox.setChecked(false);
            mCkeckBox.setEnabled(true);
        } else {
            mCkeckBox.setEnabled(false);
            mCkeckBox.setChecked(true);
        }

        etAddress.clearFocus();
    }

    /**
     * 设置每一项的删除按钮
     */
    private void setFocus() {
        etName.setOnFocusChangeListener(new NameFocusListener(this));
        etArea.setOnFocusChangeListener(new AreaFocusListener(this));
        etAddress.setOnFocusChangeListener(new AddressFocusListener(this));
        etPhoneNum.setOnFocusChangeListener(new PhoneFocusListener(this));
    }

    /**
     * 解析地址的json文件
     */
    public void getCitysFromFile() {
        try {
            String path = "assets/address.json";
            // The JSON is read through the class loader from the "assets/address.json" path; a
            // missing resource gives a null stream, the constructor throws, and the outer catch
            // leaves jsonArray null.
            InputStreamReader isr = new InputStreamReader(this.getClass().getClassLoader().getResourceAsStream(path));
            BufferedReader br = new BufferedReader(isr);
            String line = "";
            StringBuffer buffer = new StringBuffer();
            try {
                // Lines are concatenated without separators; JSON does not need the line breaks.
                while ((line = br.readLine()) != null) {
                    buffer.append(line);
                }
                // A parse failure falls into the catch below and leaves jsonArray null.
                jsonArray = new JSONArray(buffer.toString());
            } catch (Exception e) {
                e.fillInStackTrace();
            } finally {
                isr.close();
                br.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取初始化的数据
     */
    public void getDefaultDatas(int areaCode) {

        // 0 = GET
        String URL = String.format(ServerUrls.GetAdressDetail, UserUtil.getToken(this), areaCode);

        // The address id is formatted into the URL after the token, and the reply goes to
        // AddressDataListener.
        ab mRequest = new ab(Request.Method.GET, URL,
                new AddressDataListener(this), new NetworkErrorListener(this));

        MyApplication.getmQueue().add(mRequest);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            /** 删除名字 */
            case R.id.iv_deleteName:
                etName.setText("");
                break;
            /** 删除手机号 */
            case R.id.iv_deletePhone:
                etPhoneNum.setText("");
                break;

            /**
             * 所在地区
             */
            case R.id.create_address_et_area:
                //隐藏软键盘就行
                InputMethodManager imm = (InputMethodManager) CreateAddress_Activity.this
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // The option lists are passed again on every open so the picker shows the current
                // columns.
                pvOptions.setPicker(options1Items, options2Items, options3Items, true);
                //设置默认选中的三级项目
                pvOptions.setSelectOptions(mAreaDefaultPosition1, mAreaDefaultPosition2, mAreaDefaultPosition3);
                pvOptions.setCyclic(false, false, false);
                pvOptions.setTextSize(18);
                pvOptions.show();
                break;

            case R.id.iv_deleteArea:
                etArea.setText("");
                break;

            case R.id.iv_deleteDetailAddress:
                etAddress.setText("");
                break;

            /**
             * 保存按钮
             */
            case R.id.share:
                //1.点击保存按钮
                //保存时，检查默认选项的状态，设置是否选中
                if (mCkeckBox.isChecked()) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }

                String contactName = etName.getText().toString();
                String detailAddress = etAddress.getText().toString();
                String phone = etPhoneNum.getText().toString();

                // Fields are checked in the order name, area, detail address, phone; the first
                // empty one gets a toast and stops the save.
                if (TextUtils.isEmpty(contactName)) {
                    Toast("请输入收件人姓名");
                } else if (TextUtils.isEmpty(etArea.getText())) {
                    Toast("请选择地区");
                } else if (TextUtils.isEmpty(detailAddress)) {
                    Toast("请输入收货地址");
                } else if (TextUtils.isEmpty(phone)) {
                    Toast("请输入手机号码或电话号码");
                } else {

                    // 1 = POST
                    SaveAddressRequest mRequest = new SaveAddressRequest(this, 1, ServerUrls.AddOrUpdateAdress,
                            new AddressJsonListener(this), new NetworkErrorListener(this), contactName, detailAddress, phone);

                    MyApplication.getmQueue().add(mRequest);

                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_address_acticity);
        initView();
        getSupportActionBar().hide();
        //加载assets下的json文件
        getCitysFromFile();
        //获得地址id
        int addressId = getIntent().getIntExtra("addressID", -873);

        // -873 matches DEFAULT_ADDRESS_ID and means there is no address to edit.
        if (addressId != -873) {
            //设置标题
            ((TextView) findViewById(R.id.title)).setText("修改地址");
            //传入地址id
            updateId = addressId;
            // The detail request runs asynchronously, so setDatas below runs first with positions
            // 0, 0, 0.
            getDefaultDatas(addressId);
        }
        // Needs jsonArray, so it must come after getCitysFromFile.
        setDatas();
        //设置控件
        iv_deleteName.setVisibility(View.GONE);
        setFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键先关闭地区选择器
        if (keyCode == KeyEvent.KEYCODE_BACK && pvOptions.isShowing()) {
            pvOptions.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置三个位置的数据
     */
    public void setDatas() {
        // Fills all three columns from the current positions, e.g. positions (1, 0, 4) give the
        // cities of province index 1 and the districts of that province's city at index 0.
        getOption1Items();
        getOption2Items(mAreaDefaultPosition1);
        getOption3Items(mAreaDefaultPosition1, mAreaDefaultPosition2);
    }

}
