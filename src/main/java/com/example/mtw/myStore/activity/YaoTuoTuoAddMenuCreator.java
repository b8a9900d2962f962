/*
 * A swipe-menu creator that adds no items, so rows on the add screen get no swipe buttons.
 */
package com.example.mtw.myStore.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;

class YaoTuoTuoAddMenuCreator implements SwipeMenuCreator {
    private final Activity_YaoTuoTuo_Add activity;

    YaoTuoTuoAddMenuCreator(Activity_YaoTuoTuo_Add activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu swipeMenu) {
        // 不添加任何菜单项
    }
}
