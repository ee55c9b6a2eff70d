// Stands in for the Kuaishou ad SDK (not part of this source): the answer of a web card's data request (a JSON
// model kept as it came).
package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class WebCardGetDataResponse extends BaseJsonModel {
    public JSONObject data;

    @Override
    public void parseJson(JSONObject json) {
        data = json;
    }

    @Override
    public JSONObject toJson() {
        return data == null ? new JSONObject() : data;
    }
}
