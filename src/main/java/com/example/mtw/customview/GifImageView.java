/*
 * Rocks the image to and fro about its bottom-centre point from startAnimation until stopAnimation
 * clears it.
 */
package com.example.mtw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * The shaking hand of the shake screen: startAnimation() rocks the picture to and fro until
 * stopAnimation().
 */
public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        // The pivot is half the width and the full height, so the top swings between -20 and 20
        // degrees. REVERSE with INFINITE makes each 150 ms swing come back.
        RotateAnimation rock = new RotateAnimation(-20f, 20f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 1f);
        rock.setDuration(150);
        rock.setRepeatMode(Animation.REVERSE);
        rock.setRepeatCount(Animation.INFINITE);
        startAnimation(rock);
    }

    public void stopAnimation() {
        clearAnimation();
    }
}
