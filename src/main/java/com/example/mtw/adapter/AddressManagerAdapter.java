/*
 * Binds AddressBean rows into an address-management list and sends a POST that marks one address
 * as the default. buildConvertView inflates each row, and buildHolder looks up its views once into
 * an AddressManagerHolder. bindViewData fills those views, colours the default address and
 * attaches the edit, delete and checkbox listeners, each given this adapter and the row's bean.
 * setDefaultAddress builds the request body from TokenParams.PMap() plus the address id. It hands
 * the request to a LoadingDialog, and the reply goes to DefaultAddressResponseListener or
 * NetworkErrorListener.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.R;
import com.example.mtw.bean.AddressBean;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.TokenParams;
import com.example.mtw.customview.dialog.LoadingDialog;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 地址管理适配器
 */
public class AddressManagerAdapter extends BaseListAdapter<AddressBean> {

    /**
     * Package-visible holder of the listener passed to the constructor; it stays null if the
     * caller passes null.
     */
    ItemActionListener mAddressButtonClickListener = null;

    public AddressManagerAdapter(Context context, List<AddressBean> data,
                                 ItemActionListener listener) {
        super(context, data);
        mAddressButtonClickListener = listener;
    }

    /**
     * 设置为默认地址
     */
    final void setDefaultAddress(final AddressBean entity) {
        // The body starts from whatever TokenParams.PMap() returns and gains the address id, so
        // the server receives both.
        Map map = TokenParams.PMap();
        map.put("id", entity.getId());

        // One dialog instance goes to both the response listener and the error listener, so either
        // outcome can act on it.
        final LoadingDialog dialog = new LoadingDialog(context);

        // The parameter map becomes the JSON body of the POST.
        JSONObject jo = new JSONObject(map);
        // 1 为 POST 请求
        JsonObjectRequest request = new JsonObjectRequest(
                1, ServerUrls.Member_SetDefaultAddress,
                jo, new DefaultAddressResponseListener(this, entity, dialog), new NetworkErrorListener(context,
                dialog));

        // The dialog puts the request on the queue when shown and cancels it if the dialog is
        // cancelled.
        dialog.setRequest(request).show();
    }

    /**
     * Both branches set every colour and the checkbox state, so a row view bound again for another
     * bean shows nothing left from the earlier bind. The listeners are rebuilt on each bind so
     * they capture the current bean.
     */
    @Override
    public void bindViewData(Object holderObject, final AddressBean entity, int position) {
        ((AddressManagerHolder) holderObject).tv_address_detail.setText(entity.getAddress());
        ((AddressManagerHolder) holderObject).tv_addressManager_Name.setText(entity.getName());
        ((AddressManagerHolder) holderObject).tv_addressManager_Phone.setText(entity.getPhone());
        // Only the exact string "1" marks the default address; any other value gets the plain
        // c333333 colour. A null value throws here.
        if (entity.getMoren().equals("1")) {
            ((AddressManagerHolder) holderObject).tv_address_detail.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ((AddressManagerHolder) holderObject).tv_addressManager_Name.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ((AddressManagerHolder) holderObject).tv_addressManager_Phone.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            ((AddressManagerHolder) holderObject).checkBox.setChecked(true);
        } else {
            ((AddressManagerHolder) holderObject).tv_address_detail.setTextColor(context.getResources().getColor(R.color.c333333));
            ((AddressManagerHolder) holderObject).tv_addressManager_Name.setTextColor(context.getResources().getColor(R.color.c333333));
            ((AddressManagerHolder) holderObject).tv_addressManager_Phone.setTextColor(context.getResources().getColor(R.color.c333333));
            ((AddressManagerHolder) holderObject).checkBox.setChecked(false);
        }
        ((AddressManagerHolder) holderObject).iv_address_edit.setOnClickListener(new AddressEditListener(this, entity));

        ((AddressManagerHolder) holderObject).iv_address_delete.setOnClickListener(new AddressDeleteClickListener(this, entity));
        ((AddressManagerHolder) holderObject).checkBox.setOnClickListener(new AddressCheckListener(this, entity));
    }

    @Override
    public View buildConvertView(LayoutInflater layoutInflater) {
        // Passing null as the root returns the row without attaching it to any parent.
        return layoutInflater.inflate(R.layout.address_manager_item, null);
    }

    /**
     * bindViewData casts to AddressManagerHolder and reads every field set here, so a view id
     * missing from the layout leaves a null field.
     */
    @Override
    public Object buildHolder(View itemView) {
        AddressManagerHolder holder = new AddressManagerHolder(this);
        holder.iv_address_delete = itemView.findViewById(R.id.iv_address_delete);
        holder.iv_address_edit = itemView.findViewById(R.id.iv_address_edit);
        holder.tv_address_detail = (TextView) itemView.findViewById(R.id.tv_address_detail);
        holder.tv_addressManager_Name = (TextView) itemView.findViewById(R.id.tv_addressManager_Name);
        holder.tv_addressManager_Phone = (TextView) itemView.findViewById(R.id.tv_addressManager_Phone);
        holder.checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
        return holder;
    }
}
