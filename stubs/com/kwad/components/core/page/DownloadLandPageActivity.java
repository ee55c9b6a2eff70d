// Stand-in for the Kuaishou ad SDK (not part of this source): the landing page of a download ad.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class DownloadLandPageActivity {
    public static void launch(Context context, AdTemplate adTemplate, boolean fromPlayable) {
        AdWebViewActivityProxy.launch(context, adTemplate);
    }
}
