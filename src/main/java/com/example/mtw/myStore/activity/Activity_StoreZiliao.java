/*
 * Shows and edits the store's profile in one form that switches between a read-only state and an
 * editable state. onCreate wires the views and calls checkZiliao, whose callback decides what
 * comes next. downZiliao loads either the profile or the registration data into the static
 * register_bean, and fill copies the bean into the form, enables or disables the fields and swaps
 * the 编辑 and 提交 buttons. In edit mode, a picture tap records in type which of the four pictures is
 * meant and opens PhotoDialog. The chosen image comes back through onActivityResult, is cropped
 * and uploaded. submit checks the texts and sends them with the bean's address, location and
 * picture addresses.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.common.PermissionDenied;
import com.example.mtw.common.PermissionGranted;
import com.example.mtw.common.PermissionHelper;
import com.example.mtw.common.PhotoUtils;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.ValidateUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.example.mtw.customview.dialog.PhotoDialog;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.Register_Bean;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The store's profile (店铺资料). On opening, the profile's state is checked (ZiliaoSubmitCallback):
 * a store under review or refused gets the notice with an 编辑 button; otherwise the profile is
 * shown read-only (v2, state 0). 编辑 loads the registration data into the form (v1, state 1),
 * where the texts can be changed and the four pictures replaced (PhotoDialog, cropped, uploaded
 * by ImageUploadCallback); 提交 sends it all (ModifyStoreRegistInfo, ZiliaoUpdateCallback).
 */
public class Activity_StoreZiliao extends AutoLayoutActivity implements View.OnClickListener {
    /** The registration data being shown or edited. */
    static Register_Bean register_bean = new Register_Bean();

    /** Where the registration data to edit (v1) and the profile to show (v2) are read. */
    final String v1 = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetRegistInfo";
    /**
     * Also the address checkZiliao queries first; downZiliao with state 0 shows its answer
     * read-only.
     */
    final String v2 = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/GetStoreInfo";
    /** Where a chosen picture is uploaded. */
    static final String UploadImage_Url = ServerUrls.Before_Url + ServerUrls.API_Url + "Store/UploadRegistImage";

    /** Which picture is being replaced: 1 licence, 2 ID front, 3 ID back, 4 store front. */
    int type;
    /**
     * One view per picture, matching the type codes 1 to 4 that onClick passes to pickPicture.
     */
    ImageView iv_yingyeZhaopian, iv_IDCard_Zheng, iv_IDCard_Fan, iv_Mentou;
    /**
     * The same views serve both states; only their enabled flag changes in fill.
     */
    EditText et_storeName, et_name, et_idCardName, et_IdCardNumber, et_licenseNum;
    private TextView tv_address;
    private View btn_edit, btn_submit;
    /**
     * Created once in onCreate and shown again for each picture pick.
     */
    private PhotoDialog photoDialog;
    /** True while the form is editable. */
    private boolean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_ziliao);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("店铺资料");
        et_storeName = (EditText) findViewById(R.id.et_storeName);
        et_name = (EditText) findViewById(R.id.et_name);
        et_idCardName = (EditText) findViewById(R.id.et_idCardName);
        et_IdCardNumber = (EditText) findViewById(R.id.et_IdCardNumber);
        et_licenseNum = (EditText) findViewById(R.id.et_licenseNum);
        tv_address = (TextView) findViewById(R.id.tv_address);
        iv_yingyeZhaopian = (ImageView) findViewById(R.id.iv_yingyeZhaopian);
        iv_IDCard_Zheng = (ImageView) findViewById(R.id.iv_IDCard_Zheng);
        iv_IDCard_Fan = (ImageView) findViewById(R.id.iv_IDCard_Fan);
        iv_Mentou = (ImageView) findViewById(R.id.iv_Mentou);
        btn_edit = findViewById(R.id.btn_edit);
        btn_submit = findViewById(R.id.btn_submit);
        // The pictures and both buttons share one listener; picture taps do nothing unless the
        // form is editable.
        for (View v : new View[]{iv_yingyeZhaopian, iv_IDCard_Zheng, iv_IDCard_Fan, iv_Mentou, btn_edit, btn_submit}) {
            v.setOnClickListener(this);
        }
        et_IdCardNumber.addTextChangedListener(new IdCardTextWatcher(this));
        photoDialog = new PhotoDialog(this, this);
        // Runs once per creation, so the state is not checked again when returning from the album,
        // camera or crop screens.
        checkZiliao();
    }

    /** The token and tokenType every profile request sends; tokenType stays an Integer. */
    private Map<String, Object> tokenParams() {
        // A new map on each call, so submit can add its fields without affecting other requests.
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        return map;
    }

    /** Asks for the profile's state first. */
    private void checkZiliao() {
        // The dialog is given the request before it is shown, and the same dialog goes to the
        // callback and the error listener.
        LoadingDialog dialog = new LoadingDialog(this);
        // A failure here goes to ZiliaoDefaultErrorListener, not to the listeners used for loading
        // and updating.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, v2, new JSONObject(tokenParams()),
                new ZiliaoSubmitCallback(this, dialog), new ZiliaoDefaultErrorListener(this, dialog));
        dialog.setRequest(request).show();
    }

    /** Loads the data from url: state 1 into the editable form, otherwise shown read-only. */
    final void downZiliao(String url, int state) {
        LoadingDialog dialog = new LoadingDialog(this);
        // params is also handed to the callback, so it has exactly what was sent.
        Map<String, Object> params = tokenParams();
        // The callback also gets the state and the ll_ziliao container, which setInfo makes
        // visible in the read-only case.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, new JSONObject(params),
                new RegisterInfoCallback(this, dialog, params, state, findViewById(R.id.ll_ziliao)),
                new ZiliaoLoadErrorListener(this, dialog));
        dialog.setRequest(request).show();
    }

    /** Fills the form from register_bean for editing. */
    final void setDefaultInfo() {
        // register_bean must already hold the loaded data, since fill only copies from it.
        fill(true);
    }

    /** Shows register_bean read-only in the given view. */
    final void setInfo(View view) {
        fill(false);
        // Only the read-only path makes this container visible; the edit path leaves its
        // visibility unchanged.
        view.setVisibility(View.VISIBLE);
    }

    private void fill(boolean edit) {
        // Set first; pickPicture reads it to decide whether a picture tap opens the dialog.
        editing = edit;
        et_storeName.setText(register_bean.getStoreName());
        et_name.setText(register_bean.getName());
        et_idCardName.setText(register_bean.getIdCardName());
        et_IdCardNumber.setText(register_bean.getIdCardNum());
        et_licenseNum.setText(register_bean.getStroeBusinessLicenseNum());
        tv_address.setText(register_bean.getStoreAddress());
        // The five text fields are switched together; tv_address is never editable here, so the
        // address sent by submit always comes from the bean.
        for (EditText et : new EditText[]{et_storeName, et_name, et_idCardName, et_IdCardNumber, et_licenseNum}) {
            et.setEnabled(edit);
        }
        // The pictures are drawn from the addresses in the bean, so the form shows whatever the
        // last load or upload left there.
        MyApplication.setImage(register_bean.getStroeBusinessLicensePicture(), iv_yingyeZhaopian, R.drawable.add_picture, R.drawable.add_picture);
        MyApplication.setImage(register_bean.getIdCardFrontPicture(), iv_IDCard_Zheng, R.drawable.add_picture, R.drawable.add_picture);
        MyApplication.setImage(register_bean.getIdCardBackPicture(), iv_IDCard_Fan, R.drawable.add_picture, R.drawable.add_picture);
        MyApplication.setImage(register_bean.getStroeHeadPicture(), iv_Mentou, R.drawable.add_picture, R.drawable.add_picture);
        // Exactly one of 编辑 and 提交 is visible: 编辑 in the read-only state, 提交 while editing.
        btn_edit.setVisibility(edit ? View.GONE : View.VISIBLE);
        btn_submit.setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    /**
     * Short name for ToastUtil.showToast, used throughout this screen.
     */
    final void Toast(String text) {
        ToastUtil.showToast(text);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_edit:
                // 编辑 reloads the registration data from v1 with state 1, so editing starts from
                // the server's copy and not from what was shown.
                downZiliao(v1, 1);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.iv_yingyeZhaopian:
                pickPicture(1);
                break;
            case R.id.iv_IDCard_Zheng:
                pickPicture(2);
                break;
            case R.id.iv_IDCard_Fan:
                pickPicture(3);
                break;
            case R.id.iv_Mentou:
                pickPicture(4);
                break;
            default:
                break;
        }
    }

    /** In the form, a picture is replaced from the album or the camera. */
    private void pickPicture(int which) {
        // Ignored in the read-only state; type is set before the dialog opens, so the upload
        // callback knows which picture the result is for.
        if (editing) {
            type = which;
            photoDialog.show();
        }
    }

    /** Checks the form and sends the changed registration data. */
    private void submit() {
        // The checks stop at the first failing field with a toast; the ID name and the licence
        // number are sent without any check.
        String storeName = et_storeName.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String idCardNum = et_IdCardNumber.getText().toString().trim();
        if (storeName.isEmpty()) {
            Toast("请输入店铺名称");
            return;
        }
        if (name.isEmpty()) {
            Toast("请输入姓名");
            return;
        }
        if (ValidateUtil.isShenFenZheng(idCardNum)) {
            Toast("请输入正确的身份证号");
            return;
        }
        // Starts from a fresh token map. The texts come from the form, while the address, location
        // and the four picture addresses come from register_bean as loading and uploads left them.
        Map<String, Object> map = tokenParams();
        map.put("name", name);
        map.put("storeName", storeName);
        map.put("storeAddress", register_bean.getStoreAddress());
        map.put("storeLat", register_bean.getStoreLat());
        map.put("storeLng", register_bean.getStoreLng());
        map.put("idCardName", et_idCardName.getText().toString().trim());
        map.put("idCardNum", idCardNum);
        map.put("idCardFrontPicture", register_bean.getIdCardFrontPicture());
        map.put("idCardBackPicture", register_bean.getIdCardBackPicture());
        map.put("stroeHeadPicture", register_bean.getStroeHeadPicture());
        map.put("stroeBusinessLicenseNum", et_licenseNum.getText().toString().trim());
        map.put("stroeBusinessLicensePicture", register_bean.getStroeBusinessLicensePicture());
        // Update failures go to ZiliaoUpdateErrorListener, the same listener the picture upload
        // uses.
        LoadingDialog dialog = new LoadingDialog(this);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.ModifyStoreRegistInfo,
                new JSONObject(map), new ZiliaoUpdateCallback(this, dialog), new ZiliaoUpdateErrorListener(this, dialog));
        dialog.setRequest(request).show();
    }

    /** Uploads a cropped picture; ImageUploadCallback keeps its address for the picture in type. */
    private void uploadImage(Bitmap bitmap) {
        Map<String, String> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        // The picture travels as a string from ImageLoadUtils.getBitmapString in the JSON body,
        // with only the token beside it and no tokenType.
        map.put("img", ImageLoadUtils.getBitmapString(bitmap));
        LoadingDialog dialog = new LoadingDialog(this);
        // The callback also gets the bitmap; which picture it belongs to is read from type, which
        // was set before the dialog opened.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, UploadImage_Url, new JSONObject(map),
                new ImageUploadCallback(this, dialog, bitmap), new ZiliaoUpdateErrorListener(this, dialog));
        dialog.setRequest(request).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled album, camera or crop step ends the flow here with no toast.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Album: the picked image's Uri goes to cropping; a null intent is skipped.
            case PhotoUtils.REQUESTCODE_FOR_GALLERY:
                if (data != null) {
                    PhotoUtils.doPhotoCute(this, data.getData());
                }
                break;
            case PhotoUtils.REQUESTCODE_FOR_CAMERA:
                // Camera: the photo was written to PhotoUtils.tempFile, so cropping reads that
                // file rather than the returned intent.
                PhotoUtils.doPhotoCute(this, Uri.fromFile(PhotoUtils.tempFile));
                break;
            case PhotoUtils.REQUESTCODE_FOR_CUT:
                Bitmap bitmap = null;
                // The crop can come back as a bitmap in the extras under "data" or as a Uri to a
                // file; the extras are tried first.
                if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    bitmap = (Bitmap) data.getExtras().get("data");
                } else if (data != null && data.getData() != null) {
                    bitmap = BitmapFactory.decodeFile(PhotoUtils.getRealFileUri(this, data.getData()).getPath());
                }
                // If neither form gave a bitmap, including a file that fails to decode, only a
                // toast is shown and nothing is uploaded.
                if (bitmap == null) {
                    Toast("图片编辑失败");
                } else {
                    uploadImage(bitmap);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the result to PermissionHelper lets it call the method annotated with this
        // request code, one of the two below.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionGranted(requestCode = PhotoUtils.REQUESTCODE_FOR_CAMERA)
    public void openCameraSuccess() {
        // Reached through PermissionHelper once the camera permission for REQUESTCODE_FOR_CAMERA
        // is granted.
        PhotoUtils.doTakePhoto(this);
    }

    @PermissionDenied(requestCode = PhotoUtils.REQUESTCODE_FOR_CAMERA)
    public void openCameraFail() {
        // On refusal only a toast is shown, telling the user to turn the camera permission on in
        // Settings.
        Toast("打开相机权限已被禁用，请到<设置>里把权限打开");
    }
}
