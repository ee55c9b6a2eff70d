// Stand-in for the Kuaishou ad SDK (not part of this source): opens the page of an ad.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdPageLauncher {
    public static void launch(Context context, AdTemplate adTemplate) {
        AdWebViewActivityProxy.launch(context, adTemplate);
    }
}
