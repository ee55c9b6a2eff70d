/*
 * Declares the interstitial settings as static config items, each built from a decoded key and a
 * second constructor value. The class holds only shared global state, and other code reads these
 * items.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntegerConfigItem;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

public final class InterstitialConfig {

    public static IntegerConfigItem dailyLimitEnabled = new IntegerConfigItem(TextDecoder.decodeString(new byte[]{}, 193), 0);
    public static IntegerConfigItem dailyShowLimit = new IntegerConfigItem(StringDecoder.decodeString(new byte[]{}, 174), 0);
    public static IntegerConfigItem limitWindowDays = new IntegerConfigItem(StringDecoder.decodeString(new byte[]{}, 17), 1);
    public static IntegerConfigItem closeLimitSwitch = new IntegerConfigItem(StringDecoder.decodeString(new byte[]{}, 67), 0);
    public static IntegerConfigItem maxShowCount = new IntegerConfigItem(TextDecoder.decodeString(new byte[]{}, 90), 999);
    public static IntegerConfigItem maxCloseCount = new IntegerConfigItem(TextDecoder.decodeString(new byte[]{}, 152), 0);
    public static BooleanConfigItem preloadEnabled = new BooleanConfigItem(TextDecoder.decodeString(new byte[]{}, 237), false);
    public static IntegerConfigItem resetOnNewDay = new IntegerConfigItem(TextDecoder.decodeString(new byte[]{}, 105), 0);
    public static IntegerConfigItem minIntervalCount = new IntegerConfigItem(TextDecoder.decodeString(new byte[]{}, 174), 3);

    /**
     * The body is empty. Calling it from initConfigList forces this class to load, which runs the
     * static field initializers above and creates every item.
     */
    @InvokeBy(
            invokerClass = SdkConfigHelper.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }

    // only the action button and the video take clicks, unless the server switches this on
    public static boolean isDirectClickEnabled() {
        // Returns a constant false and reads none of the items above.
        return false;
    }

}
