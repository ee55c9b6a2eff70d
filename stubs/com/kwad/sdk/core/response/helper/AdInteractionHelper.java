// Stands in for the Kuaishou ad SDK (not part of this source): whether a splash ad takes a second action.
package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public class AdInteractionHelper {
    // The splash may be clicked anywhere when the ad allows full-screen clicks.
    public static boolean isSecondaryActionEnabled(AdTemplate template) {
        AdInfo.AdSplashInfo info = AdTemplateHelper.getAdInfo(template).adSplashInfo;
        return info != null && info.fullScreenClickSwitch == 1;
    }
}
