// Stand-in for the Pangle (CSJ) ad SDK: hands out the loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import standin.ads.PlainAd;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        PlainAd.track(context);
        return new TTAdNative(context);
    }
}
