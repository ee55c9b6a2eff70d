package ads.interstitial;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.host.Constants;

import java.util.ArrayList;
import java.util.List;

import app.core.util.common.log.Logger;
import app.core.ad.model.AdOutcomeCallback;
import app.core.ad.model.AdSdk;
import app.lib.text.codec.decode.StringDecoder;

public class InterstitialAdLoader extends BaseAdLoader {

    public SparseArray<ExpressInterstitialAd> adsById = new SparseArray<>();
    public AdOutcomeCallback currentAd;
    public List<AdOutcomeCallback> pendingAds = new ArrayList<>();


    public void loadAd(AdOutcomeCallback callback) {
        // While the current ad is of type 5, non-bidding requests wait in the queue
        if (currentAd != null && currentAd.getAdType() == 5) {
            if (!callback.isBidding()) {
                pendingAds.add(callback);
            }
            return;
        }

        ExpressInterstitialAd interstitialAd = new ExpressInterstitialAd(AdSdk.getInstance().getContext(), callback.getSlotId());
        interstitialAd.setLoadListener(new InterstitialAdListener(this, callback));
        adsById.put(callback.getAdId(), interstitialAd);

        interstitialAd.load();

        Logger.d(Constants.TAG, StringDecoder.decode(new byte[]{}, 58) + callback.getAdId()+"");

    }
}
