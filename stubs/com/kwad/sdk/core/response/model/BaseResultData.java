// Stands in for the Kuaishou ad SDK (not part of this source): the status part of a server answer.
package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

public class BaseResultData extends BaseJsonModel {
    public int result;
    public String errorMsg;
    public String testErrorMsg;
    public long llsid;

    @Override
    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        testErrorMsg = json.optString("testErrorMsg");
        llsid = json.optLong("llsid");
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("result", result).put("errorMsg", errorMsg).put("testErrorMsg", testErrorMsg).put("llsid", llsid);
        } catch (Exception e) {
            // plain values always fit
        }
        return json;
    }
}
