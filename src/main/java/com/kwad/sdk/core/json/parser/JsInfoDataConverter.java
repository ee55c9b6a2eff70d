/*
 * Converts JsDataInfo to and from JSON for one string field, data. Reading maps an explicit JSON
 * null to "", and writing skips a null or empty string. As a result, both "" and null come back as
 * "" after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.datainfo.JsDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class JsInfoDataConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsDataInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsDataInfo) jsonModel, jsonObject);
    }

    private static void readFields(JsDataInfo jsDataInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optString returns "" for a missing key and "null" for a JSON null value; the check
            // below folds the latter into "".
            jsDataInfo.data = jsonObject.optString(StringDecoder.decode(new byte[]{}, 198));
            if (JSONObject.NULL.toString().equals(jsDataInfo.data)) {
                jsDataInfo.data = "";
            }
        }
    }

    private static JSONObject writeFields(JsDataInfo jsDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String data = jsDataInfo.data;
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 84), jsDataInfo.data);
        }
        return jsonObject;
    }
}
