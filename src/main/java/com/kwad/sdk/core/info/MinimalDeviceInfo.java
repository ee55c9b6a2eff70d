/*
 * Reports only the package name and display density as its parameter string, with an empty prefix
 * and user agent.
 */
package com.kwad.sdk.core.info;

import android.content.Context;

import com.kwad.sdk.utils.DisplayUtils;

import app.codec.strings.runtime.decoder.StringDecoder;

public final class MinimalDeviceInfo implements DeviceInfoProvider {
    @Override
    public final String getParams(Context context) {
        return new StringBuilder(StringDecoder.decodeString(new byte[]{}, 77)).append(context.getPackageName()).append(StringDecoder.decodeString(new byte[]{}, 148)).append(DisplayUtils.getDensity(context)).toString();
    }

    @Override
    public final String getPrefix() {
        return "";
    }

    @Override
    public final String getUserAgent(Context context) {
        return "";
    }

    /**
     * The flag is ignored, so DeviceInfoFactory's enabled setting changes nothing for this
     * provider.
     */
    @Override
    public final void setEnabled(boolean enabled) {
    }
}
