/*
 * Keeps the indicator dots in ll_container matched to the selected ViewPager page by enabling the
 * new page's dot and disabling the previous one.
 */
package com.example.mtw.fragment;

import android.support.v4.view.ViewPager;

class TuanGouPageChangeListener implements ViewPager.OnPageChangeListener {
    private final TuanGouZhongChou_Detail_Fragment_0 fragment;

    TuanGouPageChangeListener(TuanGouZhongChou_Detail_Fragment_0 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // 取代之前的高亮的点
        fragment.ll_container.getChildAt(arg0).setEnabled(true);
        // 将上一个点置为灰色
        fragment.ll_container.getChildAt(fragment.mPreviousPos).setEnabled(false);
        // ll_container needs one child per page, and mPreviousPos must start at the dot that is
        // enabled at first.
        fragment.mPreviousPos = arg0;
    }
}
