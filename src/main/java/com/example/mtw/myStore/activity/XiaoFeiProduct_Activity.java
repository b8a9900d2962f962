/*
 * Browses exchange products page by page, filtered by up to three category levels, and adds the
 * checked ones to the store's list. Each filter view opens a popup list of that level's
 * categories. Picking one stores its id as the view's tag, clears the lower levels, resets paging
 * and reloads. getData sends the three tags and the page index and appends the results to
 * listData, while the list's scroll listener asks for the next page near the end. tv_to_list opens
 * the current list screen.
 */
package com.example.mtw.myStore.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.bean.ProductCategoryBean;
import com.example.mtw.common.ApiUrls;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.myStore.adapter.XiaoFeiProductAdapter;
import com.example.mtw.myStore.account.UserAccount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XiaoFeiProduct_Activity extends AppCompatActivity implements
		View.OnClickListener{
	private ListView listView,lv_brand;
	XiaoFeiProductAdapter xiaoFeiProductAdapter;
	ProductCategoryBean fenlei_bean;
	PopupWindow mPopup;
	TextView tv_fenlei_1,tv_fenlei_2,tv_fenlei_3;
	/**
	 * Backing list of the shared popup adapter; before each popup is shown, its contents are
	 * swapped to one level's list.
	 */
	private List popList = new ArrayList();
	List listData = new ArrayList();
	List<ProductCategoryBean> popList_1 = new ArrayList();
	List<ProductCategoryBean> popList_2 = new ArrayList();
	List<ProductCategoryBean> popList_3 = new ArrayList();
	/**
	 * The next page to request. It starts at 1, grows by one per non-empty page, and is reset to 1
	 * when a category changes.
	 */
	int pageIndex=1;
	/**
	 * isLoading is set when a scroll triggers getData and cleared when that request succeeds or
	 * fails, so only one scroll-started request runs at a time.
	 */
	boolean isCanLoading =false,isCanLoadMore = false,isLoading = false;
	private CategoryPopupAdapter adapter;
	/**
	 * Only rows of view type 0 react to a tap. The popup width equals the tapped filter view's
	 * width, so the switch picks the level by that width. A first-level pick clears levels two and
	 * three, and a second-level pick clears level three; cleared levels show all categories with
	 * tag 0.
	 */
	private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(parent.getAdapter().getItemViewType(position)==0){
				ProductCategoryBean ObjectBean = (ProductCategoryBean)parent.getAdapter().getItem(position);
				switch (mPopup.getWidth()){
					case 720:
						tv_fenlei_1.setText(ObjectBean.getSource());
						tv_fenlei_1.setTag(ObjectBean.getId());
						popList_2.clear();
						popList_3.clear();
						tv_fenlei_2.setText("全部分类");
						tv_fenlei_2.setTag(0);
						tv_fenlei_3.setText("全部分类");
						tv_fenlei_3.setTag(0);
						break;
					case 480:
						tv_fenlei_2.setText(ObjectBean.getSource());
						tv_fenlei_2.setTag(ObjectBean.getId());
						popList_3.clear();
						tv_fenlei_3.setText("全部分类");
						tv_fenlei_3.setTag(0);
						break;
					case 240:
						tv_fenlei_3.setText(ObjectBean.getSource());
						tv_fenlei_3.setTag(ObjectBean.getId());
						break;
				}
				// Any pick restarts paging from an empty list.
				pageIndex=1;
				listData.clear();
				getData();
				if (mPopup != null)
					mPopup.dismiss();
			}
		}
	};
	private void addToMyStore() {
		Map<String, Object> map = new HashMap<>();
		map.put("tokenType",2);
		map.put("token", UserAccount.getInstance().getToken());
		final List checkList=xiaoFeiProductAdapter.getChecks();
		if(checkList.size()<1){
			ToastUtil.showToast("请选择要添加产品");
		}else {
		String checkStr = "";
			for (int i=0;i<checkList.size();i++){
				checkStr+=checkList.get(i)+",";
			}
			// Comma-joined ids with the trailing comma cut, e.g. 12 and 7 give "12,7"; the size
			// check guarantees a comma exists.
			map.put("productIds", checkStr.substring(0,checkStr.length()-1));
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.StoreSpendReturnProduct_Create,
				new JSONObject(map), new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				try {
					ToastUtil.showToast(response.getString("message"));
					if (response.getInt("code") == 0) {
						List datachecks = xiaoFeiProductAdapter.getChecks();
						// Walks the rows and removes each added product, stepping i back after a
						// removal so the row that shifts into slot i is still checked. For
						// example, rows A, B, C with A and B added leave only C.
						for (int i=0;i<listData.size();i++){
							ProductCategoryBean productCategoryBean = (ProductCategoryBean)listData.get(i);
							if(checkList.contains(productCategoryBean.getId())){
								checkList.remove(productCategoryBean.getId());
								datachecks.remove(productCategoryBean.getId());
								listData.remove(i);
								i--;
							}
						}
						xiaoFeiProductAdapter.notifyDataSetChanged();
					}
				} catch (JSONException e1) {
				}
			}
		}, new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
		}
	}
	/**
	 * Requests one page for the current filters, where a tag of 0 means no category at that level.
	 * An empty page leaves pageIndex and the list unchanged, and a non-zero code is ignored.
	 */
	final void getData() {
		Map<String, Object> map = new HashMap<>();
		map.put("tokenType",2);
		map.put("token", UserAccount.getInstance().getToken());
		map.put("pageIndex",pageIndex);
		map.put("productCategoryOne",tv_fenlei_1.getTag());
		map.put("productCategoryTwo",tv_fenlei_2.getTag());
		map.put("productCategoryThree",tv_fenlei_3.getTag());
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ApiUrls.GetFullExchangePageList, new JSONObject(map),
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						try {
							isLoading = false;
							if (response.getInt("code") == 0) {
								JSONArray dingdanList=response.getJSONArray("data");
								if(dingdanList.length()>0){
									pageIndex++;
									isCanLoadMore = true;
									for (int i = 0; i < dingdanList.length(); i++){
										JSONObject jsonObject=dingdanList.getJSONObject(i);
										ProductCategoryBean productCategoryBean=JSON.parseObject(jsonObject.toString(),ProductCategoryBean.class);
										productCategoryBean.setLeiXing(Integer.toString(jsonObject.getInt("ORNum")));
										listData.add(productCategoryBean);
									}
									xiaoFeiProductAdapter.notifyDataSetChanged();
								}

							}
						} catch (JSONException e1) {
						}
					}
				},new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						isLoading = false;
					}
				});
		MyApplication.getmQueue().add(request);
	}
	/**
	 * Loads the category tree with no request body; CategoryResponseListener handles the reply.
	 */
	private void getFenLei() {
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Fenlei_Url, null,
				new CategoryResponseListener(this), new NetworkErrorListener(this));
		MyApplication.getmQueue().add(request);
	}
	private void initView() {
		findViewById(R.id.back).setOnClickListener(this);
		((TextView) findViewById(R.id.title)).setText("兑换产品列表");
		findViewById(R.id.fl_fenlei_1).setOnClickListener(this);
		findViewById(R.id.fl_fenlei_2).setOnClickListener(this);
		findViewById(R.id.fl_fenlei_3).setOnClickListener(this);
		findViewById(R.id.tv_to_list).setOnClickListener(this);
		findViewById(R.id.tv_add).setOnClickListener(this);
		tv_fenlei_1= (TextView) findViewById(R.id.tv_fenlei_1);
		tv_fenlei_2= (TextView) findViewById(R.id.tv_fenlei_2);
		tv_fenlei_3= (TextView) findViewById(R.id.tv_fenlei_3);
		// 0 is sent as each filter value until a category is picked.
		tv_fenlei_1.setTag(0);
		tv_fenlei_2.setTag(0);
		tv_fenlei_3.setTag(0);
		listView = (ListView) findViewById(R.id.my_listview);
		xiaoFeiProductAdapter = new XiaoFeiProductAdapter(this, listData);
		listView.setAdapter(xiaoFeiProductAdapter);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// When the list comes to rest with more to load and no scroll-started request in
				// flight, it asks for the next page.
				if (isCanLoadMore && !isLoading
						&& scrollState == SCROLL_STATE_IDLE) {
					isLoading = true;
					getData();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				int lastItem = firstVisibleItem + visibleItemCount - 1;//得到最后一个item的下标
				if (!isCanLoading && lastItem>=0) {
					isCanLoading = true;
				}
				// Marks more to load when the view is near the end, more than 24 rows are loaded
				// and at least one page has arrived. For example, first 20, visible 8 and total 30
				// give 26 >= 25.
				if (isCanLoading && firstVisibleItem + visibleItemCount - 2 >= totalItemCount - 5
						&& totalItemCount >24 && pageIndex>1)
					isCanLoadMore = true;
			}
		});
	}
	/**
	 * Shows the shared category list under the tapped filter view, as wide as that view and a
	 * quarter of the screen tall, e.g. 320 pixels on a 1280-pixel screen. lv_brand is detached
	 * from its previous popup first, since a view can have only one parent.
	 */
	private void showPopup(View v) {
		WindowManager wm =  (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int ScreeHight = wm.getDefaultDisplay().getHeight(); // 获取屏幕高度
		ViewGroup parent = (ViewGroup) lv_brand.getParent();
		if(parent != null){
			parent.removeView(lv_brand);
		}
		mPopup = new PopupWindow(lv_brand,
				v.getWidth(),
				ScreeHight/4,
				true);
		mPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		mPopup.setOutsideTouchable(true);
		mPopup.showAsDropDown(v);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_add:
				addToMyStore();
				break;
			case R.id.tv_to_list:
				startActivity(new Intent(this, XiaoFeiProductList_Activity.class));
				break;
			case R.id.fl_fenlei_1:
				// Each filter fills the shared popup list with its own level before the popup is
				// shown.
				popList.clear();
				popList.addAll(popList_1);
				showPopup(v);
				break;
			case R.id.fl_fenlei_2:
				popList.clear();
				popList.addAll(popList_2);
				showPopup(v);
				break;
			case R.id.fl_fenlei_3:
				popList.clear();
				popList.addAll(popList_3);
				showPopup(v);
				break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.store_xiaofeiproduct_layout);
		// initView runs first because getData reads the filter tags that initView sets; lv_brand
		// is built here before any filter can be tapped.
		initView();

		lv_brand = new ListView(getBaseContext());
		adapter = new CategoryPopupAdapter(this, this, popList);
		lv_brand.setAdapter(adapter);
		lv_brand.setDivider(null);
		lv_brand.setOnItemClickListener(new CategoryItemClickListener(this));
		getFenLei();
		getData();

	}
}
