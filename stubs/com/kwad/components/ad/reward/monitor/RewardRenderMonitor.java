// Stand-in for the Kuaishou ad SDK (not part of this source): logs the render failures of a reward ad.
package com.kwad.components.ad.reward.monitor;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

public final class RewardRenderMonitor {
    public static void reportRenderFail(@Nullable AdTemplate adTemplate, TKRenderFailReason reason) {
        RewardMonitor.reportTkRenderFail(adTemplate, reason);
    }

    public static void reportPlayFail(@Nullable SceneImpl scene, @Nullable AdTemplate adTemplate) {
        RewardMonitor.reportPlayError(scene, adTemplate, 0, 0, 0);
    }
}
