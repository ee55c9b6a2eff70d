// Stand-in for the Kuaishou ad SDK (not part of this source): the landing page of an ad. It opens the ad's
// page URL in the browser.
package com.kwad.components.core.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdWebViewActivityProxy {
    public static final class LaunchParams {
        private final int pageType;
        private final String pageSource;

        public LaunchParams(int pageType, String pageSource) {
            this.pageType = pageType;
            this.pageSource = pageSource;
        }

        public int getPageType() {
            return pageType;
        }

        public String getPageSource() {
            return pageSource;
        }
    }

    public static boolean launch(Context context, AdTemplate adTemplate) {
        String url = AdInfoHelper.getH5PageUrl(AdTemplateHelper.getAdInfo(adTemplate));
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
            return false;
        }
    }
}
