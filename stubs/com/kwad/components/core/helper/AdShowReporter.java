// Stand-in for the Kuaishou ad SDK (not part of this source): reports an ad's show once.
package com.kwad.components.core.helper;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class AdShowReporter {
    private static final AdShowReporter INSTANCE = new AdShowReporter();

    public static AdShowReporter getInstance() {
        return INSTANCE;
    }

    public void reportShow(AdTemplate adTemplate, @Nullable JSONObject extra, @Nullable AdLogInfoBuilder builder) {
        if (adTemplate.mPvReported) {
            return;
        }
        adTemplate.mPvReported = true;
        AdLog.reportShow(adTemplate);
    }
}
