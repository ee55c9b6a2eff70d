/*
 * Sends feed ad show and click events through the same pipeline as EventReporter. Each public
 * method builds a ReportInfo with one event name. The private report sets the ad template on that
 * info, wraps it in a CommercialRequestBuilder with this class's own fixed category and tags and a
 * 0.001 ratio, and dispatches it. Failures are caught per call and passed to
 * ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import app.codec.strings.runtime.support.StringDecoder;

public final class FeedReporter {
    /**
     * Sets the template on the info before building, as the other reporters do, so the info is
     * complete when handed to setInfo.
     */
    private static void report(AdTemplate adTemplate, CommercialInfo commercialInfo) {
        commercialInfo.setAdTemplate(adTemplate);
        CommercialRequestBuilder commercialRequestBuilder =
                CommercialRequestBuilder.create()
                        .setCategory(StringDecoder.decodeString(new byte[]{}, 17))
                        .setRatio(0.001)
                        .setParams(CommercialParamsBuilder.buildParams(adTemplate))
                        .setTags(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 174),
                                com.mv.bl.StringDecoder.decodeString(new byte[]{}, 140)
                        )
                        .setInfo(commercialInfo);
        CommercialDispatcher.dispatch(commercialRequestBuilder);
    }

    public static void reportFeedShow(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 214))
            );
        } catch (Throwable e) {
            // Catching Throwable here keeps a reporting failure from reaching the code that
            // handles the feed show.
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportFeedClick(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo.create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 162))
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
