/*
 * Sends real-time commercial log records for interstitial ads. Each static report method fills a
 * fresh InterstitialRealTimeInfo with some of the template, error code, message, material URL and
 * render type. It then dispatches the record through CommercialDispatcher with its own decoded
 * category and two event keys, a ratio of 1.0, the interstitial business type and the real-time
 * event type. Every method body sits inside a catch of Throwable that forwards the error to
 * ServiceProvider.reportSdkCaughtException, so no report throws to its caller. The instance
 * methods, reached through the holder-backed singleton, all end in reportAdTemplate.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdInfoHelper2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.EventType;
import com.mv.bl.StringDecoder;

import decoder.strings.bytes.text.util.ByteStringDecoder;

public final class InterstitialReporter {
    /**
     * Gives the nested holder a way to reach the private constructor; the byte only tells this
     * constructor apart from the no-arg one.
     */
    public InterstitialReporter(byte b) {
        this();
    }

    public static void reportAdTemplate(AdTemplate adTemplate) {
        try {
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            // The builder chain is one expression, so a failure anywhere in it is caught below and
            // nothing is dispatched.
            CommercialDispatcher.dispatch(CommercialRequestBuilder.create()
                    .setCategory(ByteStringDecoder.decode(new byte[]{}, 66)).setRatio(1.0d)
                    .setEventKeys(StringDecoder.decode(new byte[]{}, 57), StringDecoder.decode(new byte[]{}, 198))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventType(EventType.REALTIME));
        } catch (Throwable th) {
            // Catching Throwable covers Errors as well as exceptions; the failure is forwarded
            // rather than thrown to the caller.
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorCode(NetworkError networkError) {
        try {
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // A null networkError throws here and lands in the catch; only the error code is sent,
            // with no ad template.
            interstitialRealTimeInfo.setErrorCode(networkError.errorCode);
            CommercialDispatcher.dispatch(CommercialRequestBuilder.create()
                    .setCategory(StringDecoder.decode(new byte[]{}, 246)).setRatio(1.0d)
                    .setEventKeys(ByteStringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 213))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventType(EventType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportErrorMessage(String str, AdTemplate adTemplate) {
        try {
            CommercialInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            // The message is stored as passed, with no check, next to the template.
            interstitialRealTimeInfo.setErrorMsg(str);
            CommercialDispatcher.dispatch(CommercialRequestBuilder.create()
                    .setCategory(ByteStringDecoder.decode(new byte[]{}, 115)).setRatio(1.0d)
                    .setEventKeys(StringDecoder.decode(new byte[]{}, 101), ByteStringDecoder.decode(new byte[]{}, 140))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventType(EventType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static InterstitialReporter getInstance() {
        // Delegates to the holder, so the instance is created on the first call rather than when
        // this class loads.
        return InstanceHolder.getInstance();
    }

    private InterstitialReporter() {
    }

    public static void reportMaterialError(String str, AdTemplate adTemplate) {
        try {
            // Ad info is looked up from the template to read its video URL, so the record carries
            // that URL beside the message.
            AdInfo adInfo = AdInfoHelper2.getAdInfo(adTemplate);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(str);
            interstitialRealTimeInfo.setMaterialUrl(AdInfoHelper.getVideoUrl(adInfo));
            CommercialDispatcher.dispatch(CommercialRequestBuilder.create()
                    .setCategory(StringDecoder.decode(new byte[]{}, 79)).setRatio(1.0d)
                    .setEventKeys(ByteStringDecoder.decode(new byte[]{}, 123), ByteStringDecoder.decode(new byte[]{}, 31))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventType(EventType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    public static void reportRenderedAd(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // A null at any link from adMatrixInfo to renderType throws NullPointerException,
            // which the catch forwards, so no record is dispatched.
            interstitialRealTimeInfo.setRenderType(AdInfoHelper2.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            CommercialDispatcher.dispatch(CommercialRequestBuilder.create()
                    .setCategory(StringDecoder.decode(new byte[]{}, 129)).setRatio(1.0d)
                    .setEventKeys(ByteStringDecoder.decode(new byte[]{}, 38), StringDecoder.decode(new byte[]{}, 15))
                    .setBusinessType(BusinessType.AD_INTERSTITIAL).setInfo(interstitialRealTimeInfo).setEventType(EventType.REALTIME));
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    // Holds the lazily created shared instance.
    public final void reportClick(AdTemplate adTemplate, long clickType, long sourceType) {
        // Click type and source type are handed on to reportEvent, which forwards only the
        // template.
        reportEvent(adTemplate, clickType, sourceType);
    }

    public final void reportClose(AdTemplate adTemplate, int visibleState) {
        // Passes 0 as the event type and the visible state as the event value.
        reportEvent(adTemplate, 0, visibleState);
    }

    public final void reportEvent(AdTemplate adTemplate, long eventType, long eventValue) {
        // Every instance report goes out as the same record that reportAdTemplate builds.
        reportAdTemplate(adTemplate);
    }

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised, which getInstance triggers; JVM class
         * initialisation makes this happen once, even across threads.
         */
        private static final InterstitialReporter instance = new InterstitialReporter((byte) 0);

        public static InterstitialReporter getInstance() {
            return instance;
        }
    }
}
