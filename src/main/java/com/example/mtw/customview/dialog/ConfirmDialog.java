package com.example.mtw.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * A question dialog with two buttons: an optional title, the hint text, a negative button ("取消"
 * unless told) and a positive one ("确定" unless told). Each button runs its listener, if any, and
 * then closes the dialog.
 */
public class ConfirmDialog extends CustomDialog implements View.OnClickListener {
    private final TextView tvTitle;
    private final TextView tvHint;
    private final TextView btnPositive;
    private final TextView btnNegative;
    private ConfirmPositiveListener positiveListener;
    private NegativeClickListener negativeListener;

    public ConfirmDialog(Context context) {
        super(context, R.layout.dialog_confirm);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvHint = (TextView) findViewById(R.id.tv_dialog_hint);
        btnPositive = (TextView) findViewById(R.id.btn_dialog_positive);
        btnNegative = (TextView) findViewById(R.id.btn_dialog_negative);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    /** Shows the title above the hint; without one the title row stays hidden. */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public ConfirmDialog setHint(String hint) {
        tvHint.setText(hint);
        return this;
    }

    public ConfirmDialog setPostext(String text) {
        btnPositive.setText(text);
        return this;
    }

    public ConfirmDialog setNegtext(String text) {
        btnNegative.setText(text);
        return this;
    }

    public ConfirmDialog setOnPositiveClickListener(ConfirmPositiveListener listener) {
        positiveListener = listener;
        return this;
    }

    public ConfirmDialog setOnNegativeClickListener(NegativeClickListener listener) {
        negativeListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == btnPositive && positiveListener != null) {
            positiveListener.onPositiveClick();
        } else if (v == btnNegative && negativeListener != null) {
            negativeListener.onNegativeClick();
        }
        dismiss();
    }
}
