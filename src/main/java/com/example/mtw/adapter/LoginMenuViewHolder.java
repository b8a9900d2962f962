/*
 * Caches a menu row's icon and label; LoginMenuAdapter.buildHolder assigns both after
 * construction.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LoginMenuViewHolder {
    public ImageView iv_tubiao;//图标
    public TextView tv_neirong;//内容
    final LoginMenuAdapter adapter;

    public LoginMenuViewHolder(LoginMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
