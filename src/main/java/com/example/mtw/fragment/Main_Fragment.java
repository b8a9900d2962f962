/*
 * Builds the home screen, loads its data and routes taps on it to other screens. onCreateView
 * inflates the layout once, calls initView to wire the widgets, then calls downData, which queues
 * a request for the current page of home data. refreshData turns the HomeResponse held in mainBean
 * into views: the two single adverts, banner pages with one indicator dot each, a row of weighted
 * advert tiles, and rows appended to the recommend list. onClick builds one Intent per tapped view
 * and starts it. refreshData needs initView to have run and mainBean to hold a response.
 */
package com.example.mtw.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.activity.Beside_Activity;
import com.example.mtw.activity.CreateOrder_Activity;
import com.example.mtw.activity.Product_Detail_Activity;
import com.example.mtw.activity.Search_Detail_Activity;
import com.example.mtw.activity.main_fragment.Huodong_Activity;
import com.example.mtw.activity.person.LoginActivity;
import com.example.mtw.activity.person.Yinbi_Qiandao_Activity;
import com.example.mtw.adapter.BannerPagerAdapter;
import com.example.mtw.adapter.OnTuiJianItemBtnClickListener;
import com.example.mtw.adapter.RecommendAdapter;
import com.example.mtw.bean.EightAdvertEntity;
import com.example.mtw.bean.Gouwuche_Bean;
import com.example.mtw.bean.HomeResponse;
import com.example.mtw.bean.Search_Option;
import com.example.mtw.bean.TwoAdvertEntity;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.StringUtil;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.customview.SelfListView;
import com.example.mtw.customview.VerticalSwipeRefreshLayout;
import com.example.mtw.zxing.MipcaActivityCapture;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Main_Fragment extends Fragment implements View.OnClickListener
{
	private BannerPagerAdapter banner_adapter;

	private View rl_main_list;

	ScrollView		 main_scrollView;
	VerticalSwipeRefreshLayout swipe_refresh;

	/**
	 * The fragment reaches the handler only through a WeakReference; refreshData posts the first
	 * delayed message to it.
	 */
	BannerAutoScrollHandler handler = new BannerAutoScrollHandler(
			new WeakReference<Main_Fragment>(Main_Fragment.this));

	ViewPager vp;
	int prePosition;
	LinearLayout ll_dot;
	/**
	 * Page number that downData formats into the home URL; page 1 also resets the load-more state.
	 */
	int currentPage = 1;

	/**
	 * refreshData reads its getRes() lists, and so do the two single-advert cases in onClick, so
	 * it must hold a loaded response before either runs.
	 */
	public HomeResponse mainBean = new HomeResponse();
	/**
	 * Backing list passed to tuijian_adapter in initView; refreshData adds each Eight_Advert list
	 * to it.
	 */
	List<EightAdvertEntity> tuijianData = new ArrayList<>();
	RecommendAdapter tuijian_adapter;

	View view;
	private SelfListView gv_main_tuijian;

	boolean isCanLoading = false;
	boolean isLoading    = false;
	/**
	 * Starts true and is set to false by refreshData.
	 */
	boolean isFirst      = true;

	TextView tv_main_hour, tv_main_minute, tv_main_second;
	MainCountDownTimer mc;

	private ImageView iv_search;
	private ImageView main_list;
	private ImageView main_four_iv;
	private ImageView main_six_iv;
	private FrameLayout fl_zhiding;

	private LinearLayout ll_huodong;
	private LinearLayout ll_zhuangxiang;
	private LinearLayout ll_duihuan;

	private int duihuan_position = 1; //兑换位置
	private int type_position = 158;

	/**
	 * downData sets this back to true whenever page 1 is requested.
	 */
	boolean isCanLoadMore = true;
	EditText et_search;
	private int       pmHeight;
	/**
	 * A single instance for the fragment's lifetime; initView hands it to the recommend adapter so
	 * item buttons can reach this fragment.
	 */
	private final OnTuiJianItemBtnClickListener onTuiJianItemBtnClickListener = new MainItemClickListener(this);
    final void downData()
	{
		// With currentPage 1, the page argument formatted into ServerUrls.MainUrl is 1; other
		// pages only change that number.
		String main_url = String.format(ServerUrls.MainUrl, currentPage);

		// Page 1 starts a fresh list, so loading more is allowed again and the footer is hidden;
		// this reads view, so downData must run after inflation.
		if (currentPage == 1)
		{
			isCanLoadMore = true;
			view.findViewById(R.id.tv_footer).setVisibility(View.GONE);
		}

		// Both listeners are given this fragment; the object built from the URL and those
		// listeners is then added to the application-wide queue.
		ab requestZ = new ab(main_url, new MainDataResponseListener(this), new MainErrorListener(this));

		MyApplication.getmQueue().add(requestZ);

	}



	/**
	 * 购买
	 */
    final void goumai(EightAdvertEntity data)
	{


		// The order screen always gets a count of 1 and a one-item list built from this advert.
		Intent intent = new Intent(getActivity(), CreateOrder_Activity.class);
		intent.putExtra("order_count", 1);
		// A nonzero deduction means cash plus coins: if getJinbi_dikou gives "30", order_Jinbi is
		// 30 and order_Cash is the parsed getXian_price. A zero deduction means coins only:
		// order_Cash is 0 and order_Jinbi comes from getJinbi.
		int jinbi = StringUtil.StringToInt(data.getJinbi_dikou());
		if (jinbi != 0)
		{
			// Double.parseDouble throws NumberFormatException if the price is not numeric, and
			// NullPointerException if it is null.
			intent.putExtra("order_Cash", Double.parseDouble(data.getXian_price()));
			intent.putExtra("order_Jinbi", jinbi);
		} else
		{
			intent.putExtra("order_Cash", 0);
			intent.putExtra("order_Jinbi", StringUtil.StringToInt(data.getJinbi()));
		}

		// The item is sent in the same entry type the cart uses, with count "1", so the order
		// screen receives it as if it were a one-line cart.
		Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity bean = new Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity();

		bean.setCount("1");
		bean.setID(data.getId());
		bean.setImg(data.getImgUrl());
		bean.setJinbi(data.getJinbi());
		bean.setName(data.getTitle());

		List<Gouwuche_Bean.ResEntity.ShopCartListEntity.ProductListEntity> list = new ArrayList<>();
		list.add(bean);

		// ArrayList implements Serializable, which is what lets the list be passed as one extra
		// under "data".
		intent.putExtra("data", (Serializable) list);

		startActivity(intent);
	}

	/**
	 * Only finds widgets and attaches listeners and adapters; refreshData fills them later, so
	 * this must run first.
	 */
	private void initView(View view)
	{
		swipe_refresh = (VerticalSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);

		vp = (ViewPager) view.findViewById(R.id.vp_main_banner);

		ll_dot = (LinearLayout) view.findViewById(R.id.ll_dot);

		gv_main_tuijian = (SelfListView) view.findViewById(R.id.gv_main_tuijian);


		iv_search = (ImageView) view.findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);

		main_list = (ImageView) view.findViewById(R.id.main_list);
		main_list.setOnClickListener(this);

		main_four_iv = ((ImageView) view.findViewById(R.id.main_four_iv));
		main_six_iv = ((ImageView) view.findViewById(R.id.main_six_iv));
		ll_huodong = (LinearLayout) view.findViewById(R.id.ll_huodong);

		// The adapter gets the fragment's own tuijianData list, which refreshData later adds to
		// before calling notifyDataSetChanged.
		tuijian_adapter = new RecommendAdapter(getActivity(), tuijianData);
		tuijian_adapter.setOnTuiJianItemBtnClickListener(onTuiJianItemBtnClickListener);
		gv_main_tuijian.setAdapter(tuijian_adapter);

		main_scrollView = ((ScrollView) view.findViewById(R.id.main_scrollView));

		((LinearLayout) view.findViewById(R.id.ll_toQiandao)).setOnClickListener(this);

		((RelativeLayout) view.findViewById(R.id.rl_fenlei0)).setOnClickListener(this);
		((RelativeLayout) view.findViewById(R.id.rl_fenlei1)).setOnClickListener(this);
		((RelativeLayout) view.findViewById(R.id.rl_fenlei2)).setOnClickListener(this);
		((RelativeLayout) view.findViewById(R.id.rl_fenlei3)).setOnClickListener(this);
		((RelativeLayout) view.findViewById(R.id.rl_fenlei4)).setOnClickListener(this);
		((LinearLayout) view.findViewById(R.id.rl_fenlei5)).setOnClickListener(this);
		((RelativeLayout) view.findViewById(R.id.rl_fenlei6)).setOnClickListener(this);

		((LinearLayout) view.findViewById(R.id.ll_toOverflowExchange)).setOnClickListener(this);
		((LinearLayout) view.findViewById(R.id.ll_toSumExchange)).setOnClickListener(this);
		((LinearLayout) view.findViewById(R.id.ll_toHotRob)).setOnClickListener(this);
		((LinearLayout) view.findViewById(R.id.ll_toBeside)).setOnClickListener(this);
		((LinearLayout) view.findViewById(R.id.ll_toHuodong)).setOnClickListener(this);

		rl_main_list = view.findViewById(R.id.rl_main_list);

		et_search = (EditText) view.findViewById(R.id.et_search);

		fl_zhiding = (FrameLayout) view.findViewById(R.id.fl_zhiding);

		// The floating button's listener gets this fragment so it can act on its views.
		fl_zhiding.setOnClickListener(new MainScrollTopClickListener(this));

		swipe_refresh.setColorSchemeResources(R.color.colorPrimary, R.color.colorGreen);
		// Pull-to-refresh cycles through the primary and green colours; the refresh action itself
		// lives in MainRefreshListener.
		swipe_refresh.setOnRefreshListener(new MainRefreshListener(this));

	}

	/**
	 * Fills every section from mainBean and assumes initView has run. Nothing here clears ll_dot,
	 * ll_huodong or tuijianData, so each call adds to what they already hold.
	 */
	final void refreshData()
	{
		isFirst = false;

		// Uses get(0) without a size check, so Three_Advert and Six_Advert must each hold at least
		// one entry, or an IndexOutOfBoundsException is thrown.
		MyApplication.setImage(mainBean.getRes().getThree_Advert().get(0).getImgUrl(), main_four_iv, R.drawable.main_middle, android.R.drawable.ic_delete);

		// These two listeners are attached only here, so their onClick cases cannot run before
		// mainBean has been read.
		main_four_iv.setOnClickListener(this);
		main_six_iv.setOnClickListener(this);

		MyApplication.setImage(mainBean.getRes().getSix_Advert().get(0).getImgUrl(), main_six_iv, R.drawable.main_bottom, android.R.drawable.ic_delete);

		List<ImageView> images = new ArrayList<>();

		// Each One_Advert entry yields one banner page and one dot, so with 4 entries ll_dot gets
		// 4 children whose positions match the pages.
		if (mainBean.getRes().getOne_Advert() != null && mainBean.getRes().getOne_Advert().size() > 0)
		{
			for (int i = 0; i < mainBean.getRes().getOne_Advert().size(); i++)
			{
				ImageView iv = new ImageView(getActivity());

				MyApplication.setImage(mainBean.getRes().getOne_Advert().get(i).getImgUrl(), iv, R.drawable.main_banner, android.R.drawable.ic_delete);

				iv.setScaleType(ImageView.ScaleType.FIT_XY);
				iv.setOnClickListener(new BannerProductClickListener(this));

				images.add(iv);

				View dot = new View(getActivity());
				dot.setBackgroundResource(R.drawable.shape_gray_point);

				// Each dot is 20 by 20 with a left margin of 10 in AutoLinearLayout units.
				AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(20, 20);
				params.leftMargin = 10;
				dot.setLayoutParams(params);

				ll_dot.addView(dot);
			}
		}

		// Posts message 1 to the handler after 3000 ms; this happens even when there are no banner
		// pages.
		handler.sendEmptyMessageDelayed(1, 3000);

		// There is no null check on Two_Advert, unlike One_Advert, so a null list throws here.
		for (int i = 0; i < mainBean.getRes().getTwo_Advert().size(); i++)
		{
			TwoAdvertEntity advert = mainBean.getRes().getTwo_Advert().get(i);

			View two_view = getActivity().getLayoutInflater().inflate(R.layout.main_two_view, null);
			TextView title = (TextView) two_view.findViewById(R.id.main_two_title);
			TextView subject = (TextView) two_view.findViewById(R.id.main_two_subject);
			ImageView iv = (ImageView) two_view.findViewById(R.id.main_two_bg);

			title.setText(advert.getTitle());
			subject.setText(advert.getSubtitle());

			MyApplication.setImage(advert.getImgUrl(), iv, R.drawable.main_qianggou1, R.drawable.main_qianggou1);

			// Width 0 with weight 1 splits ll_huodong's width equally among the tiles: with 3
			// entries, each gets a third of the width left after the 10-unit left margins.
			AutoLinearLayout.LayoutParams params = new AutoLinearLayout.LayoutParams(
					0, AutoLinearLayout.LayoutParams.WRAP_CONTENT);
			params.weight = 1;
			params.leftMargin = 10;
			two_view.setLayoutParams(params);

			// The listener receives the tile's index i, so tile i matches Two_Advert.get(i).
			two_view.setOnClickListener(new BannerClickListener(this, i));
			ll_huodong.addView(two_view);
		}

		// The adapter is built from the finished image list, after the loop, so its page count
		// equals the number of dots.
		banner_adapter = new BannerPagerAdapter(images);
		vp.setAdapter(banner_adapter);

		// Marks page 0 as current by turning the first dot red; with no banner entries there is no
		// dot to mark.
		if (ll_dot.getChildCount() > 0)
		{
			ll_dot.getChildAt(0).setBackgroundResource(R.drawable.shape_red_point);
		}

		// Recommend entries are appended to the existing list, not swapped in.
		tuijianData.addAll(mainBean.getRes().getEight_Advert());
		tuijian_adapter.notifyDataSetChanged();

	}

	private void toat(String toat)
	{
		ToastUtil.showToast(toat);
	}


	/**
	 * The scan icon is handled apart from the switch; every other view registered with this
	 * listener has a case that sets the Intent's target.
	 */
	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.main_list)
		{
			// Clears focus from the search field before leaving for the scan screen.
			et_search.clearFocus();

			Intent intent = new Intent(getActivity(), MipcaActivityCapture.class);

			startActivity(intent);

		} else
		{
			// The Intent and options object are filled by the chosen case, then started after the
			// switch.
			Intent intent = new Intent();

			Search_Option options = new Search_Option();

			switch (v.getId())
			{
				case R.id.iv_search:

					// Leading and trailing spaces are trimmed; an empty query is still sent as the
					// keyword.
					String keyWords = et_search.getText().toString().trim();

					options = new Search_Option();

					options.setKeyWords(keyWords);

					intent.setClass(getActivity(), Search_Detail_Activity.class);

					Bundle bundle2 = new Bundle();
					bundle2.putSerializable("options", options);
					intent.putExtras(bundle2);

					break;

				// Each category tile opens the search screen with a fixed product class and an
				// empty keyword. All seven tiles differ only in that number.
				case R.id.rl_fenlei0:
					intent.setClass(getActivity(), Search_Detail_Activity.class);
					options.setProductClass(135);
					options.setKeyWords("");

					Bundle bundle = new Bundle();
					bundle.putSerializable("options", options);
					intent.putExtras(bundle);
					break;

				case R.id.rl_fenlei1:
					intent.setClass(getActivity(), Search_Detail_Activity.class);
					options.setProductClass(158);
					options.setKeyWords("");

					bundle = new Bundle();
					bundle.putSerializable("options", options);
					intent.putExtras(bundle);
					break;
				case R.id.rl_fenlei2:
					intent.setClass(getActivity(), Search_Detail_Activity.class);
					options.setProductClass(159);
					options.setKeyWords("");

					bundle = new Bundle();
					bundle.putSerializable("options", options);
					intent.putExtras(bundle);
					break;
				case R.id.rl_fenlei3:
					intent.setClass(getActivity(), Search_Detail_Activity.class);
					options.setProductClass(152);
					options.setKeyWords("");

					bundle = new Bundle();
					bundle.putSerializable("options", options);
					intent.putExtras(bundle);
					break;
				case R.id.rl_fenlei4:
					intent.setClass(getActivity(), Search_Detail_Activity.class);
					options.setProductClass(161);
					options.setKeyWords("");

					bundle = new Bundle();
					bundle.putSerializable("options", options);
					intent.putExtras(bundle);
					break;
				case R.id.rl_fenlei5:
					intent.setClass(getActivity(), Search_Detail_Activity.class);
					options.setProductClass(160);
					options.setKeyWords("");

					bundle = new Bundle();
					bundle.putSerializable("options", options);
					intent.putExtras(bundle);
					break;
				case R.id.rl_fenlei6:
					intent.setClass(getActivity(), Search_Detail_Activity.class);
					options.setProductClass(162);
					options.setKeyWords("");

					bundle = new Bundle();
					bundle.putSerializable("options", options);
					intent.putExtras(bundle);
					break;
				// Opens the product from the first Three_Advert entry, whose image refreshData put
				// in this view.
				case R.id.main_four_iv:

					intent.setClass(getActivity(), Product_Detail_Activity.class);
					intent.putExtra("product_id", mainBean.getRes().getThree_Advert().get(0).getProduct_id());
					break;

				case R.id.main_six_iv:

					intent.setClass(getActivity(), Product_Detail_Activity.class);
					intent.putExtra("product_id", mainBean.getRes().getSix_Advert().get(0).getProduct_id());
					break;
				case R.id.ll_toQiandao: //签到

					// A non-empty stored token opens the sign-in screen. An empty token opens
					// login instead.
					if (!"".equals(UserUtil.getToken(getActivity())))
					{
						intent.setClass(getActivity(), Yinbi_Qiandao_Activity.class);
					} else
					{
						intent.setClass(getActivity(), LoginActivity.class);
					}

					break;
				case R.id.ll_toOverflowExchange: //溢货兑换
					intent.setClass(getActivity(), OverflowExchange_Activity.class);

					break;
				case R.id.ll_toSumExchange:
					intent.setClass(getActivity(), SumExchange_Activity.class);

					break;
				case R.id.ll_toHotRob: //热抢
					intent.setClass(getActivity(), HotRob_Activity.class);

					break;
				case R.id.ll_toBeside: //周边

					intent.setClass(getActivity(), Beside_Activity.class);

					break;
				case R.id.ll_toHuodong: //主题活动
					intent.setClass(getActivity(), Huodong_Activity.class);

					break;

			}
			// Every view that uses this listener sets a target class, so the Intent always has a
			// destination here.
			startActivity(intent);

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated, set up and loaded only once; a later view creation returns the same view.
		if (view == null)
		{
			// Passing a null parent means the layout root's own layout_* attributes are ignored
			// when inflating.
			view = inflater.inflate(R.layout.main_fragment, null);

			initView(view);

			downData();

			// Screen height in pixels from the default display, stored in pmHeight.
			WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
			pmHeight = wm.getDefaultDisplay().getHeight();

			// These listeners are attached only in the first creation, along with the view they
			// act on.
			et_search.setOnFocusChangeListener(new MainSearchFocusListener(this));

			et_search.addTextChangedListener(new MainSearchTextWatcher(this));

			et_search.setOnEditorActionListener(new SearchEditorActionListener(this));

			vp.setOnPageChangeListener(new MainPageChangeListener(this));

			main_scrollView.setOnTouchListener(new MainScrollTouchListener(this));
		}

		return view;
	}


	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Detaches the kept view from its old container; without this, returning the same view
		// from the next onCreateView would fail because a view can have only one parent.
		if (view != null)
		{
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

}
