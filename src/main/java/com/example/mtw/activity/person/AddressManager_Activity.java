/*
 * Shows the user's saved addresses in a list and opens CreateAddress_Activity to add one. initData
 * builds a URL from the user token and hands the request to a loading dialog. The reply goes to
 * AddressListListener, which is given this activity and the dialog so it can fill the shared data
 * list and close the dialog. Row buttons are handled by AddressItemHolder. When the create screen
 * returns result code 1, the list is requested again.
 */
package com.example.mtw.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.R;
import com.example.mtw.adapter.AddressManagerAdapter;
import com.example.mtw.adapter.ItemActionListener;
import com.example.mtw.bean.AddressBean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.LoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressManager_Activity extends AutoLayoutActivity implements View.OnClickListener {

    ListView lv_address;
    LinearLayout ll_empty;
    AddressManagerAdapter adapter;
    Button btn_toCreateAddress;

    /**
     * Owned by this activity and shared with the adapter; the list object is kept, so listeners
     * can change its contents and refresh the adapter.
     */
    List<AddressBean> data = new ArrayList<>();

    final void initData() {

        final LoadingDialog mDialog = new LoadingDialog(this);

        // The token is substituted into the URL format string, and the URL is built anew on every
        // call, so a reload uses the current token.
        String URL = String.format(ServerUrls.Address_Manager_Url, UserUtil.getToken(this));

        ab mRequest = new ab(URL,
                new AddressListListener(this, mDialog), new NetworkErrorListener(this, mDialog));

        // The request is handed to the dialog, which puts it on the queue when shown and cancels it
        // if the dialog is cancelled.
        mDialog.setRequest(mRequest).show();


    }

    /**
     * Built during field initialisation, so it already exists when initView passes it to the
     * adapter for every row.
     */
    private final ItemActionListener mAddressButtonClickListener = new AddressItemHolder(this);
    private void initView() {
        lv_address = (ListView) findViewById(R.id.lv_address);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_close).setVisibility(View.INVISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("地址管理");
        findViewById(R.id.tv_toCreateAddress).setOnClickListener(this);
        btn_toCreateAddress = (Button) findViewById(R.id.btn_toCreateAddress);
        btn_toCreateAddress.setOnClickListener(this);
        adapter = new AddressManagerAdapter(this, data,mAddressButtonClickListener);
        lv_address.setAdapter(adapter);
    }

    /**
     * Used both as the request code for the create screen and as the result code it must return;
     * CreateAddress_Activity calls setResult(1) after a successful save.
     */
    private final int REQUEST_CODE_CREATE_ADDRESS = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Backing out of the create screen returns a different result code, so the list is left as
        // it is.
        if(requestCode == REQUEST_CODE_CREATE_ADDRESS && resultCode == REQUEST_CODE_CREATE_ADDRESS){
            // Reloads the list only after a successful save; this shows a new loading dialog and
            // sends a fresh request.
            initData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_toCreateAddress:
                startActivityForResult(new Intent(this, CreateAddress_Activity.class), REQUEST_CODE_CREATE_ADDRESS);
                break;
            // The text link and the button open the same create screen with the same request code.
            case R.id.tv_toCreateAddress:
                startActivityForResult(new Intent(this, CreateAddress_Activity.class), REQUEST_CODE_CREATE_ADDRESS);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_manager_activity);
        getSupportActionBar().hide();
        initView();
        // initView must run first so the adapter and data list exist before the reply is handled.
        initData();
    }


}
