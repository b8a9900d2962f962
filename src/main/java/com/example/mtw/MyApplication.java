package com.example.mtw;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.example.mtw.common.ImageLoadUtils;
import com.example.mtw.upgrade.ApkUpdater;

import java.io.File;

/**
 * The application: holds the one request queue and image loader, the application context, the
 * update download service and the result code that the WeChat pay screen leaves for its caller.
 */
public class MyApplication extends Application {

    private static Context context;
    private static RequestQueue mQueue;
    private static ImageLoader mImageLoader;
    private static ApkUpdater downloadService;
    private static int wxReturnCode;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mQueue = new RequestQueue(new DiskBasedCache(new File(getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        mQueue.start();
        mImageLoader = new ImageLoader(mQueue, new BitmapCache());
        downloadService = new ApkUpdater(context);
    }

    public static Context getContext() {
        return context;
    }

    public static RequestQueue getmQueue() {
        return mQueue;
    }

    public static void addRequestQueue(Request<?> request) {
        mQueue.add(request);
    }

    public static ImageLoader getmImageLoader() {
        return mImageLoader;
    }

    /** Loads url into the view, showing defRes while it loads and errRes if it fails. */
    public static void setImage(String url, ImageView view, int defRes, int errRes) {
        mImageLoader.get(url, ImageLoader.getImageListener(view, defRes, errRes));
    }

    /** Loads url into the view cut to a circle, showing res while it loads or if it fails. */
    public static void setCircleImage(String url, ImageView view, int res) {
        mImageLoader.get(url, ImageLoadUtils.getCircleImageListener(context, view, res));
    }

    public static ApkUpdater getDownloadService() {
        return downloadService;
    }

    public static int getWXReturnCode() {
        return wxReturnCode;
    }

    public static void setWXReturnCode(int code) {
        wxReturnCode = code;
    }

    /** Keeps recently shown images in memory. */
    private static class BitmapCache implements ImageLoader.ImageCache {

        private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

        @Override
        public Bitmap getBitmap(String url) {
            return cache.get(url);
        }

        @Override
        public void putBitmap(String url, Bitmap bitmap) {
            cache.put(url, bitmap);
        }
    }
}
