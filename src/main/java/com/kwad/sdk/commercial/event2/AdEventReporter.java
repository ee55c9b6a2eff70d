/*
 * Emits diagnostics about ad templates and llsid values through CommercialDispatcher.
 * reportLlsidEvent and reportLlsidError describe a scene and an llsid in EventDetail records, and
 * return silently when the scene is null. checkAndReportTemplate runs a series of independent
 * checks on a template and calls reportTemplateEvent once for each check that matches.
 * reportTemplateEvent is the shared sender: it dispatches an EventInfo on the calling thread with
 * sample rate 0.01 and params taken from the template. reportTemplateAction reuses it with a fixed
 * event name.
 */
package com.kwad.sdk.commercial.event2;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ExceptionUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.codec.text.decoder.ByteStringDecoder;

public final class AdEventReporter {
    /**
     * Does nothing for a null scene. The caller's event name and llsid go into an EventDetail,
     * together with scene.posId, which is read as a field rather than through a getter.
     */
    public static void reportLlsidEvent(@Nullable final SceneImpl scene, final long llsid, final String event) {
        if(scene == null) {
            return;
        }
        try {
            CommercialDispatcher.dispatch(CommercialRequestBuilder.newBuilder()
                    .setEventName(ByteStringDecoder.decode(new byte[]{}, 14))
                    .setSampleRate(0.01)
                    .setParams(CommercialParamsBuilder.forAdStyle(scene.getAdStyle()))
                    .addParam(StringDecoder.decode(new byte[]{}, 75), StringDecoder.decode(new byte[]{}, 222))
                    .withInfo(EventDetail.newBuilder()
                            .setEventName(event)
                            .setPosId(scene.posId)
                            .setLlsid(llsid)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The checks do not return early, so one call can produce several reports. adTemplate must be
     * non-null, and ad, adBaseInfo and the first material feature are dereferenced without checks.
     * Any exception stops the remaining checks and goes to reportSdkCaughtException.
     */
    public static void checkAndReportTemplate(@NonNull AdTemplate adTemplate) {
        try {
            // The template's own llsid field is checked first, then the value
            // AdTemplateHelper.getLlsid returns; each zero produces its own report, so both can
            // fire.
            if (adTemplate.llsid == 0) {
                reportTemplateEvent(adTemplate, ByteStringDecoder.decode(new byte[]{}, 73), "");
            }

            if (AdTemplateHelper.getLlsid(adTemplate) == 0) {
                reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 95), "");
            }

            AdInfo ad = AdTemplateHelper.getAdInfo(adTemplate);

            // Operation type 1 examines the download URL and type 2 the H5 page URL; any other
            // type skips both. The URL is sent as the event value only when
            // ExceptionUtils.isNotEmpty returns true.
            int adOperationType = ad.adBaseInfo.adOperationType;
            if (adOperationType == 1){
                String downloadUrl = AdInfoHelper.getAppDownloadUrl(ad);
                if (ExceptionUtils.isNotEmpty(downloadUrl)) {
                    reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 123), downloadUrl);
                }
            } else if (adOperationType == 2){
                String h5Url = AdInfoHelper.getH5PageUrl(ad);
                if (ExceptionUtils.isNotEmpty(h5Url)) {
                    reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 170), h5Url);
                }
            }

            // Feature types 1 and 2 both send materialUrl but under different event names. Type 3
            // ignores the URL and examines the advertiser user id and the live stream id instead.
            AdInfo.AdMaterialInfo.MaterialFeature feature = AdInfoHelper.getFirstMaterialFeature(ad);
            int featureType = feature.featureType;
            String imageUrl = feature.materialUrl;

            if (featureType == 1) {
                if (ExceptionUtils.isNotEmpty(imageUrl)) {
                    reportTemplateEvent(adTemplate, ByteStringDecoder.decode(new byte[]{}, 65), imageUrl);
                }
            } else if (featureType == 2) {
                if (ExceptionUtils.isNotEmpty(imageUrl)) {
                    reportTemplateEvent(adTemplate, ByteStringDecoder.decode(new byte[]{}, 20), imageUrl);
                }
            } else if (featureType == 3) {
                long authorId = AdInfoHelper.getAdvertiserUserId(ad);
                String liveStreamId = AdInfoHelper.getLiveStreamId(ad);
                // A zero author id is reported first and skips the live-stream check. For example,
                // authorId 0 with an empty liveStreamId yields only this report.
                if (authorId == 0) {
                    reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 32), "");
                } else if (TextUtils.isEmpty(liveStreamId)) {
                    reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 30), liveStreamId);
                }
            }
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * There is no try/catch here, so exceptions from building or dispatching reach the caller.
     * checkAndReportTemplate absorbs them, but reportTemplateAction passes them on.
     */
    public static void reportTemplateEvent(AdTemplate adTemplate, String event, String value) {
        CommercialDispatcher.dispatch(CommercialRequestBuilder.newBuilder()
                .setEventName(ByteStringDecoder.decode(new byte[]{}, 75))
                .setSampleRate(0.01)
                .setParams(CommercialParamsBuilder.forTemplate(adTemplate))
                .addParam(ByteStringDecoder.decode(new byte[]{}, 165), StringDecoder.decode(new byte[]{}, 49))
                .withInfo(EventInfo.newBuilder()
                        .setName(event)
                        .setValue(value)
                        .setTemplate(adTemplate)));
    }

    public static void reportTemplateAction(AdTemplate adTemplate, String action) {
        reportTemplateEvent(adTemplate, StringDecoder.decode(new byte[]{}, 134), action);
    }

    /**
     * Follows the same path as reportLlsidEvent, including the null-scene return, but also carries
     * the detail text and the fixed error code 100013.
     */
    public static void reportLlsidError(@Nullable final SceneImpl scene,
                                        final long llsid,
                                        final String name,
                                        final String detail) {
        if(scene == null) {
            return;
        }
        try {
            CommercialDispatcher.dispatch(CommercialRequestBuilder.newBuilder()
                    .setEventName(StringDecoder.decode(new byte[]{}, 84))
                    .setSampleRate(0.01)
                    .setParams(CommercialParamsBuilder.forAdStyle(scene.getAdStyle()))
                    .addParam(StringDecoder.decode(new byte[]{}, 190), ByteStringDecoder.decode(new byte[]{}, 69))
                    .withInfo(EventDetail.newBuilder()
                            .setEventName(name)
                            .setEventDetail(detail)
                            .setErrorCode(100013)
                            .setPosId(scene.posId)
                            .setLlsid(llsid)));
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }
}
