/*
 * Relays a bid's outcome: a win reports load success on the listener's AdItem, while a loss passes
 * the loader's ads map to handleBiddingLoss.
 */
package ads.interstitial;

import ad.bridge.AdItem;

public class AdOutcomeCallbackImpl implements AdItem.AdCallback {

    public final InterstitialAdListener listener;

    public AdOutcomeCallbackImpl(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWin() {
        listener.callback.loadSuccess();
    }

    @Override
    public void onFail() {
        listener.loader.handleBiddingLoss(listener.loader.adsById, listener.callback);
    }

}
