// Stands in for the Kuaishou ad SDK (not part of this source): the config of the ad-log retry queue (a JSON model
// read from the config text; without one the queue stays off).
package com.kwad.sdk.core.adlog.retry;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class AdLogRetryConfig extends BaseJsonModel {
    public boolean enabled;
    public boolean criticalOnly;
    public int maxQueueSize = 50;
    public long expireSeconds = 3600;
    public int maxRetryCount = 3;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        enabled = json.optBoolean("enabled", enabled);
        criticalOnly = json.optBoolean("criticalOnly", criticalOnly);
        maxQueueSize = json.optInt("maxQueueSize", maxQueueSize);
        expireSeconds = json.optLong("expireSeconds", expireSeconds);
        maxRetryCount = json.optInt("maxRetryCount", maxRetryCount);
    }
}
