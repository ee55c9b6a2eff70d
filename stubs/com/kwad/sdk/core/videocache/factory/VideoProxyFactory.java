// Stands in for the Kuaishou ad SDK (not part of this source): makes the video cache, one folder per cache mode.
package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoCacheProxy;

import java.io.File;

public class VideoProxyFactory {
    public static VideoCacheProxy createProxy(Context context, int type, int mode) {
        return new VideoCacheProxy(new File(context.getCacheDir(), "ksad_video_" + type + "_" + mode));
    }

    public static VideoCacheProxy createDefaultProxy(Context context) {
        return createProxy(context, 0, 0);
    }
}
