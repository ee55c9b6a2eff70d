// Stand-in for the Kuaishou ad SDK (not part of this source): records the steps of a reward ad's page in its
// monitor info and logs them.
package com.kwad.components.ad.reward.monitor;

import androidx.annotation.Nullable;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

public final class RewardMonitor {
    private static final String TAG = "RewardMonitor";

    private static void log(String stage, RewardMonitorInfo info) {
        Log2.debug(TAG, stage + info.toJson());
    }

    public static void report(RewardMonitorInfo info, String stage) {
        info.subStage = stage;
        log(stage, info);
    }

    public static void report(RewardMonitorInfo info, String stage, String url, long durationMs) {
        info.videoUrl = url;
        info.renderDuration = durationMs;
        report(info, stage);
    }

    public static void report(@Nullable AdTemplate adTemplate, RewardMonitorInfo info, String stage, String url) {
        info.videoUrl = url;
        report(info, stage);
    }

    public static void report(@Nullable AdTemplate adTemplate, RewardMonitorInfo info, String stage, String url,
            long durationMs, int pageStatus) {
        info.pageStatus = pageStatus;
        report(info, stage, url, durationMs);
    }

    public static void reportPageLoaded(@Nullable AdTemplate adTemplate, int pageScene, String stage, String url,
            long durationMs, int pageStatus) {
        RewardMonitorInfo info = new RewardMonitorInfo();
        info.adSceneType = pageScene;
        report(adTemplate, info, stage, url, durationMs, pageStatus);
    }

    public static void reportPlayStart(@Nullable SceneImpl scene, @Nullable AdTemplate adTemplate, long pageEnterTime) {
        RewardMonitorInfo info = new RewardMonitorInfo();
        info.currentDuration = System.currentTimeMillis() - pageEnterTime;
        report(info, "playStart");
    }

    public static void reportPlayError(@Nullable SceneImpl scene, @Nullable AdTemplate adTemplate, int playerType,
            int errorCode, long errorExtra) {
        RewardMonitorInfo info = new RewardMonitorInfo();
        info.operationType = playerType;
        info.interceptReason = errorCode + ":" + errorExtra;
        report(info, "playError");
    }

    public static void reportTkRenderFail(@Nullable AdTemplate adTemplate, TKRenderFailReason reason) {
        RewardMonitorInfo info = new RewardMonitorInfo();
        info.tkRenderType = reason.ordinal();
        report(info, "tkRenderFail");
    }
}
