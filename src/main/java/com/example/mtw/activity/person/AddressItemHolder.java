package com.example.mtw.activity.person;

import android.content.Intent;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.ItemActionListener;
import com.example.mtw.customview.dialog.CustomDialog;

/**
 * Handles the edit and delete buttons of the address manager's rows. Both receive the address id:
 * edit opens CreateAddress_Activity for that address, delete asks for confirmation and then lets
 * DeleteAddressClickListener send the delete request.
 */
class AddressItemHolder implements ItemActionListener {
    final AddressManager_Activity activity;

    AddressItemHolder(AddressManager_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onEditClick(int addressId) {
        Intent intent = new Intent(activity, CreateAddress_Activity.class);
        intent.putExtra("addressID", addressId);
        // Request code 1 is the one AddressManager_Activity reloads its list for.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void onDeleteClick(int addressId) {
        CustomDialog dialog = new CustomDialog(activity, R.layout.dialog_confirm);
        ((TextView) dialog.findViewById(R.id.tv_dialog_hint)).setText("确定删除该收货地址吗？");
        dialog.findViewById(R.id.btn_dialog_positive).setOnClickListener(new DeleteAddressClickListener(this, dialog, addressId));
        dialog.findViewById(R.id.btn_dialog_negative).setOnClickListener(new DeleteAddressCancelListener(dialog));
        dialog.show();
    }
}
