// Stand-in for the Baidu Mobads SDK: what every delivered ad has: its placement and request, and bidding.
// No server prices an ad here, so its ECPM level is empty; the results the app reports are kept, a lost ad
// is let go. Each delivered ad goes through the SDK's hook in the app (Inspent.emSong) first.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.ads.PlainAd;

public abstract class BaiduAd {
    static final int NO_PLACE_ID = -1;
    static final String NO_PLACE_ID_MSG = "no placement id";
    final Context context;
    final String placeId;
    final RequestParameters request;
    private LinkedHashMap<String, Object> biddingResult;

    BaiduAd(Context context, String placeId, RequestParameters request) {
        this.context = context;
        this.placeId = placeId;
        this.request = request;
        PlainAd.track(context);
    }

    /** False for a request without a placement id; else the ad is delivered through the SDK's hook. */
    final boolean deliver() {
        if (TextUtils.isEmpty(placeId)) {
            return false;
        }
        Map<String, Object> json = new HashMap<>(request != null ? request.values : new HashMap<>());
        json.put("place_id", placeId);
        PlainAd.hook("com.baidu.mobads.sdk.internal.Inspent", "emSong", new JSONObject(json));
        return true;
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> result, BiddingListener listener) {
        biddingResult = result;
        if (listener != null) {
            listener.onBiddingResult(true);
        }
    }

    public void biddingFail(LinkedHashMap<String, Object> result, BiddingListener listener) {
        biddingResult = result;
        destroy();
        if (listener != null) {
            listener.onBiddingResult(false);
        }
    }

    public abstract void destroy();

    /** Told that the SDK took the bidding result. */
    public interface BiddingListener {
        void onBiddingResult(boolean win);
    }
}
