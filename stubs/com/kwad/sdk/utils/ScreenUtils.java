// Stands in for the Kuaishou ad SDK (not part of this source): the screen's orientation.
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.kwad.sdk.service.ServiceProvider;

public class ScreenUtils {
    public static boolean isLandscape() {
        Context context = ServiceProvider.getContext();
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isOrientationPortrait() {
        return !isLandscape();
    }
}
