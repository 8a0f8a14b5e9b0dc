/*
 * Loads an image from a URL into an ImageView with a fluent API: the chained calls only record a
 * URL, a placeholder resource and a crop flag, and into() acts on them. into shows the placeholder
 * at once, downloads and decodes the image on the AsyncTask thread pool, then posts the bitmap
 * back to the main thread.
 */
package com.mirolor.carton_anamir_alwardi.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

    private String url;
    private int placeholder;
    private boolean centerCrop;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader asBitmap() {
        return this;
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageLoader centerCrop() {
        centerCrop = true;
        return this;
    }

    public void into(ImageView view) {
        // This runs on the caller's thread before the download starts, so the view shows the
        // placeholder while it waits.
        view.setImageResource(placeholder);
        Handler main = new Handler(Looper.getMainLooper());
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode, and an unreachable URL
                // lands in the IOException branch; in both cases the placeholder stays.
                if (bitmap != null) {
                    // Views may only be changed on the main thread, so the scale type and bitmap
                    // are applied in a task posted to its looper.
                    main.post(() -> {
                        if (centerCrop) {
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        view.setImageBitmap(bitmap);
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
