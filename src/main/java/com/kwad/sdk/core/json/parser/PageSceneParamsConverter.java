/*
 * Reads and writes the scene int of a PageSceneParams, with the interface methods casting the
 * model and calling the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.PageSceneParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class PageSceneParamsConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any other model type fails here with ClassCastException.
        readFromJson((PageSceneParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((PageSceneParams) jsonModel, jSONObject);
    }

    private static void readFromJson(PageSceneParams pageSceneParams, JSONObject jSONObject) {
        // A null object returns at once, leaving scene unchanged.
        if (jSONObject == null) {
            return;
        }
        // optInt gives 0 when the key is missing or not a number.
        pageSceneParams.scene = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 63));
    }

    private static JSONObject writeToJson(PageSceneParams pageSceneParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a non-zero scene is written, so 0 round-trips as an absent key.
        if (pageSceneParams.scene != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 101), pageSceneParams.scene);
        }
        return jSONObject;
    }
}
