/*
 * Caches the label and icon views of one LoginAfterAdapter row and keeps the adapter that built
 * it.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class LoginAfterHolder {
	public TextView tv_neirong;
	public ImageView iv_tubiao;
	final LoginAfterAdapter loginAfterAdapter;

	public LoginAfterHolder(LoginAfterAdapter loginAfterAdapter) {
		this.loginAfterAdapter = loginAfterAdapter;
	}
}
