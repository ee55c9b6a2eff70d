/*
 * Declares Retrofit GET endpoints for the configuration service; each one sends its whole request
 * as a single "value" query parameter and returns a Kotlin Deferred that the caller awaits for the
 * parsed ApiResponse.
 */
package app.feature.config.data.remote;

import retrofit2.http.GET;
import retrofit2.http.Query;

import binding.model.AppConfig;
import binding.model.PrivacyConfig;
import binding.model.RankConfig;
import binding.model.TrackingEvent;
import app.feature.config.data.remote.response.ApiResponse;
import app.feature.config.data.remote.response.CacheTrigger;

import java.util.List;

import kotlinx.coroutines.Deferred;

public interface ConfigApi {
   @GET("appCfg/v39")
   Deferred<ApiResponse<AppConfig>> fetchAppConfig(@Query("value") String value);

   @GET("advanceCfg/V8")
   Deferred<ApiResponse<PrivacyConfig>> fetchAdvanceConfig(@Query("value") String value);

   @GET("getAppVersions/V2")
   Deferred<ApiResponse<List<CacheTrigger>>> fetchAppVersions(@Query("value") String value);

   /**
    * Even the upload is a GET, so the event data travels in the query string.
    */
   @GET("eventUp/v1")
   Deferred<ApiResponse<Object>> uploadEvent(@Query("value") String value);

   /**
    * The leading slash makes Retrofit resolve this path from the host root instead of appending it
    * to the base URL's path.
    */
   @GET("/atActive/V2")
   Deferred<ApiResponse<TrackingEvent>> fetchActiveStatus(@Query("value") String value);

   @GET("dsrCtr/v2")
   Deferred<ApiResponse<RankConfig>> fetchDsrCounter(@Query("value") String value);
}
