/*
 * Shows the app entries kept in settings as a two-column grid and opens an entry's link when it is
 * tapped. onCreate reads the list once, gives that same list to the adapter, and keeps it in the
 * apps field so that a clicked position maps back to its entry.
 */
package com.mirolor.carton_anamir_alwardi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirolor.carton_anamir_alwardi.adapters.AppAdapter;
import com.mirolor.carton_anamir_alwardi.adapters.MyGridLayoutManager;
import com.mirolor.carton_anamir_alwardi.data.AppSettings;
import com.mirolor.carton_anamir_alwardi.models.AppItem;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements AppAdapter.ItemClickListener {

    private ArrayList<AppItem> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        apps = new AppSettings(this).getApps();

        RecyclerView grid = findViewById(R.id.rvApps);
        // The layout manager receives its own copy of the list, typed as plain objects, and a span
        // count of 2.
        grid.setLayoutManager(new MyGridLayoutManager(this, 2, new ArrayList<Object>(apps)));
        AppAdapter adapter = new AppAdapter(apps, this);
        adapter.setClickListener(this);
        grid.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, View v) {
        // position indexes the apps field, so it relies on the adapter showing entries in the same
        // order; the URL goes to whatever activity handles ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getUrl())));
    }
}
