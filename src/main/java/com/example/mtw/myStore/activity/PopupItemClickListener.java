/*
 * Applies a popup selection in Activity_LieBianHongBaoAdd. A String item sets the condition field
 * and premise. A ProductBean2 item sets the product name and keeps its id in the field's tag. The
 * popup closes in either case.
 */
package com.example.mtw.myStore.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.mtw.myStore.bean.ProductBean2;

class PopupItemClickListener implements AdapterView.OnItemClickListener{

	final Activity_LieBianHongBaoAdd activity;
	
	public PopupItemClickListener(Activity_LieBianHongBaoAdd activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object object = parent.getItemAtPosition(position);
		if(object instanceof String){ //条件
			activity.et_fenlei.setText((String)object);
			// Position 1 maps to premise 2, and other positions keep their value, so 0 stays 0 and
			// 2 stays 2.
			activity.premise = (short)(position==1?2:position);
		}else if(object instanceof ProductBean2){ //商品
			activity.et_chanpin.setText(((ProductBean2)object).getProductName());
			activity.et_chanpin.setTag(((ProductBean2)object).getProductID());
		}
		activity.mPopup.dismiss();
	}

}
