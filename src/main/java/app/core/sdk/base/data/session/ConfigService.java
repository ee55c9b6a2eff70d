/*
 * Declares the asynchronous store for configuration, privacy, tracking and counter responses, each
 * wrapped in ApiResponse. Every method that takes a Continuation is a Kotlin suspending call, so
 * its Object return is either the finished value or the coroutine suspension marker. Load methods
 * hand back an ApiResponse of one model type, and each save method takes an ApiResponse of that
 * same type and completes with a Boolean.
 */
package app.core.sdk.base.data.session;

import binding.model.AppConfig;
import binding.model.PrivacyConfig;
import binding.model.RankConfig;
import binding.model.TrackingEvent;
import app.feature.config.data.remote.response.ApiResponse;
import app.feature.config.data.remote.response.CacheTrigger;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ConfigService {
   Object saveAdvanceConfig(ApiResponse<PrivacyConfig> response, Continuation<? super Boolean> continuation);

   Object loadAppConfig(Continuation<? super ApiResponse<AppConfig>> continuation);

   Object loadAppVersions(Continuation<? super ApiResponse<List<CacheTrigger>>> continuation);

   Object loadAdvanceConfig(Continuation<? super ApiResponse<PrivacyConfig>> continuation);

   Object saveActiveStatus(ApiResponse<TrackingEvent> response, Continuation<? super Boolean> continuation);

   Object loadActiveStatus(Continuation<? super ApiResponse<TrackingEvent>> continuation);

   /**
    * Takes the events as plain Objects and completes with an untyped ApiResponse, so no model type
    * is bound to the upload reply.
    */
   Object uploadEvents(List<Object> events, Continuation<? super ApiResponse<Object>> continuation);

   Object loadDsrCounter(Continuation<? super ApiResponse<RankConfig>> continuation);

   Object loadCachedAppConfig(Continuation<? super ApiResponse<AppConfig>> continuation);

   Object loadLatestActiveStatus(Continuation<? super ApiResponse<TrackingEvent>> continuation);

   Object loadLatestDsrCounter(Continuation<? super ApiResponse<RankConfig>> continuation);

   Object loadStoredActiveStatus(Continuation<? super ApiResponse<TrackingEvent>> continuation);

   Object loadStoredAppConfig(Continuation<? super ApiResponse<AppConfig>> continuation);

   Object loadStoredDsrCounter(Continuation<? super ApiResponse<RankConfig>> continuation);

   Object saveDsrCounter(ApiResponse<RankConfig> response, Continuation<? super Boolean> continuation);

   /**
    * The only member that does not suspend: it returns a long directly and takes no Continuation.
    */
   long getLastFetchTime();

   Object loadStoredAdvanceConfig(Continuation<? super ApiResponse<PrivacyConfig>> continuation);

   Object saveAppConfig(ApiResponse<AppConfig> response, Continuation<? super Boolean> continuation);
}
