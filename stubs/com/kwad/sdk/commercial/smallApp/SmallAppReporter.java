// Stands in for the Kuaishou ad SDK (not part of this source): logs the steps of a jump to a mini program.
package com.kwad.sdk.commercial.smallApp;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class SmallAppReporter {
    private static void report(AdTemplate template, JumpFrom from, int status, String appId, String originId, String url,
            String error) {
        b event = new b();
        event.status = status;
        event.url = url;
        event.atf = from == null ? null : from.name();
        event.atK = appId;
        event.atL = originId;
        event.atm = error;
        CommercialDispatcher.dispatch(CommercialRequestBuilder.create().setEventName("small_app_jump")
                .setSampleRate(1.0).setParams(CommercialParamsBuilder.build(template)).setInfo(event));
    }

    private static void report(AdTemplate template, JumpFrom from, int status, AdInfo.SmallAppJumpInfo info, String error) {
        report(template, from, status, info == null ? null : info.mediaSmallAppId, info == null ? null : info.originId,
                info == null ? null : info.smallAppJumpUrl, error);
    }

    public static void reportJumpStart(AdTemplate template, JumpFrom from, AdInfo.SmallAppJumpInfo info) {
        report(template, from, 1, info, null);
    }

    public static void reportJumpSuccess(AdTemplate template, JumpFrom from, AdInfo.SmallAppJumpInfo info) {
        report(template, from, 2, info, null);
    }

    public static void reportJumpFailed(AdTemplate template, JumpFrom from, AdInfo.SmallAppJumpInfo info, String error) {
        report(template, from, 3, info, error);
    }

    public static void reportAppInBackground(AdTemplate template, JumpFrom from, String appId, String originId, String url) {
        report(template, from, 4, appId, originId, url, null);
    }
}
