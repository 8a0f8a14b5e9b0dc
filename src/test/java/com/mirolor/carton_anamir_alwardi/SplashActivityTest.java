/*
 * Checks the launch screen against a local config server. The start button gets a click listener
 * only once a config is stored, the launch count rises with each start, and the ad container holds
 * a different ad view class on the first and second launches. The helper points the config URL at
 * the server, builds the activity, waits for background work and then stops the server.
 */
package com.mirolor.carton_anamir_alwardi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.mirolor.carton_anamir_alwardi.config.AppConfig;
import com.mirolor.carton_anamir_alwardi.utils.LaunchTracker;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity launch(HttpServer server, boolean ready) throws Exception {
        AppConfig.configUrl = AppStart.url(server);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppStart.settle();
        server.stop(0);
        // hasOnClickListeners on the start button is the readiness signal, and ready says which
        // value is expected.
        assertEquals(ready, splash.findViewById(R.id.ibStart).hasOnClickListeners());
        return splash;
    }

    @Test
    public void firstLaunchLoadsConfigAndSecondIsReadyAtOnce() throws Exception {
        // Even "{}" counts as a loaded config, because readiness only checks that the key exists.
        SplashActivity first = launch(AppStart.serve("{}".getBytes()), true);
        String fake = first.getString(R.string.fake_version);
        assertEquals(1, new LaunchTracker(first).getLaunchCount());
        first.findViewById(R.id.ibStart).performClick();
        // On the first launch, a tap on start shows the fake_version string as a toast.
        assertEquals(fake, ShadowToast.getTextOfLatestToast());
        assertTrue(((ViewGroup) first.findViewById(R.id.containerAds)).getChildAt(0) instanceof com.facebook.ads.AdView);

        // The second start is checked without settle or a server, since the config stored by the
        // first launch is already there.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(second.findViewById(R.id.ibStart).hasOnClickListeners());
        assertEquals(2, new LaunchTracker(second).getLaunchCount());
        assertTrue(((ViewGroup) second.findViewById(R.id.containerAds)).getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void startStaysInactiveWhenTheServerIsDown() throws Exception {
        // Starting and then stopping the server leaves a URL with nothing listening, so the
        // download fails and isReady stays false.
        HttpServer server = AppStart.serve(new byte[0]);
        server.stop(0);
        assertFalse(launch(server, false).settings.isReady());
    }
}
