/*
 * Recolors three tab headers as the pager changes page. The selected tab's label at child 0 and
 * its child 1 get colorPrimary, while the other two get black labels and white child 1
 * backgrounds.
 */
package com.example.mtw.activity.person;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.mtw.R;

class OrderTabPageListener implements ViewPager.OnPageChangeListener {
    final Order_Activity activity;

    OrderTabPageListener(Order_Activity order_Activity) {
        this.activity = order_Activity;
    }

    /**
     * Scroll state changes are ignored; only the settled page matters.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Drag progress is ignored, so colors change only once a page is selected, not while swiping.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Each of the three layouts must have a TextView at child 0 and a view at child 1, or the cast
     * fails or getChildAt returns null.
     */
    @Override
    public void onPageSelected(int position) {
        // Positions map to layouts in order: 0 is ll_order_normal, 1 is ll_order_presell and 2 is
        // ll_order_zhongchou. Each case sets all three layouts, so the result does not depend on
        // which tab was highlighted before.
        switch (position) {
            // Page 0 highlights ll_order_normal and resets the other two.
            case 0:
                ((TextView) this.activity.ll_order_normal.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
                this.activity.ll_order_normal.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorPrimary));
                ((TextView) this.activity.ll_order_presell.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                this.activity.ll_order_presell.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
                ((TextView) this.activity.ll_order_zhongchou.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                this.activity.ll_order_zhongchou.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
                return;
            // Page 1 highlights ll_order_presell; normal and zhongchou are reset.
            case 1:
                ((TextView) this.activity.ll_order_normal.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                this.activity.ll_order_normal.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
                ((TextView) this.activity.ll_order_presell.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
                this.activity.ll_order_presell.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorPrimary));
                ((TextView) this.activity.ll_order_zhongchou.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                this.activity.ll_order_zhongchou.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
                return;
            // Page 2 highlights ll_order_zhongchou; normal and presell are reset.
            case 2:
                ((TextView) this.activity.ll_order_normal.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                this.activity.ll_order_normal.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
                ((TextView) this.activity.ll_order_presell.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorBlack));
                this.activity.ll_order_presell.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorWhite));
                ((TextView) this.activity.ll_order_zhongchou.getChildAt(0)).setTextColor(this.activity.getResources().getColor(R.color.colorPrimary));
                this.activity.ll_order_zhongchou.getChildAt(1).setBackgroundColor(this.activity.getResources().getColor(R.color.colorPrimary));
                return;
            // Any other position leaves the colors as they were, so the previously highlighted tab
            // stays highlighted.
            default:
                return;
        }
    }
}
