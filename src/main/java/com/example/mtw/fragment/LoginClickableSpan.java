/*
 * When a span of text is tapped, opens LoginActivity with extra "type" set to 3;
 * QiangGouResponseListener opens the same screen with 2.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.example.mtw.activity.person.LoginActivity;

class LoginClickableSpan extends ClickableSpan {
	final GuanzhuFragment fragment;

	LoginClickableSpan(final GuanzhuFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		fragment.getActivity().startActivity(
				(new Intent(fragment.getActivity(), LoginActivity.class))
						.putExtra("type", 3));
	}
}
