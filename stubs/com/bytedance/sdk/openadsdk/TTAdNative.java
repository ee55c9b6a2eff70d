// Stand-in for the Pangle (CSJ) ad SDK: the loader. A load answers on the main thread with as many ads as the
// request asks for, built from it; a request without a code id answers with an error. Each delivered ad goes
// through the SDK's hook in the app (Inspent.emdance) first.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import standin.ads.PlainAd;

public class TTAdNative {
    static final int NO_SLOT = -1;
    static final String NO_SLOT_MSG = "no code id";
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            PlainAd.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_SLOT, NO_SLOT_MSG)));
            return;
        }
        CSJSplashAd ad = deliver(slot, "splash", CSJSplashAd::new).get(0);
        PlainAd.post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, "banner", listener);
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, "express", listener);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, "draw", listener);
    }

    private void loadExpress(AdSlot slot, String kind, NativeExpressAdListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            PlainAd.post(() -> listener.onError(NO_SLOT, NO_SLOT_MSG));
            return;
        }
        List<TTNativeExpressAd> ads = deliver(slot, kind, TTNativeExpressAd::new);
        PlainAd.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            PlainAd.post(() -> listener.onError(NO_SLOT, NO_SLOT_MSG));
            return;
        }
        List<TTFeedAd> ads = deliver(slot, "feed", TTFeedAd::new);
        PlainAd.post(() -> listener.onFeedAdLoad(ads));
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (TextUtils.isEmpty(slot.getCodeId())) {
            PlainAd.post(() -> listener.onError(NO_SLOT, NO_SLOT_MSG));
            return;
        }
        List<TTNativeAd> ads = deliver(slot, "native", TTNativeAd::new);
        PlainAd.post(() -> listener.onNativeAdLoad(ads));
    }

    private <T extends DeliveredAd> List<T> deliver(AdSlot slot, String kind, BiFunction<Context, AdSlot, T> make) {
        List<T> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
            PlainAd.hook("com.bytedance.sdk.openadsdk.Inspent", "emdance", slot.toJson(), kind);
            ads.add(make.apply(context, slot));
        }
        return ads;
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }
}
