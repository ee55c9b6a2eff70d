// Stand-in for the Tencent GDT ad SDK: a template ad, itself the view the app places; rendering puts the ad
// into it as a plain view of the asked width. No server prices it: its ECPM is -1 until the app tells it the
// price it won at.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.Bidding;

import standin.ads.PlainAd;

public class NativeExpressADView extends FrameLayout implements Bidding {
    private final State bid = new State();
    private final ADSize size;
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;

    NativeExpressADView(Context context, ADSize size, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        int width = size.getWidth() > 0 ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                size.getWidth(), getResources().getDisplayMetrics()) : LayoutParams.MATCH_PARENT;
        addView(PlainAd.view(getContext(), posId, new PlainAd.Events() {
            public void onShow() {
                listener.onADExposure(NativeExpressADView.this);
            }

            public void onClick() {
                listener.onADClicked(NativeExpressADView.this);
            }

            public void onClose() {
                listener.onADClosed(NativeExpressADView.this);
            }
        }), new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        PlainAd.post(() -> listener.onRenderSuccess(this));
    }

    /** The ad's data: a picture-and-text ad (pattern 1; 2 would be a video). */
    public AdData getBoundData() {
        return () -> 1;
    }

    /** Nothing to fetch: a video listener hears the video cached at once. */
    public void preloadVideo() {
        PlainAd.post(() -> {
            if (mediaListener != null) {
                mediaListener.onVideoCached(this);
            }
        });
    }

    public void setMediaListener(NativeExpressMediaListener listener) {
        this.mediaListener = listener;
    }

    @Override
    public State bidState() {
        return bid;
    }

    @Override
    public void destroy() {
        removeAllViews();
    }

    public interface AdData {
        int getAdPatternType();
    }
}
