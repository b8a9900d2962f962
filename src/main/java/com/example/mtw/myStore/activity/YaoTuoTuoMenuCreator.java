/*
 * Builds four swipe buttons for each activity row, in the order share, activity QR code, edit and
 * delete. Each button is 70dp wide, converted to pixels, with white size-30 title text, an icon
 * and its own background colour. That order fixes the index reported on a click. The menu-item
 * listener's cases 0 to 3 depend on it, so reordering here changes which action each button runs.
 */
package com.example.mtw.myStore.activity;

import android.graphics.Color;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.example.mtw.R;
import com.example.mtw.common.DisplayUtils;

/**
 * Keeps the list activity only as the Context that menu items and the dp conversion need.
 */
class YaoTuoTuoMenuCreator implements SwipeMenuCreator {

    private final Activity_YaoTuoTuo activity;

    YaoTuoTuoMenuCreator(Activity_YaoTuoTuo activity) {
        this.activity = activity;
    }

    /**
     * Each new SwipeMenuItem takes the activity as its context, and dip2px uses it to turn 70dp
     * into pixels for the screen's density before the item is added to the menu.
     */
    @Override
    public void create(SwipeMenu menu) {
        // 创建分享菜单项
        SwipeMenuItem shareItem = new SwipeMenuItem(activity);

        // 设置菜单项背景颜色
        shareItem.setBackground(R.color.colorGray0);

        // 设置宽度
        shareItem.setWidth(DisplayUtils.dip2px(activity, 70));

        // 设置标题颜色
        shareItem.setTitleColor(Color.WHITE);

        // 添加Title
        shareItem.setTitle("分享");

        // 设置图标
        shareItem.setIcon(R.mipmap.ico_cehua_share);

        // 设置标题文字大小
        shareItem.setTitleSize(30);

        // 添加一个按钮到对应菜单上
        menu.addMenuItem(shareItem);

        // 创建二维码菜单项
        SwipeMenuItem guanggaoItem = new SwipeMenuItem(activity);

        // 设置菜单项背景颜色
        guanggaoItem.setBackground(R.color.colorYellowy);

        // 设置宽度
        guanggaoItem.setWidth(DisplayUtils.dip2px(activity, 70));

        // 设置标题颜色
        guanggaoItem.setTitleColor(Color.WHITE);

        // 添加Title
        guanggaoItem.setTitle("活动\n二维码");

        // 设置图标
        guanggaoItem.setIcon(R.mipmap.huodong_erweima);

        // 设置标题文字大小
        guanggaoItem.setTitleSize(30);

        // 添加一个按钮到对应菜单上
        menu.addMenuItem(guanggaoItem);

        // 创建编辑菜单项
        SwipeMenuItem editItem = new SwipeMenuItem(activity);

        // 设置菜单项背景颜色
        editItem.setBackground(R.color.colorBlue);

        // 设置宽度
        editItem.setWidth(DisplayUtils.dip2px(activity, 70));

        // 设置标题颜色
        editItem.setTitleColor(Color.WHITE);

        // 添加Title
        editItem.setTitle("编辑");

        // 设置图标
        editItem.setIcon(R.mipmap.ico_cehua_edit);

        // 设置标题文字大小
        editItem.setTitleSize(30);

        // 添加一个按钮到对应菜单上
        menu.addMenuItem(editItem);

        // 创建删除菜单项
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity);

        // 设置菜单项背景颜色
        deleteItem.setBackground(R.color.colorRed);

        // 设置宽度
        deleteItem.setWidth(DisplayUtils.dip2px(activity, 70));

        // 设置标题颜色
        deleteItem.setTitleColor(Color.WHITE);

        // 添加Title
        deleteItem.setTitle("删除");

        // 设置图标
        deleteItem.setIcon(R.mipmap.ico_cehua_delete);

        // 设置标题文字大小
        deleteItem.setTitleSize(30);

        // 添加一个按钮到对应菜单上
        menu.addMenuItem(deleteItem);
    }
}
