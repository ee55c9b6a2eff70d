/*
 * An abstract FrameLayout that hosts one native ad and serves as its BannerAdController. The
 * constructor keeps the NativeAdInfo and, only when it carries an AdItem, caches that item and
 * calls the subclass's initViews. showAd passes control to the subclass's prepareAd, and
 * subclasses supply resources, view binding and load callbacks through the abstract methods.
 * closeAd tears down the animation, child views and slot list, and on a full close also notifies
 * the listener, reports to the AdItem and drops references. onClick may schedule a delayed release
 * of the item's index.
 */
package app.sdk.ad.nativead.view;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velraria.DeviceInfo;
import com.mv.bl.StringDecoder;

import app.codec.text.strings.decode.TextDecoder;
import app.util3.LogHelper;
import app.util3.UiThread;
import ad.bridge.ActivityHook;
import ad.bridge.AdItem;
import ad.bridge.NativeDispatchProxy;
import app.nativead.core.NativeAdInfo;
import app.nativead.core.ViewBinder;
import app.config3.RemoteConfig;
import app.ads.sdk.SdkManager;
import ad.banner.view.BannerAdController;
import ad.banner.view.CloseListener;
import ad.view.AdViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class FragmentBase extends FrameLayout implements BannerAdController {

    public List<AdItem> adItems;

    public NativeAdInfo nativeAdInfo;
    public AnimatorSet animatorSet;
    public ViewBinder.Builder builder;
    public AdItem adItem;
    public List<NativeAdInfo> nativeAdInfos;

    /**
     * Created at construction so closeAd can always clear it, even when initViews never ran.
     */
    public List<View> slot = new ArrayList<>();

    public boolean resourcesSet;

    public Bitmap imageBitmap;

    public CloseListener closeListener;

    public FragmentBase(@NonNull Context context, NativeAdInfo nativeAdInfo) {
        this(context, null, nativeAdInfo);
    }

    public FragmentBase(@NonNull Context context, @Nullable AttributeSet attrs, NativeAdInfo nativeAdInfo) {
        this(context, attrs, 0, nativeAdInfo);
    }

    /**
     * initViews runs inside the superclass constructor, so subclass fields with initializers are
     * not yet assigned when it executes. When nativeAdInfo is null or has no AdItem, adItem stays
     * null and showAd later refuses to show.
     */
    public FragmentBase(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, NativeAdInfo nativeAdInfo) {
        super(context, attrs, defStyleAttr);
        this.nativeAdInfo = nativeAdInfo;
        if (nativeAdInfo != null && nativeAdInfo.getAdItem() != null) {
            this.nativeAdInfo = nativeAdInfo;
            this.adItem = nativeAdInfo.getAdItem();
            initViews();
        }
    }

    @Override
    public void closeAd() {
        // The listener-facing close is always a full close, action type 1.
        closeAd(1);
    }

    /**
     * Any actionType other than 1 only clears the animation, child views, slot list and bitmap
     * reference, leaving the listener, adItem, builder and nativeAdInfo set.
     */
    public void closeAd(int actionType) {
        try {
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet = null;
            }
        } catch (Exception e) {
            LogHelper.logDebugWithThrowable(TextDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 96), e);
        }

        // Each teardown stage has its own try block, so a failure in one stage is logged and the
        // following stages still run.
        try {
            removeAllViews();
            AdViewUtils.recycleView(this);
            slot.clear();
        } catch (Exception e) {
            LogHelper.logDebugWithThrowable(StringDecoder.decode(new byte[]{}, 52), TextDecoder.decode(new byte[]{}, 115), e);
        }

        // Only this field's reference is dropped; the bitmap is not recycled here.
        if (imageBitmap != null && !imageBitmap.isRecycled()) {
            imageBitmap = null;
        }

        // A full close notifies the listener, reports the close and drops all references
        if (actionType == 1) {
            try {
                if (closeListener != null) {
                    closeListener.onClose();
                }

                if (adItem != null) {
                    // An item whose index is -1 is not dismissed; instead close, dismiss and
                    // cancel events are reported directly at the item's position, in that order.
                    // finish runs in both cases.
                    if (adItem.getIndex() != -1) {
                        adItem.dismiss();
                    } else {
                        AdItem.report(adItem.getField(StringDecoder.decode(new byte[]{}, 246)), AdItem.AdEvent.CLOSE, adItem.getPosition());
                        AdItem.report(adItem.getField(TextDecoder.decode(new byte[]{}, 77)), AdItem.AdEvent.DISMISS, adItem.getPosition());
                        AdItem.report(adItem.getField(StringDecoder.decode(new byte[]{}, 14)), AdItem.AdEvent.CANCEL, adItem.getPosition());
                    }
                    adItem.finish();
                }
            } catch (Exception e) {
                LogHelper.logDebugWithThrowable(TextDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 8), e);
            }
            // Kept in a separate try so nativeAdInfo is destroyed and the references cleared even
            // if the listener or the reporting threw.
            try {
                if (nativeAdInfo != null) {
                    nativeAdInfo.destroy();
                    nativeAdInfo = null;
                }
                closeListener = null;
                builder = null;
                adItem = null;
            } catch (Exception e) {
                LogHelper.logDebugWithThrowable(TextDecoder.decode(new byte[]{}, 198), StringDecoder.decode(new byte[]{}, 99), e);
            }
        }
    }

    public abstract void initViews();

    @Override
    public void setOnCloseListener(CloseListener listener) {
        closeListener = listener;
    }

    public abstract String getTypeTag();

    public abstract boolean shouldLoadOnCreate();

    public abstract void setAdResources(ActivityHook resourceInfo);

    public abstract void prepareAd(ActivityHook params);

    public abstract void registerView(ViewBinder viewBinder);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    public abstract void notifyAdLoaded(ActivityHook params, String field);

    @Override
    public void showAd(ActivityHook params) {
        // Covers the case where the constructor got no AdItem; the call is logged and ignored.
        if (this.adItem == null) {
            LogHelper.debug(TextDecoder.decode(new byte[]{}, 13), TextDecoder.decode(new byte[]{}, 139));
            return;
        }
        // A view that already has a parent cannot be added to another one, so an error is reported
        // through the item instead of preparing the ad again.
        if (getParent() != null) {
            LogHelper.debug(StringDecoder.decode(new byte[]{}, 134), StringDecoder.decode(new byte[]{}, 56) + this);
            adItem.reportError(StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 38), "", "");
        } else {
            this.prepareAd(params);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick() {
        try {
            String deviceId = DeviceInfo.getDeviceId2();
            ArrayMap<String, String> extras = this.adItem.getExtras();
            // True only when extras exist, are non-empty and one specific entry equals an expected
            // value; null or empty extras give false.
            boolean extrasMatch = extras != null && extras.size() > 0 && TextUtils.equals(extras.get(StringDecoder.decode(new byte[]{}, 244)), TextDecoder.decode(new byte[]{}, 169));
            LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 206), TextDecoder.decode(new byte[]{}, 156) + extrasMatch);
            LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 246) + deviceId);
            // Release is the default. It is withheld only when the device id is non-empty,
            // contains a given substring and the extras do not match.
            boolean releaseEnabled = true;
            if (!TextUtils.isEmpty(deviceId) && deviceId.contains(StringDecoder.decode(new byte[]{}, 30)) && !extrasMatch) {
                // Here the remote config decides; without a config the release is skipped
                releaseEnabled = false;
                RemoteConfig config = SdkManager.instance().getActiveConfig();
                if (config != null) {
                    String configJson = config.getConfigJson();
                    if (!TextUtils.isEmpty(configJson)) {
                        JSONObject jsonObject = new JSONObject(configJson);
                        // optInt yields 0 for a missing key, so only a flag of exactly 1
                        // re-enables release; 0 or an absent key leaves it off. Malformed JSON
                        // throws, and the outer catch then skips the release.
                        int configFlag = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 19));
                        LogHelper.debugWithTrace(TextDecoder.decode(new byte[]{}, 119), TextDecoder.decode(new byte[]{}, 100) + configFlag);
                        releaseEnabled = configFlag == 1;
                    }
                }
            }
            LogHelper.debugWithTrace(StringDecoder.decode(new byte[]{}, 186), TextDecoder.decode(new byte[]{}, 236) + releaseEnabled);
            if (releaseEnabled) {
                // The release runs 500 ms later. adItem is checked again inside because a full
                // closeAd in that window sets it to null, and then nothing is released.
                UiThread.postDelayed2(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (adItem != null) {
                                NativeDispatchProxy.getInstance().release(adItem.getIndex());
                            }
                        } catch (Throwable ex3) {
                            ex3.printStackTrace();
                            LogHelper.debug(StringDecoder.decode(new byte[]{}, 243), TextDecoder.decode(new byte[]{}, 231) + ex3);
                        }
                    }
                }, 500L);
            }
        } catch (Throwable throwable) {
            // Any failure in the click path is only printed; the click is otherwise ignored.
            throwable.printStackTrace();
        }
    }

}
