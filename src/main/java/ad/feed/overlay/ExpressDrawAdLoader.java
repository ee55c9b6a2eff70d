/*
 * Requests one draw-feed express ad sized to the full screen and passes the result to an
 * ExpressLoadListener bound to the given AdItem; closing only delegates to the item.
 */
package ad.feed.overlay;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mv.bl.StringDecoder;
import com.caldelio.HeadlineAdAdapter;

import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.ads.sdk.SdkManager;
import app.codec.TextDecoder;
import app.util3.LogHelper;

public class ExpressDrawAdLoader {
    public void loadAd(AdItem item) {
        // Width is measured from the application context and height from the current activity,
        // both in dp. Together they become the accepted express view size, so the rendered ad
        // fills the screen.
        float width = DeviceUtils.getScreenWidthDp(AdLayerManager.getInstance().getApplication());
        float height = DeviceUtils.getScreenHeightDp(SdkManager.instance().getCurrentActivity());
        LogHelper.debugPlain(HeadlineAdAdapter.TAG, TextDecoder.decode(new byte[0], 47) + width + StringDecoder.decodeString(new byte[0], 224) + height);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(item.getCodeId()).setExpressViewAcceptedSize(width, height).setAdCount(1).setAdLoadType(TTAdLoadType.PRELOAD).build();
        TTAdSdk.getAdManager().createAdNative(AdLayerManager.getInstance().getApplication()).loadExpressDrawFeedAd(adSlot, new ExpressLoadListener(this, item));
    }

    public void closeAd(AdItem item) {
        item.close();
    }
}
