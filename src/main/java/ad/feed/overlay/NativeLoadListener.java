/*
 * Receives the result of a native ad request from NativeAdManager.loadNativeAd2 and turns the
 * first ad into a bottom banner. It copies the ad's title, description, button text, logo and an
 * icon URL into a NativeAdInfo, and attaches a NativeRenderer to handle interaction registration.
 * Then, if the manager is still enabled, it renders a NativeAdView inside a FrameLayout. That
 * layout goes to the host through onViewEvent, or straight onto the current activity, and is
 * recorded in the manager's layouts so destroyAd can remove it. The view's close button opens the
 * dislike dialog, whose choices come back through DislikeCallback.
 */
package ad.feed.overlay;

import static ad.support.text.codec.decode.TextDecoder.decodeString;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.caldelio.HeadlineAdAdapter;
import com.mv.bl.StringDecoder;

import app.ads.sdk.SdkManager;
import app.util3.LogHelper;
import app.sdk.core.base.display.DensityUtil;
import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.NativeAdView;

import java.util.List;

public class NativeLoadListener implements TTAdNative.NativeAdListener {
    /**
     * DislikeCallback and NativeRenderer reach the item and the manager through these fields.
     */
    public final AdItem adItem;
    public final ActivityHook adHost;
    public final NativeAdManager manager;

    public NativeLoadListener(NativeAdManager manager, AdItem adItem, ActivityHook adHost) {
        this.manager = manager;
        this.adItem = adItem;
        this.adHost = adHost;
    }

    @Override
    public void onError(int i, String s) {
        //加载原生广告失败
        adItem.notifyError(String.valueOf(i), s);
        LogHelper.debug(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 253) + i + decodeString(new byte[]{}, 165) + s);
    }

    @Override
    public void onNativeAdLoad(List<TTNativeAd> list) {
        // onLoaded comes before validation, so it is reported even for an empty result.
        adItem.onLoaded();
        if (list == null || list.size() <= 0 || list.get(0) == null) {
            adItem.notifyError("",decodeString(new byte[]{},0));
            LogHelper.debug(HeadlineAdAdapter.TAG,decodeString(new byte[]{},246));
            return;
        }

        TTNativeAd ttNativeAd = list.get(0);

        // The media extra value is copied and logged only when it is a non-empty string.
        if (ttNativeAd != null && ttNativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ttNativeAd.getMediaExtraInfo().get(
                decodeString(new byte[]{}, 150)))) {
            adItem.putExtra(StringDecoder.decodeString(new byte[]{}, 140), (String) ttNativeAd.getMediaExtraInfo().get(
                    decodeString(new byte[]{}, 4)));

            LogHelper.debugWithTrace(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 14) + (String) ttNativeAd.getMediaExtraInfo().get(StringDecoder
                    .decodeString(new byte[]{}, 5)));
        }


        NativeAdInfo nativeAdInfo = new NativeAdInfo(AdLayerManager.getInstance().getApplication(),  adItem);

        nativeAdInfo.setData(ttNativeAd);
        nativeAdInfo.setLogoBitmap(ttNativeAd.getAdLogo());
        nativeAdInfo.setTitle(ttNativeAd.getTitle());
        nativeAdInfo.setDesc(ttNativeAd.getDescription());
        nativeAdInfo.setButtonText(ttNativeAd.getButtonText());

        // The icon URL falls back to the first image's URL, which may itself be null. With neither
        // an icon nor a first image, an error is reported and no view is built.
        if (ttNativeAd.getIcon() != null && ttNativeAd.getIcon().getImageUrl() != null) {
            nativeAdInfo.setIconUrl(ttNativeAd.getIcon().getImageUrl());
        } else if (ttNativeAd.getImageList() != null && ttNativeAd.getImageList().size() > 0 && ttNativeAd.getImageList().get(0) != null) {
            nativeAdInfo.setIconUrl(ttNativeAd.getImageList().get(0).getImageUrl());
        } else {
            // ICO返回失败
            adItem.notifyError("",decodeString(new byte[]{},49));
            LogHelper.debug(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 217));
            return;

        }

        // The renderer is attached before the enabled check, so the info carries it even when no
        // view is built.
        nativeAdInfo.setRegisterListener(new NativeRenderer(this, ttNativeAd));

        // Once destroyAd has cleared enabled, the load stops here without attaching anything or
        // marking the item shown.
        if (!NativeAdManager.isEnabled(manager)) {
            return;
        }
        NativeAdView nativeAdView = new NativeAdView(AdLayerManager.getInstance().getApplication());
        nativeAdView.renderView(nativeAdInfo, false, false);

        // The dislike dialog is created against the current activity. Its callback holds this
        // listener, so picking a reason destroys this item's banner through the manager.
        final TTAdDislike ttAdDislike = ttNativeAd.getDislikeDialog(SdkManager.instance().getCurrentActivity());
        ttAdDislike.setDislikeInteractionCallback(new DislikeCallback(this));

        final TTAdDislike finalTtAdDislike = ttAdDislike;
        nativeAdView.setClickCloseListener(new NativeAdView.ClickCloseListener() {
            @Override
            public void onClose() {
                finalTtAdDislike.showDislikeDialog();
            }
        });
        // The banner spans the full width, takes its height from DensityUtil.dp for 50, and is
        // anchored bottom centre.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dp(AdLayerManager.getInstance().getApplication(), 50.0F));

        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        FrameLayout frameLayout = new FrameLayout(AdLayerManager.getInstance().getApplication());
        frameLayout.addView(nativeAdView, layoutParams);
        // With a host, the layout is handed over through an event; without one, it is added as
        // extra content on the current activity.
        if (adHost != null) {
            adHost.onViewEvent(frameLayout,decodeString(new byte[]{},184));
        } else {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            SdkManager.instance().getCurrentActivity().addContentView(frameLayout, layoutParams);
            LogHelper.debug(HeadlineAdAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 90));
        }
        // The layout is recorded only after it is attached, so destroyAd can find it. Marking the
        // item shown is the last step.
        NativeAdManager.getLayouts(manager).put(adItem.getId(), frameLayout);
        adItem.markShown();
    }
}
