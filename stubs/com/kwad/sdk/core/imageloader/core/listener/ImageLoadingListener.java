// Stands in for the Kuaishou ad SDK (not part of this source): hears how an image load goes.
package com.kwad.sdk.core.imageloader.core.listener;

import android.view.View;

import com.kwad.sdk.core.imageloader.core.assist.FailReason;
import com.kwad.sdk.core.imageloader.core.decode.DecodedResult;

import java.io.InputStream;

public interface ImageLoadingListener {
    void onLoadingStarted(String url, View view);

    boolean onDecode(String url, InputStream in, DecodedResult result);

    void onLoadingFailed(String url, View view, FailReason reason);

    void onLoadingComplete(String url, View view, DecodedResult result);

    void onLoadingCancelled(String url, View view);
}
