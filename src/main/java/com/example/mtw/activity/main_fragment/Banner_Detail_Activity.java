package com.example.mtw.activity.main_fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.mtw.R;

/**
 * Advert detail screen: shows the page at the advert's url (extra "url", sent by the home
 * screen's BannerClickListener) in a web view. Links opened from the page stay in the view; the
 * back button finishes the screen.
 */
public class Banner_Detail_Activity extends AppCompatActivity implements View.OnClickListener {
    private WebView wv_banner_detail;

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        wv_banner_detail = (WebView) findViewById(R.id.wv_banner_detail);
        wv_banner_detail.getSettings().setJavaScriptEnabled(true);
        wv_banner_detail.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_banner_detail);
        initView();
        wv_banner_detail.loadUrl(getIntent().getStringExtra("url"));
    }
}
