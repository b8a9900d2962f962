package com.example.mtw.activity.person;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.ab;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Exchanges silver coins for gold (DuihuanJinbi_Url). Starts with the counts the caller passes
 * ("yinbi_count", "kehuan_jinbi"); ExchangeResultListener lowers them on success and shows the
 * result dialog, whose buttons share the app or go to the home screen.
 */
public class DuihuanJinbi_Activity extends AutoLayoutActivity implements View.OnClickListener {

    String yinbi_count;
    String kehuan_jinbi;
    AlertDialog alertDialog;
    private TextView tv_yinbi_count;
    private TextView tv_kehuanJinbi;
    private EditText et_duihuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.duihuan_jinbi_activity);
        yinbi_count = getIntent().getStringExtra("yinbi_count");
        kehuan_jinbi = getIntent().getStringExtra("kehuan_jinbi");
        ((TextView) findViewById(R.id.title)).setText("兑换金币");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_duihuan).setOnClickListener(this);
        tv_yinbi_count = (TextView) findViewById(R.id.tv_yinbi_count);
        tv_kehuanJinbi = (TextView) findViewById(R.id.tv_kehuanJinbi);
        et_duihuan = (EditText) findViewById(R.id.et_duihuan);
        setYinbi_count();
    }

    /**
     * Shows the silver count and the gold it can still be exchanged for.
     */
    final void setYinbi_count() {
        tv_yinbi_count.setText(yinbi_count);
        tv_kehuanJinbi.setText(kehuan_jinbi + "金币");
    }

    /**
     * Hooks up the result dialog's share and home buttons.
     */
    final void clickView(View view) {
        view.findViewById(R.id.btn_share).setOnClickListener(new ShareClickListener(this));
        view.findViewById(R.id.btn_goMain).setOnClickListener(new GoMainClickListener(this));
    }

    /**
     * Sends the typed number of silver coins to be exchanged.
     */
    private void duihuan() {
        String count = et_duihuan.getText().toString().trim();
        if (TextUtils.isEmpty(count)) {
            ToastUtil.showToast("请输入兑换的银币数量");
            return;
        }
        String url = String.format(ServerUrls.DuihuanJinbi_Url, UserUtil.getToken(this), count);
        MyApplication.getmQueue().add(new ab(url, new ExchangeResultListener(this, count), new NetworkErrorListener(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_duihuan:
                duihuan();
                break;
        }
    }
}
