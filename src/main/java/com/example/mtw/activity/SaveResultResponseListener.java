/*
 * Hands each raw string reply unchanged to the activity's parseSaveResultInfo, with no checks of
 * its own.
 */
package com.example.mtw.activity;

class SaveResultResponseListener implements com.android.volley.r<String>{
	
	private final Xiaofei_Quanfan_Settlement_Order_Activity activity;
	
	SaveResultResponseListener(Xiaofei_Quanfan_Settlement_Order_Activity activity){
		
		this.activity = activity;
		
	}

	@Override
	public void onResponse(Object tag, String response) {
		activity.parseSaveResultInfo(response);
	}
}
