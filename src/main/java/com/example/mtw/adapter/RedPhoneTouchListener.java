/*
 * Gives the phone area of a ShakeDetailAdapter row a pressed look while it is touched. On
 * ll_phonetorb, down and move set the rederphone icon and grayertoast background on the row's
 * RedPhoneViewHolder, while up and cancel put back redphone and graytoast. Touches on any other
 * view id change nothing.
 */
package com.example.mtw.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.example.mtw.R;

class RedPhoneTouchListener implements View.OnTouchListener {
    final Object holder;
    final ShakeDetailAdapter adapter;

    RedPhoneTouchListener(ShakeDetailAdapter adapter, Object holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.ll_phonetorb:
                // Cancel mirrors up, so the row does not stay pressed when a parent such as a
                // scrolling list takes over the gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((RedPhoneViewHolder) holder).iv_redphone.setImageResource(R.mipmap.rederphone);
                    ((RedPhoneViewHolder) holder).tv_phone.setBackgroundResource(R.mipmap.grayertoast);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    ((RedPhoneViewHolder) holder).iv_redphone.setImageResource(R.mipmap.redphone);
                    ((RedPhoneViewHolder) holder).tv_phone.setBackgroundResource(R.mipmap.graytoast);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    //触摸事件被取消
                    ((RedPhoneViewHolder) holder).iv_redphone.setImageResource(R.mipmap.redphone);
                    ((RedPhoneViewHolder) holder).tv_phone.setBackgroundResource(R.mipmap.graytoast);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    //手指在view上移动
                    ((RedPhoneViewHolder) holder).iv_redphone.setImageResource(R.mipmap.rederphone);
                    ((RedPhoneViewHolder) holder).tv_phone.setBackgroundResource(R.mipmap.grayertoast);
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still runs
        // after the images change.
        return false;
    }
}
