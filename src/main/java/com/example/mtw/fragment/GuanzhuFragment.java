package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.adapter.StoreAttentionAdapter;
import com.example.mtw.bean.StoreBean;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注: the stores the member follows, page by page, each with its QR code and a "取消关注"
 * button. Signed out, it shows a line whose "登录" opens the login screen; the list is loaded
 * again each time the tab is shown or the screen comes back.
 */
public class GuanzhuFragment extends Fragment {
	List<StoreBean> data = new ArrayList<>();
	StoreAttentionAdapter adapter;
	View rl_list_empty;
	View ll_guanzhu;
	private TextView tv_list_empty;
	int currentPage = 1;
	boolean isLoading = false;
	boolean isCanLoading = false;
	boolean isCanLoadMore = true;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.guanzhu_fragment, null);
		ll_guanzhu = view.findViewById(R.id.ll_guanzhu);
		rl_list_empty = view.findViewById(R.id.rl_list_empty);
		tv_list_empty = (TextView) view.findViewById(R.id.tv_list_empty);
		ListView lv_guanzhu = (ListView) view.findViewById(R.id.lv_guanzhu);
		adapter = new StoreAttentionAdapter(getActivity(), data);
		adapter.setOnCacelStoreListener(new GuanzhuCancelStoreListener(this));
		lv_guanzhu.setAdapter(adapter);
		lv_guanzhu.setOnScrollListener(new GuanzhuScrollListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isHidden())
			reload();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden)
			reload();
	}

	/**
	 * Starts again from the first page; signed out, only the login line is shown.
	 */
	private void reload() {
		data.clear();
		adapter.notifyDataSetChanged();
		currentPage = 1;
		if ("".equals(UserUtil.getToken(getActivity()))) {
			SpannableString text = new SpannableString("您还没有登录，请先登录");
			text.setSpan(new LoginClickableSpan(this), text.length() - 2, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_list_empty.setText(text);
			tv_list_empty.setMovementMethod(LinkMovementMethod.getInstance());
			rl_list_empty.setVisibility(View.VISIBLE);
			ll_guanzhu.setBackgroundResource(R.color.colorWhite);
			return;
		}
		tv_list_empty.setText("您还没有关注任何店铺");
		isLoading = true;
		downData();
	}

	/**
	 * Asks for page currentPage of the followed stores; GuanzhuResponseListener appends it.
	 */
	void downData() {
		String url = String.format(ServerUrls.AttentionStore_Url, UserUtil.getToken(getActivity()), currentPage);
		MyApplication.getmQueue().add(new ab(url, new GuanzhuResponseListener(this), new NetworkErrorListener(getActivity())));
	}
}
