/*
 * Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView (vendor SDK with a native
 * renderer, served by no registry). A plain FrameLayout that draws no tiles: like the real view it
 * holds the map surface at index 0 and the logo, zoom controls and scale bar at 1-3 (callers strip
 * those), and it turns a tap on the surface into the map's marker or map click.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        map = new BaiduMap(this);
        View surface = new View(context);
        surface.setOnTouchListener(new TapListener());
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ImageView(context));
        addView(new LinearLayout(context));
        addView(new View(context));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    /** A touch that lifts near where it went down is a tap at that point of the surface. */
    private final class TapListener implements OnTouchListener {
        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(event.getX() - downX) < 20 && Math.abs(event.getY() - downY) < 20) {
                        map.tap(event.getX(), event.getY(), v.getWidth(), v.getHeight());
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
