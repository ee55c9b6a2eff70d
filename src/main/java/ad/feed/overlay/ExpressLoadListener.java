/*
 * Receives the outcome of a draw-feed express load request. On failure, the error goes to the
 * AdItem with its numeric code turned into a string. On success, it takes the first ad, marks the
 * item loaded, wraps the ad in a NativeAdInfo, attaches a video listener and an
 * ExpressInteractionHandler, and then starts rendering. Loading and rendering are separate stages:
 * onLoaded fires here, and onAdRendered fires later from the handler.
 */
package ad.feed.overlay;

import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mv.bl.StringDecoder;
import com.caldelio.HeadlineAdAdapter;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.codec.TextDecoder;
import app.nativead.core.NativeAdInfo;
import app.util3.LogHelper;

import java.util.List;

public class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    public final AdItem item;

    /**
     * The loader argument is not stored. Only the item is kept, and the interaction handler
     * reaches it through this field.
     */
    public ExpressLoadListener(ExpressDrawAdLoader loader, AdItem item) {
        this.item = item;
    }

    @Override
    public void onError(int code, String message) {
        LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[0], 112) + message);
        // Concatenating with an empty string turns a code such as 20001 into "20001" for the
        // item's string-based error call.
        this.item.reportError("" + code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list falls through to the final log without notifying the item, so the
        // item receives neither onLoaded nor reportError.
        if (ads != null && !ads.isEmpty()) {
            LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[0], 188));
            this.item.onLoaded();
            final NativeAdInfo info = new NativeAdInfo(AdLayerManager.getInstance().getApplication(), this.item);
            info.setRenderType(TextDecoder.decode(new byte[0], 36));
            // Only the first ad is used, even if the list holds more; the slot asks for one.
            final TTNativeExpressAd expressAd = ads.get(0);
            if (expressAd != null && expressAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) expressAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[0], 134)))) {
                this.item.setExtra(TextDecoder.decode(new byte[0], 128), (String) expressAd.getMediaExtraInfo().get(StringDecoder.decodeString(new byte[0], 156)));
            }
            expressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(int errorCode, int info2) {
                }

                @Override
                public void onVideoAdStartPlay() {
                }

                @Override
                public void onVideoAdPaused() {
                }

                @Override
                public void onVideoAdContinuePlay() {
                }

                @Override
                public void onProgressUpdate(long current, long duration) {
                }

                @Override
                public void onVideoAdComplete() {
                }

                @Override
                public void onClickRetry() {
                    Log.d(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[0], 63));
                }
            });
            expressAd.setCanInterruptVideoPlay(true);
            // The interaction handler is attached before render() so that the render callbacks
            // reach it.
            expressAd.setExpressInteractionListener(new ExpressInteractionHandler(this, info, expressAd));
            expressAd.render();
            return;
        }
        LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[0], 185));
    }
}
