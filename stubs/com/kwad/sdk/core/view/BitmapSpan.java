// Stands in for the Kuaishou ad SDK (not part of this source): a text span that draws a bitmap.
package com.kwad.sdk.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.style.ImageSpan;

public class BitmapSpan extends ImageSpan {
    public BitmapSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
