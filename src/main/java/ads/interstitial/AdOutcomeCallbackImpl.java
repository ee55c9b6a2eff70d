package ads.interstitial;

import app.core.ad.model.AdOutcomeCallback;

public class AdOutcomeCallbackImpl implements AdOutcomeCallback.OutcomeListener {

    public final InterstitialAdListener listener;

    public AdOutcomeCallbackImpl(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWin() {
        listener.callback.show();
    }

    @Override
    public void onFail() {
        listener.loader.reloadAd(listener.loader.adsById, listener.callback);
    }

}
