/*
 * Handles the reply to an exchange. It parses the JSON string; on the success message it lowers
 * yinbi_count and kehuan_jinbi, refreshes the display, sets the result, hides the keyboard and
 * shows a result dialog. Any other message is shown as a toast.
 */
package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.volley.r;
import com.example.mtw.R;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换返回数据的回调
 */
class ExchangeResultListener implements r<String> {

    final private DuihuanJinbi_Activity activity;
    /**
     * The amount the user entered, kept as text; StringUtil.StringToInt converts it for both
     * subtractions.
     */
    private final String etCount;

    ExchangeResultListener(DuihuanJinbi_Activity activity, String etCount) {
        this.activity = activity;
        this.etCount = etCount;
    }

    @Override
    public void onResponse(Object requestCode, String response) {//返回的结果
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Success is detected only by the exact "mes" text. Any other text is shown as a
            // toast, and a missing "mes" shows a generic toast.
            String message = jsonObject.getString("mes");
            if ("兑换成功".equals(message)) {
                //成功：更新银币数量
                activity.yinbi_count = String.valueOf(StringUtil.StringToInt(activity.yinbi_count) - StringUtil.StringToInt(etCount));
                // kehuan_jinbi drops by the entered amount divided by 100 using integer division:
                // entering 250 takes 250 from yinbi_count but only 2 from kehuan_jinbi.
                activity.kehuan_jinbi = String.valueOf(StringUtil.StringToInt(activity.kehuan_jinbi) - (StringUtil.StringToInt(etCount) / 100));
                activity.setYinbi_count();
                // Sets result code 1 on the activity, telling the screen that started it that an
                // exchange took place.
                activity.setResult(1);
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Passes the decor view's window token, so the keyboard closes whichever field
                // opened it.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                //显示兑币成功对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                View view = layoutInflater.inflate(R.layout.duihuan_result_dialog, null);
                // clickView gets the inflated layout before the dialog is built. alertDialog is
                // stored on the activity so that ShareClickListener can dismiss it later.
                activity.clickView(view);
                activity.alertDialog = builder.setView(view).create();
                activity.alertDialog.show();
            } else {
                ToastUtil.showToast(message);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON also ends up here and gets the same failure toast.
            e.printStackTrace();
            ToastUtil.showToast("兑换结果获取失败");
        }
    }
}
