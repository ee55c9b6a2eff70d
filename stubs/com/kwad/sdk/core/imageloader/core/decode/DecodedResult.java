// Stands in for the Kuaishou ad SDK (not part of this source): a loaded image.
package com.kwad.sdk.core.imageloader.core.decode;

import android.graphics.Bitmap;

public class DecodedResult {
    public Bitmap mBitmap;

    public DecodedResult(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
