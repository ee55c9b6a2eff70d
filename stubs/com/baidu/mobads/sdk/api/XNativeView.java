// Stand-in for the Baidu Mobads SDK: the video view of a feed ad; it draws the ad as a plain view (the
// stand-in's ads have no video to play).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import standin.ads.PlainAd;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    private INativeVideoListener listener;
    private boolean muted;
    private boolean showProgress;
    private int progressBarColor;
    private int progressBackgroundColor;
    private int progressHeightDp;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (item == null || getChildCount() > 0) {
            return;
        }
        addView(PlainAd.view(getContext(), item.placeId, new PlainAd.Events() {
            public void onShow() {
                if (listener != null) {
                    listener.onRenderingStart();
                }
            }

            public void onClick() {
                if (listener != null) {
                    listener.onResume();
                }
            }

            public void onClose() {
                pause();
            }
        }));
    }

    public void pause() {
        if (listener != null) {
            listener.onPause();
        }
    }

    public void setVideoMute(boolean mute) {
        this.muted = mute;
    }

    public void setShowProgress(boolean show) {
        this.showProgress = show;
    }

    public void setProgressBarColor(int color) {
        this.progressBarColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }

    public void setProgressHeightInDp(int dp) {
        this.progressHeightDp = dp;
    }
}
