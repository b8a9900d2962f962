/*
 * Runs the timed banner rotation through messages. An update message advances a counter, passes it
 * to vp and schedules the next update MSG_DELAY ms later. A keep-silent message pauses rotation by
 * not scheduling one, and a break-silent message restarts the delay. A page-changed message
 * resyncs the counter with the page the user moved to.
 */
package com.example.mtw.fragment;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class BannerAutoScrollHandler extends Handler {

	protected static final int MSG_UPDATE_IMAGE = 1;
	protected static final int MSG_KEEP_SILENT = 2;
	protected static final int MSG_BREAK_SILENT = 3;
	protected static final int MSG_PAGE_CHANGED = 4;

	// 轮播间隔时间
	protected static final long MSG_DELAY = 3000;

	/**
	 * Held weakly so a queued delayed message does not keep the fragment alive; messages that
	 * arrive after it is collected do nothing.
	 */
	private WeakReference<Main_Fragment> weakReference;
	private int currentItem = 0;

	protected BannerAutoScrollHandler(WeakReference<Main_Fragment> wk) {
		weakReference = wk;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		Main_Fragment mainFragment = weakReference.get();
		if (mainFragment != null) {
			// Every message first drops any pending update, so at most one delayed update stays
			// queued; a keep-silent message therefore cancels the timer.
			if (mainFragment.handler.hasMessages(MSG_UPDATE_IMAGE)) {
				mainFragment.handler.removeMessages(MSG_UPDATE_IMAGE);
			}

			switch (msg.what) {
				case MSG_UPDATE_IMAGE:
					// The counter only grows, so the code that reads the current item reduces it
					// modulo the advert count.
					currentItem++;
					mainFragment.vp.setCurrentItem(
							currentItem);
					// 准备下次播放
					mainFragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
							MSG_DELAY);
					break;
				case MSG_KEEP_SILENT:
					// 只要不发送消息就暂停了
					break;
				case MSG_BREAK_SILENT:
					mainFragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,
							MSG_DELAY);
					break;
				case MSG_PAGE_CHANGED:
					// 记录当前的页号，避免播放的时候页面显示不正确
					currentItem = msg.arg1;
					break;
			}
		}
	}
}
