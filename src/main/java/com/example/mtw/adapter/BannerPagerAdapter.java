/*
 * Pages endlessly through a fixed list of ImageViews by reporting a huge count and mapping each
 * pager position back onto the list with a remainder.
 */
package com.example.mtw.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
	private List<ImageView> data = new ArrayList<ImageView>();

	/** 如果是网络图片，参数就改为 可以直接初始化好的 Imageview */
	public BannerPagerAdapter(List<ImageView> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;// 无限循环
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 图片视图复用，不在此移除
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// 将位置映射到实际图片下标
		int realPositon = position % data.size();
		if(realPositon < 0){
			realPositon += data.size();
		}
		// For example, with 3 images position 7 gives index 1; an empty list makes the remainder
		// above throw ArithmeticException.
		ImageView imageView = data.get(realPositon);

		int width=imageView.getWidth();
		int height=imageView.getHeight();
		// A view can have only one parent, and because destroyItem leaves views attached, the
		// image may still sit in a container, so it is detached first.
		ViewGroup p=(ViewGroup)imageView.getParent();
		if(p!=null){
			p.removeView(imageView);
		}
		container.addView(imageView);
		return imageView;
	}
}
