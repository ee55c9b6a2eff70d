/*
 * Copies the single data string of a TachikomaDataInfo to and from a JSONObject. The public
 * overrides cast the JsonModel and pass it to the typed private methods, so another model type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class TachikomaDataInfoConverter implements JsonConverter {

    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((TachikomaDataInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((TachikomaDataInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(TachikomaDataInfo tachikomaDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        tachikomaDataInfo.data =
                jsonObject.optString(StringDecoder.decode(new byte[]{}, 25));
        // optString returns "null" as text for an explicit JSON null; it is mapped to "" like a
        // missing key.
        if (JSONObject.NULL.toString().equals(tachikomaDataInfo.data)) {
            tachikomaDataInfo.data = "";
        }
    }

    /**
     * Builds a new JSONObject when given null and otherwise adds to and returns the caller's
     * object.
     */
    private static JSONObject writeToJson(TachikomaDataInfo tachikomaDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // An empty or null data string is skipped, so round-tripping an explicit JSON null drops
        // the key.
        if (tachikomaDataInfo.data != null && !tachikomaDataInfo.data.equals("")) {
            JsonUtils
                    .putValue(jsonObject, TextDecoder.decode(new byte[]{}, 179), tachikomaDataInfo.data);
        }
        return jsonObject;
    }
}
