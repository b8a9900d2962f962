/*
 * Shows one chain activity passed in the intent as a serialized bean. The title comes from the
 * bean's product, and a ViewPager with tabs holds two pages: a base-info fragment that gets the
 * whole bean and a product-detail fragment that gets only the product description. Back closes the
 * screen.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.mtw.R;
import com.example.mtw.adapter.TitledFragmentAdapter;
import com.example.mtw.fragment.LianShiTuoKe_Detail_Fragment_0;
import com.example.mtw.fragment.TuanGouZhongChou_Detail_Fragment_1;
import com.example.mtw.myStore.bean.StoreBrandActivityById_Bean;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail screen of a chain activity (链式拓客), given as "storeBrandActivityById_bean": a base-info
 * tab and a product-detail tab. The buy button stays disabled until the base-info tab's countdown
 * has run out.
 */
public class LianShiTuoKke_Detail_Activity extends AutoLayoutActivity implements View.OnClickListener {
    /**
     * Starts disabled, and nothing in this class enables it, so any code that turns it on has to
     * reach it through this public field.
     */
    public Button btn_toSettlement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.lianshituoke_layout);
        findViewById(R.id.back).setOnClickListener(this);
        btn_toSettlement = (Button) findViewById(R.id.btn_toSettlement);
        btn_toSettlement.setEnabled(false);

        // The extra must be present and carry a brand activity with a product. If the extra is
        // missing, bean is null and the title line below throws.
        StoreBrandActivityById_Bean bean = (StoreBrandActivityById_Bean) getIntent()
                .getSerializableExtra("storeBrandActivityById_bean");
        ((TextView) findViewById(R.id.title)).setText(bean.getBrandActivity().getProduct().getTitle());

        LianShiTuoKe_Detail_Fragment_0 baseInfoFragment = new LianShiTuoKe_Detail_Fragment_0();
        Bundle beanBundle = new Bundle();
        // The base-info fragment reads the bean under the same key the intent used, while the
        // detail fragment below gets only the description string.
        beanBundle.putSerializable("storeBrandActivityById_bean", bean);
        baseInfoFragment.setArguments(beanBundle);
        TuanGouZhongChou_Detail_Fragment_1 productDetailFragment = new TuanGouZhongChou_Detail_Fragment_1();
        Bundle descriptionBundle = new Bundle();
        descriptionBundle.putString("description", bean.getBrandActivity().getProduct().getDescription());
        productDetailFragment.setArguments(descriptionBundle);

        List<Fragment> data = new ArrayList<>();
        data.add(baseInfoFragment);
        data.add(productDetailFragment);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.vp_view);
        // The titles are listed in the same order as the fragments, so the first tab names the
        // base-info page and the second names the product detail.
        mViewPager.setAdapter(new TitledFragmentAdapter(getSupportFragmentManager(), data, new String[]{"基础资料", "产品详情"}));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(mViewPager);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
