/*
 * Keeps the activity's list of open dialogs in step: whenever the dialog given at construction is
 * dismissed, it is removed from that list, so a row click can open a new one.
 */
package com.example.mtw.adapter;

import android.content.DialogInterface;

import com.example.mtw.activity.person.XiaXianList_Activity;
import com.example.mtw.customview.dialog.CustomDialog;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final SubordinateAdapter adapter;
    final CustomDialog dialog;

    DialogDismissListener(SubordinateAdapter adapter, CustomDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        ((XiaXianList_Activity) adapter.context).getDialogs().remove(dialog);
    }
}
