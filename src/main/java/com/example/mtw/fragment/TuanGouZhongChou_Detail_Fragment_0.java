/*
 * Takes one of two bean types from the arguments and fills the views once, in onCreateView. A
 * launch supplies the step price and a join count; a bare activity supplies the market price. The
 * images method builds the pages and, as a side effect, the dots in ll_container. The countdown
 * runs only while end time is still ahead; TuanGouCountDownTimer and TuanGouPageChangeListener get
 * this fragment and work on its fields. The static timeLeft is shared with the chain-activity tab.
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

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base-info tab of the group-buy detail screen: the product images with their indicator dots,
 * the title, the step price and join count of a launch, and the time left until the activity
 * ends. The bean comes under "storeBrandActivityById_bean" and is either a launch
 * (BrandActivityGrouponLaunch_Bean) or an activity alone (StoreBrandActivityById_Bean).
 */
public class TuanGouZhongChou_Detail_Fragment_0 extends Fragment {
    /**
     * One dot per page, filled by images.
     */
    LinearLayout ll_container;
    /**
     * Index of the enabled dot; images resets it to 0.
     */
    int mPreviousPos;
    TextView tv_day, tv_hour, tv_minute, tv_second;
    /**
     * Null when the activity has already ended, so no countdown runs.
     */
    private TuanGouCountDownTimer timer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is the one the chain-activity tab also uses.
        View view = inflater.inflate(R.layout.tuangouzhongchou_fragment_0, container, false);
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);
        tv_day = (TextView) view.findViewById(R.id.tv_day);
        tv_hour = (TextView) view.findViewById(R.id.tv_hour);
        tv_minute = (TextView) view.findViewById(R.id.tv_minute);
        tv_second = (TextView) view.findViewById(R.id.tv_second);

        // Any type but the two checked below throws ClassCastException in the else branch.
        Serializable bean = getArguments().getSerializable("storeBrandActivityById_bean");
        BrandActivityGrouponLaunch_Bean.Activity activity;
        // JoinCount is read with Bundle.getInt, which gives 0 when it is absent; with a step count
        // of 10 the text reads "0/10".
        if (bean instanceof BrandActivityGrouponLaunch_Bean) {
            BrandActivityGrouponLaunch_Bean launch = (BrandActivityGrouponLaunch_Bean) bean;
            activity = launch.getActivity();
            ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + launch.getStepPrice());
            ((TextView) view.findViewById(R.id.tv_joinCount)).setText(
                    getArguments().getInt("JoinCount") + "/" + launch.getStepCount());
        } else {
            activity = ((StoreBrandActivityById_Bean) bean).getBrandActivity();
            ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + activity.getProduct().getMarketPrice());
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(activity.getProduct().getTitle());

        ViewPager vp = (ViewPager) view.findViewById(R.id.vp_image);
        // images must run after ll_container is found, since it adds the dots there.
        vp.setAdapter(new ProductImagePagerAdapter(images(activity.getProduct())));
        vp.addOnPageChangeListener(new TuanGouPageChangeListener(this));

        long left = timeLeft(activity.getEndTime());
        // An end time in the past, or one that is missing or unparseable (timeLeft gives 0), shows
        // all zeros and starts no timer.
        if (left > 0) {
            timer = new TuanGouCountDownTimer(this, left, 1000);
            timer.start();
        } else {
            timer = null;
            tv_day.setText("00");
            tv_hour.setText("00");
            tv_minute.setText("00");
            tv_second.setText("00");
        }
        return view;
    }

    /** One image page and one dot per product image; the first dot is the enabled one. */
    private List<ImageView> images(BrandActivityGrouponLaunch_Bean.Product product) {
        // Returned in the same order as the dots, so page i matches dot i.
        List<ImageView> images = new ArrayList<>();
        if (product.getProductImageList() != null) {
            for (BrandActivityGrouponLaunch_Bean.ProductImage image : product.getProductImageList()) {
                ImageView iv = new ImageView(getActivity());
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                MyApplication.setImage(image.getImagePath(), iv, R.drawable.img_default, R.drawable.img_default);
                images.add(iv);
                View dot = new View(getActivity());
                dot.setBackgroundResource(R.drawable.selector_detail_point);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.leftMargin = 10;
                dot.setLayoutParams(params);
                // The container is empty only for the first image, so only its dot is enabled.
                dot.setEnabled(ll_container.getChildCount() == 0);
                ll_container.addView(dot);
            }
        }
        // Matches the first dot, which is the one enabled.
        mPreviousPos = 0;
        return images;
    }

    /** Milliseconds from now to the end time ("yyyy-MM-dd HH:mm:ss"), or 0 when unknown. */
    static long timeLeft(String endTime) {
        if (endTime == null) {
            return 0;
        }
        try {
            // Parsed in the device's default time zone.
            Date end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime);
            return end.getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            // Text not in the expected pattern counts as no time left.
            return 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needed because timer stays null when the activity had already ended.
        if (timer != null) {
            timer.cancel();
        }
    }
}
