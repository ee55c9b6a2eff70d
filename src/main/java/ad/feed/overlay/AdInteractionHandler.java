/*
 * Forwards ad SDK interaction events for one native ad to the AdItem reached through the
 * renderer's load listener, logging each event first. A click on the ad and a click on its
 * creative both end in the same onClick call. A show event marks the item shown before it reports
 * exposure.
 */
package ad.feed.overlay;

import static ad.support.text.codec.decode.TextDecoder.decodeString;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.caldelio.HeadlineAdAdapter;
import com.mv.bl.StringDecoder;

import app.util3.LogHelper;

public class AdInteractionHandler implements TTNativeAd.AdInteractionListener {

    public final NativeRenderer renderer;

    public AdInteractionHandler(NativeRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 167));
        renderer.listener.adItem.onClick();
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 159));

        renderer.listener.adItem.onClick();
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 44));
        // The item is flagged as shown before onExposure runs, so it is already marked as
        // displayed when exposure is reported.
        renderer.listener.adItem.markShown();

        renderer.listener.adItem.onExposure();
    }
}
