/*
 * A FrameLayout ad view that can be built with or without a NativeAdInfo and stores a close
 * listener given through its own nested callback interface.
 */
package app.nativead.core;

import android.content.Context;
import android.widget.FrameLayout;

import ad.bridge.ActivityHook;
import ad.bridge.AdItem;

@Deprecated
public class NativeAdView extends FrameLayout {
    private ClickCloseListener clickCloseListener;

    public NativeAdView(Context context, NativeAdInfo nativeAdInfo) {
        super(context);
    }

    @Deprecated
    public NativeAdView(Context context) {
        // Delegates with a null NativeAdInfo, which the two-argument constructor accepts because
        // it only passes the context on.
        this(context,null);
    }

    public void showAd(AdItem adInfo2, ActivityHook activityHook) {

    }

    public void closeAd() {

    }

    @Deprecated
    public void renderView(NativeAdInfo nativeAdInfo, boolean showCloseButton, boolean isNeedInterceptMotionEvent) {
    }

    @Deprecated
    public void setClickCloseListener(ClickCloseListener clickCloseListener) {
        this.clickCloseListener = clickCloseListener;
    }

    /**
     * A separate type from NativeAdContainer2.ClickCloseListener despite the same shape, so one
     * cannot be passed where the other is expected.
     */
    public interface ClickCloseListener {
        void onClose();
    }
}
