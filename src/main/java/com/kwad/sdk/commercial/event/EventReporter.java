/*
 * Turns ad playback, landing page, web page, card, text and image events into commercial report
 * requests. Each public method builds a fresh ReportInfo that carries one event name and hands it,
 * with the ad template, to the private report helper. That helper attaches the template to the
 * info and wraps both in a CommercialRequestBuilder with a fixed category, a 0.001 ratio,
 * parameters built from the template and two fixed tags. It then passes the builder to
 * CommercialDispatcher. Every public method catches any Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException rather than rethrowing it. The class keeps no state
 * between calls.
 */
package com.kwad.sdk.commercial.event;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import app.codec.strings.runtime.support.StringDecoder;

public final class EventReporter {
    /**
     * Mutates the passed info by setting its template before the request is built, so one info
     * object carries exactly one template. If commercialInfo were null, the first line would throw
     * NullPointerException, and the calling method's catch block would absorb it.
     */
    private static void report(AdTemplate adTemplate, CommercialInfo commercialInfo) {
        commercialInfo.setAdTemplate(adTemplate);
        // Category, ratio and both tags are identical for every event in this class. Requests from
        // here therefore differ only in the event name held by the info and, for reportWithFlag,
        // its flag.
        CommercialRequestBuilder commercialRequestBuilder =
                CommercialRequestBuilder.create()
                        .setCategory(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 251))
                        .setRatio(0.001)
                        .setParams(CommercialParamsBuilder.buildParams(adTemplate))
                        .setTags(StringDecoder.decodeString(new byte[]{}, 200),
                                StringDecoder.decodeString(new byte[]{}, 199)
                        )
                        .setInfo(commercialInfo);
        // Dispatch is the last step, after the builder is fully configured. The builder is a local
        // and is not kept once this call returns.
        CommercialDispatcher.dispatch(commercialRequestBuilder);
    }

    /**
     * Pattern shared by every public method below: create a new ReportInfo, set its event name,
     * and delegate to report. Because each call gets a new info object, no event data carries over
     * from one report to the next.
     */
    public static void reportPlayStart(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 6))
            );
        } catch (Throwable e) {
            // Any Throwable, including Errors, goes to the SDK exception reporter instead of being
            // rethrown. Callers in playback paths therefore need no try block of their own.
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPlayEnd(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 63))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPlayPause(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 18))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPlayResume(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 215))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Only the event name is sent for a playback error. No error code or message is set on the
     * info, and the ratio is the same 0.001 used for every other event here.
     */
    public static void reportPlayError(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 9))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoLoad(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 146))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoCache(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 145))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Skip, completion and replay follow the same single-field pattern. The only input taken from
     * the caller is the ad template, which report also uses to build the request parameters.
     */
    public static void reportVideoSkip(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 63))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoComplete(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 161))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVideoReplay(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 254))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Landing and web events below are built exactly like the playback events. Nothing about the
     * page itself is recorded, only the event name and the template.
     */
    public static void reportLandingOpen(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 197))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportLandingClose(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 65))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportWebLoad(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo.create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 228))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportWebError(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 15))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageStart(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 53))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPageEnd(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 68))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Card, text and image events also set only an event name. Any detail about what was shown or
     * clicked must already be on the ad template to reach the request.
     */
    public static void reportCardShow(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 225))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportCardClick(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 214))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportCardClose(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(StringDecoder.decodeString(new byte[]{}, 64))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTextShow(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 106))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTextClick(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 106))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportImageShow(AdTemplate adTemplate) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 95))
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The only method here that sets anything beyond the event name: isForeground is passed
     * through setFlag unchanged. Calls with true and with false produce reports that differ only
     * in that flag.
     */
    public static void reportWithFlag(AdTemplate adTemplate, boolean isForeground) {
        try {
            report(
                    adTemplate,
                    ReportInfo
                            .create()
                            .setEventName(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 93))
                            .setFlag(isForeground)
            );
        } catch (Throwable e) {
            // As in the other methods, a failure while building or dispatching is caught here, so
            // the flag value has no effect on error handling.
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
