// Stands in for the Kuaishou ad SDK (not part of this source): blurs a bitmap (shrunk by the radius, then
// stretched back with filtering).
package com.kwad.sdk.core.imageloader.utils;

import android.graphics.Bitmap;

public class BlurUtils {
    public static Bitmap stackBlur(Bitmap source, int radius, boolean reuse) {
        int w = source.getWidth(), h = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / radius), Math.max(1, h / radius), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
