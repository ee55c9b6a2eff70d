/*
 * Reads and writes the single playableExtraData string of a JsPlayableExtraInfo against a
 * JSONObject. Reading maps a missing key, or the text "null", to "". Writing adds the key only
 * when the string is non-empty and otherwise returns the target object unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class PlayableExtraDataParser implements JsonConverter {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // Any JsonModel other than JsPlayableExtraInfo makes this cast throw ClassCastException.
        fillFromJson((PlayableExtraDataHandler.JsPlayableExtraInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((PlayableExtraDataHandler.JsPlayableExtraInfo) jsonModel, jsonObject);
    }

    private static void fillFromJson(final PlayableExtraDataHandler.JsPlayableExtraInfo imInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        imInfo.playableExtraData = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 128));
        // JSONObject.NULL reads back through optString as the text "null", so it is cleared to ""
        // here.
        if (JSONObject.NULL.toString().equals(imInfo.playableExtraData)) {
            imInfo.playableExtraData = "";
        }
    }

    private static JSONObject buildJson(final PlayableExtraDataHandler.JsPlayableExtraInfo imInfo, JSONObject jsonObject) {
        // A null target is replaced by a new object, so the caller always gets a non-null result.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (imInfo.playableExtraData != null && !imInfo.playableExtraData.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 160), imInfo.playableExtraData);
        }
        return jsonObject;
    }
}
