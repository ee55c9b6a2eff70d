/*
 * Converts JsStringDataInfo to and from JSON for one string field, data, by casting the model and
 * delegating to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.stringdata.JsStringDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class JsStringDataConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsStringDataInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsStringDataInfo) jsonModel, jsonObject);
    }

    /**
     * A null JSON object leaves the model untouched. Otherwise a missing key gives "", and an
     * explicit JSON null, which optString reports as "null", is replaced by "".
     */
    private static void readFields(JsStringDataInfo jsStringDataInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            jsStringDataInfo.data = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 149));
            if (JSONObject.NULL.toString().equals(jsStringDataInfo.data)) {
                jsStringDataInfo.data = "";
            }
        }
    }

    private static JSONObject writeFields(JsStringDataInfo jsStringDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String data = jsStringDataInfo.data;
        // A null or empty string writes nothing, so the returned object may have no entries from
        // this model.
        if (data != null && !data.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 209), jsStringDataInfo.data);
        }
        return jsonObject;
    }
}
