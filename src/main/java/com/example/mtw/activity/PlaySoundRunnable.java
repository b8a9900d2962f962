/*
 * Plays the activity's i_end sound through player and then cancels mVibrator, reaching the
 * activity through the ShakeHandler given at construction.
 */
package com.example.mtw.activity;

class PlaySoundRunnable implements Runnable {

    private final ShakeHandler handler;

    PlaySoundRunnable(ShakeHandler handler) {
        this.handler=handler;
    }

    @Override
    public void run() {
        handler.activity.player.play(handler.activity.i_end, 1, 1, 0, 0, 1);
        handler.activity.mVibrator.cancel();
    }
}
