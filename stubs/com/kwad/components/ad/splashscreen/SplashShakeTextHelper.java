// Stand-in for the Kuaishou ad SDK (not part of this source): the texts of a splash ad's shake prompt.
package com.kwad.components.ad.splashscreen;

import androidx.annotation.Nullable;

import com.kwad.components.core.smallapp.jump.ApkDownloadHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class SplashShakeTextHelper {
    private final String subText;
    private final int style;

    private SplashShakeTextHelper(String subText, int style) {
        this.subText = subText;
        this.style = style;
    }

    public static SplashShakeTextHelper create(AdTemplate adTemplate, AdInfo adInfo,
            @Nullable ApkDownloadHelper apkDownloadHelper, int style) {
        return new SplashShakeTextHelper(AdInfoHelper.getAdActionDescription(adInfo), style);
    }

    public String getSubText() {
        return subText;
    }

    public int getStyle() {
        return style;
    }
}
