/*
 * Runs the timed steps of a shake round by message type. Message 1 stops listening and the GIF,
 * sets Flage and calls getDate, and posts PlaySoundRunnable to run 500 ms later. Message 2
 * restarts shakeListener, and other values are ignored.
 */
package com.example.mtw.activity;

import android.os.Handler;
import android.os.Message;

class ShakeHandler extends Handler {

    /**
     * Package-visible so PlaySoundRunnable can reach the activity.
     */
    final Shake_Gif_Acitivity activity;

    ShakeHandler(Shake_Gif_Acitivity activity) {
        this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                new Handler().postDelayed(new PlaySoundRunnable(this), 500);
                activity.shakeListener.stop();
                activity.gifImageView.stopAnimation();
                activity.Flage = true;
                activity.getDate();
                break;
            case 2:
                activity.shakeListener.start();
                break;
        }
    }
}
