/*
 * Reads both switch flags from the "config" preferences in onCreate, defaulting to true, and
 * savaCofig writes both back together. The update check and the download progress run on worker
 * threads (UpdateCheckThread, DownloadProgressPollThread) that receive this activity and report
 * through the two Handlers built in onCreate. The download and a cache clear run from granted
 * permissions: PermissionHelper receives each permission result with this activity, and the
 * @PermissionGranted methods carry request codes 1 and 4. Cache clearing, the service call and
 * logout each wait behind a confirm dialog.
 */
package com.example.mtw.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.mtw.MyApplication;
import com.example.mtw.R;
import com.example.mtw.common.PermissionGranted;
import com.example.mtw.common.PermissionHelper;
import com.example.mtw.common.ToastUtil;
import com.example.mtw.upgrade.DownloadProgressDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;

/**
 * Settings: check for an update and download it with a progress dialog, the auto-update and
 * push switches (kept in the "config" preferences), clearing the cache, calling the service
 * phone, and logging out.
 */
public class SettingActivity extends AutoLayoutActivity implements View.OnClickListener {
    boolean isAutoUpate;
    boolean isNotifacation;
    String number;
    /** Receives the update check's result (UpdateCheckThread). */
    Handler hand;
    /** Receives the download progress while the progress dialog shows. */
    Handler handler;
    DownloadProgressDialog downPd;
    private SharedPreferences config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        getSupportActionBar().hide();
        config = getSharedPreferences("config", MODE_PRIVATE);
        isAutoUpate = config.getBoolean("isAutoUpate", true);
        isNotifacation = config.getBoolean("isNotifacation", true);
        // Both handlers and the progress dialog exist before any click can start a thread that
        // uses them.
        hand = new UpdateCheckHandler(this);
        handler = new DownloadProgressHandler(this);
        downPd = new DownloadProgressDialog(this);
        initView();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.rl_checkUpdate).setOnClickListener(this);
        findViewById(R.id.rl_cleanCache).setOnClickListener(this);
        findViewById(R.id.rl_servicePhone).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_servicePhone)).setText(R.string.service_phone);
        // Each switch is checked while its flag is false (the listeners store the flag inverted).
        CheckBox cb_autoUpdate = (CheckBox) findViewById(R.id.cb_autoUpdate);
        cb_autoUpdate.setChecked(!isAutoUpate);
        cb_autoUpdate.setOnCheckedChangeListener(new AutoUpdateSwitchListener(this));
        CheckBox cb_push = (CheckBox) findViewById(R.id.cb_push);
        cb_push.setChecked(!isNotifacation);
        cb_push.setOnCheckedChangeListener(new PushSwitchListener(this));
    }

    /** Saves both switches to the "config" preferences. */
    final void savaCofig() {
        // commit writes synchronously, so the values are stored when this returns; both keys are
        // written every time.
        config.edit().putBoolean("isAutoUpate", isAutoUpate).putBoolean("isNotifacation", isNotifacation).commit();
    }

    /** Shows the download progress dialog and polls the download's progress into it. */
    final void listenProgress() {
        downPd.show();
        new DownloadProgressPollThread(this).start();
    }

    /** Deletes the app's cached files, internal and external. */
    final void cleanCache() {
        // Only the contents are removed; the cache directories themselves stay.
        deleteContents(getCacheDir());
        deleteContents(getExternalCacheDir());
        ToastUtil.showToast("缓存已清除");
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir can return null when shared storage is not available, and listFiles
        // returns null for a missing or unreadable directory; either way there is nothing to
        // delete.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A subdirectory is emptied first because File.delete fails on a non-empty
                // directory; the result of delete is not checked, so a file that cannot be removed
                // is passed over without notice.
                deleteContents(file);
            }
            file.delete();
        }
    }

    private void checkUpdate() {
        // The dialog is handed to UpdateCheckThread along with this activity.
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("正在检查更新...");
        pd.show();
        new UpdateCheckThread(this, pd).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_checkUpdate:
                checkUpdate();
                break;
            case R.id.rl_cleanCache:
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定清除缓存吗？")
                        .setPositiveButton("确定", new CleanCacheClickListener(this))
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.rl_servicePhone:
                new AlertDialog.Builder(this).setTitle("拨打客服电话").setMessage(getString(R.string.service_phone))
                        .setPositiveButton("拨打", new ServicePhoneCallListener(this))
                        .setNegativeButton("取消", null).show();
                break;
            case R.id.btn_logout:
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定退出登录吗？")
                        .setPositiveButton("确定", new LogoutClickListener(this))
                        .setNegativeButton("取消", null).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionHelper gets this activity with the result; the annotated methods below match
        // its request codes.
        PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /** Write permission granted (code 1): the download starts. */
    @PermissionGranted(requestCode = 1)
    void downloadGranted() {
        // The download service is started before the progress dialog and its poll thread.
        MyApplication.getDownloadService().start();
        listenProgress();
    }

    /** Read permission granted (code 4): the cache is cleared. */
    @PermissionGranted(requestCode = 4)
    void cleanCacheGranted() {
        cleanCache();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (downPd.isShowing()) {
            downPd.dismiss();
        }
    }
}
