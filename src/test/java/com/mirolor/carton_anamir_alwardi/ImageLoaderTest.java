/*
 * Checks that the image loader replaces its placeholder with a downloaded image and keeps the
 * placeholder when the address cannot be read. A local server delivers the PNG read from
 * stubs/server/app1.png, and a file URL to a missing file provides the failing case.
 */
package com.mirolor.carton_anamir_alwardi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.mirolor.carton_anamir_alwardi.utils.ImageLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    /**
     * Every call sets a placeholder, so the view must already hold a drawable when into returns,
     * before any download has finished.
     */
    private ImageView load(String url) {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.with(view.getContext()).asBitmap().load(url).placeholder(R.drawable.no_image_thumbnail).centerCrop().into(view);
        assertNotNull(view.getDrawable());
        return view;
    }

    @Test
    public void servedImageReplacesPlaceholderAndFailedOneKeepsIt() throws Exception {
        HttpServer server = AppStart.serve(Files.readAllBytes(Paths.get("stubs/server/app1.png")));
        ImageView loaded = load(AppStart.url(server));
        ImageView failed = load("file:/missing.png");
        // The drawables are captured before settle, so the later same and not-same checks show
        // whether the background load replaced them.
        Drawable placeholder = loaded.getDrawable();
        Drawable kept = failed.getDrawable();
        AppStart.settle();
        // The server is stopped only after settle, once the download has completed.
        server.stop(0);
        assertNotSame(placeholder, loaded.getDrawable());
        assertEquals(ImageView.ScaleType.CENTER_CROP, loaded.getScaleType());
        assertSame(kept, failed.getDrawable());
    }
}
