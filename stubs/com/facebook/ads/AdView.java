// Stand-in for the ad service's SDK: no ad ever loads or shows.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
    }

    public void a() {
    }

    public void b() {
    }
}
