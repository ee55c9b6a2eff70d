// Stand-in for the Kuaishou ad agent: what its agents for each format share. A load answers through the ad
// item on the main thread (failing for an empty slot id); an ad shown full screen reports shown, clicked and
// closed through the item; a native ad is handed over as a NativeAdInfo whose view does the same.
package kuaishou.ads.agent.impl;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import app.nativead.core.NativeAdInfo;

import java.util.HashMap;
import java.util.Map;

import standin.ads.PlainAd;

abstract class KsAgent {
    /** How long a video ad plays. */
    static final long VIDEO_MILLIS = 15000;

    /** The loaded ads' items and the dialogs of those shown, by item id. */
    private final Map<Integer, AdItem> loaded = new HashMap<>();
    private final Map<Integer, Dialog> shown = new HashMap<>();

    public void loadAd(final AdItem adItem) {
        PlainAd.post(() -> {
            if (TextUtils.isEmpty(adItem.getCode())) {
                adItem.onLoadFailed("", "no slot id");
                return;
            }
            loaded.put(adItem.getId(), adItem);
            if (isNative()) {
                NativeAdInfo info = new NativeAdInfo(BitmapResource.application, adItem);
                info.setTitle(adItem.getCode());
                info.setDesc(adItem.getType());
                adItem.setNativeCloseCallback(() -> loaded.remove(adItem.getId()));
                info.setMediaView(PlainAd.view(BitmapResource.application, adItem.getCode(), events(adItem)));
                adItem.onAdReady(info);
            } else {
                adItem.onAdLoaded();
            }
        });
    }

    public void openAd(final AdItem adItem, ActivityHook activityHook) {
        Activity activity = activityHook != null ? activityHook.getActivity() : PlainAd.top();
        if (!loaded.containsKey(adItem.getId()) || activity == null) {
            adItem.onOpenFail("", "no ad loaded");
            return;
        }
        PlainAd.Events events = events(adItem);
        View view = PlainAd.view(activity, adItem.getCode(), events);
        shown.put(adItem.getId(), PlainAd.fullScreen(activity, view, events));
        onShowing(adItem, view);
    }

    public void closeAd(AdItem adItem) {
        Dialog dialog = shown.remove(adItem.getId());
        if (dialog != null) {
            dialog.dismiss();
        }
        loaded.remove(adItem.getId());
        adItem.closed();
    }

    /** Forgets an ad that was loaded too long ago to be shown. */
    public void clearTimeOutAd(AdItem adItem) {
        loaded.remove(adItem.getId());
    }

    /** Whether the format is handed over as a native ad rather than shown full screen. */
    boolean isNative() {
        return false;
    }

    /** What a format does while its ad is on screen (a video plays). */
    void onShowing(AdItem adItem, View view) {
    }

    private PlainAd.Events events(final AdItem adItem) {
        return new PlainAd.Events() {
            public void onShow() {
                adItem.openSuccess();
            }

            public void onClick() {
                adItem.click();
            }

            public void onClose() {
                if (isNative()) {
                    adItem.closeAd();
                } else {
                    closeAd(adItem);
                }
            }
        };
    }
}
