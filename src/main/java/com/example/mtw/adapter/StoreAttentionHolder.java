/*
 * Holds one followed-store row's title, cancel button and QR image views for rebinding.
 */
package com.example.mtw.adapter;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

public class StoreAttentionHolder {
	TextView tv_storeName;// 店铺名称
	TextView tv_cancel_Attention;// 取消关注
	NetworkImageView iv_store_QRCode;// 店铺电子二维码
}
