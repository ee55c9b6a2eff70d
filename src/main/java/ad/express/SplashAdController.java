/*
 * Loads splash ads through the SDK's SplashAd and shows them later, keyed by each AdItem's slot id
 * in adCache. loadAd builds a fixed-size request, stores the new SplashAd in adCache and starts
 * loading. The shared adListener then reports load, price and failure to pendingSlot, and
 * presentation, click and close to currentSlot. showAd takes the ad out of adCache, inflates a
 * container, passes it to the host and shows the ad. Dismiss, skip and landing-page close all call
 * releaseAd, which destroys the shown ad.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.axh.mfsmxc.R;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.baidu.mobads.sdk.internal.Inspent;
import com.ads.BaiduAdapter;
import com.mv.bl.StringDecoder;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.ActivityHook;
import ad.text.StringCipher;
import ad.view.AdViewUtils;
import ads.box.config.AdConfig;
import app.util3.LogHelper;
import app.util3.UiThread;

import java.lang.ref.SoftReference;

/**
 * 开屏广告显示层
 */

public class SplashAdController extends AdBiddingHelper {
    public ViewGroup container;
    /**
     * Slot from the latest loadAd call. A second loadAd before the first ad finishes loading sends
     * the load callbacks to the newer slot.
     */
    public AdItem pendingSlot = null;
    /**
     * Slot from the latest showAd call; the display callbacks report to it.
     */
    public AdItem currentSlot;
    /**
     * The ad currently being shown, which releaseAd destroys. It is separate from the local
     * variable of the same name in loadAd.
     */
    public SplashAd splashAd;
    // 按广告位缓存的开屏广告
    public SparseArray<SplashAd> adCache = new SparseArray<>();

    public ViewGroup containerView = (ViewGroup) new SoftReference<>(container).get();

    /**
     * Hands the whole cache and this slot to the inherited handleBiddingLoss.
     */
    public void showCachedAd(AdItem slot) {
        handleBiddingLoss(adCache, slot);
    }

    /**
     * 显示广告
     */
    public void showAd(final AdItem slot, ActivityHook host) {

        // Set before the host check, so display callbacks target this slot even if the call
        // returns early.
        currentSlot = slot;

        // With no host activity the slot gets no ad and the cache is left untouched.
        if (host == null || host.getActivity() == null) {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 246));
            slot.notifyNoAd("", StringCipher.decode(new byte[]{}, 149));
            return;
        }

        // Taking the ad and removing its entry means each cached ad is shown at most once. A
        // second showAd for the same id reports no ad.
        splashAd = adCache.get(slot.getSlotId());
        adCache.remove(slot.getSlotId());
        if (splashAd != null) {
            // A bidding slot with a non-empty eCPM reports a win at AdConfig.randomNearby of the
            // parsed level. For example, level "300" becomes randomNearby(300). A non-numeric
            // level makes parseInt throw.
            if (slot.isBidding()) {
                if (!TextUtils.isEmpty(splashAd.getECPMLevel())) {
                    splashAd.biddingSuccess(
                            buildBiddingParams(StringDecoder.decodeString(new byte[]{}, 212), true, AdConfig.randomNearby(Integer.parseInt(splashAd.getECPMLevel()))), null);
                }
            }
            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 111));
            // The layout is inflated with AdLayerManager's activity, not the host's, and the
            // result is cast to RelativeLayout.
            containerView = (RelativeLayout) View.inflate(AdLayerManager.getInstance().getActivity(), R.layout.ayv, null);
            // The host receives the container before splashAd.show, so the ad renders into a view
            // the host already has.
            host.onViewEvent(containerView, StringDecoder.decodeString(new byte[]{}, 177));

            splashAd.show(containerView);
        } else {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 239));
            slot.notifyNoAd("", StringDecoder.decodeString(new byte[]{}, 246));
        }

    }


    public void releaseAd() {

        // Destruction runs inside a Runnable handed to UiThread.post2 rather than inline in the
        // callback.
        UiThread.post2(new Runnable() {
            @Override
            public void run() {
                // Nothing is destroyed unless a container was set. Setting splashAd to null stops
                // a repeated release from destroying the ad twice.
                if (containerView != null) {

                    if (splashAd != null) {
                        splashAd.destroy();
                        splashAd = null;
                    }
                    AdViewUtils.recycleView(containerView);
                }
            }
        });

    }


    /**
     * 加载广告
     */
    public void loadAd(final AdItem slot) {

        pendingSlot = slot;

        // Every request asks for 720x1280 and carries the same four extras.
        RequestParameters requestParameters = new RequestParameters.Builder()
                .setHeight(1280)
                .setWidth(720)
                .addExtra(StringDecoder.decodeString(new byte[]{}, 40),
                        StringCipher.decode(new byte[]{}, 147))
                .addExtra(StringCipher.decode(new byte[]{}, 72),
                        StringDecoder.decodeString(new byte[]{}, 131))
                .addExtra(StringDecoder.decodeString(new byte[]{}, 20), StringDecoder.decodeString(new byte[]{}, 252))
                .addExtra(StringDecoder.decodeString(new byte[]{}, 144), StringCipher.decode(new byte[]{}, 59)).build();
        LogHelper.debugPlain(BaiduAdapter.TAG, slot.getPlacementId() + StringCipher.decode(new byte[]{}, 211) + (AdLayerManager.getInstance().getActivity() == null));
        // The local variable shadows the field, and every ad shares adListener. Its callbacks tell
        // ads apart only through pendingSlot and currentSlot.
        SplashAd splashAd = new SplashAd(AdLayerManager.getInstance().getActivity(), slot.getPlacementId(), requestParameters, adListener);
        // The ad is cached before load() so onADLoaded can find it by pendingSlot's id. It
        // replaces any unshown ad cached under the same id.
        adCache.put(slot.getSlotId(), splashAd);
        splashAd.load();
    }

    public SplashInteractionListener adListener = new SplashInteractionListener() {

        @Override
        public void onADLoaded() {
            if (pendingSlot == null) return;
            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 162));

            // The slot is marked loaded before any price is set or win is reported.
            pendingSlot.markLoaded();

            if (pendingSlot.isBidding()) {
                SplashAd splashAd = adCache.get(pendingSlot.getSlotId());

                // onFail reads the pendingSlot field when it runs, so it uses whatever slot is
                // pending at that moment.
                pendingSlot.setCallback(new AdItem.AdCallback() {
                    @Override
                    public void onWin() {
                        pendingSlot.notifyWin();
                    }

                    @Override
                    public void onFail() {
                        handleBiddingLoss(adCache, SplashAdController.this.pendingSlot);
                    }
                });

                // A level of "250" sets the slot price to 250 and reports "250" to tjEvent. A
                // missing or empty level fails the slot instead.
                if (splashAd != null && !TextUtils.isEmpty(splashAd.getECPMLevel())) {
                    int price = Integer.parseInt(splashAd.getECPMLevel());
                    Inspent.tjEvent(pendingSlot, "" + price);
                    pendingSlot.setPrice(price);
                } else {
                    pendingSlot.notifyFail("", StringDecoder.decodeString(new byte[]{}, 133));
                }

            } else {
                // A non-bidding slot keeps its existing price and wins at once.
                Inspent.tjEvent(pendingSlot, "" + pendingSlot.getPrice());
                pendingSlot.notifyWin();
            }
        }

        @Override
        public void onAdPresent() {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 151));
            currentSlot.notifyPresent();
            Inspent.tjShowEvent(currentSlot);
        }

        @Override
        public void onAdClick() {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 104));
            if (currentSlot != null) {
                currentSlot.notifyClick();
            }
        }

        @Override
        public void onAdDismissed() {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 123));
            if (currentSlot != null) {
                currentSlot.notifyClose();
            }
            // Dismiss, skip and landing-page close all end the same way: close the slot, then
            // release.
            releaseAd();
        }

        @Override
        public void onAdExposed() {
            if (currentSlot != null) {
                currentSlot.notifyExpose();
            }
        }

        @Override
        public void onAdFailed(String s) {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 240) + s);

            if (pendingSlot != null) {
                // The failed ad is dropped from the cache, so a later showAd for this slot reports
                // no ad.
                adCache.remove(pendingSlot.getSlotId());
                pendingSlot.reportError(StringCipher.decode(new byte[]{}, 232), StringDecoder.decodeString(new byte[]{}, 45), StringDecoder.decodeString(new byte[]{}, 8), s);
            }
        }

        @Override
        public void onAdSkip() {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringCipher.decode(new byte[]{}, 38));
            if (currentSlot != null) {
                currentSlot.notifyClose();
            }
            releaseAd();
        }

        @Override
        public void onAdCacheSuccess() {
            // Cache success and failure are only logged and do not change any slot's state.
            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 254));
        }

        @Override
        public void onAdCacheFailed() {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 120));
        }

        @Override
        public void onLpClosed() {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 58));
            if (currentSlot != null) {
                currentSlot.notifyClose();
            }
            releaseAd();
        }
    };
}
