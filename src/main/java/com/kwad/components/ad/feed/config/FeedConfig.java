/*
 * Declares two feed settings, a boolean defaulting to false and an int defaulting to 0, each keyed
 * by a decoded string; init has no body.
 */
package com.kwad.components.ad.feed.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfigHelper;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.StringDecoder;

public final class FeedConfig {

    public static BooleanConfigItem feedBooleanConfig = new BooleanConfigItem(StringDecoder.decodeString(new byte[]{}, 131), false);

    public static IntConfigItem feedIntConfig = new IntConfigItem(ByteStringDecoder.decode(new byte[]{}, 221), 0);

    /**
     * The annotation marks this empty method as called from SdkConfigHelper's initConfigList.
     */
    @InvokeBy(invokerClass = SdkConfigHelper.class, methodId = "initConfigList")
    public static void init() {
    }
}
