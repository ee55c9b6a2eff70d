/*
 * Registers a loaded native ad's views for interaction when the rendering code calls back. The
 * same list is passed as both the clickable views and the creative views, along with an
 * AdInteractionHandler that routes events to the originating listener's item.
 */
package ad.feed.overlay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import app.nativead.core.AdDownloadListener;

import java.util.List;

public class NativeRenderer implements AdDownloadListener.AdRegistrationCallback {
    public final NativeLoadListener listener;
    public final TTNativeAd nativeAd;

    public NativeRenderer(NativeLoadListener nativeLoadListener, TTNativeAd ttNativeAd) {
        this.listener = nativeLoadListener;
        this.nativeAd = ttNativeAd;
    }

    @Override
    public void registerAd(final ViewGroup viewToClick, List<View> clickableViews, FrameLayout.LayoutParams layoutParams) {
        nativeAd.registerViewForInteraction(viewToClick, clickableViews, clickableViews,
                new AdInteractionHandler(this));
    }
}
