/*
 * When the detail pager lands on a page, gets that page's fragment from the adapter and calls
 * onFirstShow only while its isShowed flag is false. This makes each fragment's first-show work
 * wait until its page is first selected. The scroll callbacks do nothing.
 */
package com.example.mtw.myStore.activity;

import android.support.v4.view.ViewPager;

import com.example.mtw.myStore.fragment.JinBidetail_Fragment;

class JinBiDetailPageListener implements ViewPager.OnPageChangeListener {
    private final Activity_JinBiDetail activity;

    JinBiDetailPageListener(Activity_JinBiDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // This cast requires every page the adapter returns to be a JinBidetail_Fragment.
        JinBidetail_Fragment fm = (JinBidetail_Fragment) activity.adapter.getItem(arg0);
        if (!fm.isShowed) {
            fm.onFirstShow();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
