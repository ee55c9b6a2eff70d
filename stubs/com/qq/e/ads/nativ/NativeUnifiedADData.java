// Stand-in for the Tencent GDT ad SDK: a self-rendered ad. Built from the request alone, it has the placement
// id as title and no texts, icon or pictures besides; its media view shows it as a plain view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.pi.Bidding;

import java.util.Collections;
import java.util.List;

import standin.ads.PlainAd;

public class NativeUnifiedADData implements Bidding {
    private final State bid = new State();
    private final Context context;
    private final String posId;
    private NativeADEventListener eventListener;
    private NativeADMediaListener mediaListener;
    private boolean exposed;
    private boolean muted = true;

    NativeUnifiedADData(Context context, String posId) {
        this.context = context;
        this.posId = posId;
    }

    public String getTitle() {
        return posId;
    }

    public String getDesc() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public String getIconUrl() {
        return null;
    }

    public String getImgUrl() {
        return null;
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    public int getPictureWidth() {
        return 0;
    }

    public int getPictureHeight() {
        return 0;
    }

    /** 1: a picture-and-text ad (2 would be a video). */
    public int getAdPatternType() {
        return 1;
    }

    /** 0: not an app ad, so nothing is installed or downloaded. */
    public int getAppStatus() {
        return 0;
    }

    public int getProgress() {
        return 0;
    }

    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.eventListener = listener;
    }

    /** Clicks on the given views and the container's first time in a window are told to the event listener. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
            List<View> clickViews) {
        for (View view : clickViews) {
            view.setOnClickListener(this::click);
        }
        PlainAd.whenShown(container, this::expose);
    }

    /** Draws the ad into the media view. */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        this.mediaListener = listener;
        mediaView.removeAllViews();
        mediaView.addView(PlainAd.view(context, posId, new PlainAd.Events() {
            public void onShow() {
                expose();
            }

            public void onClick() {
                if (mediaListener != null) {
                    mediaListener.onVideoClicked();
                }
            }

            public void onClose() {
                destroy();
            }
        }));
    }

    public void startVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }

    public void pauseVideo() {
        if (mediaListener != null) {
            mediaListener.onVideoPause();
        }
    }

    public void setVideoMute(boolean mute) {
        this.muted = mute;
    }

    private void click(View view) {
        if (eventListener instanceof NativeADEventListenerWithClickInfo) {
            ((NativeADEventListenerWithClickInfo) eventListener).onADClicked(view);
        } else if (eventListener != null) {
            eventListener.onADClicked();
        }
    }

    private void expose() {
        if (!exposed && eventListener != null) {
            exposed = true;
            eventListener.onADExposed();
        }
    }

    @Override
    public State bidState() {
        return bid;
    }

    @Override
    public void destroy() {
        eventListener = null;
        mediaListener = null;
    }
}
