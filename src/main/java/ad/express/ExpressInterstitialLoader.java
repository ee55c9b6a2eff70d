/*
 * Loads, caches and shows the SDK's express interstitial ads for AdItem requests, and reports each
 * stage back to the item. requestAd builds an ad object, stores it in adCache under the item's ad
 * id and starts loading. Listener callbacks record exposure, clicks, closes and failures on the
 * item, and for bidding items they read the eCPM level to set the item's price. showAd expects an
 * earlier load for the same id: it looks up the cached ad, sends a bidding success for bidding
 * items, shows the ad and drops the cache entry. Non-bidding requests made while the shown ad is
 * in state 5 wait in pendingQueue, and one of them is replayed on each close.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.BaiduAdapter;
import com.mv.bl.StringDecoder;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ads.box.config.AdConfig;
import app.util3.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ExpressInterstitialLoader extends AdBiddingHelper {
    /**
     * Set by showAd, and its state decides whether requestAd loads at once or defers. While it is
     * null, every request loads.
     */
    public AdItem currentAd;
    /**
     * Keyed by ad id, this holds each ad from the start of its load until showAd, a load failure
     * or a bidding loss removes it. A second request with the same id replaces the earlier entry.
     */
    public SparseArray<ExpressInterstitialAd> adCache = new SparseArray<>();
    /**
     * Deferred non-bidding items in arrival order. Bidding items that arrive in state 5 are
     * dropped, not queued.
     */
    public List<AdItem> pendingQueue = new ArrayList<>();

    public void requestAd(AdItem item) {
        // While the current ad has status 5, non-bidding requests wait in the queue
        if (currentAd == null || currentAd.getState() != 5) {
            ExpressInterstitialAd adInstance = new ExpressInterstitialAd(AdLayerManager.getInstance().getActivity(), item.getPlacementId());
            adInstance.setLoadListener(new ExpressInterstitialListener() {
                @Override
                public void onADExposed() {
                    item.recordExposure();
                    Inspent.tjShowEvent(item);
                }

                @Override
                public void onADExposureFailed() {
                    LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 122));
                }

                @Override
                public void onADLoaded() {
                    item.markLoaded();
                    if (item.isBidding()) {
                        // An empty eCPM level is only logged. Otherwise the level is parsed as an
                        // integer and reported, so "350" is reported as 350.
                        if (TextUtils.isEmpty(adCache.get(item.getAdId()).getECPMLevel())) {
                            LogHelper.debug(BaiduAdapter.TAG, ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 117));
                        } else {
                            Inspent.tjEvent(item, Integer.parseInt(adCache.get(item.getAdId()).getECPMLevel()) + "");
                        }
                    } else {
                        // Non-bidding items report their configured price instead of an SDK level.
                        Inspent.tjEvent(item, item.getPrice() + "");
                    }
                    LogHelper.debugPlain(BaiduAdapter.TAG, ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 178));
                }

                @Override
                public void onAdCacheFailed() {
                    LogHelper.debugPlain(BaiduAdapter.TAG, ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 35));
                    item.reportFail("", StringDecoder.decodeString(new byte[]{}, 53));
                }

                @Override
                public void onAdCacheSuccess() {
                    LogHelper.debugPlain(BaiduAdapter.TAG, ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 57) + item.getAdId());
                    if (item.isBidding()) {
                        // Captured before the win/loss callback is set, so the price check below
                        // uses the ad stored for this id.
                        final ExpressInterstitialAd adWin = adCache.get(item.getAdId());
                        item.setWinLossCallback(new AdItem.AdCallback() {
                            @Override
                            public void onWin() {
                                item.reportWin();
                            }

                            @Override
                            public void onFail() {
                                // On a loss, the shared helper gets the whole cache along with the
                                // item.
                                handleBiddingLoss(adCache, item);
                            }
                        });
                        // A missing ad or an empty level fails the item instead of setting an
                        // eCPM. A level of "120" sets the eCPM to 120.
                        if (adWin != null && !TextUtils.isEmpty(adWin.getECPMLevel())) {
                            int price = Integer.parseInt(adWin.getECPMLevel());
                            item.setEcpm(price);
                        } else {
                            item.reportFail("", ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 158));
                        }

                    } else {
                        // A non-bidding item counts as a winner as soon as its ad is cached.
                        item.reportWin();
                    }
                }

                @Override
                public void onAdClick() {
                    LogHelper.debugPlain(BaiduAdapter.TAG, ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 114));
                    item.recordClick();
                }

                @Override
                public void onAdClose() {
                    LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 63));
                    item.recordClose();
                    item.notifyClosed();
                    // Replays the oldest queued item, which is removed from the queue only after
                    // requestAd returns.
                    if (pendingQueue.size() > 0) {
                        requestAd(pendingQueue.get(0));
                        pendingQueue.remove(0);
                    }
                }

                @Override
                public void onAdFailed(int i, String s) {
                    LogHelper.debugPlain(BaiduAdapter.TAG, ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 88) + s);
                    // Removing the entry keeps showAd from finding an ad whose load failed.
                    adCache.remove(item.getAdId());
                    item.reportFail(i+"", s);
                }

                @Override
                public void onLpClosed() {
                    LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 77));
                }

                @Override
                public void onNoAd(int i, String s) {
                    LogHelper.debugPlain(BaiduAdapter.TAG, i + ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 4) + s);
                    adCache.remove(item.getAdId());
                    item.reportFail(i+"", s);
                }
            });
            adCache.put(item.getAdId(), adInstance);
            adInstance.load();
            LogHelper.debugPlain(BaiduAdapter.TAG, ad.codec.text.strings.decoder.StringDecoder.decodeString(new byte[]{}, 61) + item.getAdId());
        } else {
            if (!item.isBidding()) {
                pendingQueue.add(item);
            }
        }
    }

    public void showAd(AdItem item, ActivityHook hook) {
        // Recorded even when no ad is cached, so later requests are checked against this item's
        // state.
        currentAd = item;
        ExpressInterstitialAd adInstance = adCache.get(item.getAdId());
        if (adInstance != null) {
            if (item.isBidding() && !TextUtils.isEmpty(adInstance.getECPMLevel())) {
                // The winning price sent to the SDK comes from randomNearby applied to the eCPM
                // level, not from the level itself.
                int price = AdConfig.randomNearby(Integer.valueOf(adInstance.getECPMLevel()));
                adInstance.biddingSuccess(AdBiddingHelper.buildBiddingParams(StringDecoder.decodeString(new byte[]{}, 144), true, price), null);
            }
            adInstance.show(hook.getActivity());
        } else {
            // When no ad is cached for the id, the item gets an error instead of a show.
            item.reportError(StringDecoder.decodeString(new byte[]{}, 200), StringDecoder.decodeString(new byte[]{}, 178));
        }
        // Runs on both branches, so each cached ad can be shown at most once.
        adCache.remove(item.getAdId());
    }

    public void discardAd(AdItem item) {
        // Uses the same loss handling as a lost bid.
        handleBiddingLoss(adCache, item);
    }
}
