// Stands in for the Kuaishou ad SDK (not part of this source).
package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class TemplateUtils {
    // The click is reported as it happens, so its time is now.
    public static long getClickTimeMs(AdTemplate adTemplate) {
        return System.currentTimeMillis();
    }
}
