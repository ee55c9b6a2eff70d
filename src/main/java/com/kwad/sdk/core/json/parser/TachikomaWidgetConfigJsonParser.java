/*
 * Converts the single widgetType int of a TachikomaWidgetConfig to and from a JSONObject for the
 * JsonConverter interface. The public methods cast the generic JsonModel and forward to private
 * static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaWidgetConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class TachikomaWidgetConfigJsonParser implements JsonConverter {
    @Override
    public final void parseFromJson(JsonModel instance, JSONObject jsonObject) {
        parseFromJson((TachikomaWidgetConfig) instance, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        return toJson((TachikomaWidgetConfig) instance, jsonObject);
    }

    private static void parseFromJson(TachikomaWidgetConfig scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, so 0 doubles as no widget type.
        scriptable.widgetType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 9));
    }

    private static JSONObject toJson(TachikomaWidgetConfig scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is left out, matching the parser's default, so an unset widget type produces no
        // key.
        if (scriptable.widgetType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 69), scriptable.widgetType);
        }
        return jsonObject;
    }
}
