/*
 * Reports template-level events through the commercial dispatcher. Each public
 * reportTemplateEventN method builds a TemplateLogBuilder with a fixed event type, the code and
 * the template; types 3 to 6 also set a message, an extra code and an extra message. Types 3, 4
 * and 5 go through sendTemplateLogWithFlag with the flag set, and types 1, 2 and 6 go through
 * sendTemplateLog, which clears it. The flag selects one of two action strings, a sample rate of
 * 0.01 or 0.0001, and a batch sample rate of 1.0 or 0.01. Every public method catches any
 * Throwable and passes it to ServiceProvider.reportSdkCaughtException.
 */
package com.kwad.sdk.core.adlog.report;

import androidx.annotation.Nullable;

import com.kwad.sdk.commercial.CommercialDispatcher;
import com.kwad.sdk.commercial.CommercialParamsBuilder;
import com.kwad.sdk.commercial.CommercialRequestBuilder;
import com.kwad.sdk.core.adlog.retry.AdLogEntry;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.mv.bl.fRco;

import zalviRen.II1LiIl1L.ILlL1LL1l.IiILlLi1liL.IiILlLi1liL.IiILlLi1liL;

public final class TemplateLogReporter {
   private static void sendTemplateLog(AdTemplate template, @Nullable AdLogEntry entry, TemplateLogBuilder builder) {
      sendTemplateLogWithFlag(template, entry, false, builder);
   }

   public static void reportTemplateEvent2(AdTemplate template, int code, AdLogEntry entry) {
      try {
         sendTemplateLog(template, entry, TemplateLogBuilder.obtain().setEventType(2).setCode(code).setAdTemplate(template));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   /**
    * Types 3, 4 and 5 share this argument shape and the flagged path; only the event type differs
    * between them.
    */
   public static void reportTemplateEvent4(AdTemplate template, int code, String message, int extraCode, String extraMessage, AdLogEntry entry) {
      try {
         sendTemplateLogWithFlag(template, entry, true, TemplateLogBuilder.obtain().setEventType(4).setCode(code).setMessage(message).setExtraCode(extraCode).setExtraMessage(extraMessage).setAdTemplate(template));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public static void reportTemplateEvent3(AdTemplate template, int code, String message, int extraCode, String extraMessage, AdLogEntry entry) {
      try {
         sendTemplateLogWithFlag(template, entry, true, TemplateLogBuilder.obtain().setEventType(3).setCode(code).setMessage(message).setExtraCode(extraCode).setExtraMessage(extraMessage).setAdTemplate(template));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   /**
    * The entry may be null, in which case retry stage and retry count are left unset on the
    * builder. Otherwise the retry stage is fixed at 1 and the count comes from the entry.
    */
   private static void sendTemplateLogWithFlag(AdTemplate template, @Nullable AdLogEntry entry, boolean flagged, TemplateLogBuilder builder) {
      if (entry != null) {
         builder.setRetryStage(1).setRetryCount(entry.retryCount);
      }

      String action;
      if (flagged) {
         action = fRco.IiILlLi1liL(new byte[]{}, 228);
      } else {
         action = fRco.IiILlLi1liL(new byte[]{}, 67);
      }

      // Example: a flagged event is kept at 0.01 with a batch rate of 1.0, while an unflagged one
      // is kept at 0.0001 with a batch rate of 0.01. Unflagged events are therefore sampled a
      // hundred times more sparsely on both rates.
      CommercialDispatcher.dispatch(CommercialRequestBuilder.newBuilder().setAction(action).setSampleRate(flagged ? 0.01D : 1.0E-4D).setBatchSampleRate(flagged ? 1.0D : 0.01D).setParams(CommercialParamsBuilder.build(template)).addParam(fRco.IiILlLi1liL(new byte[]{}, 56), IiILlLi1liL.IiILlLi1liL(new byte[]{}, 141)).setBody(builder));
   }

   public static void reportTemplateEvent5(AdTemplate template, int code, String message, int extraCode, String extraMessage, AdLogEntry entry) {
      try {
         sendTemplateLogWithFlag(template, entry, true, TemplateLogBuilder.obtain().setEventType(5).setCode(code).setMessage(message).setExtraCode(extraCode).setExtraMessage(extraMessage).setAdTemplate(template));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public static void reportTemplateEvent1(AdTemplate template, int code, AdLogEntry entry) {
      try {
         sendTemplateLog(template, entry, TemplateLogBuilder.obtain().setEventType(1).setCode(code).setAdTemplate(template));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }

   public static void reportTemplateEvent6(AdTemplate template, int code, String message, int extraCode, String extraMessage, AdLogEntry entry) {
      try {
         // Type 6 is sent with extra code 100004 whatever the extraCode argument holds, and it
         // uses the unflagged rates.
         sendTemplateLog(template, entry, TemplateLogBuilder.obtain().setEventType(6).setCode(code).setMessage(message).setExtraCode(100004).setExtraMessage(extraMessage).setAdTemplate(template));
      } catch (Throwable e) {
         ServiceProvider.reportSdkCaughtException(e);
      }

   }
}
