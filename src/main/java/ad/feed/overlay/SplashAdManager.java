/*
 * Loads, caches and shows splash ads from the CSJ SDK for AdItem requests, through one shared
 * SplashAdManager. loadSplashAd2 builds an AdSlot and requests a splash ad. On render success it
 * caches the ad in adCache under the request id, then either marks the item ready or submits a bid
 * and waits for a win or loss callback. showSplash later takes the cached ad, reports a win price
 * for bidding items and passes the ad to displaySplash, which inflates a fresh root layout and
 * calls renderSplashAd to place the ad view and attach its listener. The fields currentRequest,
 * adShown and splashRootView describe the single splash on screen, so displaySplash must run
 * before renderSplashAd.
 */
package ad.feed.overlay;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.axh.mfsmxc.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.caldelio.HeadlineAdAdapter;

import ad.codec.text.strings.decode.StringDecoder;
import app.util3.DeviceInfoUtil;
import app.util3.IntPair;
import app.util3.LogHelper;
import app.util3.UiThread;
import ads.box.config.AdConfig;
import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager extends SdkPlaceholder {
    /**
     * Set by the constructor and lazily by getInstance, so each newly constructed manager replaces
     * the previous shared one.
     */
    public static SplashAdManager sInstance;

    /**
     * The listener in renderSplashAd reads this field when an event fires, not when it is
     * attached, so a later displaySplash redirects callbacks to the newer request.
     */
    public AdItem currentRequest = null;
    /**
     * Taken from the first load whose config has switch type 1, then kept for the life of the
     * instance and reused for later slots.
     */
    public String primeRit;
    public RelativeLayout splashRootView = null;

    public boolean splashShowing = false;
    public String extraData = "";
    /**
     * True from the SDK's show callback until removeSplashView runs; it decides whether removal
     * fires onAdClose.
     */
    public boolean adShown = false;
    /**
     * When false, a splash that has been shown is removed 6 seconds after it appears.
     */
    public boolean enabled = true;
    public FrameLayout splashContainer;
    /**
     * Root views keyed by request id, so removeSplashView can find and detach the view that
     * belongs to a given item.
     */
    public SparseArray<ViewGroup> containerViews = new SparseArray<>();
    /**
     * Rendered ads not yet shown, keyed by request id; entries leave when shown, on a lost bid or
     * in reportAdLoss.
     */
    public SparseArray<CSJSplashAd> adCache = new SparseArray<>();
    /**
     * Counts bidding loads that skipped the prime rit since the last load that attached it.
     */
    public int retryCount;

    public SplashAdManager() {
        new SparseArray<>();
        sInstance = this;
    }

    /**
     * Creates an instance on first call only if no constructor has run yet; the method is not
     * synchronized.
     */
    public static SplashAdManager getInstance() {
        if (sInstance == null) {
            sInstance = new SplashAdManager();
        }
        return sInstance;
    }

    /**
     * Without a live activity the item gets onShowFailed. If no ad was cached for the item's id,
     * nothing is shown and no callback fires.
     */
    public void showSplash(AdItem adItem, ActivityHook hook) {
        if (hook == null || hook.getActivity() == null) {
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 65));
            adItem.onShowFailed("", com.mv.bl.StringDecoder.decodeString(new byte[]{}, 232));
            return;
        }
        CSJSplashAd ad = adCache.get(adItem.getId());

        if (adItem.isBidding() && ad != null) {
            // The SDK is told this bid won, at a price that AdConfig.randomNearby derives from an
            // integer in the ad's media extra info.
            double price = AdConfig.randomNearby((Integer) ad.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 65)));
            ad.win(price);
        }
        if (ad != null) {
            getInstance().displaySplash(hook, ad, adItem);
            // Dropping the entry after display means the same ad cannot be shown twice or later
            // reported as a loss by reportAdLoss.
            adCache.remove(adItem.getId());
        }
      }

    public void removeSplashView(final AdItem adItem) {
        // Posted to the UI thread because it detaches views. onAdClose fires only if the ad was
        // seen, while onAdFinished always fires; resetting adShown keeps a repeated call for the
        // same item from firing onAdClose again.
        UiThread.post2(new Runnable() {
            @Override
            public void run() {
                ViewGroup viewGroup = containerViews.get(adItem.getId());
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 12) + (viewGroup == null));
                if (viewGroup != null) {
                    ViewGroup parent = (ViewGroup) viewGroup.getParent();
                    if (parent != null) {
                        parent.removeView(viewGroup);
                    }
                    containerViews.remove(adItem.getId());
                }
                splashShowing = false;
                if (adItem != null) {
                    if (adShown) {
                        adItem.onAdClose();
                    }
                    adItem.onAdFinished();

                }
                adShown = false;
            }
        });
    }

    /**
     * Relies on displaySplash having set splashRootView and splashContainer; if the ad or the root
     * view is null, it only logs. Otherwise it replaces the container's children with the ad's
     * view.
     */
    public final void renderSplashAd(CSJSplashAd ad) {
        if (ad == null || splashRootView == null) {
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 58) + (ad == null) + (splashRootView == null));
            return;
        }
        final View splashView = ad.getSplashView();
        splashContainer.removeAllViews();
        splashContainer.addView(splashView);
        ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG,  StringDecoder.decodeString(new byte[]{}, 46));
                // Marks the splash as seen, so removeSplashView will fire onAdClose.
                adShown = true;
                if (currentRequest != null) {
                    currentRequest.onAdShow();
                    Inspent.tjShowEvent(currentRequest);
                    // After 6000 ms the current request's splash is removed only if it is still
                    // shown and the manager is disabled; if it was closed earlier, adShown is
                    // already false and nothing happens.
                    UiThread.postDelayed2(new Runnable() {
                        @Override
                        public void run() {
                            if (adShown && !enabled) {
                                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 120));
                                removeSplashView(currentRequest);
                            }
                        }
                    }, 6 * 1000);
                } else {
                    // With no current request, the show is reported through AdItem.reportEvent
                    // along with extraData.
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 150), AdItem.AdEvent.slot, extraData);
                }
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 141));
                if (currentRequest != null) {
                    currentRequest.onAdClick();
                } else {
                    AdItem.reportEvent(StringDecoder.decodeString(new byte[]{}, 71), AdItem.AdEvent.click, extraData);

                }
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG,  com.mv.bl.StringDecoder.decodeString(new byte[]{}, 58));
                if (currentRequest != null) {
                    currentRequest.onAdClose();

                    // Passes the same request on, so its container is detached and onAdFinished
                    // fires.
                    removeSplashView(currentRequest);
                }
            }
        });
    }


    public void loadSplashAd2(AdItem adItem) {
        // The image size requested is the current activity's display size in pixels.
        IntPair displaySize = DeviceInfoUtil.getDisplaySize(app.ads.sdk.SdkManager.instance().getCurrentActivity());
        int imgWidth = displaySize.getFirst();
        int imgHeight = displaySize.getSecond();

        DeviceUtils.pxToDp(app.ads.sdk.SdkManager.instance().getCurrentActivity(), imgHeight);
        DeviceUtils.pxToDp(app.ads.sdk.SdkManager.instance().getCurrentActivity(), imgWidth);

        MediationAdSlot mediationSplashSlot = new MediationAdSlot.Builder()
                .setUseSurfaceView(false)
                .setMuted(true)
                .setSplashShakeButton(true)
                .build();

        // PRELOAD load type with deep links enabled; prime-rit settings may be added below before
        // build.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setMediationAdSlot(mediationSplashSlot)
                .setImageAcceptedSize(imgWidth, imgHeight)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setSupportDeepLink(true);

        // The extra holds a JSON config. A missing switch type makes getInt throw into the outer
        // catch, which skips the prime-rit step but still loads; a missing retry limit leaves it
        // at 0.
        String splashConfig = adItem.getExtra(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 149));
        if (!TextUtils.isEmpty(splashConfig)) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(splashConfig);
                int switchType = jo.getInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 215));
                int retryMax = 0;
                try {
                    retryMax = jo.getInt(StringDecoder.decodeString(new byte[]{}, 207));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (switchType == 1) {
                    if (primeRit == null) {
                        primeRit = adItem.getCodeId();
                    }
                    // the prime rit is only attached once every retryMax bidding loads
                    if (retryMax == 0 || !adItem.isBidding() || retryCount + 1 >= retryMax) {
                        if (adItem.isBidding()) {
                            LogHelper.debugPlain(HeadlineAdAdapter.TAG, adItem.getName() + com.mv.bl.StringDecoder.decodeString(new byte[]{}, 230) + retryMax);
                        }
                        adSlotBuilder.setPrimeRit(primeRit);
                        // A missing or non-numeric load sequence extra throws
                        // NumberFormatException, which neither JSONException handler catches.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(adItem.getExtra(StringDecoder.decodeString(new byte[]{}, 131))));
                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 117) + primeRit + StringDecoder.decodeString(new byte[]{}, 154) + adItem.getExtra(StringDecoder.decodeString(new byte[]{}, 2)));
                        retryCount = 0;
                    } else {
                        retryCount++;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = adSlotBuilder.build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdLayerManager.getInstance().getApplication());
        // The final argument is the SDK load timeout of 5000 ms.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // A loaded ad is ignored here; it is only used once it has rendered.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 82) + error.getCode() + com.mv.bl.StringDecoder.decodeString(new byte[]{}, 2) + error.getMsg());
                adItem.onLoadFailed(String.valueOf(error.getCode()), error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 127) + adItem.getId());
                if (csjSplashAd == null) {
                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 216));
                    adItem.onLoadFailed(StringDecoder.decodeString(new byte[]{}, 251), com.mv.bl.StringDecoder.decodeString(new byte[]{}, 47));
                    return;
                }

                // Cached before any ready or bid step, so showSplash, the bid callback and
                // reportAdLoss can all find it by id.
                adCache.put(adItem.getId(), csjSplashAd);

                if (csjSplashAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 49)))) {
                    adItem.putExtra(StringDecoder.decodeString(new byte[]{}, 254), (String) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 12)));
                }
                adItem.onLoaded();
                // Reports a price string: for bidding ads, a value from the media extra info,
                // otherwise the item's own ecpm.
                Inspent.tjEvent(adItem, adItem.isBidding() && csjSplashAd.getMediaExtraInfo() != null ? csjSplashAd.getMediaExtraInfo().get(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 36)) + "" : adItem.getEcpm() + "");
                if (adItem.isBidding()) {
                    if (csjSplashAd == null) {
                        adItem.onLoadFailed("", com.mv.bl.StringDecoder.decodeString(new byte[]{}, 253));
                        return;
                    }
                    // A win marks the item ready. A loss reports a price from
                    // AdConfig.randomScaled to the SDK and drops the cached ad.
                    adItem.setBidCallback(new AdItem.AdCallback() {
                        @Override
                        public void onWin() {
                            adItem.onReady();
                            LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 169) + adItem.getId());
                        }

                        @Override
                        public void onFail() {
                          if(adCache.get(adItem.getId())!=null){  double price = AdConfig.randomScaled((Integer) adCache.get(adItem.getId()).getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 190)));
                            adCache.get(adItem.getId()).loss(price, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 224), null);}


                            adCache.remove(adItem.getId());
                        }
                    });
                    // A bid is submitted only when the media extra info holds the price. Otherwise
                    // the load is marked failed, but the ad stays in adCache until reportAdLoss or
                    // showSplash removes it.
                    if (csjSplashAd.getMediaExtraInfo() != null && csjSplashAd.getMediaExtraInfo().get(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 6)) != null) {
                        adItem.submitBid((Integer) csjSplashAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 91)));
                    } else {
                        adItem.onLoadFailed("", com.mv.bl.StringDecoder.decodeString(new byte[]{}, 41));
                    }
                } else {
                    // Non-bidding ads are ready as soon as they render.
                    adItem.onReady();
                    LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 138) + adItem.getId());
                }

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                // A render failure is reported as a load failure, and nothing is cached.
                adItem.onLoadFailed("", com.mv.bl.StringDecoder.decodeString(new byte[]{}, 152));
            }


        }, 5000);
    }

    /**
     * removeSplashView only posts its work, so this onAdFinished runs first and the posted task
     * calls onAdFinished a second time.
     */
    public void dismissSplash(AdItem adItem) {
        getInstance().removeSplashView(adItem);
        adItem.onAdFinished();
    }

    /**
     * A loss is reported only for bidding items that still have a cached ad, but the cache entry
     * is removed in every case.
     */
    public void reportAdLoss(AdItem adItem) {
        if (adItem.isBidding() && adCache.get(adItem.getId()) != null) {
            double price = AdConfig.randomScaled((Integer) adCache.get(adItem.getId()).getMediaExtraInfo().get(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 45)));
            adCache.get(adItem.getId()).loss(price, StringDecoder.decodeString(new byte[]{}, 43), null);
        }

        adCache.remove(adItem.getId());
    }


    /**
     * Any previous root view is detached and its request finished before the new request takes
     * over. A fresh layout is then inflated with the application context, handed to the hook, and
     * registered in containerViews under the new id.
     */
    public void displaySplash(ActivityHook hook, CSJSplashAd ad, AdItem adItem) {
        if (splashRootView != null) {
            ViewGroup parent = (ViewGroup) splashRootView.getParent();
            if (parent != null) {
                parent.removeView(splashRootView);
            }
            splashRootView = null;
            if (currentRequest != null) {
                currentRequest.onAdFinished();
            }
        }
        splashShowing = true;
        LogHelper.debugPlain(HeadlineAdAdapter.TAG,  StringDecoder.decodeString(new byte[]{}, 42));
        currentRequest = adItem;
        adShown = false;
        RelativeLayout relativeLayout = (RelativeLayout) View.inflate(AdLayerManager.getInstance().getApplication(), R.layout.a5h, null);
        splashRootView = relativeLayout;
        hook.onViewEvent(relativeLayout,  StringDecoder.decodeString(new byte[]{}, 248));
        splashContainer = relativeLayout.findViewById(R.id.yin);
        relativeLayout.setVisibility(View.VISIBLE);
        splashContainer.setVisibility(View.VISIBLE);
        // Stored under the id so removeSplashView can detach this root view later.
        containerViews.put(currentRequest.getId(), splashRootView);
        renderSplashAd(ad);
    }
}
