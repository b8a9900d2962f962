/*
 * Fills the product form from a product-detail reply. It rebuilds the shared picture list from the
 * image list and appends the add-picture tile when there is room. It then copies text, category,
 * brand, prices and stock into the fields and carries the product's state into the request bean.
 * The waiting dialog is dismissed before the code is examined, so it closes on every reply.
 */
package com.example.mtw.myStore.activity;

import com.android.volley.r;
import com.example.mtw.myStore.account.UserAccount;
import com.example.mtw.myStore.bean.PictureBean;
import com.example.mtw.myStore.bean.ProductBean;
import com.example.mtw.myStore.bean.ProductImageBean;
import com.example.mtw.common.ServerBusyNotice;
import com.example.mtw.common.ToastUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

class ChanpinDetailResponse implements r<JSONObject>{
    final Activity_Chanpin_Add activity;

    ChanpinDetailResponse(Activity_Chanpin_Add a) {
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
                ProductBean chanpinBean = new Gson().fromJson(response.toString(),ProductBean.class);

                // bitmapList is static, so the picture editor and the reorder listener share it.
                // Clearing it drops whatever an earlier load left.
                Activity_Chanpin_Add.bitmapList.clear();
                for (int i = 0; i < chanpinBean.getImageList().size(); i++) {
                    // Each image becomes a PictureBean holding its ID and path, with its
                    // description stored as the explain text.
                    ProductImageBean productBean = (ProductImageBean) chanpinBean.getImageList().get(i);
                    PictureBean pictureBean = new PictureBean();
                    pictureBean.setID(productBean.getID());
                    pictureBean.setImgPath(productBean.getImagePath());
                    pictureBean.setExplain(productBean.getDescription());
                    Activity_Chanpin_Add.bitmapList.add(pictureBean);
                }
                // The list holds nine slots in total, and btn_add_pic is appended only while fewer
                // than nine pictures exist. For example, 8 images give 9 entries with the tile
                // last, while 9 images give 9 entries and no tile.
                if(Activity_Chanpin_Add.bitmapList.size() < 9) {
                    Activity_Chanpin_Add.bitmapList.add( Activity_Chanpin_Add.btn_add_pic);
                }

                activity.et_name.setText(chanpinBean.getTitle());
                activity.et_miaoshu.setText(chanpinBean.getDescription());

                activity.et_fenlei.setText(chanpinBean.getCategoryName());
                // Tags hold the IDs, as the picker listener stores them, so a loaded product and a
                // newly picked value look the same to the form.
                activity.et_fenlei.setTag(chanpinBean.getCategoryID());
                activity.et_pinpai.setText(chanpinBean.getBrandName());
                activity.et_pinpai.setTag(chanpinBean.getBrandID());
                activity.et_shichangjiage.setText(String.valueOf(chanpinBean.getMarketPrice()));
                activity.et_xiaoshoujiage.setText(String.valueOf(chanpinBean.getSalePrice()));
                activity.et_jinbi.setText(String.valueOf(chanpinBean.getExchangeGold()));
                activity.et_count.setText(String.valueOf(chanpinBean.getStock()));

                activity.request_bean.setState(chanpinBean.getState());

                // 刷新商品图片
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
            default:
                ToastUtil.showToast(response.optString("msg"));
                break;
        }
    }
}
