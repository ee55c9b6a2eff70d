/*
 * Creates and loads one SDK interstitial per AdItem and keys it by ad id in adsById so listeners
 * can find it. While currentAd is in state 5, non-bidding requests are queued in pendingAds
 * instead.
 */
package ads.interstitial;

import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.ads.BaiduAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.util.common.log.Logger;
import ad.bridge.AdItem;
import ad.express.AdBiddingHelper;
import app.ads.sdk.SdkManager;
import app.lib.text.codec.decode.StringDecoder;

public class InterstitialAdLoader extends AdBiddingHelper {

    /**
     * The key is AdItem.getAdId(), so a second load with the same id replaces the earlier ad.
     */
    public SparseArray<ExpressInterstitialAd> adsById = new SparseArray<>();
    public AdItem currentAd;
    public List<AdItem> pendingAds = new ArrayList<>();


    public void loadAd(AdItem callback) {
        // While the current ad is of type 5, non-bidding requests wait in the queue
        if (currentAd != null && currentAd.getState() == 5) {
            // While loading is blocked, bidding requests are dropped rather than queued.
            if (!callback.isBidding()) {
                pendingAds.add(callback);
            }
            return;
        }

        ExpressInterstitialAd interstitialAd = new ExpressInterstitialAd(SdkManager.instance().getContext(), callback.getCode());
        interstitialAd.setLoadListener(new InterstitialAdListener(this, callback));
        // The ad is stored before load() so that listener callbacks can look it up by id.
        adsById.put(callback.getAdId(), interstitialAd);

        interstitialAd.load();

        Logger.d(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 58) + callback.getAdId()+"");

    }
}
