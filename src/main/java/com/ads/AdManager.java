/*
 * Builds ad view controllers for ad items, shows them and tracks them by ad id. loadAd takes an
 * AdItem, gets its binder from AdLayerManager, picks a controller from the item's type and format
 * (through shouldSkipAd and createAd), and hands it to showAdWithListener either at once or after
 * a 200 ms UI-thread delay. Two SparseArrays keyed by ad id hold the shared state: adCache for
 * binders and adViews for controllers being shown. The close listener set at show time removes the
 * id from both, and every map helper ignores ids below zero.
 */
package com.ads;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import com.adsdk.activity.AdActivity;
import com.mv.bl.StringDecoder;

import sdk.common.util.text.codec.TextDecoder;
import app.ads.sdk.SdkManager;
import app.util3.LogHelper;
import app.util3.UiThread;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import ad.bridge.ActivityHook;
import ad.banner.view.BannerAdController;
import ad.banner.view.CloseListener;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;
import ad.nativeview.BannerAdView;
import ad.nativeview.CountdownAdView;
import ad.nativeview.DualAdView;
import ad.nativeview.ImageAdView;
import ad.nativeview.LogoAdView;
import ad.nativeview.NativeAdBanner;
import ad.nativeview.NativeAdLayout;
import ad.nativeview.NativeAdView;
import ad.nativeview.NativeAdView2;
import ad.nativeview.OverlayAdView;
import ad.nativeview.PopupAdView;

import java.util.List;

public class AdManager {

    //调试标记
    public String logTag = TextDecoder.decode(new byte[]{}, 86);
    /**
     * Binders keyed by ad id. cacheAd keeps the first binder stored for an id, and removeCachedAd
     * drops it when its ad closes or fails to load.
     */
    private SparseArray<AdDownloadListener> adCache = new SparseArray<>();
    /**
     * Controllers keyed by ad id, filled by putAdView inside showAdWithListener and read by
     * onAdEvent, updateAd, closeAdView and closeAdByType.
     */
    private SparseArray<BannerAdController> adViews = new SparseArray<>();

    /**
     * The one countdown controller managed by replaceCurrentAd. It is cleared when a shown ad
     * whose item id is -1 closes.
     */
    private CountdownAdView currentAd;

    /**
     * Returns true when the item should be shown as a popup instead of its own format. The
     * lowercased source differing from one decoded constant sets it, and a matching extra forces
     * it true. The extra can only raise the result, never lower it. Any throwable, such as a null
     * source, is logged and returns whatever was set so far, which is false if it happens before
     * the source comparison.
     */
    private boolean shouldSkipAd(AdItem adItem) {
        boolean shouldDirectShow = false;
        try {
           // 1.检测渠道
            String source = adItem.getSource().toLowerCase();
            LogHelper.debugPlain(logTag, TextDecoder.decode(new byte[]{111, 77, 109, 52, 47, 89, 76, 111, 110, 49, 107, 74, 67, 86, 113, 51, 109, 111, 83, 102, 101, 74, 48, 108, 53, 117, 82, 74, 77, 98, 100, 79, 84, 103, 61, 61, 10}, 4) + source);
            shouldDirectShow = !TextUtils.equals(source, StringDecoder.decodeString(new byte[]{}, 146));

            // 2.检测自定义
            ArrayMap<String, String> extras = adItem.getExtras();
            if (extras != null && extras.size() > 0) {
                if (extras.containsKey(StringDecoder.decodeString(new byte[]{}, 75))) {
                    String extraValue = extras.get(TextDecoder.decode(new byte[]{}, 205));
                    LogHelper.debugPlain(logTag, TextDecoder.decode(new byte[]{}, 232) + extraValue);
                    if (TextUtils.equals(extraValue, TextDecoder.decode(new byte[]{}, 80))) {
                        shouldDirectShow = true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogHelper.debugPlain(logTag, TextDecoder.decode(new byte[]{}, 77) + e);
        }
        return shouldDirectShow;
    }

    /**
     * Installs close handling, registers the controller under the item id, then shows it. Because
     * it registers before showing, lookups by id find the controller as soon as it is on screen.
     */
    private void showAdWithListener(AdItem adItem, ActivityHook listener, BannerAdController adContainer) {
        adContainer.setOnCloseListener(new CloseListener() {
            @Override
            public void onClose() {
                // putAdView never stores negative ids, so an item with id -1 has nothing in the
                // maps to remove, and only currentAd is cleared.
                if(adItem.getId()!=-1) {
                    removeAdView(adItem.getId());
                    removeCachedAd(adItem.getId());
                }else{
                	currentAd=null;
                }
            }
        });

        putAdView(adItem.getId(), adContainer);

        // A caller-supplied hook wins. Without one, the hook AdLayerManager keeps for this item is
        // used.
        if (listener != null) {
            adContainer.showAd(listener);
        } else {
            adContainer.showAd(AdLayerManager.getInstance().getHookFor(adItem));
        }
    }

    private BannerAdController checkAdList(Context context, List<AdItem> adInfoList, List<NativeAdInfo> nativeInfo) {

        for (int index = 0; index < adInfoList.size(); index++) {
            AdItem adItem = adInfoList.get(index);
            if (!adItem.getFormat().equals(StringDecoder.decodeString(new byte[]{}, 60))) {
                return null;
            }
        }

        return null;
    }

    /**
     * Maps the item's format, and for some formats its layoutId, to a controller class. For
     * example, the third format gives ImageAdView for layoutId 5, LogoAdView for 6 to 8, and
     * NativeAdView2 for anything else. It returns null for an unmatched format and for the branch
     * that launches AdActivity, and loadAd reacts to that null.
     */
    private BannerAdController createAd(Context context, AdItem adItem, NativeAdInfo nativeInfo) {

        BannerAdController adView=null;
        String format = adItem.getFormat();
        int layoutId = adItem.getLayoutId();
        if (format.equals(StringDecoder.decodeString(new byte[]{}, 233))) {
            adView = new OverlayAdView(context, nativeInfo);
        } else if (format.equals(TextDecoder.decode(new byte[]{}, 100))) {
            adView = new BannerAdView(context, nativeInfo);
        } else if (format.equals(StringDecoder.decodeString(new byte[]{}, 109))) {
            if(layoutId == 5){
                adView = new ImageAdView(context, nativeInfo);
            }else if(layoutId > 5 && layoutId < 9){
                adView = new LogoAdView(context, nativeInfo);
            }else{
                adView = new NativeAdView2(context, nativeInfo);
            }
        } else if (format.equals(TextDecoder.decode(new byte[]{}, 10))) {
            // Layouts 16, 17 and 18 get NativeAdBanner. Every other layout except 27 gets
            // NativeAdView.
            if (layoutId != 27) {
                if (layoutId == 16 || layoutId == 17 || layoutId == 18) {
                    adView = new NativeAdBanner(context, nativeInfo);
                } else {
                    adView = new NativeAdView(context, nativeInfo);
                }
            } else {
                // 布局 27：根据附加的广告列表决定样式
                String adListData = adItem.getExtra(TextDecoder.decode(new byte[]{}, 32));
                List<AdItem> adInfoList = AdLayerManager.getInstance().parseAdList(adListData);
                // Exactly two parsed entries give a DualAdView built from the raw list string, and
                // fewer than two give NativeAdView. Three or more leave adView null, so loadAd
                // marks the item failed.
                if (!TextUtils.isEmpty(adListData) && adInfoList.size() == 2) {
                    adView = new DualAdView(context, adListData);
                } else if (adInfoList != null && adInfoList.size() < 2) {
                    adView = new NativeAdView(context, nativeInfo);
                }
            }
        } else if (format.equals(StringDecoder.decodeString(new byte[]{}, 225))) {
            adView = new CountdownAdView(context, nativeInfo);
        } else if (format.equals(StringDecoder.decodeString(new byte[]{}, 172))) {
            // 直接打开详情页，不创建广告视图
            Intent intent = new Intent(context, AdActivity.class);
            intent.putExtra(StringDecoder.decodeString(new byte[]{}, 30), adItem.getId());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        return adView;
    }

    /**
     * Closes any previous countdown before building the new one, so only one is held in currentAd.
     * The listener is cast to NativeAdInfo, so it must also implement that type.
     */
    public void replaceCurrentAd(AdDownloadListener listener) {
        if (currentAd != null) {
            currentAd.closeAd();
        }

        AdItem adInfo = listener.getAdInfo();
        currentAd = new CountdownAdView(SdkManager.instance().getApplication(), (NativeAdInfo) listener);
        showAdWithListener(adInfo, AdLayerManager.getInstance().getHookFor(adInfo), currentAd);
    }

    /**
     * Returns true when a controller was shown or scheduled, or when the third type yields no view
     * for one specific format. It returns false when no binder exists, when the type is unknown,
     * or when no controller could be built. In the last two cases the item is marked failed and
     * its cached binder removed.
     */
    public boolean loadAd(final AdItem adItem, final ActivityHook listener) {
        LogHelper.debugPlain(logTag, StringDecoder.decodeString(new byte[]{}, 249) + adItem.getId());
        BannerAdController adView;

        // 1.创建广告
        String adType = adItem.getType();
        AdDownloadListener binder = AdLayerManager.getInstance().getAdObject(adItem);
        final Application context = SdkManager.instance().getApplication();
        // The cast comes before the null check. Casting null is allowed, so a missing binder still
        // reaches the early return below.
        NativeAdInfo nativeInfo = (NativeAdInfo) binder;
        String sourceName = adItem.getSource();

        if (binder == null) {
            LogHelper.debugPlain(logTag, TextDecoder.decode(new byte[]{}, 165));
            return false;
        }

        if (adType.equals(TextDecoder.decode(new byte[]{}, 106))) {
            // On the popup path, one extra is copied under another key and a marker extra is set
            // before PopupAdView is built.
            if (!adItem.getFormat().equals(TextDecoder.decode(new byte[]{}, 47)) && shouldSkipAd(adItem)) {
                adItem.putExtra(StringDecoder.decodeString(new byte[]{}, 36), adItem.getExtra(TextDecoder.decode(new byte[]{}, 155)));
                adView = new PopupAdView(context, nativeInfo);
                adItem.putExtra(TextDecoder.decode(new byte[]{}, 208), StringDecoder.decodeString(new byte[]{}, 44));
            } else {
                adView = createAd(context, adItem, nativeInfo);
            }
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 10))) {
            // This type always uses a countdown controller, whatever its format.
            adView = new CountdownAdView(context, nativeInfo);
        } else if (adType.equals(TextDecoder.decode(new byte[]{}, 0))) {
            adView = createAd(context, adItem, nativeInfo);
            if (adView == null && StringDecoder.decodeString(new byte[]{}, 158).equals(adItem.getFormat())) {
                return true;
            }
        } else {
            adItem.markFailed(StringDecoder.decodeString(new byte[]{}, 172), StringDecoder.decodeString(new byte[]{}, 120) + sourceName);
            LogHelper.debugPlain(logTag, TextDecoder.decode(new byte[]{}, 86) + sourceName);
            removeCachedAd(adItem.getId());
            return false;
        }

        if (adView == null) {
            adItem.markFailed(StringDecoder.decodeString(new byte[]{}, 229), TextDecoder.decode(new byte[]{}, 168));
            LogHelper.debugPlain(logTag, StringDecoder.decodeString(new byte[]{}, 120));
            removeCachedAd(adItem.getId());
            return false;
        }

        // 2.展示广告
        if (TextUtils.equals(adItem.getSource(), TextDecoder.decode(new byte[]{}, 145))) {
            showAdWithListener(adItem, listener, adView);
        } else {
            final BannerAdController resolvedAdView = adView;
            UiThread.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    showAdDeferred(AdManager.this, adItem, listener, resolvedAdView);
                }
            }, 200);
        }

        return true;
    }

    /**
     * Only event id 1, a click, is forwarded to the controller registered for adId. Other ids do
     * nothing.
     */
    public void onAdEvent(int adId, int id, Object event) {
        BannerAdController view = adViews.get(adId);
        switch (id) {
            case 1: //点击事件
                view.onClick();
                break;
        }
    }

    public void removeAdView(int adId) {
        // Negative ids are ignored, matching putAdView, which never stores them.
        if (adId >= 0) {
            adViews.remove(adId);
        }
    }

    /**
     * Merges the new data into the stored item and closes its view if one is shown. Closing fires
     * the close listener, which drops the id from both maps. The method returns false in every
     * case.
     */
    public boolean updateAd(AdItem adItem) {
        AdItem oldAdInfo = AdLayerManager.getInstance().findAdById(adItem.getId());
        if (oldAdInfo != null) {
            oldAdInfo.update(adItem);

            BannerAdController view = adViews.get(adItem.getId());
            if (view != null) {
                view.closeAd();
            }
        }

        return false;
    }

    /**
     * An id with no cached binder is only logged. Otherwise the entry is removed, and the cache
     * size is logged before and after.
     */
    public void removeCachedAd(int adId) {
        LogHelper.debugWithTrace(logTag, TextDecoder.decode(new byte[]{}, 217));
        Object binder = adCache.get(adId);
        if (binder != null) {
            LogHelper.debugWithTrace(logTag, TextDecoder.decode(new byte[]{}, 213) + adId + StringDecoder.decodeString(new byte[]{}, 171) + adCache.size());
            adCache.remove(adId);
            LogHelper.debugWithTrace(logTag, StringDecoder.decodeString(new byte[]{}, 232) + adCache.size());
        } else {
            LogHelper.debugWithTrace(logTag, StringDecoder.decodeString(new byte[]{}, 236) + adId);
        }
    }

    public Object getCachedAd(int adId) {
        if (adId >= 0) {
            return adCache.get(adId);
        }

        return null;
    }

    /**
     * The first binder cached for an id wins and later calls for that id are ignored. The value
     * must be an AdDownloadListener because of the cast.
     */
    public void cacheAd(int adId, Object binder) {
        if (adId >= 0) {
            if (adCache.get(adId) == null) {
                adCache.put(adId, (AdDownloadListener) binder);
            }
        }
    }

    public BannerAdController getAdView(int adId) {
        if (adId >= 0) {
            return adViews.get(adId);
        }

        return null;
    }

    /**
     * Does nothing when no controller is registered for the id.
     */
    public void closeAdView(int adId) {
        BannerAdController view = getAdView(adId);
        if (view != null) {
            view.closeAd();
        }
    }

    /**
     * Wraps a cached binder in a NativeAdLayout and shows it. Any throwable, including a binder
     * that is not a NativeAdInfo, is printed and returns false.
     */
    public boolean showCachedAd(AdDownloadListener binder, ActivityHook listener) {
        try {
            AdItem adInfo = binder.getAdInfo();
            NativeAdLayout adContainer = new NativeAdLayout(SdkManager.instance().getApplication(), (NativeAdInfo) binder);
            showAdWithListener(adInfo, listener, adContainer);
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public void putAdView(int adId, BannerAdController view) {
        if (adId >= 0) {
            adViews.put(adId, view);
        }
    }

    /**
     * Walks the cached binders in index order. It closes the view of the first item whose ad type
     * matches and has a registered controller, then stops, so at most one ad closes per call.
     * Exceptions are logged, not thrown.
     */
    public void closeAdByType(String adType) {
        try {
            BannerAdController adContainer = null;
            for (int index = 0; index < adCache.size(); index++) {
                AdItem adItem = adCache.valueAt(index).getAdInfo();

                LogHelper.debugWithTrace(StringDecoder.decodeString(new byte[]{}, 205), TextDecoder.decode(new byte[]{}, 4) + adItem.getAdType());
                if (TextUtils.equals(adItem.getAdType(), adType)) {
                    adContainer = adViews.get(adItem.getId());
                    if (adContainer != null) {
                        LogHelper.debug(StringDecoder.decodeString(new byte[]{}, 187), StringDecoder.decodeString(new byte[]{}, 94) + adItem.getId());
                        closeAdView(adItem.getId());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogHelper.logDebugWithThrowable(TextDecoder.decode(new byte[]{}, 232), StringDecoder.decodeString(new byte[]{}, 104), e);
        }
    }


    /**
     * Static entry used by the delayed Runnable in loadAd to reach the private showAdWithListener.
     */
    public static void showAdDeferred(AdManager manager, final AdItem adItem, final ActivityHook listener, final BannerAdController resolvedAdView) {
        manager.showAdWithListener(adItem, listener, resolvedAdView);
    }

    /**
     * Replaces currentAd without closing the previous one and returns the value passed in.
     */
    public static CountdownAdView setCurrentAd(AdManager manager, CountdownAdView value) {
        manager.currentAd = value;
        return value;
    }
}
