/*
 * Declares the reward-ad configuration entries as static config items, each built during class
 * initialization from a key decoded from bytes and a default value. A few getters return the
 * current values of selected items, and the empty init method is the hook that loads the class so
 * every item exists before any getter is used.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;
import com.mv.bl.StringDecoder;

public final class RewardConfig {
    public static IntConfigItem rewardTypeConfig = new IntConfigItem(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 47), 0);
    public static IntConfigItem maxCountdownSeconds = new IntConfigItem(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 188), 15);
    public static IntConfigItem closeButtonDelay = new IntConfigItem(StringDecoder.decodeString(new byte[] {}, 114), 0);
    public static BooleanConfigItem enableSkipOnEnd = new BooleanConfigItem(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 12), false);
    public static StringConfigItem rewardTitleTemplate = new StringConfigItem(StringDecoder.decodeString(new byte[] {}, 154), "");
    public static StringConfigItem rewardSubtitleTemplate = new StringConfigItem(StringDecoder.decodeString(new byte[] {}, 49), "");
    public static IntConfigItem showCountdownDelay = new IntConfigItem(StringDecoder.decodeString(new byte[] {}, 169), 0);
    public static IntConfigItem exitDelayMs = new IntConfigItem(StringDecoder.decodeString(new byte[] {}, 191), 0);
    public static IntConfigItem retryCount = new IntConfigItem(StringDecoder.decodeString(new byte[] {}, 87), 0);
    public static IntConfigItem autoCloseTimeout = new IntConfigItem(StringDecoder.decodeString(new byte[] {}, 227), 3000);
    public static IntConfigItem loopCount = new IntConfigItem(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 155), 1);
    public static FloatConfigItem rewardRatio = new FloatConfigItem(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 206), 0.0f);
    public static BooleanConfigItem enableFullscreenVideo = new BooleanConfigItem(StringDecoder.decodeString(new byte[] {}, 6), false);
    public static IntConfigItem minWatchSeconds = new IntConfigItem(StringDecoder.decodeString(new byte[] {}, 41), 0);
    public static BooleanConfigItem showPlayableEndCard = new BooleanConfigItem(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 145), false);
    public static IntConfigItem pageCountLimit = new IntConfigItem(StringDecoder.decodeString(new byte[] {}, 242), 0);
    public static BooleanConfigItem enableTimerPause = new BooleanConfigItem(app.codec.strings.StringDecoder.decodeString(new byte[] {}, 188), false);
    public static BooleanConfigItem enableAutoPlayNext = new BooleanConfigItem(StringDecoder.decodeString(new byte[] {}, 235), false);

    /**
     * The body is empty; the call matters only because invoking a static method runs this class's
     * static initializers, creating all the items above in declaration order, and the annotation
     * names SdkConfigHelper's initConfigList as the caller.
     */
    @InvokeBy(invokerClass = SdkConfigHelper.class, methodId = "initConfigList")
	public static void init() {}

    /**
     * Reads maxCountdownSeconds, whose default passed at construction is 15.
     */
    public static int getCountdownSeconds() {
        return maxCountdownSeconds.getValue();
    }

    /**
     * The task target is taken from minWatchSeconds (default 0), not from a separate target item.
     */
    public static int getTaskTarget() {
        return minWatchSeconds.getValue();
    }

    /**
     * The adInfo argument is not read, so every ad gets the same value from rewardTypeConfig,
     * whose default is 0.
     */
    public static int getTaskType(AdInfo adInfo) {
        return rewardTypeConfig.getValue();
    }

    /**
     * True whenever the ad carries product info, even if that info has no coupons;
     * CouponDialog.CouponViewData.fromTemplate separately returns null for a missing or empty
     * coupon list.
     */
    public static boolean isCouponEnabled(AdInfo adInfo) {
        return AdInfoHelper.getAdProductInfo(adInfo) != null;
    }
}
