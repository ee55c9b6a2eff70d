// Stand-in for the Baidu Mobads SDK: a self-rendered feed ad; the app draws it and registers its views. Built
// from the request alone, it has the placement id as title and no texts, icon, pictures or video besides.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import standin.ads.PlainAd;

public class NativeResponse extends BaiduAd {
    private AdInteractionListener listener;
    private boolean exposed;

    NativeResponse(Context context, String placeId, RequestParameters request) {
        super(context, placeId, request);
    }

    public String getTitle() {
        return placeId;
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getMultiPicUrls() {
        return Collections.emptyList();
    }

    public String getVideoUrl() {
        return null;
    }

    public boolean isNeedDownloadApp() {
        return false;
    }

    /** The stand-in's ads have no shake interaction: there is no such view. */
    public View renderShakeView(int width, int height, AdShakeViewListener listener) {
        return null;
    }

    /** Clicks on the given views and the container's first time in a window are told to the listener. */
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener) {
        this.listener = listener;
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        PlainAd.whenShown(container, this::expose);
    }

    private void expose() {
        if (!exposed && listener != null) {
            exposed = true;
            listener.onADExposed();
        }
    }

    @Override
    public void destroy() {
        listener = null;
    }

    public interface AdShakeViewListener {
        void onDismiss();
    }

    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onAdClick();

        void onADStatusChanged();

        void onAdUnionClick();
    }
}
