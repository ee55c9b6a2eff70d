// Stands in for the Kuaishou ad SDK (not part of this source): screen size helpers.
package com.kwad.sdk.c.a;

import android.content.Context;

public class a {
    public static int aC(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
