/*
 * Keeps the two coupon tabs in step with the ViewPager. On page 0, ll_y_weishiyong gets the
 * primary colour for its text (child 0) and the view beside it (child 1), while ll_y_yiguoqi goes
 * to black text and a white child 1. Page 1 does the reverse. The scroll callbacks are empty, and
 * other page numbers change nothing.
 */
package com.example.mtw.activity.person;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.mtw.R;

class YouhuiquanPageListener implements ViewPager.OnPageChangeListener {
    final Youhuiquan_Activity activity;

    YouhuiquanPageListener(Youhuiquan_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Child 0 of each tab layout is cast to TextView, so it must be one; child 1 only gets a
        // background colour.
        switch (arg0) {
            case 0:
                ((TextView) activity.ll_y_weishiyong.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.ll_y_weishiyong.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                ((TextView) activity.ll_y_yiguoqi.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorBlack));
                activity.ll_y_yiguoqi.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                break;
            case 1:
                ((TextView) activity.ll_y_weishiyong.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorBlack));
                activity.ll_y_weishiyong.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorWhite));
                ((TextView) activity.ll_y_yiguoqi.getChildAt(0)).setTextColor(activity.getResources().getColor(R.color.colorPrimary));
                activity.ll_y_yiguoqi.getChildAt(1).setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                break;

            default:
                break;
        }
    }
}
