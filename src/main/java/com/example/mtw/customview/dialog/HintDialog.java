package com.example.mtw.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

/**
 * A message dialog with one button: an optional title, the hint text and a button ("确定" unless
 * told) that runs the positive listener, if any, and then closes the dialog.
 */
public class HintDialog extends CustomDialog implements View.OnClickListener {
    private final TextView tvTitle;
    private final TextView tvHint;
    private final TextView btnPositive;
    private PositiveClickListener positiveListener;

    public HintDialog(Context context) {
        super(context, R.layout.dialog_hint);
        tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        tvHint = (TextView) findViewById(R.id.tv_dialog_hint);
        btnPositive = (TextView) findViewById(R.id.btn_dialog_positive);
        btnPositive.setOnClickListener(this);
    }

    /** Shows the title above the hint; without one the title row stays hidden. */
    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public HintDialog setHint(String hint) {
        tvHint.setText(hint);
        return this;
    }

    public HintDialog setBtnText(String text) {
        btnPositive.setText(text);
        return this;
    }

    public HintDialog setOnPositiveClickListener(PositiveClickListener listener) {
        positiveListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (positiveListener != null) {
            positiveListener.onPositiveClick();
        }
        dismiss();
    }
}
