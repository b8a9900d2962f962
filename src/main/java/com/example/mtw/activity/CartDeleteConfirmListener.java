/*
 * Runs the fragment's deleteCartSomeOne when the confirmation dialog reports a click. The dialog
 * and the button index are ignored, so any button wired to this listener deletes.
 */
package com.example.mtw.activity;

import android.content.DialogInterface;

/**
 * 删除购物车点击确认按钮后回调事件
 */
class CartDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {
    final GouwucheFragment fragment;

    CartDeleteConfirmListener(GouwucheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(android.content.DialogInterface dialogInterface, int i) {
        fragment.deleteCartSomeOne();
    }
}
