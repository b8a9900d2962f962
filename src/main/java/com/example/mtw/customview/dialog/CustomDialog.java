package com.example.mtw.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * A title-less dialog whose content is the layout the caller names. The content is set at
 * construction, so the caller can look up and fill its views with findViewById before show(). The
 * window is a given fraction of the screen width wide (0.8 unless told).
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutId) {
        this(context, layoutId, 0.8f);
    }

    public CustomDialog(Context context, int layoutId, float widthRatio) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthRatio);
        window.setAttributes(params);
    }
}
