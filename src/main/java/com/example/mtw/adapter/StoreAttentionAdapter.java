/*
 * Lists followed stores in attention_store_item rows, each showing the store title, a
 * network-loaded image and a cancel button. A tap on cancel goes through StoreCancelClickListener,
 * which reports the store id and row position to the StoreCancelCallback set by
 * setOnCacelStoreListener, if one is set. handleQRCodeFormPhoto runs a ZXing QR code read over a
 * bitmap.
 */
package com.example.mtw.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.StoreBean;
import com.example.mtw.base.BaseListAdapter;
import com.example.mtw.zxing.decoding.BitmapLuminanceSource;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Hashtable;
import java.util.List;

/**
 * 关注店铺的适配器
 */

public class StoreAttentionAdapter extends BaseListAdapter<StoreBean> {

	/**
	 * Null until a caller registers one; cancel taps are ignored while it is null.
	 */
	StoreCancelCallback onCacelStoreListener = null;

	public StoreAttentionAdapter(Context context, List<StoreBean> dataList) {
		super(context, dataList);
	}

	@Override
	public View buildConvertView(LayoutInflater inflater) {
		return inflater.inflate(R.layout.attention_store_item, null);
	}

	@Override
	public Object buildHolder(View convertView) {
		StoreAttentionHolder holder = new StoreAttentionHolder();
		holder.iv_store_QRCode = (NetworkImageView) convertView.findViewById(R.id.iv_store_QRCode);
		holder.tv_storeName = (TextView) convertView.findViewById(R.id.tv_store_Name);
		holder.tv_cancel_Attention = (TextView) convertView.findViewById(R.id.tv_cancel_Attention);

		return holder;
	}

	@Override
	public void bindViewData(Object holder, final StoreBean storeBean, final int pos) {
		((StoreAttentionHolder) holder).tv_storeName.setText(storeBean.getTitle());
		((StoreAttentionHolder) holder).iv_store_QRCode.setImageUrl(storeBean.getImg(), MyApplication.getmImageLoader());
		((StoreAttentionHolder) holder).iv_store_QRCode.setDefaultImageResId(R.mipmap.app_logo);
		((StoreAttentionHolder) holder).iv_store_QRCode.setErrorImageResId(R.mipmap.app_logo);
		((StoreAttentionHolder) holder).tv_cancel_Attention.setOnClickListener(new StoreCancelClickListener(this, storeBean, pos));
	}

	/**
	 * Wraps the bitmap in a luminance source, binarizes it with HybridBinarizer and runs
	 * QRCodeReader.decode on it. If no code is found, or its checksum or format is bad, the
	 * exception is printed and the method returns normally.
	 */
	public void handleQRCodeFormPhoto(Bitmap bitmap) {
		Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
		hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 设置二维码内容的编码

		BitmapLuminanceSource source = new BitmapLuminanceSource(bitmap);
		BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
		QRCodeReader reader = new QRCodeReader();
		try {
			reader.decode(binaryBitmap);
		} catch (NotFoundException e) {
			e.printStackTrace();
		} catch (ChecksumException e) {
			e.printStackTrace();
		} catch (FormatException e) {
			e.printStackTrace();
		}

	}

	public void setOnCacelStoreListener(StoreCancelCallback onCacelStoreListener) {
		this.onCacelStoreListener = onCacelStoreListener;
	}
}
