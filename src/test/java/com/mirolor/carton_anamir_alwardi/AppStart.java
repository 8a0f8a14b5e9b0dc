/*
 * Starts the app at its launch activity inside Robolectric and prints the views that have ids on
 * each screen shown; system properties can open a further activity and tap a view. It also
 * provides helpers for the other tests: settle waits until background loads and main-thread work
 * have finished, and serve and url run a local HTTP server that returns fixed bytes.
 */
package com.mirolor.carton_anamir_alwardi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirolor.carton_anamir_alwardi.config.AppConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ThreadPoolExecutor;

// The app's start with Robolectric as the host; its settings are in the README.
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // If app.configUrl is set, it replaces the config address before any activity starts, so
        // the launch screen downloads from there.
        AppConfig.configUrl = System.getProperty("app.configUrl", AppConfig.configUrl);
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // app.activity is a class-name suffix appended to the package name; for example
        // ".MainActivity" gives com.mirolor.carton_anamir_alwardi.MainActivity.
        String name = System.getProperty("app.activity");
        if (name != null) {
            // Work behind the original-version check starts directly.
            activity = show(new Intent().setClassName(app, app.getPackageName() + name));
        }
        // app.tap names a view id resource; the tap's effect is reported as the latest toast text
        // and the next started intent, each printed as null when absent.
        String tap = System.getProperty("app.tap");
        if (tap != null) {
            activity.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            System.out.println("== tapped " + tap + ": toast " + ShadowToast.getTextOfLatestToast()
                    + ", started " + (next == null ? null : next.toUri(Intent.URI_INTENT_SCHEME)));
        }
    }

    private static Activity show(Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its layout is
        // attached before it is printed.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        System.out.println("== " + intent.getComponent().getShortClassName());
        print(activity.getWindow().getDecorView());
        return activity;
    }

    private static void print(View view) {
        // Only views that are shown and have an id are printed: the id's name, the quoted text for
        // text views, and a tappable mark when a click listener is set.
        if (view.isShown() && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId())
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                    + (view.hasOnClickListeners() ? " (tappable)" : ""));
        }
        // The children of a hidden group are skipped, since none of them can be shown.
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    static void settle() throws InterruptedException {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // The loop ends only after three passes in a row find the pool with no active task and an
        // empty queue; any busy pass resets the count to 0, so busy, idle, idle, idle ends after
        // four passes. Each pass first runs pending main-thread tasks, so results posted by
        // background work are applied, then sleeps 20 ms.
        for (int quiet = 0; quiet < 3; quiet = pool.getActiveCount() + pool.getQueue().size() > 0 ? 0 : quiet + 1) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static HttpServer serve(byte[] body) throws IOException {
        // Port 0 lets the system choose a free port, which url later reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same 200 response carrying the fixed body.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
