/*
 * Adds a freshly uploaded picture to the shared picture list once the server confirms it. The list
 * is kept to at most nine entries, then the grid is redrawn.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.PictureBean;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;

import org.json.JSONObject;

class ChanpinImageUploadResponse implements r<JSONObject>{
    final Activity_Chanpin_Add activity;

    ChanpinImageUploadResponse(Activity_Chanpin_Add a) {
        this.activity = a;
    }

    @Override
    public void onResponse(Object requestTag,JSONObject response) {
        activity.waitingDialog.dismiss();
        String code = response.optString("code");
        String msg = response.optString("msg");
        switch (code) {
            case "00":  // success
                // 处理网络返回的数据
                PictureBean item = new PictureBean();
                item.setImgPath(response.optString("imagePath"));
                // Inserting at size-1 places the picture just before the last entry, the add tile;
                // for example, [p1, tile] becomes [p1, new, tile]. This needs the list to be
                // non-empty.
                Activity_Chanpin_Add.bitmapList.add(Activity_Chanpin_Add.bitmapList.size() - 1, item);
                // Ten entries means nine pictures plus the tile, so the last entry, the tile, is
                // dropped.
                if (Activity_Chanpin_Add.bitmapList.size() > 9){
                    Activity_Chanpin_Add.bitmapList.remove(Activity_Chanpin_Add.bitmapList.size() - 1);
                }
                activity.add_picture_adapter.notifyDataSetChanged();

                break;
            case "99":
                ServerBusyNotice.code99(msg);
                break;
            case "NotLoggedIn":               // 用户未登录
                UserAccount.getInstance().onLogout();
                break;
            case "StoreNotAvailable":
                UserAccount.getInstance().onLogout();
                break;
            // RequestParameterNull gets a fixed retry toast instead of the server's msg.
            case "RequestParameterNull":
                ToastUtil.showToast("请求服务器出错,请重试");
                break;
            default:
                ToastUtil.showToast(response.optString("msg"));
                break;
        }
    }
}
