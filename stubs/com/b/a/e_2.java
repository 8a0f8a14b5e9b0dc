// Stand-in for the image library: a(view) clears the view.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

public class e_2 {
    public static e_2 b(Context context) {
        return new e_2();
    }

    public void a(ImageView view) {
        view.setImageDrawable(null);
    }
}
