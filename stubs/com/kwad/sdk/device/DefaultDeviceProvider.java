// Stands in for the Kuaishou ad SDK (not part of this source): the device ids as DeviceIdentity's info JSON;
// the Android id from the system settings, the rest unknown here (no phone-state permission, no vendor OAID service).
package com.kwad.sdk.device;

import android.content.Context;
import android.provider.Settings;

public class DefaultDeviceProvider implements DeviceProvider {
    private final Context context;

    public DefaultDeviceProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    private static String unknown() {
        return DeviceIdentity.buildInfoJson(false, "", 2);
    }

    @Override public String getImei() { return unknown(); }
    @Override public String getMeid() { return unknown(); }
    @Override public String getIccId() { return unknown(); }
    @Override public String getOaid() { return unknown(); }

    @Override
    public String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? unknown() : DeviceIdentity.buildInfoJson(true, id, 1);
    }
}
