/*
 * Checks that title and content are filled, posts them with the token to GetMessageToMember, and
 * leaves the reply to SendMessageResponseListener, which receives this activity. The
 * package-visible showDialog and Toast are open to it. showDialog builds a fresh dialog on each
 * call and wires its OK button to dismiss it. When finish is true it adds a dismiss listener that
 * ends the screen.
 */
package com.example.mtw.myStore.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.NetworkErrorListener;
import com.example.mtw.common.ServerUrls;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.customview.dialog.CustomDialog;
import com.example.mtw.myStore.account.UserAccount;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Pushes a new message (title and content) to all the store's members, then shows the outcome in a
 * dialog; after a success, closing the dialog closes the screen.
 */
public class Activity_MessageToMember_Detail extends AppCompatActivity implements View.OnClickListener {
    private EditText et_title;
    private EditText et_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_to_member_detail_layout);
        getSupportActionBar().hide();
        findViewById(R.id.back).setOnClickListener(this);
        ((TextView) findViewById(R.id.title)).setText("推送消息");
        et_title = (EditText) findViewById(R.id.et_message_title);
        et_content = (EditText) findViewById(R.id.et_message_content);
        findViewById(R.id.btn_send).setOnClickListener(this);
    }

    /**
     * A package-visible wrapper over ToastUtil.showToast.
     */
    final void Toast(String s) {
        ToastUtil.showToast(s);
    }

    private void send() {
        // Both fields are trimmed before the check, so input of only spaces counts as empty and
        // nothing is sent.
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        if (title.isEmpty() || content.isEmpty()) {
            Toast("请输入消息标题和内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", UserAccount.getInstance().getToken());
        map.put("tokenType", 2);
        map.put("title", title);
        map.put("content", content);
        // The token and tokenType 2 go with the trimmed title and content. The reply is handled
        // later, so send returns at once.
        MyApplication.getmQueue().add(new JsonObjectRequest(Request.Method.POST, ServerUrls.GetMessageToMember,
                new JSONObject(map), new SendMessageResponseListener(this), new NetworkErrorListener(this)));
    }

    /**
     * Shows the outcome with its picture and text; when finish is true, dismissing the dialog also
     * closes this screen.
     */
    final void showDialog(int imageRes, String text, boolean finish) {
        CustomDialog sendMessageDialog = new CustomDialog(this, R.layout.send_message_dialog);
        ((ImageView) sendMessageDialog.findViewById(R.id.iv_send_result)).setImageResource(imageRes);
        ((TextView) sendMessageDialog.findViewById(R.id.tv_send_result)).setText(text);
        // Finishing is tied to dismissal rather than to this button. When finish is true, any way
        // the dialog is dismissed ends the screen.
        sendMessageDialog.findViewById(R.id.btn_send_ok).setOnClickListener(new DismissDialogClickListener(this, sendMessageDialog));
        // With finish false the dialog only closes, and the typed text stays for another try.
        if (finish) {
            sendMessageDialog.setOnDismissListener(new FinishOnDismissListener(this));
        }
        sendMessageDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_send:
                send();
                break;
        }
    }
}
