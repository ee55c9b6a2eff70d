package app.feature.config.data.remote;

import IlilIiiLlLLL.iLliilL.II1LiIl1L;
import IlilIiiLlLLL.iLliilL.ILilLil111_2;

import binding.model.AppConfig;
import binding.model.PrivacyConfig;
import binding.model.RankConfig;
import binding.model.TrackingEvent;
import app.feature.config.data.remote.response.ApiResponse;
import app.feature.config.data.remote.response.CacheTrigger;

import java.util.List;

import kotlinx.coroutines.Deferred;

public interface ConfigApi {
   @II1LiIl1L("appCfg/v39")
   Deferred<ApiResponse<AppConfig>> fetchAppConfig(@ILilLil111_2("value") String value);

   @II1LiIl1L("advanceCfg/V8")
   Deferred<ApiResponse<PrivacyConfig>> fetchAdvanceConfig(@ILilLil111_2("value") String value);

   @II1LiIl1L("getAppVersions/V2")
   Deferred<ApiResponse<List<CacheTrigger>>> fetchAppVersions(@ILilLil111_2("value") String value);

   @II1LiIl1L("eventUp/v1")
   Deferred<ApiResponse<Object>> uploadEvent(@ILilLil111_2("value") String value);

   @II1LiIl1L("/atActive/V2")
   Deferred<ApiResponse<TrackingEvent>> fetchActiveStatus(@ILilLil111_2("value") String value);

   @II1LiIl1L("dsrCtr/v2")
   Deferred<ApiResponse<RankConfig>> fetchDsrCounter(@ILilLil111_2("value") String value);
}
