/*
 * When the host attaches the rendered ad to a container, sends the win notification, drops the
 * cached view from the loader and measures the container after its next layout.
 */
package ad.banner.view2;

import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import android.view.View;
import android.widget.FrameLayout;
import app.nativead.core.AdDownloadListener;

public class ExposureRegister implements AdDownloadListener.AdRegistrationCallback {
    public final AdListener listener;
    public final NativeExpressADView view;

    public ExposureRegister(AdListener listener, NativeExpressADView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
        // A null container does nothing, leaving the cached view for releaseAd.
        if (viewGroup != null) {
            // The win price comes from the cached view under the item's ad id, so this must run
            // before the removal below.
            view.sendWinNotification(((NativeExpressADView) NativeExpressLoader.getAdViews(listener.loader).get(listener.item.getAdId())).getECPM());
            NativeExpressLoader.getAdViews(listener.loader).remove(listener.item.getAdId());
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutMeasureListener(this,  viewGroup));
        }

    }

}
