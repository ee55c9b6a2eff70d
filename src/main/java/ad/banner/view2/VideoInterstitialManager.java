/*
 * Loads, bids on, shows and tears down qq.e unified interstitial video ads, with one ad kept per
 * AdItem id. loadAd builds the ad on AdLayerManager's current activity and stores it in ads. It
 * then configures video through setupAd and requests the ad. The SDK listener passes load, render,
 * exposure, click and close events on to the item. For bidding items, a successful render submits
 * the ad's eCPM, and a bid callback then either calls onReady or reports a loss. The flags map
 * records whether each ad was opened, and showAd(item, host) can only succeed after loadAd has
 * stored an ad for that id.
 */
package ad.banner.view2;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mv.bl.StringDecoder;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.ActivityHook;
import app.util3.LogHelper;
import app.ads.sdk.SdkManager;

public class VideoInterstitialManager extends AdBidNotifier {

    /**
     * Ad instances keyed by AdItem id. An entry is added in loadAd before loading starts and is
     * removed only by onNoAD; the close callback destroys the ad but keeps its entry.
     */
    private final SparseArray<UnifiedInterstitialAD> ads = new SparseArray<>();
    /**
     * Opened state per id: false after a successful render, true once the ad opens, removed when
     * close reports dismissal. A Boolean wrapper is used, so get returns null for unknown ids,
     * which is why onADClosed checks for null first.
     */
    private final SparseArray<Boolean> flags = new SparseArray();

    /**
     * This overload shows nothing: it closes any stored ad for the item, then passes the ads map
     * and the item to reportLoss from AdBidNotifier.
     */
    public void showAd(AdItem item) {
        // ensure the previous interstitial ad has closed.
        closeAd(item);
        reportLoss(ads, item);
    }

    /**
     * Fails through onShowFail when no ad is stored for the id, or the host or its activity is
     * null. The host is only checked: the ad is actually shown on SdkManager's top activity.
     */
    public void showAd(AdItem item, ActivityHook splashHost) {
        UnifiedInterstitialAD unifiedInterstitialAD = ads.get(item.getId());
        if (unifiedInterstitialAD == null || splashHost == null || splashHost.getActivity() == null) {
            item.onShowFail("", StringDecoder.decode(new byte[]{}, 58));
            return;
        }

        reportWin(ads, item);
        unifiedInterstitialAD.show(SdkManager.getInstance().getTopActivity());
    }

    /**
     * Catches and logs any Throwable from close with its message, so showAd(item) still goes on to
     * reportLoss.
     */
    public void closeAd(AdItem item) {
        try {
            if (ads.get(item.getId()) != null) {
                ads.get(item.getId()).close();
            }
        } catch (Throwable t) {
            LogHelper.logError(StringDecoder.decode(new byte[]{}, 239), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 129) + t.getMessage());
        }
    }

    /**
     * Applies default video options and a maximum video duration of 10. The media listener only
     * logs: onVideoReady logs its long argument, and onVideoError logs the error code and message.
     */
    private void setupAd(UnifiedInterstitialAD unifiedAd) {
        LogHelper.logDebug(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 59), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 241));

        unifiedAd.setVideoOption(new VideoOption.Builder()
                .build());

        unifiedAd.setMaxVideoDuration(10);

        unifiedAd.setMediaListener(new UnifiedInterstitialMediaListener() {

            @Override
            public void onVideoInit() {
                LogHelper.logDebug(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 155), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 25));
            }

            @Override
            public void onVideoLoading() {
                LogHelper.logDebug(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 108), StringDecoder.decode(new byte[]{}, 224));
            }

            @Override
            public void onVideoReady(long l) {
                LogHelper.logDebug(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 144), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 221) + l);
            }

            @Override
            public void onVideoStart() {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 252), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 213));
            }

            @Override
            public void onVideoPause() {
                LogHelper.logDebug(StringDecoder.decode(new byte[]{}, 247), StringDecoder.decode(new byte[]{}, 185));
            }

            @Override
            public void onVideoComplete() {
                LogHelper.logDebug(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 20));
            }

            @Override
            public void onVideoError(AdError adError) {
                LogHelper.logDebug(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 211), StringDecoder.decode(new byte[]{}, 211) + adError.getErrorCode() + ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 175) + adError.getErrorMsg());
            }

            @Override
            public void onVideoPageOpen() {
                LogHelper.logDebug(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 130));
            }

            @Override
            public void onVideoPageClose() {
                LogHelper.logDebug(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 59), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 237));
            }

        });

    }

    /**
     * Returns without calling back the item when the layer activity is null, finishing or
     * destroyed, so the item gets no onLoadFail in those cases.
     */
    public void loadAd(final AdItem item) {
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 162), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 112) + item.getPosId() + (AdLayerManager.getInstance().getActivity() == null));
        Activity activity = AdLayerManager.getInstance().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Activity.isDestroyed exists from API 17, so older devices skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return;
            }
        }
        UnifiedInterstitialAD unifiedAd = new UnifiedInterstitialAD(activity, item.getPosId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Marks the item loaded, then reads the stored ad's APK info URL and records an
                // event with a price. A bidding item uses the SDK eCPM, so an eCPM of 350 records
                // "350"; otherwise the item's own price is used, for example "200".
                LogHelper.logInfo(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 80), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 46) + item.getId());
                item.onLoaded();
                UnifiedInterstitialAD unifiedInterstitialAD = ads.get(item.getId());
                if (unifiedInterstitialAD != null) {
                    String apkInfoUrl = unifiedInterstitialAD.getApkInfoUrl();
                    // The extra value is copied to the item only when the extra-info map exists
                    // and the checked entry is not empty.
                    if (unifiedInterstitialAD != null && unifiedInterstitialAD.getExtraInfo() != null && !TextUtils.isEmpty((String) unifiedInterstitialAD.getExtraInfo().get(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 25)))) {
                        item.putExtra(StringDecoder.decode(new byte[]{}, 10), (String) unifiedInterstitialAD.getExtraInfo().get(StringDecoder.decode(new byte[]{}, 163)));
                    }
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 6), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 148) + apkInfoUrl);

                    if (item.isBidding()) {
                        EventReporter.recordEvent(item, apkInfoUrl, "" + unifiedInterstitialAD.getECPM());
                    } else {
                        EventReporter.recordEvent(item, apkInfoUrl, "" + item.getPrice());
                    }
                }

            }

            @Override
            public void onADExposure() {
                LogHelper.logInfo(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 251) + item.getId());
                // The item is notified first, then the records collected by recordEvent at receive
                // time are flushed.
                item.onExposure();
                EventReporter.flushRecords(item);
            }

            @Override
            public void onADClosed() {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 8), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 87));

                // only an ad that was opened reports its dismissal
                if (flags.get(item.getId()) != null && flags.get(item.getId())) {
                    flags.remove(item.getId());
                    item.onDismissed();
                }
                item.onClosed();

                UnifiedInterstitialAD unifiedInterstitialAD = ads.get(item.getId());
                if (unifiedInterstitialAD != null) {
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 29));
                    unifiedInterstitialAD.close();
                    unifiedInterstitialAD.destroy();
                }
            }

            @Override
            public void onADOpened() {
                LogHelper.logInfo(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 125), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 247) + item.getId());
                // Setting the flag to true is what allows onADClosed to report a dismissal.
                flags.put(item.getId(), true);
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClicked() {
                LogHelper.logInfo(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 202), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 248) + item.getId());
                item.onClicked();
            }

            @Override
            public void onNoAD(AdError adError) {
                // Removing the entry makes a later showAd for this id fail through onShowFail. The
                // error code is passed to onLoadFail as a string.
                ads.remove(item.getId());

                LogHelper.logInfo(ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 151), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 61) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, 135) + adError.getErrorMsg());
                item.onLoadFail(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }

            @Override
            public void onRenderSuccess() {
                // A bidding item fails to load if no ad is stored for it. Otherwise its bid
                // callback is set before the eCPM is checked, and a win calls onReady while a
                // failure reports a loss. A non-bidding item becomes ready at once.
                UnifiedInterstitialAD unifiedInterstitialAD = ads.get(item.getId());

                if (item.isBidding()) {
                    if (unifiedInterstitialAD == null) {
                        item.onLoadFail("", StringDecoder.decode(new byte[]{}, 7));
                        return;
                    }
                    final int ecpm = unifiedInterstitialAD.getECPM();

                    item.setBidCallback(new AdItem.AdCallback() {
                        @Override
                        public void onFail() {
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 48), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 30));
                            reportLoss(ads, item);
                        }

                        @Override
                        public void onWin() {
                            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 178), StringDecoder.decode(new byte[]{}, 85));
                            item.onReady();
                        }
                    });

                    // An eCPM of -1 counts as a failed load, and no bid is submitted.
                    if (ecpm == -1) {
                        item.onLoadFail("", ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 41));
                        return;
                    }

                    // The outcome of the bid arrives later through the callback set above.
                    item.submitBid(ecpm);
                } else {
                    item.onReady();
                }

                // Resets the opened state after each successful render. The early returns above
                // skip this, so a failed bidding render leaves any previous flag in place.
                flags.put(item.getId(), false);
            }

            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                // Video caching is only logged.
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, 16), ad.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 131));
            }
        });

        // The ad is stored before loading so the listener can find it through ads.get. Any earlier
        // ad with the same id is replaced without being closed.
        ads.put(item.getId(), unifiedAd);

        setupAd(unifiedAd);
        // Starts the request; results arrive only through the listener above.
        unifiedAd.loadAD();
    }

}
