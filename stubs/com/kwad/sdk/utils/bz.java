// Stands in for the Kuaishou ad SDK (not part of this source): whether at least a share of a view is on screen.
package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

public class bz {
    public static boolean o(View view, int percent) {
        Rect rect = new Rect();
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() * 100 >= area * percent;
    }
}
