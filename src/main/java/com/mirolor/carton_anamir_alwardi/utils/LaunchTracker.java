/*
 * Keeps a launch counter in the private "launches" preferences under "count"; it reads as 0 until
 * first set, and setLaunchCount overwrites it with whatever value it is given.
 */
package com.mirolor.carton_anamir_alwardi.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class LaunchTracker {

    private SharedPreferences preferences;

    public LaunchTracker(Context context) {
        preferences = context.getSharedPreferences("launches", Context.MODE_PRIVATE);
    }

    public int getLaunchCount() {
        return preferences.getInt("count", 0);
    }

    public void setLaunchCount(int count) {
        preferences.edit().putInt("count", count).apply();
    }
}
