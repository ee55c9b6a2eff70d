/*
 * Hands out one of two lazily created, process-wide DeviceInfoProvider instances and applies the
 * enabled flag to it on every request.
 */
package com.kwad.sdk.core.info;

import com.kwad.sdk.core.log.Log2;

import app.codec.strings.runtime.decoder.StringDecoder;

public final class DeviceInfoFactory {
    private static DeviceInfoProvider sDetailedInstance;
    private static DeviceInfoProvider sMinimalInstance;

    // Providers are created lazily and reused on later calls.
    public static DeviceInfoProvider getProvider(boolean detailed, boolean enabled) {
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 56), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 78)).append(detailed).append(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 94)).append(enabled).toString());
        DeviceInfoProvider provider;
        // Each kind is created on its first request and then reused; setEnabled runs on every
        // call, so the latest caller's flag applies to the instance all earlier callers also hold.
        if (detailed) {
            if (sDetailedInstance == null) {
                sDetailedInstance = new DetailedDeviceInfo();
            }
            provider = sDetailedInstance;
        } else {
            if (sMinimalInstance == null) {
                sMinimalInstance = new MinimalDeviceInfo();
            }
            provider = sMinimalInstance;
        }
        provider.setEnabled(enabled);
        Log2.debug(StringDecoder.decodeString(new byte[]{}, 35), new StringBuilder(StringDecoder.decodeString(new byte[]{}, 239)).append(provider).toString());
        return provider;
    }
}
