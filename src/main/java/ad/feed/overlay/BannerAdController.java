/*
 * Loads TTAdSdk banner express ads and places their rendered views on screen, along two paths.
 * loadBanner fetches an ad and renders it at once. requestLoad and loadPreloadBanner fetch ahead
 * of time and keep the ad in ads, keyed by the item's key, until showBanner wins it or onFail or
 * releaseAd reports a loss. bindAd is the shared step that wires the render, click and dislike
 * callbacks before render() is called. The views and ads arrays are shared across calls, and
 * removeAd clears both for a key.
 */
package ad.feed.overlay;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.axh.mfsmxc.R;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.caldelio.HeadlineAdAdapter;
import com.mv.bl.StringDecoder;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ads.box.config.AdConfig;
import app.ads.sdk.SdkManager;
import app.config3.NoticeConfig;
import app.util3.LogHelper;
import ad.view.AdViewUtils;
import ad.res.strings.codec.impl.table.TextDecoder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdController extends SdkPlaceholder {

    /**
     * Rendered banner views by AdItem key, filled in onRenderSuccess so that removeAd can recycle
     * the view later.
     */
    public SparseArray<View> views = new SparseArray<View>();
    /**
     * Preloaded ads waiting to be shown, by AdItem key. loadPreloadBanner writes entries,
     * showBanner reads them, and onFail, releaseAd and removeAd delete them.
     */
    public SparseArray<TTNativeExpressAd> ads = new SparseArray<>();
    /**
     * Number of consecutive preload calls, across all items, that skipped applying the prime rit
     * settings. It resets to 0 each time they are applied.
     */
    public int retryCount;
    /**
     * Code id of the first item that loaded with a prime config. It is kept for the life of this
     * controller and reused for every later prime request.
     */
    public String primeRitId;

    // Static accessors used from the anonymous listeners
    public static SparseArray getViews(BannerAdController controller) {
        return controller.views;
    }

    /**
     * The raw SparseArray lets the preload onFail listener drop its ad from this controller's map.
     */
    public static SparseArray getAds(BannerAdController controller) {
        return controller.ads;
    }

    /**
     * Divides the value by the current activity's display density and rounds to nearest. At
     * density 3.0, an input of 1080 gives 1080 / 3 + 0.5 = 360.5, truncated to 360. It needs
     * SdkManager to have a current activity.
     */
    public static int dpToPx(final float dpValue) {
        final float scale = SdkManager.instance().getCurrentActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue / scale + 0.5f);
    }

    /**
     * Static entry point that delegates to bindAd on the given controller.
     */
    public static void bindAdFor(BannerAdController controller, TTNativeExpressAd bannerAd, AdItem item,
            ActivityHook hook) {
        controller.bindAd(bannerAd, item, hook);
    }

    /**
     * Immediate path: requests one banner, then binds and renders it as soon as it arrives. Render
     * success then attaches the view through bindAd's listener.
     */
    public void loadBanner(final AdItem item, final ActivityHook hook) {

        final Activity context = SdkManager.instance().getCurrentActivity();

        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 163) + item.getCodeId());

        DisplayMetrics dm = AdLayerManager.getInstance().getApplication().getResources().getDisplayMetrics();
        float density = dm.density;

        NoticeConfig settings = NoticeConfig.getInstance();
        int style = settings.getDialogStyle();

        int dpWidth;

        Point point = new Point();
        // Screen width in pixels from the current activity's display. It feeds the width
        // calculation below.
        context.getWindowManager().getDefaultDisplay().getSize(point);
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 60) + point.x);

        // Dialog style 0 uses 13/32 of the screen width; any other style uses the full width. For
        // a 1080 px screen, style 0 gives 1080 * 13 / 32 = 438 (integer division).
        if (style == 0) {
            dpWidth = point.x * 13 / 32;
            int adInterval = Math.round(((float) point.x / 6.4f) / 2f);
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 204));
        } else {
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 165));
            dpWidth = point.x;

            int adInterval = Math.round((float) dpWidth / 6.4f);
        }

        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 1) + dpWidth);

        // Converted through dpToPx. Style 0 on a 1080 px screen at density 3.0 gives 438 / 3 + 0.5
        // = 146.5, stored as 146.
        int expressWidth = dpToPx(dpWidth);
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 247) + expressWidth);
        // Requests exactly one ad, with the computed width and a fixed express height of 55.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(item.getCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 55) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100)
                .build();
        // A fresh TTAdNative is created from the application context on each load.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdLayerManager.getInstance().getApplication());
        //请求广告，调用广告异步请求接口，加载广告，在回调中进行渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 134) + code
                        + TextDecoder.decode(new byte[]{}, 237) + message);
                // Load failure is reported to the item with the SDK code as a string.
                item.reportError(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                item.onAdLoaded();
                // Only the first ad is used, since the slot asks for one.
                TTNativeExpressAd bannerAd = ads.get(0);
                // The media extra value is copied to the item only when the ad and its extra map
                // exist and the value is a non-empty string.
                if (bannerAd != null && bannerAd.getMediaExtraInfo() != null
                        && !TextUtils.isEmpty((String) bannerAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 82)))) {
                    item.putExtra(StringDecoder.decodeString(new byte[]{}, 138),
                            (String) bannerAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 184)));
                }
                // The event tag comes from the ad's media extra for valid items that have one;
                // otherwise it falls back to the item's source tag. The "" prefix turns a null
                // into the text "null" rather than throwing.
                Inspent.tjEvent(
                        item,
                        "" +
                                (item.isValid() && bannerAd.getMediaExtraInfo() != null ? bannerAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 5)) : item.getSourceTag()));
                // Without a hook that holds an activity, the loaded ad is not shown and the item
                // gets an error.
                if (hook != null && hook.getActivity() != null) {
                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 75));

                    // When AdLayerManager.shouldShowAd() returns true, the ad is dropped and an
                    // error is reported instead of rendering.
                    if (AdLayerManager.getInstance().shouldShowAd()) {
                        item.reportError("", StringDecoder.decodeString(new byte[]{}, 164));
                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 65));
                        return;
                    }

                    // A closed item still counts as loaded, but it is not bound or rendered.
                    // render() is what eventually triggers onRenderSuccess in bindAd.
                    if (item.getState() != AdItem.STATE_CLOSED) {
                        bindAd(bannerAd, item, hook);
                        bannerAd.render();
                    }

                } else {
                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 199));
                    item.reportError("", TextDecoder.decode(new byte[]{}, 36));
                }
            }
        });


    }


    /**
     * Valid items go to the preload path; invalid items are finished straight away without any
     * request.
     */
    public void requestLoad(final AdItem item) {
        if (item.isValid()) {
            loadPreloadBanner(item);
        } else {
            item.finishLoad();
        }
    }


    /**
     * Preload path. It sizes the slot the same way as loadBanner, may attach prime rit settings
     * from the item's config, and on success stores the ad with its price instead of rendering it.
     */
    public final void loadPreloadBanner(final AdItem item) {

        final Activity context = SdkManager.instance().getCurrentActivity();

        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 193) + item.getCodeId());

        DisplayMetrics dm = AdLayerManager.getInstance().getApplication().getResources().getDisplayMetrics();
        float density = dm.density;

        NoticeConfig settings = NoticeConfig.getInstance();
        int style = settings.getDialogStyle();

        int dpWidth;

        Point point = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(point);
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 70) + point.x);

        if (style == 0) {
            dpWidth = point.x * 13 / 32;
            int adInterval = Math.round(((float) point.x / 6.4f) / 2f);
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 96));
        } else {
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 219));
            dpWidth = point.x;

            int adInterval = Math.round((float) dpWidth / 6.4f);
        }

        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 25) + dpWidth);

        int expressWidth = dpToPx(dpWidth);
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 100) + expressWidth);
        // Same slot as loadBanner, but marked as a PRELOAD load type and kept as a builder so the
        // prime settings can still be added.
        AdSlot.Builder slotBuilder = new AdSlot.Builder()
                .setCodeId(item.getCodeId()) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 55) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 100)
                .setAdLoadType(TTAdLoadType.PRELOAD);
        // An empty or missing config string skips the prime logic, and the slot is built plain.
        String configString = item.readConfigString(TextDecoder.decode(new byte[]{}, 84));
        if (! TextUtils.isEmpty(configString)) {
            try {
                JSONObject json = new JSONObject(configString);
                // This key is required. If it is absent or not an int, the outer catch skips the
                // whole prime block.
                int isPrime = json.getInt(TextDecoder.decode(new byte[]{}, 173));
                // The retry limit is optional. If it is missing, it stays 0, which means the prime
                // settings are applied on every call.
                int maxRetry = 0;
                try {
                    maxRetry = json.getInt(TextDecoder.decode(new byte[]{}, 171));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // With maxRetry 3, the first two prime calls only raise retryCount to 1 and then
                // 2. On the third, 2 + 1 >= 3, so the prime rit and load sequence go on the slot
                // and the count returns to 0. Invalid items or maxRetry 0 take the apply branch
                // every time.
                if (isPrime == 1) {
                    // Only set once. Later items with other code ids still send this first id as
                    // the prime rit.
                    if (primeRitId == null) {
                        primeRitId = item.getCodeId();
                    }
                    if (! (maxRetry == 0
                            || ! item.isValid()
                            || (retryCount + 1 >= maxRetry)
                    )) {
                        retryCount++;
                    } else {
                        if (item.isValid())
                            LogHelper.debugPlain(HeadlineAdAdapter.TAG,
                                    item.getDebugInfo()+TextDecoder.decode(new byte[]{}, 148)+maxRetry);
                        slotBuilder.setPrimeRit(primeRitId);
                        // The sequence config value must be numeric text. A NumberFormatException
                        // from Integer.valueOf is not caught by the JSONException handler.
                        slotBuilder.setAdloadSeq(Integer.valueOf(item.readConfigString(TextDecoder.decode(new byte[]{}, 229))));
                        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 170)
                                + primeRitId + TextDecoder.decode(new byte[]{}, 180)
                                + item.readConfigString(TextDecoder.decode(new byte[]{}, 34)));
                        retryCount = 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The slot is built here, whether or not the prime settings were added.
        AdSlot adSlot = slotBuilder.build();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdLayerManager.getInstance().getApplication());

        //请求广告，调用广告异步请求接口，加载广告，在回调中进行渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 156) + code
                        + StringDecoder.decodeString(new byte[]{}, 159) + message);
                // Preload failures go through reportFailure, while the immediate path uses
                // reportError.
                item.reportFailure(String.valueOf(code), message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                item.onAdLoaded();
                TTNativeExpressAd bannerAd = ads.get(0);
                Inspent.tjEvent(item,
                        "" +
                                (item.isValid() && bannerAd.getMediaExtraInfo() != null ? bannerAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 22)) : item.getSourceTag()));

                if (bannerAd != null && bannerAd.getMediaExtraInfo() != null
                        && ! TextUtils.isEmpty((String) bannerAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 8)))) {
                    item.putExtra(TextDecoder.decode(new byte[]{}, 99),
                            (String) bannerAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 194)));
                }

                // An empty list ends the load with a failure and stores nothing.
                if (ads == null || ads.size() == 0) {
                    item.reportFailure("", StringDecoder.decodeString(new byte[]{}, 226));
                    return;
                }
                TTNativeExpressAd loadedAd = ads.get(0);
                // The callback is registered before the price check below. So onFail and onWin
                // exist even when no ad ends up stored under this key.
                item.setCallback(new AdItem.AdCallback() {
                    @Override
                    public void onFail() {
                        LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 225));

                        // Reports a loss to the ad with a price derived from its own media extra
                        // value through AdConfig.randomScaled. The cast expects an Integer there.
                        loadedAd.loss((double) AdConfig.randomScaled((Integer) loadedAd.getMediaExtraInfo()
                                .get(StringDecoder.decodeString(new byte[]{}, 255))),
                                TextDecoder.decode(new byte[]{}, 78), null);
                        // After losing, the ad is removed so showBanner will load a fresh one for
                        // this key.
                        getAds(BannerAdController.this).remove(item.getKey());
                    }

                    @Override
                    public void onWin() {
                        LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 106));
                        // On a win, the item's load is only finished; the ad stays in ads for
                        // showBanner.
                        item.finishLoad();
                    }
                });

                // An ad without this media extra entry cannot be priced. It fails without being
                // stored.
                if (loadedAd.getMediaExtraInfo() == null || loadedAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[]{}, 213)) == null) {
                    item.reportFailure("", TextDecoder.decode(new byte[]{}, 119));
                    return;
                }

                // The price must be an Integer in the extra map. Any other type throws
                // ClassCastException here.
                item.setPrice((Integer) loadedAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[]{}, 161)));
                // Stored under the item's key, and this replaces any earlier ad for that key.
                getAds(BannerAdController.this).put(item.getKey(), loadedAd);
                Inspent.tjEvent(item, "" + item.getSourceTag());
            }
        });


    }


    /**
     * Full teardown for one key: recycles the rendered view, forgets both the view and the ad,
     * then releases the item. A key that is absent only affects the item release.
     */
    public void removeAd(final AdItem item) {
        AdViewUtils.recycleView(views.get(item.getKey()));
        views.remove(item.getKey());
        ads.remove(item.getKey());
        item.release();
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 223));
    }


    /**
     * For a valid item that still has a stored ad, it reports a loss with a randomized price from
     * the ad's extra. The entry is removed either way.
     */
    public void releaseAd(AdItem item) {
        if (item.isValid()) {
            if (ads.get(item.getKey()) != null) {
                ads.get(item.getKey()).loss((double) AdConfig.randomScaled((Integer) ads.get(item.getKey()).getMediaExtraInfo()
                        .get(TextDecoder.decode(new byte[]{}, 158))), TextDecoder.decode(new byte[]{}, 17), null);
            }
        }
        ads.remove(item.getKey());
    }

    /**
     * Precondition: hook must be non-null, because hook.getActivity() is read without a check when
     * the dislike callback is set. Call this before render() so that the render callbacks are in
     * place.
     */
    public final void bindAd(TTNativeExpressAd bannerAd, final AdItem item, final ActivityHook hook) {


        bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 29) + type);
                item.onClicked();

            }

            @Override
            public void onAdShow(View view, int type) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 172) + type);
                item.onShown();
                Inspent.tjShowEvent(item);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 91) + code
                        + StringDecoder.decodeString(new byte[]{}, 228) + msg);
                item.reportError(String.valueOf(code), msg);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 152) + width
                        + StringDecoder.decodeString(new byte[]{}, 46) + height);
                // The item may have closed while rendering. In that case the view is never
                // attached or recorded.
                if (item.getState() == AdItem.STATE_CLOSED) {
                    return;
                }
                Activity currentActivity = SdkManager.instance().getCurrentActivity();

                LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 71) + currentActivity.toString()
                        + StringDecoder.decodeString(new byte[]{}, 34) + currentActivity.getClass().getName());
                // The same shouldShowAd() gate as on load, checked again because time has passed
                // since the request.
                if (AdLayerManager.getInstance().shouldShowAd()) {
                    item.reportError("", TextDecoder.decode(new byte[]{}, 51));
                    LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 84));
                    return;
                }
                // Wrap-content in both directions, anchored at bottom centre.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                view.setId(R.id.qcw);
                ViewGroup parent = new FrameLayout(SdkManager.instance().getCurrentActivity());
                if (hook != null) {
                    NoticeConfig settings = NoticeConfig.getInstance();
                    // Style 0 wraps the view in a new FrameLayout and passes that wrapper to the
                    // hook. Other styles pass the bare view, so the layout params are not applied.
                    if (settings.getDialogStyle() == 0) {
                        parent.addView(view, layoutParams);
                        hook.onViewEvent(parent, StringDecoder.decodeString(new byte[]{}, 211));
                    } else {
                        hook.onViewEvent(view, TextDecoder.decode(new byte[]{}, 139));
                    }
                } else {
                    // Without a hook, the view is laid directly over the current activity's
                    // content.
                    SdkManager.instance().getCurrentActivity().addContentView(view, layoutParams);
                }
                // The view is remembered only after it has been attached, for removeAd to recycle.
                item.markShown();
                views.put(item.getKey(), view);
            }
        });
        // The dislike dialog is tied to the hook's activity.
        bannerAd.setDislikeCallback(hook.getActivity(), new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Choosing a dislike reason removes the view and ad and releases the item.
                removeAd(item);
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 148) + value);
            }

            @Override
            public void onCancel() {
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 55));

            }
        });

    }



    /**
     * Shows a preloaded ad for the item, or falls back to loadBanner when there is none.
     */
    public void showBanner(final AdItem item, final ActivityHook hook) {

        // Invalid items, and items with nothing preloaded, take the immediate load path instead.
        if (! item.isValid() || ads.get(item.getKey()) == null) {
            loadBanner(item, hook);
            return;
        }

        // Needs an activity to show on. Otherwise it reports an error and keeps the stored ad.
        if (hook == null || hook.getActivity() == null) {
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 175));
            item.reportError("", TextDecoder.decode(new byte[]{}, 64));
            return;
        }
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 125));
        if (AdLayerManager.getInstance().shouldShowAd()) {
            item.reportError("", TextDecoder.decode(new byte[]{}, 84));
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[]{}, 11));
            return;
        }

        TTNativeExpressAd bannerAd = ads.get(item.getKey());
        if (bannerAd != null && item.isValid()) {
            // Reports a win with a price derived from the ad's media extra via
            // AdConfig.randomNearby. The extra map is assumed present, and the price value is cast
            // to Integer.
            bannerAd.win((double) AdConfig.randomNearby((Integer) bannerAd.getMediaExtraInfo()
                    .get(TextDecoder.decode(new byte[]{}, 142))));
        }

        // The win is reported even when the item is already closed; only binding and rendering are
        // skipped.
        if (item.getState() == AdItem.STATE_CLOSED) {
            return;
        }

        // Same order as loadBanner: bind the listeners first, then render.
        bindAd(bannerAd, item, hook);
        bannerAd.render();
    }

}
