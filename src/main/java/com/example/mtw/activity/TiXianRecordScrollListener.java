/*
 * Loads the withdrawal-record list page by page. onScroll flags when the last row is visible. When
 * scrolling stops with that flag set, it reports the last page or, if no load is running, marks
 * one as running, moves to the next pageIndex and calls downData.
 */
package com.example.mtw.activity;

import android.widget.AbsListView;

import com.example.mtw.common.ToastUtil;

class TiXianRecordScrollListener implements AbsListView.OnScrollListener{
	
	private final Activity_TiXianRecord record;
	
	TiXianRecordScrollListener(Activity_TiXianRecord record){
		
		this.record = record;
		
	}

	/**
	 * For example, first 10, visible 5 and total 15 gives true; an empty list, 0 + 0 == 0, is also
	 * true.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		
		// 当ListView滑到底部的时候
		record.isCanLoading = (firstVisibleItem + visibleItemCount == totalItemCount) ? true
				: false;
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 当不滚动时
		if (record.isCanLoading && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			
			// Cleared first, so one stop triggers at most one load.
			record.isCanLoading = false;
			
			if (!record.isCanLoadMore) {
				
				ToastUtil.showToast("已经是最后一页");
				
			} else {
				
				if (!record.isLoading) {
					
					// isLoading is set before downData, so a stop while it stays true skips a
					// second request.
					record.isLoading = true;
					record.pageIndex = record.pageIndex + 1;
					
					// 加载下一页提现记录
					record.downData();
					
				}
			}
		}
		
	}
}
