/*
 * Reports progress and failures while a template is processed. Each public method builds a
 * TemplateEventInfo with a stage type: 1 to 5 for progress, or 6 with error code 100007 for an
 * error. sendSampledEvent then attaches the template and dispatches the info with params taken
 * from the template. Stage reports go through sendEvent at sample rate 0.01, while
 * reportTemplateError uses the forced path at 0.1. Every public method catches Throwable and
 * forwards it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.StringDecoder;

import stringguard.runtime.codec.text.decoder.ByteStringDecoder;

public final class TemplateReporter {

    /**
     * Always takes the unforced path, so every stage report is sent with sample rate 0.01.
     */
    private static void sendEvent(AdTemplate adTemplate, CommercialInfo info) {
        sendSampledEvent(adTemplate, false, info);
    }

    /**
     * msg becomes the stage description and errorMsg the error message. forced=true raises the
     * sample rate to 0.1.
     */
    public static void reportTemplateError(AdTemplate adTemplate, String msg, String errorMsg) {
        try {
            sendSampledEvent(adTemplate, true, TemplateEventInfo.newBuilder()
                    .setStageType(6)
                    .setStageDesc(msg)
                    .setErrorCode(100007)
                    .setErrorMsg(errorMsg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage1(AdTemplate adTemplate, String msg) {
        try {
            sendEvent(adTemplate, TemplateEventInfo.newBuilder()
                    .setStageType(1)
                    .setStageDesc(msg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage2(AdTemplate adTemplate, String msg) {
        try {
            sendEvent(adTemplate, TemplateEventInfo.newBuilder()
                    .setStageType(2)
                    .setStageDesc(msg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage3(AdTemplate adTemplate, String msg) {
        try {
            sendEvent(adTemplate, TemplateEventInfo.newBuilder()
                    .setStageType(3)
                    .setStageDesc(msg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage4(AdTemplate adTemplate, String msg) {
        try {
            sendEvent(adTemplate, TemplateEventInfo.newBuilder()
                    .setStageType(4)
                    .setStageDesc(msg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportTemplateStage5(AdTemplate adTemplate, String msg) {
        try {
            sendEvent(adTemplate, TemplateEventInfo.newBuilder()
                    .setStageType(5)
                    .setStageDesc(msg));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * Mutates the passed info by setting the template on it before the request is built. forced
     * selects the rate: true gives 0.1, false gives 0.01, ten times lower.
     */
    private static void sendSampledEvent(AdTemplate adTemplate, boolean forced, CommercialInfo info) {
        info.setAdTemplate(adTemplate);

        CommercialDispatcher.dispatch(CommercialRequestBuilder.newBuilder()
                .setEventName(ByteStringDecoder.decode(new byte[]{}, 162))
                .setSampleRate(forced ? 0.1 : 0.01)
                .setParams(CommercialParamsBuilder.forTemplate(adTemplate))
                .addParam(ByteStringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 239))
                .withInfo(info));
    }
}
