/*
 * Checks the main grid against a config served by a local HTTP server, and checks the empty case
 * where nothing is stored. The config is loaded into settings before the activity is built,
 * because onCreate reads the list only once.
 */
package com.mirolor.carton_anamir_alwardi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mirolor.carton_anamir_alwardi.config.AppConfig;
import com.mirolor.carton_anamir_alwardi.data.AppSettings;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * settle lets pending layout and image loads run before the test counts or reads the children.
     */
    private RecyclerView grid(MainActivity main) throws Exception {
        AppStart.settle();
        return main.findViewById(R.id.rvApps);
    }

    @Test
    public void gridShowsKeptAppsAndTapOpensLink() throws Exception {
        // The org.json parser accepts single-quoted JSON. The second entry has no thumbnail, which
        // still yields an item whose thumbnail is an empty string.
        HttpServer server = AppStart.serve(("{'apps':[{'title':'One','thumbnail':'file:/missing.png','url':'https://example.org/one'},"
                + "{'title':'Two','url':'https://example.org/two'}]}").getBytes());
        AppConfig.configUrl = AppStart.url(server);
        new AppSettings(RuntimeEnvironment.getApplication()).loadConfig();
        server.stop(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = grid(main);
        // The span count comes from the layout manager that the activity builds with 2 columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getChildCount());
        assertEquals("One", ((TextView) grid.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Two", ((TextView) grid.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        // Tapping the second cell maps position 1 to its entry, so the next started intent carries
        // ACTION_VIEW and that entry's link.
        grid.getChildAt(1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/two", intent.getDataString());
    }

    @Test
    public void noKeptConfigGivesAnEmptyGrid() throws Exception {
        // A fresh test has no stored config, so getApps parses "{}" and the grid has no children.
        assertEquals(0, grid(Robolectric.buildActivity(MainActivity.class).setup().get()).getChildCount());
    }
}
