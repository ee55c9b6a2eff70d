// Stands in for the Kuaishou ad SDK (not part of this source): an OAID the host may hand the SDK.
package com.kwad.sdk.utils;

import android.text.TextUtils;

public final class OaidOverride {
    private static String value;

    public static void setValue(String oaid) {
        value = oaid;
    }

    public static boolean isEnabled() {
        return !TextUtils.isEmpty(value);
    }

    public static String getValue() {
        return value;
    }
}
