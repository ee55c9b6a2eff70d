/*
 * Reports tagged extra records for an ad; each carries a tag, an extra string, two indexes and a
 * status code. reportPair sends status 1 and reportWithExtras sends status 2, both through the
 * two-argument report, which fixes isError to false. reportPairError sends status 4 with isError
 * true, error code 100006 and a message, and reportSimple is a shortcut into that error path. The
 * three-argument report sets the template on the info and dispatches it with a fixed category and
 * tags.
 */
package com.kwad.sdk.commercial.extra;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import app.codec.strings.runtime.support.StringDecoder;

public final class ExtraReporter {
    /**
     * Delegates with isError false, so every record routed through here gets the 0.01 ratio.
     */
    private static void report(AdTemplate adTemplate, CommercialInfo commercialInfo) {
        report(adTemplate, false, commercialInfo);
    }

    public static void reportWithExtras(AdTemplate adTemplate
            , String tag, String extra, int index, int index2) {
        try {
            report(adTemplate, ExtraInfo.create()
                    .setStatus(2)
                    .setTag(tag)
                    .setExtra(extra)
                    .setIndex(index)
                    .setSecondIndex(index2)
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * isError affects only the ratio: 0.1 for reportPairError, and so for reportSimple, and 0.01
     * for reportPair and reportWithExtras. Category, tags and parameters are the same in both
     * cases.
     */
    private static void report(AdTemplate adTemplate, boolean isError, CommercialInfo commercialInfo) {
        commercialInfo.setAdTemplate(adTemplate);
        CommercialRequestBuilder commercialRequestBuilder =
                CommercialRequestBuilder.create()
                        .setCategory(StringDecoder.decodeString(new byte[]{}, 75))
                        .setRatio(isError ? 0.1 : 0.01)
                        .setParams(CommercialParamsBuilder.buildParams(adTemplate))
                        .setTags(StringDecoder.decodeString(new byte[]{}, 0),
                                com.mv.bl.StringDecoder.decodeString(new byte[]{}, 55)
                        )
                        .setInfo(commercialInfo);
        CommercialDispatcher.dispatch(commercialRequestBuilder);
    }

    public static void reportSimple(AdTemplate adTemplate, String tag, int index, int index2) {
        try {
            // Passes an empty string as the tag, the caller's tag as the extra, and a fixed
            // description. The record therefore goes out with status 4, error code 100006 and the
            // 0.1 ratio.
            reportPairError(adTemplate, "", tag, index, index2, StringDecoder.decodeString(new byte[]{}, 237));
        } catch (Throwable e) {
            // reportPairError catches its own exceptions, so this catch mainly covers a failure
            // while computing the description argument.
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPair(AdTemplate adTemplate
            , String tag, String extra, int index, int index2) {
        try {
            report(adTemplate, ExtraInfo.create()
                    .setStatus(1)
                    .setTag(tag).
                            setExtra(extra)
                    .setIndex(index)
                    .setSecondIndex(index2)
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPairError(AdTemplate adTemplate
            , String tag, String extra, int index, int index2, String description) {
        try {
            report(adTemplate, true, ExtraInfo.create()
                    .setStatus(4)
                    .setTag(tag).
                            setExtra(extra)
                    .setIndex(index)
                    .setSecondIndex(index2)
                    .setErrorCode(100006)
                    .setErrorMsg(description)
            );
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }

}
