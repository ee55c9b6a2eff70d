/*
 * Maps the playableOrientation int of AdInfo.PlayableStyleInfo to and from a JSONObject. A null
 * source leaves the model untouched, and a missing or non-numeric value parses as 0. A value of 0
 * is never written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.text.decode.TextDecoder;

import org.json.JSONObject;

public final class PlayableStyleParser implements JsonConverter {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // Passing any other JsonModel type throws ClassCastException at this cast.
        fillFromJson((AdInfo.PlayableStyleInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((AdInfo.PlayableStyleInfo) jsonModel, jsonObject);
    }

    private static void fillFromJson(final AdInfo.PlayableStyleInfo playableStyleInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        playableStyleInfo.playableOrientation = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 91));
    }

    private static JSONObject buildJson(final AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject jsonObject) {
        // A null target gets a new object, so the result is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // For example, orientation 1 is written, while 0 leaves the returned object without the
        // key.
        if (playableStyleInfo.playableOrientation != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 143), playableStyleInfo.playableOrientation);
        }
        return jsonObject;
    }
}
