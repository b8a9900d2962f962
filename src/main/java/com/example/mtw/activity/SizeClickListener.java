/*
 * Applies a size choice from the popup. The trimmed text of the tapped item's TextView is copied
 * into the size field, which is recoloured to colorPrimary, and the activity's popupWindow is
 * closed if it is still open.
 */
package com.example.mtw.activity;

import android.view.View;
import android.widget.TextView;

import com.example.mtw.R;

class SizeClickListener implements View.OnClickListener {
    final Product_Detail_Activity activity;
    final TextView tvSize;//当前项对应的TextView
    final View sizeView;//设置给的TextView

    SizeClickListener(Product_Detail_Activity activity, TextView tvSize, View sizeView) {
        this.activity = activity;
        this.tvSize = tvSize;
        this.sizeView = sizeView;
    }

    @Override
    public void onClick(View v) {
        // sizeView must be a TextView, since it is cast before setText.
        String trim = tvSize.getText().toString().trim();
        ((TextView) sizeView).setText(trim);
        ((TextView) sizeView).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        if (activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
