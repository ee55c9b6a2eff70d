// Stand-in for the Baidu Mobads SDK: the loader of template and self-rendered feed ads (one ad per load).
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.ads.PlainAd;

public class BaiduNativeManager {
    private final Context context;
    private final String placeId;

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public void loadExpressAd(RequestParameters request, ExpressAdListener listener) {
        ExpressResponse ad = new ExpressResponse(context, placeId, request);
        PlainAd.post(() -> {
            if (ad.deliver()) {
                listener.onNativeLoad(Collections.singletonList(ad));
            } else {
                listener.onNativeFail(BaiduAd.NO_PLACE_ID, BaiduAd.NO_PLACE_ID_MSG, null);
            }
        });
    }

    public void loadFeedAd(RequestParameters request, FeedAdListener listener) {
        NativeResponse ad = new NativeResponse(context, placeId, request);
        PlainAd.post(() -> {
            if (ad.deliver()) {
                listener.onNativeLoad(Collections.singletonList(ad));
            } else {
                listener.onNativeFail(BaiduAd.NO_PLACE_ID, BaiduAd.NO_PLACE_ID_MSG, null);
            }
        });
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message, ExpressResponse ad);

        void onNoAd(int code, String message, ExpressResponse ad);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message, NativeResponse ad);

        void onNoAd(int code, String message, NativeResponse ad);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
