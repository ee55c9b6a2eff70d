/*
 * Loads and shows ad SDK native and feed ads for AdItem requests, keeping per-request state in
 * SparseArrays keyed by AdItem id. On the feed path, loadFeedAd2 stores the first ad and its
 * downloaded first image in nativeAds and images, and renderFeedAd later hands both to
 * FeedAdOverlay and clears them. On the native path, loadNativeAd2 hands the result to a
 * NativeLoadListener, which attaches a bottom banner and records its FrameLayout in layouts;
 * destroyAd later empties and drops that layout. The enabled flag is set by loadNativeAd2 and
 * cleared by destroyAd, and the listener checks it before building any view.
 */
package ad.feed.overlay;

import static ad.support.text.codec.decode.TextDecoder.decodeString;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.caldelio.HeadlineAdAdapter;
import com.mv.bl.StringDecoder;

import app.ads.sdk.SdkManager;
import app.image.loader2.ImageLoader;
import app.util3.LogHelper;
import ad.view.AdViewUtils;
import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.AdLayerManager;
import app.nativead.core.NativeAdContainer2;
import app.nativead.core.NativeAdInfo;

import java.util.ArrayList;
import java.util.List;

public class NativeAdManager {

   /**
    * Width that renderAd scales by 0.8 to size its container; nothing in this class assigns it, so
    * it stays 0 unless a caller sets it.
    */
   public int containerWidth;
   /**
    * Prepared native ad info keyed by AdItem id. renderAd takes an entry out before its checks, so
    * each entry is used for at most one render attempt.
    */
   public SparseArray<NativeAdInfo> adViews = new SparseArray<>();
    /**
     * Height used by renderAd; as a layout size, -1 is the value of MATCH_PARENT.
     */
    public int adHeight = -1;


    public NativeAdManager() {

    }

    /**
     * First feed ad per AdItem id, written once its image has loaded and removed by renderFeedAd.
     */
    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    /**
     * First-image bitmap of the feed ad, stored under the same id as nativeAds; renderFeedAd shows
     * the ad only when both entries are present.
     */
    public SparseArray<Bitmap> images = new SparseArray<>();

    /**
     * Checked by NativeLoadListener before it builds a banner. A native load that completes after
     * destroyAd, with no newer loadNativeAd2 call in between, attaches nothing.
     */
    public boolean enabled = true;

    /**
     * Banner container per AdItem id, recorded by NativeLoadListener so that destroyAd can empty
     * and recycle it.
     */
    public SparseArray<FrameLayout> layouts = new SparseArray<>();

    // Accessors used by the load callbacks
    public static SparseArray getNativeAds(NativeAdManager manager) {
        return manager.nativeAds;
    }

    public static SparseArray getLayouts(NativeAdManager manager) {
        return manager.layouts;
    }

    public static SparseArray getImages(NativeAdManager manager) {
        return manager.images;
    }

    public static boolean isEnabled(NativeAdManager manager) {
        return manager.enabled;
    }

    /**
     * Renders the prepared info for the item in a NativeAdContainer2 on the current activity. An
     * error is reported if no info was prepared for the id, or if there is no host or no current
     * activity.
     */
    public void renderAd(AdItem renderInfo, ActivityHook host) {
        NativeAdInfo nativeAdView = adViews.get(renderInfo.getId());
        adViews.remove(renderInfo.getId());
        if (nativeAdView != null) {
            if (host == null || SdkManager.instance().getCurrentActivity() == null) {
                renderInfo.notifyError("", decodeString(new byte[]{}, 118));
                return;
            }

            // The cast truncates: a containerWidth of 1000 gives 800, and 999 gives 799.
            int width = (int) (containerWidth * 0.8);

            NativeAdContainer2 nativeAdContainer2 = new NativeAdContainer2(SdkManager.instance().getCurrentActivity());
            nativeAdContainer2.renderView(nativeAdView, width, adHeight);
            // Closing the container marks the item shown, then releases it.
            nativeAdContainer2.setClickCloseListener(new NativeAdContainer2.ClickCloseListener() {
                @Override
                public void onClose() {
                    renderInfo.markShown();
                    renderInfo.release();
                }
            });
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdContainer2);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, adHeight);
            layoutParams.gravity = Gravity.CENTER;
            // The container itself is registered as the only clickable view.
            nativeAdView.registerView(nativeAdContainer2, clickableViews, null);
            return;
        }
        renderInfo.notifyError("", decodeString(new byte[]{}, 25));
    }

    /**
     * Marks the item shown only when the overlay reports that the ad was displayed. It then
     * dismisses the overlay and releases the item, with release last.
     */
    public void closeAd(AdItem adRender) {

        if (FeedAdOverlay.getInstance().adShown) {
            adRender.markShown();
        }
        FeedAdOverlay.getInstance().dismiss();
        adRender.release();


    }

    /**
     * Requests a feed ad whose accepted image size follows the app orientation: 1080x1920 in
     * portrait, 1920x1080 in landscape. Only the first returned ad is used, and it needs a first
     * image URL, which is downloaded before the ad and bitmap are stored. Every failure path ends
     * in notifyFailure on the item.
     */
    public void loadFeedAd2(final AdItem adItem) {

        AdSlot adSlot = null;
        if (AdViewUtils.isPortrait(AdLayerManager.getInstance().getApplication())) {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adItem.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(adItem.getCodeId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1920, 1080)
                    .build();
        }
        TTAdSdk.getAdManager().createAdNative( AdLayerManager.getInstance().getApplication()).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogHelper.debug(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 110) + s);
                adItem.notifyFailure(String.valueOf(i), s);

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // onLoaded is reported before the list is validated, so it fires even when the
                // result is then treated as a failure.
                adItem.onLoaded();
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    LogHelper.debug(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 120));
                    adItem.notifyFailure("", StringDecoder.decodeString(new byte[]{}, 190));
                    return;
                }
                LogHelper.debugPlain(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 151));
                final TTNativeAd nativeAd = list.get(0);

                // Only the first image is checked, and its URL is the one that gets downloaded.
                if (nativeAd.getImageList() == null || nativeAd.getImageList().size() <= 0 || nativeAd.getImageList().get(0).getImageUrl() == null) {
                    adItem.notifyFailure("", decodeString(new byte[]{}, 7));
                    return;
                }
                ImageLoader.getShared().loadImageDefault(AdLayerManager.getInstance().getApplication(), nativeAd.getImageList().get(0).getImageUrl(), new ImageLoader.ImageLoadCallback() {
                    @Override
                    public void onLoadSuccess(String s, Bitmap bitmap) {
                        // A media extra value is copied into the item only when it is a non-empty
                        // string.
                        if (nativeAd != null && nativeAd.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) nativeAd.getMediaExtraInfo().get(
                                decodeString(new byte[]{}, 1)))) {
                            adItem.putExtra(StringDecoder.decodeString(new byte[]{}, 43), (String) nativeAd.getMediaExtraInfo().get(
                                    StringDecoder.decodeString(new byte[]{}, 101))
                            );

                        }
                        // Uses a media extra value when the item asks for one and the map exists,
                        // otherwise the item's fallback info as text. A missing value or fallback
                        // becomes the text "null".
                        Inspent.tjEvent(adItem, adItem.shouldUseExtra() && nativeAd.getMediaExtraInfo() != null ? String.valueOf(nativeAd.getMediaExtraInfo().get(decodeString(new byte[]{}, 151))) : (adItem.getFallbackInfo()) + "");
                        adItem.prepareShow();

                        // Only this success path writes these entries, and it writes both together
                        // under the same id.
                        nativeAds.put(adItem.getId(), nativeAd);
                        images.put(adItem.getId(), bitmap);
                    }

                    @Override
                    public void onLoadFail(String s, String s1) {
                        LogHelper.debug(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 125));
                        adItem.notifyFailure("", decodeString(new byte[]{}, 45));
                    }
                });
            }
        });


    }

    /**
     * Releases the item, then empties, recycles and forgets its banner layout if one was recorded.
     * Clearing enabled stops a pending native load from attaching a banner until loadNativeAd2
     * runs again.
     */
    public void destroyAd(AdItem adItem) {
        adItem.release();
        FrameLayout frameLayout = layouts.get(adItem.getId());
        if (frameLayout != null) {
            frameLayout.removeAllViews();
            AdViewUtils.recycleView(frameLayout);
        }
        layouts.remove(adItem.getId());
        enabled = false;

    }

    /**
     * Turns display back on, then requests one native ad at 690x690. Building and attaching the
     * view is left entirely to the NativeLoadListener.
     */
    public void loadNativeAd2(final AdItem adItem, ActivityHook adHost) {
        enabled = true;
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adItem.getCodeId())
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 690)
                .build();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdLayerManager.getInstance().getApplication());

        ttAdNative.loadNativeAd(adSlot, new NativeLoadListener(this, adItem, adHost));
    }

    public void showAd(AdItem adItem) {
        adItem.prepareShow();
    }

    /**
     * Needs a host with an activity, or it reports an error. The overlay is shown only when both
     * the ad and the bitmap were stored for the id. Both entries are removed either way, so a
     * loaded feed ad is rendered at most once.
     */
    public void renderFeedAd(AdItem adItem, ActivityHook adHost) {
        if (adHost == null || adHost.getActivity() == null) {
            LogHelper.debugPlain(HeadlineAdAdapter.TAG, decodeString(new byte[]{}, 201));
            adItem.notifyError("", StringDecoder.decodeString(new byte[]{}, 192));
            return;
        }
        if (nativeAds.get(adItem.getId()) != null && images.get(adItem.getId()) != null) {
            FeedAdOverlay.getInstance().showNativeAd(adHost, nativeAds.get(adItem.getId()), adItem,
                    images.get(adItem.getId()));
        }

        nativeAds.remove(adItem.getId());
        images.remove(adItem.getId());
    }

    /**
     * Applies the same mark-then-release order as the renderAd close path, without touching any
     * stored state.
     */
    public void recycleAd(AdItem adItem) {
        adItem.markShown();
        adItem.release();
    }
}
