/*
 * Handles interaction and render callbacks for one express ad and forwards them to the AdItem held
 * by the ExpressLoadListener. On a successful render it writes the rendered size into the ad's
 * parameter map and sets the rendered view as the media view. Only after that does it report the
 * render to the item, so the item receives a NativeAdInfo that already carries its view and size.
 */
package ad.feed.overlay;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mv.bl.StringDecoder;
import com.caldelio.HeadlineAdAdapter;

import app.codec.TextDecoder;
import app.nativead.core.AdDownloadListener;
import app.nativead.core.NativeAdInfo;

import java.util.HashMap;
import java.util.List;

public class ExpressInteractionHandler implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressLoadListener loader;
    public final NativeAdInfo info;
    public final TTNativeExpressAd expressAd;

    public ExpressInteractionHandler(ExpressLoadListener loader, NativeAdInfo info, TTNativeExpressAd expressAd) {
        this.loader = loader;
        this.info = info;
        this.expressAd = expressAd;
    }

    @Override
    public void onAdClicked(View view, int type) {
        this.loader.item.recordClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        this.loader.item.recordShow();
    }

    /**
     * A render failure is ignored, so the item never receives onAdRendered for this ad.
     */
    @Override
    public void onRenderFail(View view, String msg, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.d(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[0], 182) + width + TextDecoder.decode(new byte[0], 245) + height);
        HashMap<String, String> extras = this.info.getAdData().getParams();
        extras.put(StringDecoder.decodeString(new byte[0], 95), String.valueOf(width));
        extras.put(TextDecoder.decode(new byte[0], 139), String.valueOf(height));
        this.info.setMediaView(view);
        // The registration callback is left empty, so registering views does nothing for this ad.
        // Clicks are counted through onAdClicked instead.
        this.info.setRegisterListener(new AdDownloadListener.AdRegistrationCallback() {
            @Override
            public void registerAd(ViewGroup adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
            }
        });
        // The extra is copied to the item only when the ad, its media extra map and the looked-up
        // value are all present and the value is non-empty.
        if (this.expressAd != null && this.expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) this.expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[0], 160)))) {
            this.loader.item.setExtra(TextDecoder.decode(new byte[0], 27), (String) this.expressAd.getMediaExtraInfo().get(TextDecoder.decode(new byte[0], 72)));
        }
        this.loader.item.onAdRendered(this.info);
    }
}
