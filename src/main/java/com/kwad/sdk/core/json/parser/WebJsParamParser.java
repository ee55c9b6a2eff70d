/*
 * Reads and writes the single rawData string of SaveParams to and from a JSONObject, casting the
 * generic model in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.bridge.LocalSaveHandler.SaveParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebJsParamParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readWebJsParam((SaveParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildWebJsJson((SaveParams) jsonModel, jSONObject);
    }

    /**
     * Null input leaves rawData as it was. An absent key gives "", and a JSON null, which
     * optString returns as "null", is stored as "".
     */
    private static void readWebJsParam(SaveParams saveParams, JSONObject jSONObject) {
        if (jSONObject != null) {
            saveParams.rawData = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 213));
            if (JSONObject.NULL.toString().equals(saveParams.rawData)) {
                saveParams.rawData = "";
            }
        }
    }

    /**
     * Writes into the passed object, or into a new one when none is given. rawData is added only
     * when it is neither null nor empty.
     */
    private static JSONObject buildWebJsJson(SaveParams saveParams, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        String str = saveParams.rawData;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 155), saveParams.rawData);
        }
        return jSONObject2;
    }
}
