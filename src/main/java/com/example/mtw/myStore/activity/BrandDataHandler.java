/*
 * Fills the brand activity's input fields from its defaultShow_bean when a message arrives, so it
 * must run after that bean has been set. Message what 1 shows the lottery prize fields and what 2
 * the group-buy step fields. Both cases also show the market price and then call setEtEnable, and
 * any other what value does nothing.
 */
package com.example.mtw.myStore.activity;

import android.os.Handler;
import android.os.Message;

import com.example.mtw.common.StringUtil;

/**
 * 界面数据初始化
 */
class BrandDataHandler extends Handler{

    final Activity_Brand_Action activity;

    BrandDataHandler(Activity_Brand_Action activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 发起抽奖默认展示
                if (activity.defaultShow_bean.getChain() != null) {
                    // The "" + prefix turns the getter's value into a String for StringToInt, and
                    // the second "" + turns the int result back into text for setText.
                    activity.et_huodong_shichang.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getProduct().getMarketPrice()));
                    activity.et_jiangjinA.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getChain().getPrizeLv1()));
                    activity.et_jiangjinB.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getChain().getPrizeLv2()));
                    activity.et_jiangjinC.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getChain().getPrizeLv3()));
                    activity.setEtEnable();
                }
                break;
            case 2:
                // 发起众筹默认展示
                activity.et_huodong_shichang.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getProduct().getMarketPrice()));
                // Steps A, B and C each get a participant count, a price and a launch reward, read
                // from the matching Step1, Step2 and Step3 getters.
                activity.et_zhongchourenshuA.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getPcuStep1()));
                activity.et_zhongchoujiageA.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getPriceStep1()));
                activity.et_zhongchourenshuB.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getPcuStep2()));
                activity.et_zhongchoujiageB.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getPriceStep2()));
                activity.et_zhongchourenshuC.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getPcuStep3()));
                activity.et_zhongchoujiageC.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getPriceStep3()));
                activity.et_zhongchoujiangLijiageA.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getLaunchRewardStep1()));
                activity.et_zhongchoujiangLijiageB.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getLaunchRewardStep2()));
                activity.et_zhongchoujiangLijiageC.setText("" + StringUtil.StringToInt(""+activity.defaultShow_bean.getGroupon().getLaunchRewardStep3()));
                activity.setEtEnable();
                break;
            default:
                break;
        }

    }
}
