/*
 * Builds bitmaps for screens and for uploads. createQRImage turns text into a black-and-white QR
 * bitmap, with an optional logo in the centre. getCircleImageListener and createCircleImage both
 * pass their bitmap to toCircle, which cuts the middle square into a circle. getBitmapString turns
 * a bitmap into one line of Base64 JPEG text. No state is shared between calls.
 */
package com.example.mtw.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.ByteArrayOutputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Image helpers: QR code bitmaps (zxing), round images for logos, and Base64 text of a bitmap for
 * uploads.
 */
public class ImageLoadUtils {
    /**
     * The requested width and height in pixels. QRCodeWriter fills this size, so the bitmap is
     * normally 500 by 500.
     */
    private static final int QR_SIZE = 500;

    /** A QR code of the text, with the logo (may be null) drawn in its middle; null if it cannot be made. */
    public static Bitmap createQRImage(String text, Bitmap logo) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Level H lets a reader recover roughly 30% of the code, enough for the modules the logo
        // hides. Without a logo, the lighter M level needs fewer modules, so each one is drawn
        // larger.
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // A quiet zone of one module instead of zxing's default border of four, so more of the 500
        // pixels go to the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major index matching the stride w given to setPixels below; set modules turn
                // black, all others white.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // The logo takes a fifth of the width. At 500 pixels the side is 100, so the logo is
            // scaled into 200,200 to 300,300, about 4% of the area.
            int side = w / 5;
            Rect dst = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
            new Canvas(bitmap).drawBitmap(logo, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return bitmap;
    }

    /** An image listener that shows the loaded image cut to a circle, or defaultRes while loading or on failure. */
    public static ImageLoader.ImageListener getCircleImageListener(final Context context, final ImageView view,
            final int defaultRes) {
        return new ImageLoader.ImageListener() {
            @Override
            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                if (bitmap != null) {
                    view.setImageBitmap(toCircle(bitmap));
                } else if (defaultRes != 0) {
                    view.setImageResource(defaultRes);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (defaultRes != 0) {
                    view.setImageResource(defaultRes);
                }
            }
        };
    }

    /** The drawable resource drawn as a round bitmap; null if the resource has no size. */
    public static Bitmap createCircleImage(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        // A drawable with no intrinsic size, such as a plain colour, reports -1, so its bounds are
        // used instead. When those are empty too, it is drawn 48dp square.
        int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : drawable.getBounds().width();
        int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : drawable.getBounds().height();
        if (w <= 0 || h <= 0) {
            w = h = DisplayUtils.dip2px(context, 48);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(new Canvas(bitmap));
        return toCircle(bitmap);
    }

    /** The bitmap as JPEG, Base64-encoded on one line; "" for no bitmap. */
    public static String getBitmapString(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG keeps no transparency, so the clear corners of a round image lose their alpha here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** The largest centred circle of the bitmap, with a transparent outside. */
    private static Bitmap toCircle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix shift = new android.graphics.Matrix();
        // Moves the source so its centre sits under the circle. A 400 by 300 bitmap gives size 300
        // and a shift of -50, 0, which drops 50 pixels on each side.
        shift.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(shift);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }
}
