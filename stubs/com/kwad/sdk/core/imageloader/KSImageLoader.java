// Stands in for the Kuaishou ad SDK (not part of this source): loads ad images into views, through Glide.
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.kwad.sdk.core.response.model.AdTemplate;

public class KSImageLoader {
    public static void loadCircleIcon(ImageView view, String url, Drawable placeHolder) {
        Glide.with(view).load(url).placeholder(placeHolder).circleCrop().into(view);
    }

    // The app's icon with corners of the given radius (px).
    public static void loadAppIcon(ImageView view, String url, AdTemplate adTemplate, int radius) {
        Glide.with(view).load(url).transform(new RoundedCorners(Math.max(radius, 1))).into(view);
    }
}
