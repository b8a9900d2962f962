/*
 * Fills the balance section of Activity_Caiwu_Tixian from the server response. activeMoney is
 * stored in zuigaoTixian, and each amount is shown through DecimalFormat("0.00"), so 5 becomes
 * 5.00. Failures log out on result code 1 and show a busy toast on 99.
 */
package com.example.mtw.myStore.activity;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.mtw.common.ResponseParser;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.account.UserAccount;

class TixianBalanceResponseListener implements com.android.volley.r<JSONObject> {

    final Activity_Caiwu_Tixian activity;

    TixianBalanceResponseListener(Activity_Caiwu_Tixian caiwuTixian) {
        activity = caiwuTixian;
    }

    @Override
    public void onResponse(Object tag, JSONObject response) {
        if (ResponseParser.parseStoreSatus(response.toString()) == 0) {
            // getDouble and getString throw JSONException on a missing or non-numeric key. The
            // catch then skips every later setText, so views after the failing key keep their old
            // text.
            try {
                activity.zuigaoTixian = response.getDouble("activeMoney");
                activity.tv_jine_zuiaoTixian.setText("￥" + new DecimalFormat("0.00").format(activity.zuigaoTixian));
                Double totalMoney = response.getDouble("totalMoney");
                activity.tv_totalJine.setText(new DecimalFormat("0.00").format(totalMoney));
                String str = response.getString("frozenMoney") + "";
                Double parsedouble = null;
                // A leading minus is dropped and the rest is formatted, so -12.5 shows 12.50. Any
                // other value is shown as the raw string, so 3.456 stays 3.456.
                if (str.startsWith("-")) {
                    parsedouble = Double.parseDouble(str.substring(1, str.length()));
                    activity.tv_tixian_dongjie.setText(new DecimalFormat("0.00").format(parsedouble));
                } else {
                    activity.tv_tixian_dongjie.setText(str);
                }
                // activeMoney is read a second time for tv_activeJine, shown without the ￥ prefix
                // used for tv_jine_zuiaoTixian.
                activity.tv_activeJine.setText(new DecimalFormat("0.00").format(response.getDouble("activeMoney")));
                activity.tv_shangpinJine.setText("￥" + new DecimalFormat("0.00").format(response.getDouble("goodsMoney")));
                activity.tv_jiangliJine.setText("￥" + new DecimalFormat("0.00").format(response.getDouble("rewardMoney")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (ResponseParser.getResultCode(response) == 1) {
                UserAccount.getInstance().onLogout();

            } else if (ResponseParser.getResultCode(response) == 99) {
                ToastUtil.showToast("服务器繁忙，请稍后再试");
            }

        }
    }
}
