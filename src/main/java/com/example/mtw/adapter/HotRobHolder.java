/*
 * Caches the five views of one HotRobAdapter row between binds.
 */
package com.example.mtw.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class HotRobHolder {
	ImageView iv_product;
	TextView tv_productTitle;
	TextView tv_xianjia;
	TextView tv_yuanjia;
	TextView iv_qianggou;
}
