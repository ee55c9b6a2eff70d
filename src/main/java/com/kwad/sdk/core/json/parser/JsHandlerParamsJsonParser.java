/*
 * Carries the single string value of ValueJsonHandler.ResultParams between the model and a
 * JSONObject. parseJson and buildJson cast the model and delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.bridge.ValueJsonHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import strings.protect.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class JsHandlerParamsJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((ValueJsonHandler.ResultParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((ValueJsonHandler.ResultParams) jsonModel, jSONObject);
    }

    /**
     * A null object leaves value unchanged. A missing key gives an empty string, and a value that
     * optString returns as the text null, such as a JSON null, is also stored as empty.
     */
    private static void fromJson(ValueJsonHandler.ResultParams resultParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        resultParams.value = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(resultParams.value)) {
            resultParams.value = "";
        }
    }

    /**
     * Uses the passed object, or a new one when it is null, and returns it.
     */
    private static JSONObject toJson(ValueJsonHandler.ResultParams resultParams, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // A null or empty value adds no key, so reading the output back gives an empty string, not
        // null.
        if (resultParams.value != null && !resultParams.value.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 131), resultParams.value);
        }
        return jSONObject2;
    }
}
