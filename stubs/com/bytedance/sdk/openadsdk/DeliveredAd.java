// Stand-in for the Pangle (CSJ) ad SDK: what every delivered ad has (its request, bidding, its plain view).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import standin.ads.PlainAd;

public abstract class DeliveredAd {
    final Context context;
    final AdSlot slot;
    private final Map<String, Object> mediaExtra = new HashMap<>();
    private FrameLayout view;

    DeliveredAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    /** Bidding facts of the ad: the price it won at, once the app has said so. */
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtra;
    }

    public void win(Double price) {
        mediaExtra.put("price", price.intValue());
    }

    /** A lost ad is let go. */
    public void loss(Double price, String reason, String winner) {
        destroy();
    }

    public void destroy() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    final FrameLayout view(PlainAd.Events events) {
        if (view == null) {
            view = PlainAd.view(context, slot.getCodeId(), events);
        }
        return view;
    }
}
