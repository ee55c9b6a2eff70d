// Stands in for the Kuaishou ad SDK (not part of this source): what the action uploader sends with its reports.
// The stand-in has no report server, so its report URL is empty and uploads fail quietly.
package com.kwad.sdk.report;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DeviceInfoProvider {
    public Map<String, String> getRequestHeader() {
        return new HashMap<>();
    }

    public JSONObject getCommonParams() {
        return new JSONObject();
    }

    public String getReportUrl() {
        return "";
    }

    public boolean isPlainReport() {
        return true;
    }

    public String getSdkVersion() {
        return ServiceProvider.get(ContextService.class).getApiVersion();
    }

    public String getAppId() {
        return ServiceProvider.get(ContextService.class).getAppId();
    }
}
