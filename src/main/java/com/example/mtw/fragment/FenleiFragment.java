/*
 * Shows a two-level product category browser together with a keyword search box and a new-message
 * badge. The inflated view is cached in a field, so onCreateView builds it and starts the POST
 * download only once. onDestroyView detaches the cached view so it can be returned again. Once the
 * category data arrives, initView fills seven top-level labels and a list of second-level entries.
 * Taps on the labels swap the list contents in place, with prePosition tracking which label is
 * highlighted. The search icon passes the trimmed keyword to Search_Detail_Activity in a
 * Search_Option.
 */
package com.example.mtw.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.R;
import com.example.mtw.activity.MessageActivity;
import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.adapter.ClassifySecondAdapter;
import com.example.mtw.bean.ClassifyBean;
import com.example.mtw.bean.ProductCategoryBean;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FenleiFragment extends Fragment implements View.OnClickListener {
	/**
	 * Holds the view id of the highlighted top-level label so the next tap can reset its colors.
	 */
	private int prePosition;
	private TextView tv_fenlei_four, tv_fenlei_two, tv_fenlei_five, tv_fenlei_three;
	private TextView tv_fenlei_seven;
	private TextView tv_fenlei_six;
	private TextView tv_fenlei_one;
	private TextView tv_news_count;
	private ImageView main_list;
	private ListView lv_fenlei;
	/**
	 * The adapter holds this same list, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	private List<ClassifyBean> listData = new ArrayList<>();
	private ClassifySecondAdapter adapter;
	/**
	 * Index from 0 to 6 into the category list, set by the label that was tapped.
	 */
	private int fenlei_first_id;
	private View ll_empty;
	/**
	 * The cached root view. It stays non-null after the first onCreateView, which stops inflation
	 * and the download from running twice.
	 */
	private View view;
	EditText et_search;
	private ImageView iv_search;
	/**
	 * onClick reads this field, not initView's parameter of the same name, so the list shown after
	 * a tap comes from whatever is stored here.
	 */
	ProductCategoryBean bean = new ProductCategoryBean();

	/**
	 * Posts an empty JSON body to the category URL. The dialog cannot be closed by touching
	 * outside it, and it is handed the request before it is shown. Both listeners get the dialog
	 * along with this fragment.
	 */
	final void downData(){
		LoadingDialog dialog = new LoadingDialog(getActivity());
		dialog.setCanceledOnTouchOutside(false);
		JSONObject object = new JSONObject();
		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, ServerUrls.Fenlei_Url, object,
						new StoreInfoResponseListener(this, dialog),
						new NetworkErrorListener(getActivity(), dialog));
		dialog.setRequest(request).show();	
	}

	final void initView(ProductCategoryBean bean) {
		// The method returns early if the view does not exist yet, the list is null, or it has
		// fewer than seven entries, which leaves ll_empty visible. For example, a list of six
		// categories binds nothing, and any entries past the seventh are ignored.
		if (view == null || bean.getList() == null || bean.getList().size() < 7) {
			return;
		}
		
		ll_empty.setVisibility(View.GONE);
		
		
		tv_fenlei_four = (TextView) view.findViewById(R.id.tv_fenlei_four);
		tv_fenlei_two = (TextView) view.findViewById(R.id.tv_fenlei_two);
		tv_fenlei_five = (TextView) view.findViewById(R.id.tv_fenlei_five);
		tv_fenlei_three = (TextView) view.findViewById(R.id.tv_fenlei_three);
		tv_fenlei_seven = (TextView) view.findViewById(R.id.tv_fenlei_seven);
		tv_fenlei_six = (TextView) view.findViewById(R.id.tv_fenlei_six);
		tv_fenlei_one = (TextView) view.findViewById(R.id.tv_fenlei_one);
		
		
		// Each label shows the entry at its fixed index: one is 0, two is 1, and so on up to seven
		// at 6.
		tv_fenlei_one.setText(bean.getList().get(0).getProductClassName_One());
		tv_fenlei_four.setText(bean.getList().get(3).getProductClassName_One());
		tv_fenlei_two.setText(bean.getList().get(1).getProductClassName_One());
		tv_fenlei_five.setText(bean.getList().get(4).getProductClassName_One());
		tv_fenlei_three.setText(bean.getList().get(2).getProductClassName_One());
		tv_fenlei_seven.setText(bean.getList().get(6).getProductClassName_One());
		tv_fenlei_six.setText(bean.getList().get(5).getProductClassName_One());
		// The message icon only gets its click listener here, so it does not respond to taps until
		// the category data has loaded.
		main_list.setOnClickListener(this);
		lv_fenlei = (ListView) view.findViewById(R.id.lv_fenlei);
		// The screen opens on the first category's second-level entries, matching the label that
		// starts highlighted.
		listData.addAll(bean.getList().get(0).getProductClassificationTwoTwoList());
		adapter = new ClassifySecondAdapter(getActivity(), listData);
		lv_fenlei.setAdapter(adapter);

		tv_fenlei_six.setOnClickListener(this);
		tv_fenlei_one.setOnClickListener(this);
		tv_fenlei_four.setOnClickListener(this);
		tv_fenlei_two.setOnClickListener(this);
		tv_fenlei_five.setOnClickListener(this);
		tv_fenlei_three.setOnClickListener(this);
		tv_fenlei_seven.setOnClickListener(this);
		
		prePosition = R.id.tv_fenlei_one;// 为什么要加一个预定位置？ 让第一个为点击状态，并且能在下一次点击的时候就变为普通状态，而第二个就变为点击状态
	}

	/**
	 * The message icon and the search icon are matched by id. Every other view that reaches this
	 * listener is one of the seven category labels.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.main_list){
			startActivity(new Intent(getActivity(), MessageActivity.class));
		}else if(v.getId() == R.id.iv_search){
			// The keyword is trimmed, and an empty keyword still starts the search screen. The box
			// is cleared after the launch.
			String s=et_search.getText().toString().trim();
			Search_Option option=new Search_Option();
			option.setKeyWords(s);
			Intent intent=new Intent();
			intent.setClass(getActivity(), Search_Detail_Activity.class);
			Bundle b=new Bundle();
			b.putSerializable("options", option);
			intent.putExtras(b);
			startActivity(intent);
			et_search.setText("");
		}else{
			// 分类 一级菜单共7个
			// 第一步 变色
			switch (prePosition) {
			// First the previously highlighted label is reset to normal colors. If the same label
			// is tapped again, it is reset here and highlighted again below.
			case R.id.tv_fenlei_one:
				tv_fenlei_one.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfenlei_normal));
				tv_fenlei_one.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
				break;
			case R.id.tv_fenlei_two:
				tv_fenlei_two.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfenlei_normal));
				tv_fenlei_two.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
				break;
			case R.id.tv_fenlei_three:
				tv_fenlei_three.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfenlei_normal));
				tv_fenlei_three.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
				break;
			case R.id.tv_fenlei_four:
				tv_fenlei_four.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfenlei_normal));
				tv_fenlei_four.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
				break;
			case R.id.tv_fenlei_five:
				tv_fenlei_five.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfenlei_normal));
				tv_fenlei_five.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
				break;
			case R.id.tv_fenlei_six:
				tv_fenlei_six.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfenlei_normal));
				tv_fenlei_six.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
				break;
			case R.id.tv_fenlei_seven:
				tv_fenlei_seven.setBackgroundColor(getActivity().getResources().getColor(R.color.colorfenlei_normal));
				tv_fenlei_seven.setTextColor(getActivity().getResources().getColor(R.color.colorBlack));
				break;
			}

			// 移除
			listData.clear();
			// 第二步 变色
			switch (v.getId()) {
			// The tapped label is highlighted, records its index and becomes prePosition. For
			// example, tapping tv_fenlei_three sets fenlei_first_id to 2, so the list is refilled
			// from entry 2.
			case R.id.tv_fenlei_one:
				tv_fenlei_one.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
				tv_fenlei_one.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				fenlei_first_id = 0;
				prePosition = R.id.tv_fenlei_one;
				break;
			case R.id.tv_fenlei_two:
				tv_fenlei_two.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
				tv_fenlei_two.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				fenlei_first_id = 1;
				prePosition = R.id.tv_fenlei_two;
				break;
			case R.id.tv_fenlei_three:
				tv_fenlei_three.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
				tv_fenlei_three.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				fenlei_first_id = 2;
				prePosition = R.id.tv_fenlei_three;
				break;
			case R.id.tv_fenlei_four:
				tv_fenlei_four.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
				tv_fenlei_four.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				fenlei_first_id = 3;
				prePosition = R.id.tv_fenlei_four;
				break;
			case R.id.tv_fenlei_five:
				tv_fenlei_five.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
				tv_fenlei_five.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				fenlei_first_id = 4;
				prePosition = R.id.tv_fenlei_five;
				break;
			case R.id.tv_fenlei_six:
				tv_fenlei_six.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
				tv_fenlei_six.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				fenlei_first_id = 5;
				prePosition = R.id.tv_fenlei_six;
				break;
			case R.id.tv_fenlei_seven:
				tv_fenlei_seven.setBackgroundColor(getActivity().getResources().getColor(R.color.colorWhite));
				tv_fenlei_seven.setTextColor(getActivity().getResources().getColor(R.color.colorPrimary));
				fenlei_first_id = 6;
				prePosition = R.id.tv_fenlei_seven;
				break;
			}
			// The list was cleared before the switch, so this replaces the old entries instead of
			// appending to them. notifyDataSetChanged is needed because the adapter keeps the same
			// list object.
			listData.addAll(bean.getList().get(fenlei_first_id).getProductClassificationTwoTwoList());
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Later calls skip this block and return the cached view without downloading again.
		if (view == null) {
			view = inflater.inflate(R.layout.fenlei_fragment, null);
			
			main_list = (ImageView) view.findViewById(R.id.main_list);
			
			main_list.setImageResource(R.mipmap.person_message);

			tv_news_count = (TextView) view.findViewById(R.id.tv_news_count);
			
			// This button gives the user a way to run the category download again.
			view.findViewById(R.id.btn_getfenlei).setOnClickListener(new FenleiDownClickListener(this));
			
			// ll_empty stays visible until initView hides it after data with at least seven
			// categories arrives.
			ll_empty = view.findViewById(R.id.ll_empty);
			
			// 网络请求获取数据
			downData();
			
			//搜索商品
			et_search=(EditText) view.findViewById(R.id.et_search);
			iv_search=(ImageView) view.findViewById(R.id.iv_search);
			iv_search.setOnClickListener(this);
			et_search.setOnFocusChangeListener(new FenleiSearchFocusListener(this));
			et_search.addTextChangedListener(new SearchTextWatcher(this));
			et_search.setOnEditorActionListener(new FenleiSearchEditorActionListener(this));
		}
		return view;
	}

	/**
	 * A view that still has a parent cannot be added to another container, so the cached view is
	 * detached here. That lets the next onCreateView return it.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (view != null) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	/**
	 * tv_news_count is bound in onCreateView, which runs before onResume. A count of 0 hides the
	 * badge, a count from 1 to 99 shows the number, and a count of 150 shows "99+".
	 */
	@Override
	public void onResume() {
		super.onResume();
		int size = UserUtil.getNewMsgIds().size();
		
		if(size < 1){
			tv_news_count.setVisibility(View.GONE);
		}else{
			tv_news_count.setVisibility(View.VISIBLE);
			tv_news_count.setText(size > 99 ? "99+" : String.valueOf(size));
		}
	}
}
