// Stand-in for the Kuaishou ad agent: its splash ad, loaded and shown for an ad item, or shown at once over the
// activity in front when the app opens a splash by slot id; a splash closes itself when its time is up.
package kuaishou.ads.agent.impl;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import ad.bridge.AdItem;
import standin.ads.PlainAd;

public class AdInfo2 extends KsAgent {
    private static final long SPLASH_MILLIS = 5000;
    private static AdInfo2 instance;

    public AdInfo2() {
        instance = this;
    }

    public static synchronized AdInfo2 getInstance() {
        return instance != null ? instance : new AdInfo2();
    }

    @Override
    void onShowing(final AdItem adItem, View view) {
        PlainAd.countdown(view, SPLASH_MILLIS, null, () -> closeAd(adItem));
    }

    /** Shows the splash of the slot at once; the app id and type are the set-up's, which has no server to tell. */
    public void show(final String slotId, String appId, String type) {
        Activity activity = PlainAd.top();
        if (activity == null || TextUtils.isEmpty(slotId)) {
            Log.w("KsAgent", "no splash for slot " + slotId);
            return;
        }
        final Dialog[] dialog = new Dialog[1];
        PlainAd.Events events = new PlainAd.Events() {
            public void onShow() {
                Log.d("KsAgent", "splash shown " + slotId);
            }

            public void onClick() {
                Log.d("KsAgent", "splash clicked " + slotId);
            }

            public void onClose() {
                dialog[0].dismiss();
            }
        };
        View view = PlainAd.view(activity, slotId, events);
        dialog[0] = PlainAd.fullScreen(activity, view, events);
        PlainAd.countdown(view, SPLASH_MILLIS, null, events::onClose);
    }
}
