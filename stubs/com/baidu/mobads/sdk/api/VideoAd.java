// Stand-in for the Baidu Mobads SDK: a full-screen video ad (rewarded or not), shown over the activity in front
// as a plain view that "plays" for five seconds and closes by its close mark.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import standin.ads.PlainAd;

public abstract class VideoAd extends BaiduAd {
    private static final long PLAY_MS = 5000;
    private Dialog dialog;
    private long played;

    VideoAd(Context context, String placeId) {
        super(context, placeId, null);
    }

    abstract void onLoaded();

    abstract void onFailed(String reason);

    abstract void onShown();

    abstract void onClicked();

    abstract void onPlayed();

    abstract void onClosed(float progress);

    public void load() {
        PlainAd.post(() -> {
            if (deliver()) {
                onLoaded();
            } else {
                onFailed(NO_PLACE_ID_MSG);
            }
        });
    }

    public void show() {
        Activity activity = PlainAd.top();
        if (activity == null) {
            PlainAd.post(() -> onFailed("no activity to show in"));
            return;
        }
        final View[] view = new View[1];
        PlainAd.Events events = new PlainAd.Events() {
            public void onShow() {
                onShown();
                PlainAd.countdown(view[0], PLAY_MS, left -> played = PLAY_MS - left, () -> {
                    if (dialog != null) {
                        onPlayed();
                    }
                });
            }

            public void onClick() {
                onClicked();
            }

            public void onClose() {
                destroy();
            }
        };
        view[0] = PlainAd.view(activity, placeId, events);
        dialog = PlainAd.fullScreen(activity, view[0], events);
    }

    @Override
    public void destroy() {
        Dialog showing = dialog;
        if (showing != null) {
            dialog = null;
            showing.dismiss();
            onClosed((float) played / PLAY_MS);
        }
    }
}
