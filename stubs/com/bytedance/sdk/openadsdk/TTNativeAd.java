// Stand-in for the Pangle (CSJ) ad SDK: a self-rendered ad; the app draws it and registers its views.
// Built from the request alone, it has the slot id as title, no texts, logo or images besides.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.ads.PlainAd;

public class TTNativeAd extends DeliveredAd {
    private AdInteractionListener listener;
    private boolean shown;
    private final TTAdDislike dislike = new TTAdDislike();

    TTNativeAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public String getTitle() {
        return slot.getCodeId();
    }

    public String getDescription() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public TTImage getIcon() {
        return new TTImage(null);
    }

    public List<TTImage> getImageList() {
        return Collections.emptyList();
    }

    /** 5: drawn in the SDK's own media view ({@link #getAdView()}). */
    public int getImageMode() {
        return 5;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return dislike;
    }

    public View getAdView() {
        return view(new PlainAd.Events() {
            public void onShow() {
                show();
            }

            public void onClick() {
                if (listener != null) {
                    listener.onAdCreativeClick(view(this), TTNativeAd.this);
                }
            }

            public void onClose() {
                dislike.showDislikeDialog();
            }
        });
    }

    public void registerViewForInteraction(ViewGroup container, View clickView, AdInteractionListener listener) {
        List<View> views = Collections.singletonList(clickView);
        registerViewForInteraction(container, views, views, listener);
    }

    /** Clicks on the given views and the container's first time in a window are told to the listener. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener) {
        this.listener = listener;
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
        }
        PlainAd.whenShown(container, this::show);
    }

    private void show() {
        if (!shown && listener != null) {
            shown = true;
            listener.onAdShow(this);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
