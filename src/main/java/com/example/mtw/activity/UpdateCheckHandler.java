/*
 * Turns the update-check code sent by UpdateCheckThread into feedback on the thread this handler
 * is bound to. Code -1 shows a no-network toast, 0 opens a dialog offering the new version, 1
 * shows an up-to-date toast, and 2 shows an already-downloading toast. Any other code does
 * nothing.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.example.mtw.common.ToastUtil;

class UpdateCheckHandler extends Handler {
    /**
     * Package-visible so that UpdateConfirmListener can reach the activity through this handler.
     */
    final SettingActivity activity;

    UpdateCheckHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case -1:
                ToastUtil.showToast("当前网络不可用哦！");
                break;
            case 0:
                // The confirm button goes to UpdateConfirmListener; the cancel button has a null
                // listener, so it only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setTitle("提示")
                        .setMessage("发现新的版本可更新")
                        .setPositiveButton("确定", new UpdateConfirmListener(this))
                        .setNegativeButton("取消", null);
                builder.create().show();
                break;
            case 1:
                ToastUtil.showToast("当前已经是最新版本！");
                break;
            case 2:
                ToastUtil.showToast("最新版本正在下载！");
                break;
            default:
                break;
        }
    }
}
