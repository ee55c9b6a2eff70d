/*
 * Reads and writes a PlayEndInfo, which has two int fields and two nested sections. The sections
 * are parsed by their own models and written through putJsonModel. Static helpers do the work
 * behind the cast in each public method, so nothing is shared between calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protection.strings.runtime.codec.impl.StringCodec;

import org.json.JSONObject;

public final class PlayEndInfoJsonParser implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parsePlayEndInfo((AdStyleInfo.PlayEndInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPlayEndInfoJson((AdStyleInfo.PlayEndInfo) jsonModel, jsonObject);
    }

    /**
     * Null input leaves the model as it is.
     */
    private static void parsePlayEndInfo(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // Both ints default to 0 when the key is missing or the value is not numeric.
        playEndInfo.type = jsonObject.optInt(StringCodec.decodeString(new byte[0], 196));
        playEndInfo.showLandingPage3 = jsonObject.optInt(StringDecoder.decode(new byte[0], 226));
        // New section objects are created every time. If a key is missing, their parseJson
        // receives null from optJSONObject.
        playEndInfo.adWebCardInfo = new AdStyleInfo.PlayEndInfo.AdWebCardInfo();
        playEndInfo.adWebCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 176)));
        playEndInfo.endTopToolBarInfo = new AdStyleInfo.PlayEndInfo.EndTopToolBarInfo();
        playEndInfo.endTopToolBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 177)));
    }

    /**
     * Uses the caller's object when one is given, otherwise a new one, and returns the object it
     * filled.
     */
    private static JSONObject toPlayEndInfoJson(AdStyleInfo.PlayEndInfo playEndInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero ints are not written, since optInt reads an absent key as 0.
        if (playEndInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 124), playEndInfo.type);
        }
        if (playEndInfo.showLandingPage3 != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decodeString(new byte[0], 34), playEndInfo.showLandingPage3);
        }
        // Nested sections go through putJsonModel with no null check here.
        JsonUtils.putJsonModel(jsonObject, StringCodec.decodeString(new byte[0], 172), playEndInfo.adWebCardInfo);
        JsonUtils.putJsonModel(jsonObject, StringCodec.decodeString(new byte[0], 135), playEndInfo.endTopToolBarInfo);
        return jsonObject;
    }
}
