/*
 * Shows the user's consumption QR code and promotion code, and offers a share action. onCreate
 * builds the views, then downData queues a POST QrCodeStringRequest to ServerUrls.GetErWeiMa on
 * the shared Volley queue. parseJson decodes a reply body. On code "00" it loads the QR image and
 * replaces the promotion code label. On code "01" it either logs out or closes the screen,
 * depending on tokenType. Any other code, or malformed JSON, shows a busy toast and finishes. The
 * share button and the first six characters of tv_Send_to_Phone both start sharing.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.common.UserUtil;
import com.example.mtw.common.share.ShareUtils;
import com.example.mtw.myStore.account.UserAccount;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Xiaofei_QRCode extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_qr_code;
    String CodeImgUrl;//返回二维码
    String memberCode;//返回推广码
    /**
     * Fixed at 2, so a "01" reply takes the logout branch in parseJson.
     */
    int tokenType = 2;
    TextView tv_tuiguangCode, tv_tuiguangCodeHint, tv_Send_to_Phone;


    final void downData() {
        String mUrl = String.format(ServerUrls.GetErWeiMa);
        stringRequest = new QrCodeStringRequest(this, Request.Method.POST, mUrl,
                new QrCodeResponseListener(this), new NetworkErrorListener(this));
        MyApplication.getmQueue().add(stringRequest);
    }

    /**
     * Holds the most recently queued QR request.
     */
    StringRequest stringRequest;


    private void initView() {
        ((TextView) findViewById(R.id.title)).setText("消费全返二维码");
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.title_more).setVisibility(View.VISIBLE);
        ((ImageView) findViewById(R.id.title_more)).setImageResource(R.mipmap.ico_share);
        findViewById(R.id.share).setOnClickListener(this);
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        tv_tuiguangCode = (TextView) findViewById(R.id.tv_tuiguangCode);

        // TextUtils.isEmpty covers both null and "", and in either case the stored mobile number
        // is shown instead. A successful reply later replaces this label with memberCode.
        String winxin = !TextUtils.isEmpty(UserAccount.getInstance().getmUser()) ? UserAccount.getInstance().getmUser() : UserUtil.getMobile(this);

        tv_tuiguangCode.setText("您的推广码：" + winxin);

        tv_tuiguangCodeHint = (TextView) findViewById(R.id.tv_tuiguangCodeHint);

        tv_Send_to_Phone = (TextView) findViewById(R.id.tv_Send_to_Phone);

        CharSequence cs = tv_Send_to_Phone.getText();

        SpannableString str = new SpannableString(cs);
        // The span covers characters 0 to 6, so the text from the layout needs at least six
        // characters or setSpan throws IndexOutOfBoundsException.
        str.setSpan(new QrCodeShareSpan(this), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The clickable span only receives taps once LinkMovementMethod is set.
        tv_Send_to_Phone.setMovementMethod(LinkMovementMethod.getInstance());

        tv_Send_to_Phone.setText(str);


        //设置二维码分类的选择
        ((RadioGroup) findViewById(R.id.my_radiogroup)).setOnCheckedChangeListener(new QrTypeCheckedListener(this));
    }

    /**
     * optString returns "" for a missing "code", so that case falls to the final else branch.
     * getString throws when filePath or memberCode is missing, and the catch then toasts and
     * finishes.
     */
    final void parseJson(String codeHint) {
        try {
            JSONObject jsonObject = new JSONObject(codeHint);
            String status = jsonObject.optString("code");
            if (status.equals("00")) {
                CodeImgUrl = jsonObject.getString("filePath");
                memberCode = jsonObject.getString("memberCode");

                // The empty drawable is passed for both the loading image and the error image.
                MyApplication.setImage(CodeImgUrl, iv_qr_code, R.drawable.empty, R.drawable.empty);

                tv_tuiguangCode.setText("推广码为：" + memberCode);

            } else if (status.equals("01")) {
                if (tokenType == 1) {
                    ToastUtil.showToast("系统繁忙，请稍后再试");
                    finish();
                } else {
                    //需要重新登录
                    UserAccount.getInstance().onLogout();
                }
            } else {
                ToastUtil.showToast("系统繁忙，请稍后再试");
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showToast("系统繁忙，请稍后再试");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // Shares a fixed text, a link carrying the shop id from UserAccount, a title and the
            // app logo to WeChat and WeChat Moments.
            case R.id.share:

                ShareUtils.toShare(Activity_Xiaofei_QRCode.this, "不做梦！免费的午餐，天上的馅饼，不花钱的商品，还有你看中舍不得买的东西，这次居然统统得到了。点击进来看看就知道。",
                        "http://wx.mall.example/GlodProduct/List?storeId=" + UserAccount.getInstance().getShopid(), "震惊了！在店里消费居然还能免费得这些", new UMImage(this, R.mipmap.app_logo), SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_xiaofei_qrcode);

        initView();
        // Runs after initView because parseJson writes into iv_qr_code and tv_tuiguangCode, which
        // initView looks up.
        downData();
    }


}
