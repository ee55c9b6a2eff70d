/*
 * Reports ad log lifecycle events to the commercial dispatcher. Each public reportEventTypeN
 * method builds an AdLogEventBuilder with a fixed event type and the caller's code, then passes it
 * to sendEventWithFlag, either directly or through sendEvent. sendEventWithFlag copies shared
 * fields from the AdLogEntry and AdLogExtra into the builder and dispatches one request. Types 3,
 * 6 and 7 are flagged and sampled at 1.0, while types 1, 2, 4 and 5 are sampled at 0.1. Every
 * public method catches any Throwable and forwards it to ServiceProvider.reportSdkCaughtException,
 * so reporting never throws to the caller.
 */
package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.core.adlog.retry.AdLogEntry;
import com.kwad.sdk.core.adlog.model.AdLogExtra;
import com.kwad.sdk.core.adlog.track.AdLogInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

public final class AdLogReporter {
   /**
    * This is the unflagged path, so events sent through it are dispatched at the 0.1 sample rate.
    */
   private static void sendEvent(AdLogEntry entry, AdLogExtra extra, AdLogEventBuilder builder) {
      sendEventWithFlag(entry, extra, false, builder);
   }

   public static void reportEventType2(AdLogEntry entry, AdLogExtra extra, int code) {
      try {
         sendEvent(entry, extra, AdLogEventBuilder.obtain().setEventType(2).setCode(code));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public static void reportEventType3(AdLogEntry entry, AdLogExtra extra, int code) {
      try {
         sendEventWithFlag(entry, extra, true, AdLogEventBuilder.obtain().setEventType(3).setCode(code));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public static void reportEventType4(AdLogEntry entry, AdLogExtra extra, int code) {
      try {
         sendEvent(entry, extra, AdLogEventBuilder.obtain().setEventType(4).setCode(code));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public static void reportEventType7(AdLogEntry entry, AdLogExtra extra, int code) {
      try {
         sendEventWithFlag(entry, extra, true, AdLogEventBuilder.obtain().setEventType(7).setCode(code));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   /**
    * Requires a non-null entry, entry.status and extra. A null in any of them throws
    * NullPointerException, which each public caller catches and reports, so nothing is dispatched
    * for that event.
    */
   private static void sendEventWithFlag(AdLogEntry entry, AdLogExtra extra, boolean flagged, AdLogEventBuilder builder) {
      AdLogInfo info = entry.status;
      AdTemplate adTemplate = info.adTemplate;
      // The shared fields are filled after the caller has already set the type and code. The same
      // template feeds both the body and CommercialParamsBuilder.build below.
      builder.setTemplateStatus(info.templateStatus).setRetryCount(entry.retryCount).setScene(entry.scene).setExtra(entry.extra).setSourceId(extra.sourceId).setSubSource(extra.subSource).setAdTemplate(adTemplate);
      // flagged events are always sampled, others at a tenth
      CommercialDispatcher.dispatch(CommercialRequestBuilder.newBuilder().setAction(fRco.IiILlLi1liL(new byte[]{}, 175)).setSampleRate(flagged ? 1.0D : 0.1D).setParams(CommercialParamsBuilder.build(adTemplate)).addParam(IiILlLi1liL.IiILlLi1liL(new byte[]{}, 150), IiILlLi1liL.IiILlLi1liL(new byte[]{}, 162)).setBody(builder));
   }

   /**
    * Only types 5 and 6 carry a cost time. Type 6 is flagged, so it is sent at rate 1.0, while
    * type 5 goes through sendEvent at 0.1.
    */
   public static void reportEventType6(AdLogEntry entry, AdLogExtra extra, int code, long costTime) {
      try {
         sendEventWithFlag(entry, extra, true, AdLogEventBuilder.obtain().setEventType(6).setCode(code).setCostTime(costTime));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public static void reportEventType1(AdLogEntry entry, AdLogExtra extra, int code) {
      try {
         sendEvent(entry, extra, AdLogEventBuilder.obtain().setEventType(1).setCode(code));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public static void reportEventType5(AdLogEntry entry, AdLogExtra extra, int code, long costTime) {
      try {
         sendEvent(entry, extra, AdLogEventBuilder.obtain().setEventType(5).setCode(code).setCostTime(costTime));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }
}
