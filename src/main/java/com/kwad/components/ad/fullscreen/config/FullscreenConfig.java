/*
 * Declares three integer settings read through the SDK config system, with defaults of 0, 5 and 0,
 * all created once when the class is initialized.
 */
package com.kwad.components.ad.fullscreen.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.item.IntegerConfigItem;
import com.mv.bl.StringDecoder;

public final class FullscreenConfig {

    public static IntegerConfigItem dayCountConfig;
    public static IntegerConfigItem maxCountConfig;
    public static IntegerConfigItem intervalConfig;

    static {
        dayCountConfig = new IntegerConfigItem(StringDecoder.decodeString(new byte[]{}, 175), 0);
        maxCountConfig = new IntegerConfigItem(StringDecoder.decodeString(new byte[]{}, 103), 5);
        intervalConfig = new IntegerConfigItem(StringDecoder.decodeString(new byte[]{}, 94), 0);
    }

    /**
     * The body is empty, but calling it forces class initialization, which runs the static block;
     * the annotation names SdkConfigHelper.initConfigList as its caller.
     */
    @InvokeBy(
            invokerClass = SdkConfigHelper.class,
            methodId = "initConfigList"
    )
    public static void init() {
    }


}
