/*
 * Reports app download and install steps for an ad as ApkStatusInfo records, each with a numeric
 * status. reportAdView sends 1, reportDuration 2, the download methods 3 to 5, reportError 6, the
 * install methods 7 to 9 and reportOpenAppStore 10. The private three-argument report builds and
 * dispatches the request inside its own try block. It picks the category and a ratio of 1.0 for
 * errors, or 0.1 otherwise. Work done in the public methods before that call, such as reading
 * flags from adTemplate, is outside that catch.
 */
package com.kwad.sdk.commercial.report;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import app.codec.strings.runtime.support.StringDecoder;

public final class ActionReporter {

    private static void report(AdTemplate adTemplate, CommercialInfo commercialInfo) {
        report(adTemplate, false, commercialInfo);
    }

    public static void reportDownloadStart(AdTemplate adTemplate) {
        // Download start, pause and finish differ only in status (3, 4 and 5), and each goes
        // through the non-error path with the 0.1 ratio.
        report(adTemplate, ApkStatusInfo.create().setStatus(3).withAdTemplate(adTemplate));
    }

    public static void reportDownloadPause(AdTemplate adTemplate) {
        report(adTemplate, ApkStatusInfo.create().setStatus(4).withAdTemplate(adTemplate));
    }

    public static void reportDownloadFinish(AdTemplate adTemplate) {
        report(adTemplate, ApkStatusInfo.create().setStatus(5).withAdTemplate(adTemplate));
    }

    public static void reportNoTemplateError(AdTemplate adTemplate) {
        // Routes through reportError with status 6, code 100002 and an empty message, so it uses
        // the error category and the 1.0 ratio.
        reportError(adTemplate, 100002, "");
    }

    /**
     * Install type is 1 when mInstallApkFormUser is set and 2 otherwise. Reading that flag needs a
     * non-null adTemplate, because it happens before report's try block.
     */
    public static void reportInstallStart(AdTemplate adTemplate) {
        report(adTemplate,
                ApkStatusInfo.create()
                        .setStatus(7)
                        .setInstallType(adTemplate.mInstallApkFormUser ? 1 : 2)
                        .withAdTemplate(adTemplate)
        );
    }

    /**
     * Install source is chosen in order: 1 if mInstallApkFromSDK, else 2 if mClickOpenAppStore,
     * else 0. For example, with both flags true the source is still 1.
     */
    public static void reportInstallFinish(AdTemplate adTemplate) {
        report(adTemplate,
                ApkStatusInfo.create()
                        .setStatus(8)
                        .setInstallType(adTemplate.mInstallApkFormUser ? 1 : 2)
                        .setInstallSource(adTemplate.mInstallApkFromSDK ? 1 :
                                adTemplate.mClickOpenAppStore ? 2 : 0)
                        .withAdTemplate(adTemplate)
        );
    }

    public static void reportOpenAppStore(AdTemplate adTemplate) {
        report(adTemplate,
                ApkStatusInfo.create()
                        .setStatus(10)
                        .setInstallSource(adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0)
                        .withAdTemplate(adTemplate)
        );
    }

    /**
     * Sends status 6 with the caller's code and message through the error path, which switches the
     * category and raises the ratio to 1.0.
     */
    public static void reportError(AdTemplate adTemplate, int errorCode, String errorMsg) {
        report(adTemplate, true,
                ApkStatusInfo.create()
                        .setStatus(6)
                        .withAdTemplate(adTemplate)
                        .setErrorCode(errorCode)
                        .setErrorMsg(errorMsg)
        );
    }

    /**
     * Sends status 9 with error code 100003, the caller's message, and the same install type rule
     * as reportInstallStart.
     */
    public static void reportInstallError(AdTemplate adTemplate, int errorCode, String errorMsg) {
        report(adTemplate, true,
                ApkStatusInfo.create()
                        .setStatus(9)
                        .setInstallType(adTemplate.mInstallApkFormUser ? 1 : 2)
                        .withAdTemplate(adTemplate)
                        .setErrorCode(100003)
                        .setErrorMsg(errorMsg)
        );
    }

    public static void reportDuration(AdTemplate adTemplate, long duration) {
        // Status 2 carries the caller's duration as given; nothing here checks its range or units.
        report(adTemplate, ApkStatusInfo.create().setStatus(2).setDuration(duration).withAdTemplate(adTemplate));
    }

    public static void reportAdView(AdTemplate adTemplate) {
        report(adTemplate, ApkStatusInfo.create().setStatus(1).withAdTemplate(adTemplate));
    }

    /**
     * Unlike the other reporters' helpers, this one never calls setAdTemplate on the info. Each
     * public method attaches the template itself through withAdTemplate before calling here.
     */
    private static void report(AdTemplate adTemplate, boolean isError, CommercialInfo commercialInfo) {
        try {
            CommercialRequestBuilder commercialRequestBuilder =
                    CommercialRequestBuilder.create()
                            .setCategory(isError ? StringDecoder.decodeString(new byte[]{}, 99) :
                                    com.mv.bl.StringDecoder.decodeString(new byte[]{}, 23)
                            )
                            .setRatio(isError ? 1.0 : 0.1)
                            .setParams(CommercialParamsBuilder.buildParams(adTemplate))
                            .setTags(StringDecoder.decodeString(new byte[]{}, 132),
                                    com.mv.bl.StringDecoder.decodeString(new byte[]{}, 221)
                            )
                            .setInfo(commercialInfo);
            CommercialDispatcher.dispatch(commercialRequestBuilder);
        } catch (Throwable e) {
            com.kwad.sdk.service.ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
