// Stands in for the Kuaishou ad SDK (not part of this source): loads ad images into views, through Glide.
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;
import com.kwad.sdk.core.imageloader.core.listener.ImageLoadingListener;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;

public class KSImageLoader {
    public static final int IMGOPTION_NORMAL = 0;

    // Loads the image as a bitmap and hands it to the listener.
    public static void loadImage(final String url, AdTemplate adTemplate, int option, final ImageLoadingListener listener) {
        listener.onLoadingStarted(url, null);
        Glide.with(ServiceProvider.getContext()).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                listener.onLoadingComplete(url, null, new DecodedResult(bitmap));
            }

            @Override
            public void onLoadFailed(Drawable error) {
                listener.onLoadingFailed(url, null, new FailReason());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                listener.onLoadingCancelled(url, null);
            }
        });
    }

    public static void loadCircleIcon(ImageView view, String url, Drawable placeHolder) {
        Glide.with(view).load(url).placeholder(placeHolder).circleCrop().into(view);
    }

    // The app's icon with corners of the given radius (px).
    public static void loadAppIcon(ImageView view, String url, AdTemplate adTemplate, int radius) {
        Glide.with(view).load(url).transform(new RoundedCorners(Math.max(radius, 1))).into(view);
    }
}
