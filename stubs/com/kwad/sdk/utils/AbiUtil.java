// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

public final class AbiUtil {
    public static boolean isArm64(Context context) {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0 && Build.SUPPORTED_64_BIT_ABIS[0].startsWith("arm64");
    }
}
