/*
 * Loads and shows bottom banner ads from the UnifiedBannerView SDK, keyed by each item's slot id.
 * loadBanner creates a view, stores it in banners and starts a load with auto-refresh off, and its
 * listener reports failures, prices, exposures and clicks back to the AdItem. Non-bidding items
 * are loaded by showBanner itself, while bidding items are loaded earlier through reloadBanner and
 * only get reportWin at show time. showBanner wraps the view in a white FrameLayout, passes it to
 * the ActivityHook, then moves the slot from banners to layouts, where destroyBanner later finds
 * it.
 */
package ad.banner.view2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.axh.mfsmxc.R;
import com.mv.bl.StringDecoder;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import ad.bridge.ActivityHook;
import ad.bridge.AdLayerManager;
import ad.bridge.AdItem;
import app.config3.NoticeConfig;
import app.util3.LogHelper;
import ad.view.AdViewUtils;
import app.sdk.core.base.display.DensityUtil;
import ad.protect.strings.codec.impl.StringCipher;

public class BannerAd extends AdBidNotifier {

    /**
     * Containers that are on screen, filled by showBanner and emptied by destroyBanner.
     */
    private final SparseArray<FrameLayout> layouts = new SparseArray<>();

    /**
     * Views that are loaded but not yet shown; showBanner removes the entry once the view is
     * attached.
     */
    private final SparseArray<UnifiedBannerView> banners = new SparseArray<>();

    /**
     * Overwritten by every loadBanner call, so it refers to the most recently created view, not to
     * one tied to a particular slot.
     */
    private UnifiedBannerView banner;

    /**
     * The banner keeps a 6.4:1 ratio to the display width. With a width of 1080, mode 0 gives 540
     * x round(84.375) = 84; any other mode gives 1080 x round(168.75) = 169.
     */
    private FrameLayout.LayoutParams createLayoutParams(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        FrameLayout.LayoutParams layoutParams;
        if (NoticeConfig.getInstance().getLayoutMode() == 0) {
            layoutParams = new FrameLayout.LayoutParams(point.x / 2, Math.round(point.x / 6.4f / 2));
        } else {
            layoutParams = new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f));
        }

        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }

    /**
     * Loads asynchronously; results arrive only through the listener callbacks below.
     */
    private void loadBanner(final AdItem item) {
        banner = new UnifiedBannerView(AdLayerManager.getInstance().getActivity(), item.getPosId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError e) {
                // Non-bidding failures go to the plain error report, and bidding failures go to
                // the bidding error report so the auction can be closed.
                if (!item.isBidding()) {
                    LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 70), StringDecoder.decode(new byte[]{}, 67) + e.getErrorCode() + StringCipher.decode(new byte[]{}, 148) + e.getErrorMsg());
                    item.reportError(String.valueOf(e.getErrorCode()), e.getErrorMsg());
                } else {
                    LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 16), StringCipher.decode(new byte[]{}, 47) + item.getAdType() + e.getErrorCode() + StringDecoder.decode(new byte[]{}, 10) + e.getErrorMsg());
                    item.reportBiddingError(String.valueOf(e.getErrorCode()), e.getErrorMsg());
                }
            }

            @Override
            public void onADReceive() {
                LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 25), StringCipher.decode(new byte[]{}, 66));
                String apkUrl = getBanner(BannerAd.this).getApkInfoUrl();
                // The extra-info entry is copied into the item only when it is non-empty.
                // Non-bidding items record the event with their own configured price.
                if (getBanner(BannerAd.this) != null && getBanner(BannerAd.this).getExtraInfo() != null) {
                    if (!TextUtils.isEmpty((String) getBanner(BannerAd.this).getExtraInfo().get(StringCipher.decode(new byte[]{}, 114)))) {
                        item.putExtra(StringDecoder.decode(new byte[]{}, 194), (String) getBanner(BannerAd.this).getExtraInfo().get(StringCipher.decode(new byte[]{}, 168)));
                        String info = StringDecoder.decode(new byte[]{}, 99) + apkUrl;
                        LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 141), info);
                        if (!item.isBidding()) {
                            EventReporter.recordEvent(item, apkUrl, "" + item.getPrice());
                        }
                    }
                }

                // For bidding, the view is looked up by slot rather than through the shared field.
                // A missing entry ends the bid with an error. Otherwise the ECPM is recorded, and
                // callbacks are registered: a win notifies the item, and a loss is reported
                // against the stored banners.
                if (item.isBidding()) {
                    UnifiedBannerView banner = (UnifiedBannerView) getBanners(BannerAd.this).get(item.getSlotId());
                    if (banner == null) {
                        item.reportBiddingError("", StringCipher.decode(new byte[]{}, 106));
                    } else {
                        EventReporter.recordEvent(item, apkUrl, banner.getECPM() + "");
                        item.setWinListener(new AdItem.AdCallback() {
                            @Override
                            public void onWin() {
                                LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 7), StringCipher.decode(new byte[]{}, 55));
                                item.notifyWin();
                            }

                            @Override
                            public void onFail() {
                                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 185), StringDecoder.decode(new byte[]{}, 67));
                                reportLoss(getBanners(BannerAd.this), item);
                            }
                        });
                        // An ECPM of -1 is treated as no price, so a bidding error is sent instead
                        // of a bid.
                        if (banner.getECPM() != -1) {
                            item.reportEcpm(banner.getECPM());
                        } else {
                            item.reportBiddingError("", StringCipher.decode(new byte[]{}, 135));
                        }
                    }
                }
            }

            @Override
            public void onADExposure() {
                // The item is marked exposed before the recorded events are flushed, and it is
                // marked shown only after that.
                String info = StringCipher.decode(new byte[]{}, 135) + item.getSlotId();
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 169), info);
                item.markExposed();
                EventReporter.flushRecords(item);
                item.markShown();
            }

            @Override
            public void onADClosed() {
                // Closing detaches the container and releases the item through the same path as an
                // explicit destroy.
                LogHelper.debugWithTrace(StringCipher.decode(new byte[]{}, 30), StringCipher.decode(new byte[]{}, 133));
                destroyBanner(item);
            }

            @Override
            public void onADClicked() {
                LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 72), StringDecoder.decode(new byte[]{}, 144));
                item.notifyClicked();
            }

            @Override
            public void onADLeftApplication() {

            }
        });
        banners.put(item.getSlotId(), banner);
        // A refresh of 0 turns off the SDK's own rotation, so each new ad has to come from another
        // load.
        banner.setRefresh(0);
        banner.loadAD();
    }

    /**
     * Only reports a loss over the stored banners to the base class; no load is started here.
     */
    public void requestBanner(final AdItem item) {
        reportLoss(banners, item);
    }

    public void showBanner(final AdItem item, ActivityHook activityHook) {
        // Without a live activity, the item gets an error and nothing is attached.
        if (activityHook == null || activityHook.getActivity() == null) {
            item.reportError("", StringDecoder.decode(new byte[]{}, 153));
            LogHelper.debugPlain(StringCipher.decode(new byte[]{}, 110), StringDecoder.decode(new byte[]{}, 42));
            return;
        }

        if (!item.isBidding()) {
            loadBanner(item);
        } else {
            // The view for a bidding item was loaded by reloadBanner, so only the win is signalled
            // here.
            reportWin(banners, item);
        }

        FrameLayout mBannerRootView = new FrameLayout(activityHook.getActivity());
        mBannerRootView.setBackgroundColor(Color.WHITE);
        mBannerRootView.setId(R.id.qcw);
        // A view for this slot must already be in banners at this point.
        mBannerRootView.addView(banners.get(item.getSlotId()), createLayoutParams(activityHook.getActivity()));
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(AdLayerManager.getInstance().getApplication(), 50));
        parentParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        activityHook.onViewEvent(mBannerRootView, StringCipher.decode(new byte[]{}, 240));
        // After this, the view is reachable only through layouts. destroyBanner therefore calls
        // destroy() only on slots that were loaded but never shown.
        banners.remove(item.getSlotId());
        layouts.put(item.getSlotId(), mBannerRootView);
    }

    /**
     * Safe to call when nothing was shown for the slot, since the lookups simply find no entry.
     */
    public void destroyBanner(final AdItem item) {
        AdViewUtils.detach(layouts.get(item.getSlotId()));
        layouts.remove(item.getSlotId());
        if (banners.get(item.getSlotId()) != null) {
            banners.get(item.getSlotId()).destroy();
        }
        item.release();
    }

    /**
     * Bidding items load here, ahead of showBanner. Non-bidding items only notify a win, because
     * their load happens in showBanner.
     */
    public void reloadBanner(AdItem item) {
        if (item.isBidding()) {
            loadBanner(item);
        } else {
            item.notifyWin();
        }
    }

    /**
     * Static accessors that let the anonymous listener reach this instance's shared state.
     */
    public static UnifiedBannerView getBanner(BannerAd item) {
        return item.banner;
    }

    public static SparseArray getBanners(BannerAd item) {
        return item.banners;
    }
}
