/*
 * Receives the SDK's load, cache, display and close events for one interstitial and forwards them
 * to the AdItem it was built with. It shares the loader's adsById map to read the ad's ECPM level
 * and to drop entries on failure. For bidding requests, cache success reports a bid and installs
 * an AdOutcomeCallbackImpl to settle the outcome; otherwise it reports load success directly. On
 * close it releases the AdItem and starts the oldest queued request.
 */
package ads.interstitial;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.lur.obf.ObfDecoder;
import com.ads.BaiduAdapter;

import app.core.util.common.log.Logger;
import ad.bridge.AdItem;
import app.lib.logging.helper.LogHelper;
import app.lib.text.codec.decode.StringDecoder;

public class InterstitialAdListener implements ExpressInterstitialListener {

    public final InterstitialAdLoader loader;
    public final AdItem callback;

    public InterstitialAdListener(InterstitialAdLoader loader, AdItem callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onAdFailed(int err, String message) {
        String tag = BaiduAdapter.TAG;
        StringBuilder builder = new StringBuilder();
        LogHelper.logMessage(new byte[]{}, 18, builder, message, tag);
        // Failure removes the ad from adsById before reporting, with the numeric code passed on as
        // a string.
        loader.adsById.remove(callback.getAdId());
        callback.onFailed(err + "", message);
    }

    @Override
    public void onNoAd(int err, String message) {
        String tag = BaiduAdapter.TAG;
        StringBuilder builder = new StringBuilder().append(err);
        // This only logs: unlike onAdFailed, the AdItem is not notified and adsById keeps the
        // entry.
        LogHelper.logMessage(new byte[]{}, 46, builder, message, tag);

    }

    @Override
    public void onAdCacheSuccess() {
        Logger.d(BaiduAdapter.TAG, ObfDecoder.decode(new byte[]{}, 183) + callback.getAdId());
        if (callback.isBidding()) {
            ExpressInterstitialAd interstitialAd = loader.adsById.get(callback.getAdId());
            //竞胜时回调
            callback.setOutcomeListener(new AdOutcomeCallbackImpl(this));
            if (interstitialAd != null && !TextUtils.isEmpty(interstitialAd.getECPMLevel())) {
                // The ECPM level must parse as an integer: for example, "120" bids 120, while a
                // non-numeric value throws NumberFormatException.
                callback.onBiddingSuccess(Integer.parseInt(interstitialAd.getECPMLevel()));
            } else {
                // A missing ad or an empty ECPM level fails the request instead of bidding.
                callback.onFailed("", ObfDecoder.decode(new byte[]{}, 60));
            }
        } else {
            callback.loadSuccess();
        }

    }

    @Override
    public void onADLoaded() {
        callback.markLoaded();
        // Bidding requests report the SDK's ECPM level, and non-bidding ones report the AdItem's
        // own ECPM.
        if (callback.isBidding()) {
            if (!TextUtils.isEmpty(loader.adsById.get(callback.getAdId()).getECPMLevel())) {
                Inspent.tjEvent(callback, Integer.parseInt(loader.adsById.get(callback.getAdId()).getECPMLevel()) + "");
            } else {
                Logger.w(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 251));
            }
        } else {
            Inspent.tjEvent(callback, callback.getEcpm() + "");
        }
        Logger.d(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 193));
    }

    @Override
    public void onADExposed() {
        callback.onExposed();
        Inspent.tjShowEvent(callback);
    }

    @Override
    public void onADExposureFailed() {
        Logger.d(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 86));
    }

    @Override
    public void onAdClose() {
        Logger.d(BaiduAdapter.TAG, ObfDecoder.decode(new byte[]{}, 247));
        callback.onClosed();
        callback.release();
        // The oldest request queued by loadAd is started and then removed from the head of the
        // list, so one queued request runs per close.
        if (loader.pendingAds.size() > 0) {
            loader.loadAd(loader.pendingAds.get(0));
            loader.pendingAds.remove(0);
        }
    }

    @Override
    public void onAdClick() {
        Logger.d(BaiduAdapter.TAG, ObfDecoder.decode(new byte[]{}, 230));
        callback.onClick();
    }

    @Override
    public void onLpClosed() {
        Logger.d(BaiduAdapter.TAG, ObfDecoder.decode(new byte[]{}, 72));
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger.d(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 46));
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger.d(BaiduAdapter.TAG, ObfDecoder.decode(new byte[]{}, 155));
    }

    @Override
    public void onAdCacheFailed() {
        Logger.d(BaiduAdapter.TAG, ObfDecoder.decode(new byte[]{}, 51));
        // Cache failure reports an empty error code, like the missing-ECPM path, but leaves the ad
        // in adsById.
        callback.onFailed("", StringDecoder.decode(new byte[]{}, 46));
    }

}
