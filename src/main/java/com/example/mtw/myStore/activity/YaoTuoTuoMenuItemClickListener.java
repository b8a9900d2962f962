/*
 * Dispatches a tapped swipe button by its index, in the order YaoTuoTuoMenuCreator adds them.
 * Index 0 opens the advertising screen, 1 the activity QR-code screen, and 2 the add screen with
 * activity_id. Index 3 asks the activity to delete the row. Each case uses the row's id from
 * listData. Note that index 2 uses the key activity_id while 0 and 1 use activityId.
 */
package com.example.mtw.myStore.activity;

import android.content.Intent;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class YaoTuoTuoMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    private final Activity_YaoTuoTuo activity;

    YaoTuoTuoMenuItemClickListener(Activity_YaoTuoTuo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The id is read before the switch, so position must be a valid listData index for any
        // index, even one with no case.
        int dataId = activity.listData.get(position).getId();
        switch (index) {
            case 0:
                // 分享活动
                Intent intent = new Intent(activity, Activity_Huodong_Advertise.class);
                intent.putExtra("activityId", dataId);
                activity.startActivity(intent);
                break;
            case 1:
                Intent intent2 = new Intent(activity, Activity_YaoTuoTuo_QR_Code.class);
                intent2.putExtra("activityId", dataId);
                activity.startActivity(intent2);
                break;
            case 2:
                // Every state opens Activity_YaoTuoTuo_Add (StoreYaoToToAddActivity was the same screen).
                if (activity.listData.get(position).getState() == 1) {
                    activity.startActivity(new Intent(activity, Activity_YaoTuoTuo_Add.class).putExtra("activity_id", dataId));
                    break;
                }
                activity. startActivity(new Intent(activity, Activity_YaoTuoTuo_Add.class).putExtra("activity_id", dataId));
                break;
            case 3:
                activity. activityDelete(dataId, position);
                break;
        }
        // Returning false lets the swipe list close the menu after the click.
        return false;
    }
}
