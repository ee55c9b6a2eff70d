// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.api;

public class KsInterstitialAd {
    // What the app hears of an interstitial ad's clicks and close.
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdClosed();

        void onAdShow();

        void onPageDismiss();

        void onSkippedAd();
    }
}
