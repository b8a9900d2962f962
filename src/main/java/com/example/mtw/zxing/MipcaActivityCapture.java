package com.example.mtw.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.mtw.R;
import com.example.mtw.activity.FukuanSettle_Activity;
import com.example.mtw.activity.Shake_Gif_Acitivity;
import com.example.mtw.activity.person.Activity_XiaoFeiQuanFan_List;
import com.example.mtw.customview.dialog.ConfirmDialog;
import com.example.mtw.zxing.decoding.BitmapLuminanceSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The QR scan screen, opened from the home screen's scan icon and the store hub. The camera is a
 * device: its frames reach decodeFrame, which reads a QR code with zxing and acts on the text. A
 * store's 消费全返 code (".../GlodProduct/List?storeId=N") opens that store's product list; a
 * store's collect code ("GetMoney:storeName,shopId,amount,memberId") opens the pay screen for that
 * amount; a shake activity's code (".../ShakeToTo/?activityId=N") opens its draw; a store's gold
 * coin code ("getglod:shopId,coins,777") asks the member to confirm paying those coins to that
 * store (JinbiPayListener); any other text is handed back under the "result" extra. The screen
 * then closes, after a gold coin payment once the server has answered.
 */
public class MipcaActivityCapture extends AppCompatActivity implements View.OnClickListener {

    /** The path of the link that Activity_Xiaofei_QRCode draws for a store's 消费全返 products. */
    private static final String XIAOFEI_LIST_PATH = "/GlodProduct/List";
    /** The path of the link that Activity_Huodong_Advertise draws for a shake activity. */
    private static final String SHAKE_PATH = "/ShakeToTo/";

    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_capture);
        findViewById(R.id.capture_back).setOnClickListener(this);

        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        reader.setHints(hints);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.capture_back:
                finish();
                break;
        }
    }

    /**
     * Decodes one camera frame. Returns false when the frame holds no readable QR code (the screen
     * stays open for the next frame); otherwise acts on the text and returns true.
     */
    public boolean decodeFrame(Bitmap frame) {
        Result result;
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(frame))));
        } catch (NotFoundException e) {
            return false;
        } finally {
            reader.reset();
        }
        handleDecode(result.getText());
        return true;
    }

    private void handleDecode(String text) {
        Uri uri = Uri.parse(text);
        if (uri.getPath() != null && uri.getPath().endsWith(XIAOFEI_LIST_PATH)
                && uri.getQueryParameter("storeId") != null) {
            Intent intent = new Intent(this, Activity_XiaoFeiQuanFan_List.class);
            intent.putExtra("storeId", uri.getQueryParameter("storeId"));
            startActivity(intent);
        } else if (text.startsWith("GetMoney:")) {
            String[] parts = text.split(",");
            try {
                if (parts.length >= 2) {
                    startActivity(new Intent(this, FukuanSettle_Activity.class).putExtra("source", 1)
                            .putExtra("Cash", Double.parseDouble(parts[parts.length - 2])).putExtra("memberId", parts[parts.length - 1]));
                }
            } catch (NumberFormatException e) {
                // The amount is not a number; no pay screen is opened.
            }
        } else if (SHAKE_PATH.equals(uri.getPath()) && uri.getQueryParameter("activityId") != null
                && uri.getQueryParameter("activityId").matches("\\d+")) {
            startActivity(new Intent(this, Shake_Gif_Acitivity.class)
                    .putExtra("activityId", Integer.parseInt(uri.getQueryParameter("activityId"))));
        } else if (text.startsWith("getglod:")) {
            String[] parts = text.substring("getglod:".length()).split(",");
            if (parts.length >= 2) {
                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setHint("向店铺支付" + parts[1] + "金币？");
                dialog.setOnPositiveClickListener(new JinbiPayListener(this, parts[0], parts[1]));
                dialog.show();
                return;
            }
        } else {
            Intent data = new Intent();
            data.putExtra("result", text);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
