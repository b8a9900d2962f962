/*
 * Lists the user's cash-out records, requesting them 20 at a time with a JSON POST and showing
 * them through TixianRecordAdapter. The token and token type come from the launching intent. The
 * paging fields are package-private, so the scroll and response listeners, both given this
 * activity, can reach them.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.TixianRecordAdapter;
import com.example.mtw.bean.CashOutRecord;
import com.example.mtw.bean.WithdrawListResponse;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Activity_TiXianRecord extends AutoLayoutActivity implements View.OnClickListener{
	private ListView lv_tixian_record;
	List<CashOutRecord> data=new ArrayList<CashOutRecord>();
	TixianRecordAdapter adapter;
	WithdrawListResponse bean;
	private String token;
	private int tokenType=1;

	/**
	 * pageIndex is the page sent by the next downData call, and asking for page 1 re-enables
	 * load-more.
	 */
	int pageIndex=1;
	boolean isCanLoading=false;
	boolean isCanLoadMore=false;
	boolean isLoading=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.activity_tixian_record);
		// "type" defaults to 1 when absent. Both extras are read before downData, because the
		// first request sends them.
		tokenType=getIntent().getIntExtra("type", 1);
		token=getIntent().getStringExtra("token");
		initView();
		downData();
		lv_tixian_record.setOnScrollListener(new TiXianRecordScrollListener(this));
	}
	private void initView() {
		TextView tv_title = (TextView) findViewById(R.id.title);
		tv_title.setText("提现记录");
		findViewById(R.id.back).setOnClickListener(this);
		lv_tixian_record= (ListView) findViewById(R.id.lv_tixian_record);
		adapter=new TixianRecordAdapter(this, data);
		lv_tixian_record.setAdapter(adapter);
	}
	void downData(){
		if(pageIndex==1){
			isCanLoadMore = true;
		}
		// The body carries tokenType, token, pageIndex and a fixed pageSize of 20 as a JSONObject.
		// Results go to TiXianRecordListener, errors to NetworkErrorListener.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tokenType", tokenType);
		map.put("token", token);
		map.put("pageIndex", pageIndex);
		map.put("pageSize", 20);

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.CashOutRecordList_Url,
				new JSONObject(map), new TiXianRecordListener(this), new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.back:
				finish();
				break;
		}
	}
}
