/*
 * Pages through the award-letter fragments held by the host Shake_Gif_Acitivity in a
 * CustomViewPager, with arrow images that step one page at a time. onCreateView takes the list
 * from the host, wires the arrows and a page-change listener, and creates the adapter only when
 * the list is non-null and non-empty. The next arrow gets a pulsing hint only with more than one
 * page. setTips sets arrow visibility for a position, and getvp returns the current page while
 * hiding both arrows.
 */
package com.example.mtw.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.example.mtw.R;
import com.example.mtw.common.ClickUtils;
import com.example.mtw.customview.CustomViewPager;
import com.example.mtw.fragment.AwardLetter_Fragment;

import java.util.ArrayList;
import java.util.List;

public class AllAwardFragment extends Fragment implements OnClickListener{

	List<AwardLetter_Fragment> allFragmentList=new ArrayList<AwardLetter_Fragment>();
	CustomViewPager vp;
	private AwardPagerAdapter adapter;
	ImageView iv_last;
	ImageView iv_next;
	private int mCurrentItem;	
	
	/**
	 * 提示动画
	 */
	void animation(View view,float start_X,float end_X,float start_Y,float end_Y){
	   // 第一个动画：位移动画
	    TranslateAnimation translateAnimation;
	    // Both animations repeat Integer.MAX_VALUE times from the start, so the hint keeps running
	    // until clearAnimation is called, as setTips and getvp do.
	    translateAnimation=new TranslateAnimation(start_X, end_X, start_Y, end_Y);
	    translateAnimation.setRepeatMode(Animation.RESTART);// 动画重复模式
	    translateAnimation.setRepeatCount(Integer.MAX_VALUE);// 重复次数

	    // 第二个动画：透明动画
	    AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1f);
	    alphaAnimation.setRepeatMode(Animation.RESTART);// 动画重复模式
	    alphaAnimation.setRepeatCount(Integer.MAX_VALUE);// 重复次数

	    // 建立动画集合，用于添加多个动画，从而同时运行
	    AnimationSet set = new AnimationSet(true);
	    set.addAnimation(translateAnimation);
	    set.addAnimation(alphaAnimation);

	    // A duration set on the AnimationSet is pushed to both children, so the slide and the fade
	    // share one 1800 ms cycle.
	    set.setDuration(1800);// 动画持续的时长
	    view.setAnimation(set);// 设置动画集合给子控件
	    set.startNow();// 运行动画集合中的所有集合

	}
	/**
	 * 设置提示
	 * @param position
	 */
	void setTips(int position){
		// Last-page test: with 3 pages, position 2 hides the next arrow and stops its animation.
		// Any other position shows both arrows.
		if(allFragmentList.size()==position+1){
			iv_next.setVisibility(View.GONE);
			iv_last.setVisibility(View.VISIBLE);
			iv_next.clearAnimation();
		}else {
			iv_next.setVisibility(View.VISIBLE);
			iv_last.setVisibility(View.VISIBLE);
		}
	}
	public AwardLetter_Fragment getvp() {
		AwardLetter_Fragment AwardLetter_Fragment = allFragmentList.get(vp
				.getCurrentItem());
		// Reverses the setScanScroll(true) from onCreateView and removes both arrows, leaving
		// callers the current page with navigation hidden.
		vp.setScanScroll(false);
		iv_next.clearAnimation();
		iv_last.clearAnimation();
		iv_next.setVisibility(View.GONE);
		iv_last.setVisibility(View.GONE);
		return AwardLetter_Fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.allaward, null);
		allFragmentList=((Shake_Gif_Acitivity) getActivity()).getAllFragment();
		vp = (CustomViewPager) view.findViewById(R.id.vp_awardfragment);
		iv_last = (ImageView)view.findViewById(R.id.iv_last);
		iv_next = (ImageView)view.findViewById(R.id.iv_next);
		iv_last.setOnClickListener(this);
		iv_next.setOnClickListener(this);
		vp.setScanScroll(true);
		vp.setOnPageChangeListener(new AwardPageChangeListener(this));
		if(allFragmentList!=null&&allFragmentList.size()!=0){
		adapter=new AwardPagerAdapter(this, getChildFragmentManager());
		vp.setAdapter(adapter);
		if (allFragmentList.size() > 1) {
			iv_next.setVisibility(View.VISIBLE);
			// Slides the next arrow 20 px right while fading it from 0.1 to full opacity.
			animation(iv_next,0,20,0,0);
		}	
		
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		// The current item is read before the fast-click check. The pager moves only when
		// ClickUtils.isFastClick() returns false.
		mCurrentItem = vp.getCurrentItem();
		if(!ClickUtils.isFastClick()){
			switch (v.getId()) {
			case R.id.iv_last:
				mCurrentItem-=1;
				vp.setCurrentItem(mCurrentItem	);
				break;
			case R.id.iv_next:
				mCurrentItem+=1;
				vp.setCurrentItem(mCurrentItem	);
				break;			
			default:
				break;
			}		
		}
	}
	

}
