// Stands in for the Kuaishou ad SDK (not part of this source): a request of the SDK: its URL and JSON body.
package com.kwad.sdk.core.network;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public abstract class BaseRequest implements NetworkRequest {
    protected final JSONObject mBodyParams = new JSONObject();

    public BaseRequest() {
        buildBaseBody();
    }

    @Override
    public abstract String getUrl();

    public void buildBaseBody() {
    }

    @Override
    public JSONObject getBody() {
        return mBodyParams;
    }

    public void putBody(String key, Object value) {
        JsonUtils.putValue(mBodyParams, key, value);
    }

    public void reportSdkCaughtException(Throwable e) {
        ServiceProvider.reportSdkCaughtException(e);
    }
}
