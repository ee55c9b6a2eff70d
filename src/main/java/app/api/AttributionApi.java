package app.api;

import net.http.GetRequest;
import net.http.QueryParam;

import app.api.model.AdResponse;

import kotlin.coroutines.Continuation;

public interface AttributionApi {

    @GetRequest("/tkio/attributionquery")
    Object query(
            @QueryParam("appkey") String appKey,
            @QueryParam("os") String os,
            @QueryParam("deviceid") String deviceId,
            @QueryParam("imei") String imei,
            @QueryParam("oaid") String oaid,
            Continuation<? super AdResponse> continuation);

}
