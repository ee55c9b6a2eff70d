// Stand-in for the Kuaishou ad SDK (not part of this source): reports the clicks and steps of a reward ad.
package com.kwad.components.ad.reward.position;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.adlog.AdLog;
import com.kwad.sdk.core.adlog.track.AdLogInfoBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

public final class RewardReporter {
    public static void reportClick(AdTemplate adTemplate, @Nullable String tag, @Nullable String step,
            AdLogInfoBuilder builder, @Nullable JSONObject extData) {
        AdLog.reportClick(adTemplate, extData, builder);
    }

    public static void reportAdClick(AdTemplate adTemplate, @Nullable String tag, @Nullable String step,
            AdLogInfoBuilder builder, @Nullable JSONObject extData) {
        reportClick(adTemplate, tag, step, builder, extData);
    }

    public static void reportTrack(AdTemplate adTemplate, @Nullable String tag, @Nullable String step,
            AdLogInfoBuilder builder, @Nullable JSONObject extData) {
        AdLog.report(adTemplate, extData, builder);
    }

    public static void reportAdLog(boolean success, AdTemplate adTemplate, @Nullable JSONObject extData,
            @Nullable AdLogInfoBuilder builder) {
        if (success) {
            AdLog.report(adTemplate, extData, builder);
        }
    }
}
