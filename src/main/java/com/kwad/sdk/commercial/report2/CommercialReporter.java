/*
 * Dispatches commercial lifecycle events for an ad. Each public method builds an EventBuilder with
 * a fixed status plus the caller's type and detail: statuses 1, 2, 4 and 5 for normal stages, and
 * 3 and 6 for errors. Normal stages go through reportDirect with sample rate 0.01, while the error
 * methods call sendReport directly with rate 0.1. sendReport attaches the AdTemplate and
 * dispatches under one category and a fixed tag pair. Every public method swallows any Throwable
 * by passing it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.report2;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.StringDecoder;

public final class CommercialReporter {
    public static void reportStageOne(final AdTemplate adTemplate, int type, String detail) {
        try {
            reportDirect(adTemplate, EventBuilder.create().setStatus(1).setDetail(detail).setType(type));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStageTwo(final AdTemplate adTemplate, int type, String detail) {
        try {
            reportDirect(adTemplate, EventBuilder.create().setStatus(2).setDetail(detail).setType(type));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStageFour(final AdTemplate adTemplate, int type, String detail) {
        try {
            reportDirect(adTemplate, EventBuilder.create().setStatus(4).setDetail(detail).setType(type));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportStageFive(final AdTemplate adTemplate, int type, String detail) {
        try {
            reportDirect(adTemplate, EventBuilder.create().setStatus(5).setDetail(detail).setType(type));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportError(final AdTemplate adTemplate, int type, String detail, String errorMsg) {
        try {
            // Always reports status 3 with the fixed error code 100009. Callers that need their
            // own code use reportErrorWithCode, which reports status 6.
            sendReport(adTemplate, true, EventBuilder.create().setStatus(3).setDetail(detail).setType(type).setErrorCode(100009).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportErrorWithCode(final AdTemplate adTemplate, int type, String detail, int errorCode, String errorMsg) {
        try {
            sendReport(adTemplate, true, EventBuilder.create().setStatus(6).setDetail(detail).setType(type).setErrorCode(errorCode).setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void reportDirect(final AdTemplate adTemplate, final CommercialInfo commercialInfo) {
        sendReport(adTemplate, false, commercialInfo);
    }

    private static void sendReport(final AdTemplate adTemplate, boolean isError, final CommercialInfo commercialInfo) {
        // The template is set on the info before dispatch so the payload carries the ad's fields
        // alongside the params built from the same template.
        commercialInfo.setAdTemplate(adTemplate);
        // Unlike FilteredReporter, no keyword filter runs here, and errors and normal stages share
        // one category. Only the rate differs, at 0.1 against 0.01.
        CommercialDispatcher.dispatch(CommercialRequestBuilder.create().setCategory(StringDecoder.decode(new byte[]{}, 189)).setSampleRate(isError ? 0.1d : 0.01d).setParams(CommercialParamsBuilder.fromTemplate(adTemplate)).setTags(StringDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 165)).setInfo(commercialInfo));
    }
}
