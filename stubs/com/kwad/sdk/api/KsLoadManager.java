// Stands in for the Kuaishou ad SDK (not part of this source): the app's ad loading entry, with the listeners that
// hear a load's result.
package com.kwad.sdk.api;

import com.kwad.components.ad.interstitial.InterstitialAdLoader;

import java.util.List;

public class KsLoadManager {
    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<?> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<?> ads);
    }

    // the SDK's interstitial loader in the tree answers this load
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        InterstitialAdLoader.loadInterstitialAd(scene, listener);
    }
}
