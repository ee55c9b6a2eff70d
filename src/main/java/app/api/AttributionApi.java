/*
 * Retrofit declaration of one GET request carrying an app key, OS and device identifiers as query
 * parameters; the Continuation parameter makes it a Kotlin suspend call returning AdResponse.
 */
package app.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import app.api.model.AdResponse;

import kotlin.coroutines.Continuation;

public interface AttributionApi {

    @GET("/tkio/attributionquery")
    Object query(
            @Query("appkey") String appKey,
            @Query("os") String os,
            @Query("deviceid") String deviceId,
            @Query("imei") String imei,
            @Query("oaid") String oaid,
            Continuation<? super AdResponse> continuation);

}
