// Stands in for the Kuaishou ad SDK (not part of this source): looks up the host app's resources.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceUtils {
    public static Resources getResources(Context context) {
        return context.getResources();
    }

    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    // the toast shown when an SDK web card fails to load
    public static String getString(Context context) {
        return context.getString(com.kwad.sdk.R.string.ksad_network_error_toast);
    }

    public static int getAppIconId(Context context) {
        return context.getApplicationInfo().icon;
    }
}
