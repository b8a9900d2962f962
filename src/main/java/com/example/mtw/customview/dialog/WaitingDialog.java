package com.example.mtw.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * A small spinner with a line of text ("加载中…" unless told), shown while the screen waits for a
 * reply; whoever handles the reply closes it.
 */
public class WaitingDialog extends Dialog {
    private final TextView tvHint;

    public WaitingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tvHint = (TextView) findViewById(R.id.tv_loading_hint);
    }

    public WaitingDialog setHint(String hint) {
        tvHint.setText(hint);
        return this;
    }
}
