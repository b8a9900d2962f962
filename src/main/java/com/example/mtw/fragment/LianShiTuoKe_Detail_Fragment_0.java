/*
 * Reads the activity bean from the fragment arguments and fills the views once, in onCreateView.
 * The dots in ll_container, mPreviousPos and the countdown text views stay as fields for
 * LianShiPageChangeListener and LianShiCountDownTimer, which are both given this fragment. The end
 * time is parsed by TuanGouZhongChou_Detail_Fragment_0.timeLeft. The timer is made on each view
 * creation and cancelled in onDestroyView.
 */
package com.example.mtw.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.myStore.bean.BrandActivityGrouponLaunch_Bean;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base-info tab of the chain-activity detail screen (LianShiTuoKke_Detail_Activity): the product
 * images with their indicator dots, the title and price, and the time left until the activity
 * ends; when that runs out LianShiCountDownTimer enables the screen's buy button. The activity
 * comes under "storeBrandActivityById_bean".
 */
public class LianShiTuoKe_Detail_Fragment_0 extends Fragment {
    /**
     * Holds one dot per product image, in the same order as the pages.
     */
    LinearLayout ll_container;
    /**
     * Index of the enabled dot; starts at 0 to match the first dot.
     */
    int mPreviousPos;
    /**
     * Not private, so code given this fragment can write the countdown into them.
     */
    TextView tv_day, tv_hour, tv_minute, tv_second;
    private LianShiCountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tuangouzhongchou_fragment_0, container, false);
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        tv_minute = (TextView) view.findViewById(R.id.tv_minute);
        tv_second = (TextView) view.findViewById(R.id.tv_second);

        // The argument must be a StoreBrandActivityById_Bean; any other type throws
        // ClassCastException here.
        BrandActivityGrouponLaunch_Bean.Activity activity = ((StoreBrandActivityById_Bean) getArguments()
                .getSerializable("storeBrandActivityById_bean")).getBrandActivity();
        ((TextView) view.findViewById(R.id.tv_title)).setText(activity.getProduct().getTitle());
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + activity.getProduct().getMarketPrice());

        List<ImageView> images = new ArrayList<>();
        // With no image list there are no pages and no dots, and the pager shows nothing.
        if (activity.getProduct().getProductImageList() != null) {
            for (BrandActivityGrouponLaunch_Bean.ProductImage image : activity.getProduct().getProductImageList()) {
                ImageView iv = new ImageView(getActivity());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                MyApplication.setImage(image.getImagePath(), iv, R.drawable.img_default, R.drawable.img_default);
                images.add(iv);
                View dot = new View(getActivity());
                dot.setBackgroundResource(R.drawable.selector_detail_point);
                // Sizes are in pixels: each dot is 20 by 20 with a 10 pixel gap to its left.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.leftMargin = 10;
                dot.setLayoutParams(params);
                // The container starts empty, so only the first dot is enabled: with three images
                // the dots are enabled, disabled, disabled.
                dot.setEnabled(ll_container.getChildCount() == 0);
                ll_container.addView(dot);
            }
        }
        mPreviousPos = 0;
        ViewPager vp = (ViewPager) view.findViewById(R.id.vp_image);
        vp.setAdapter(new ProductImagePagerAdapter(images));
        vp.addOnPageChangeListener(new LianShiPageChangeListener(this));

        long left = TuanGouZhongChou_Detail_Fragment_0.timeLeft(activity.getEndTime());
        // timeLeft is negative once the end has passed, and Math.max turns that into 0, so the
        // timer finishes at once instead of getting a negative span.
        timer = new LianShiCountDownTimer(this, Math.max(left, 0), 1000);
        timer.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // timer is set in every onCreateView, so it is not null here.
        timer.cancel();
    }
}
