/*
 * Loads and shows full-screen video ads through the Baidu SDK for AdItem requests. loadAd builds a
 * FullScreenVideoAd whose listener forwards SDK events to the AdItem, stores it in loadedAds under
 * the item's id, and starts loading. showAd later takes that stored ad and shows it; for a bidding
 * item it first reports a bidding win, with a price derived from the ad's eCPM level. currentAd,
 * set by showAd, gates new loads, and requests held back in pendingAds are replayed one at a time
 * as shown ads close.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.BaiduAdapter;
import com.mv.bl.TextCipher;

import app.codec.strings.text.impl.StringDecoder;
import ads.box.config.AdConfig;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.util3.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class FullScreenVideoLoader extends AdBiddingHelper {
    /**
     * Ads awaiting show, keyed by AdItem id; an entry is added at each load, dropped on load
     * failure, and removed by showAd whether or not it was found.
     */
    public SparseArray<FullScreenVideoAd> loadedAds = new SparseArray<>();
    public AdItem currentAd;
    /**
     * Non-bidding requests deferred by loadAd, kept in arrival order and drained from the front by
     * onAdClose.
     */
    public List<AdItem> pendingAds = new ArrayList<>();

    public void loadAd(final AdItem adItem) {

        // while the current ad is in state 5, non-bidding requests are queued and bidding requests are dropped
        if (currentAd != null && (currentAd == null || currentAd.getState() == 5)) {
            if (!adItem.isBidding()) {
                pendingAds.add(adItem);
            }
            return;
        }
        FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(AdLayerManager.getInstance().getApplication(), adItem.getPlacementId(),
                new FullScreenVideoAd.FullScreenVideoAdListener() {
                    @Override
                    public void onAdShow() {
                        adItem.onShown();

                        LogHelper.log(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 26));
                        Inspent.tjShowEvent(adItem);
                    }

                    @Override
                    public void onAdClick() {
                        LogHelper.log(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 232));
                        adItem.onClicked();
                    }

                    @Override
                    public void onAdClose(float v) {
                        LogHelper.log(BaiduAdapter.TAG, TextCipher.decode(new byte[]{}, 189));
                        adItem.onClosed();
                        adItem.onFinished();
                        // load the next queued request once this ad has been closed
                        if (pendingAds.size() > 0) {
                            // The head is removed only after loadAd returns, so if loadAd queues
                            // it again it ends up at the back of the list.
                            loadAd(pendingAds.get(0));
                            pendingAds.remove(0);
                        }
                    }

                    @Override
                    public void onAdFailed(String s) {
                        LogHelper.log(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 169) + s);
                        // Dropping the entry makes a later showAd for this item report a show
                        // failure instead of showing.
                        loadedAds.remove(adItem.getId());
                        adItem.onLoadFailed("", s);

                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        LogHelper.log(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 5));
                    }

                    @Override
                    public void onVideoDownloadFailed() {
                        LogHelper.log(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 109));
                    }

                    @Override
                    public void playCompletion() {
                        LogHelper.log(BaiduAdapter.TAG, TextCipher.decode(new byte[]{}, 172));
                    }

                    @Override
                    public void onAdSkip(float v) {
                        LogHelper.log(BaiduAdapter.TAG, TextCipher.decode(new byte[]{}, 115));
                    }

                    @Override
                    public void onAdLoaded() {

                        LogHelper.log(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 82));
                        adItem.onLoaded();
                        if (adItem.isBidding()) {
                            FullScreenVideoAd fullScreenVideoAd = loadedAds.get(adItem.getId());
                            // The callback is attached before the eCPM check, so onWin makes the
                            // item ready and onFail takes the same bid-loss path as
                            // removeLoadedAd.
                            adItem.setBiddingCallback(new AdItem.AdCallback() {
                                @Override
                                public void onWin() {
                                    adItem.onReady();
                                }

                                @Override
                                public void onFail() {
                                    FullScreenVideoLoader.this.handleBiddingLoss(loadedAds, adItem);
                                }
                            });

                            // A missing ad or an empty eCPM level fails the load instead of
                            // submitting a bid; a non-numeric level would make parseInt below
                            // throw NumberFormatException.
                            if (fullScreenVideoAd == null || TextUtils.isEmpty(fullScreenVideoAd.getECPMLevel())) {
                                adItem.onLoadFailed("", TextCipher.decode(new byte[]{}, 152));
                                return;
                            }
                            // For example, an eCPM level of "120" is logged and submitted as the
                            // bid price 120.
                            int ecpm = Integer.parseInt(fullScreenVideoAd.getECPMLevel());
                            Inspent.tjEvent(adItem, ecpm + "");
                            adItem.submitBidPrice(ecpm);

                        } else {
                            // Non-bidding items skip the auction: the item's own price is reported
                            // and the ad becomes ready at once.
                            Inspent.tjEvent(adItem, adItem.getPrice() + "");
                            adItem.onReady();

                        }
                    }

                }, false);
        // put replaces any earlier ad stored under the same id.
        loadedAds.put(adItem.getId(), fullScreenVideoAd);
        fullScreenVideoAd.load();
    }

    public void showAd(AdItem adItem) {
        // Set before the lookup, so even a failed show makes this item the one that gates loadAd.
        currentAd = adItem;

        FullScreenVideoAd fullScreenVideoAd = loadedAds.get(adItem.getId());
        if (fullScreenVideoAd != null) {
            if (adItem.isBidding() && !TextUtils.isEmpty(fullScreenVideoAd.getECPMLevel())) {
                int ecpm = Integer.parseInt(fullScreenVideoAd.getECPMLevel());
                // The win price sent to the SDK is AdConfig.randomNearby of the parsed eCPM, not
                // the eCPM itself.
                int count = AdConfig.randomNearby(ecpm);
                fullScreenVideoAd.biddingSuccess(AdBiddingHelper.buildBiddingParams(TextCipher.decode(new byte[]{}, 30), true, count), null);
            }
            fullScreenVideoAd.show();
        } else {
            adItem.onShowFailed(TextCipher.decode(new byte[]{}, 197), TextCipher.decode(new byte[]{}, 150));
        }
        // Each stored ad is shown at most once; a further showAd for this item fails until it is
        // loaded again.
        loadedAds.remove(adItem.getId());
    }

    public void removeLoadedAd(AdItem adItem) {
        handleBiddingLoss(loadedAds, adItem);
    }
}
