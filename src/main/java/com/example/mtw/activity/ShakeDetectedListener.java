/*
 * Starts a shake round: stops listening, shows ShakeFragment in fl_shakecloud, runs the GIF and
 * the vibration, then schedules message 2 after 1000 ms and message 1 after 2200 ms on mHandler.
 */
package com.example.mtw.activity;

import android.os.Message;

import com.example.mtw.R;
import com.example.mtw.shake.ShakeListener;

class ShakeDetectedListener implements ShakeListener {

    private final Shake_Gif_Acitivity activity;

    ShakeDetectedListener(Shake_Gif_Acitivity activity) {
        this.activity=activity;
    }

    @Override
    public void onShake() {
        activity.shakeListener.stop();
        // Removes any message 1 still queued from an earlier shake, so only the one scheduled
        // below runs.
        activity.mHandler.removeMessages(1);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_shakecloud, new ShakeFragment()).commitAllowingStateLoss();
        activity.gifImageView.startAnimation();
        //震动
        activity.startVibrato();
        Message m = activity.mHandler.obtainMessage();
        Message m2 = new Message();

        m.what = 1;
        m2.what = 2;
        activity.mHandler.sendMessageDelayed(m, 2200);
        activity.mHandler.sendMessageDelayed(m2, 1000);

    }
}
