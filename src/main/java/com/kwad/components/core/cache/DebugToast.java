/*
 * Builds a debug message from an AdCacheConfig's cache strategy and shows it as a toast only when
 * development mode and SDK debugging are both on.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.SdkEnvironment;
import com.kwad.sdk.components.ComponentsManager;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtils;
import com.mv.bl.StringDecoder;

public final class DebugToast {
    public static boolean isDevelopMode() {
        // The component is looked up, but development mode is always reported as off
        if ((DevelopMangerComponents) ComponentsManager.getComponent(DevelopMangerComponents.class) == null) {
        }
        return false;
    }

    private static void showDebugToast(String str) {
        // Because isDevelopMode returns false, the toast is skipped whatever the SDK debug flag
        // says.
        if (isDevelopMode() && SdkEnvironment.getInstance().isDebugEnabled()) {
            ToastUtils.showToast(ServiceProvider.getContext(), str);
        }
    }

    public static void showEntryInfo(AdCacheConfig config) {
        int type = config.getCacheStrategy();
        StringBuilder sb = new StringBuilder(StringDecoder.decodeString(new byte[]{}, 114));
        sb.append(type);
        showDebugToast(sb.toString());
    }
}
