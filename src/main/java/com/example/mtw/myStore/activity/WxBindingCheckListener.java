/*
 * Reacts to the WeChat check box in Activity_LieBianHongBaoAdd by acting on isBinding, but only
 * when the box becomes checked.
 */
package com.example.mtw.myStore.activity;

import android.widget.CompoundButton;

/**
 * 勾选微信认证时检查微信绑定状态
 */
class WxBindingCheckListener implements CompoundButton.OnCheckedChangeListener{

	final Activity_LieBianHongBaoAdd activity;
	
	public WxBindingCheckListener(Activity_LieBianHongBaoAdd activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {//微信认证状态被选中时
			// A value of -1 starts a fresh binding check with false passed in, 0 shows the bind
			// hint, and any other value does nothing.
			if(activity.isBinding == -1){//未获取到绑定状态
				activity.checkIsBindingWX(false);
			}else if(activity.isBinding == 0){//未绑定
				activity.showWXBindingHintDialog();
			}
		}
	}

}
