/*
 * Drives paging for two lists on Activity_Store_Main. onScroll records whether the last row is
 * visible, and when scrolling then stops it requests the next page: member data if style is 1,
 * otherwise getStoreXiaxian. The isCanLoadMore and isLoading flags, which the response listeners
 * update, stop loading past the end or loading twice at once.
 */
package com.example.mtw.myStore.activity;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class LoadMoreScrollListener2 implements OnScrollListener {
	final Activity_Store_Main activity;
	final int  style;
	
	LoadMoreScrollListener2(Activity_Store_Main activity,int style){
		this.activity=activity;
		this.style=style;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 最后一个item可见时允许加载
		activity.isCanLoading = firstVisibleItem + visibleItemCount == totalItemCount;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (activity.isCanLoading && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			// Resetting the flag means one scroll stop triggers at most one page request.
			activity.isCanLoading = false;

			
			if (activity.isCanLoadMore) {
				if (!activity.isLoading) {
					activity.isLoading = true;
					activity.pageIndex++;
					if(style==1)
						activity.getMemberData();
					else activity.getStoreXiaxian();
				}
			}
		}
	}
}
