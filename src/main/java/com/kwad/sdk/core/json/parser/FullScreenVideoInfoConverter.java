/*
 * Converts AdInfo.FullScreenVideoInfo to and from JSON for a single boolean end-card switch,
 * casting the generic model and delegating to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class FullScreenVideoInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.FullScreenVideoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.FullScreenVideoInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optBoolean yields false for a missing or unreadable key.
            fullScreenVideoInfo.fullScreenEndCardSwitch = jsonObject.optBoolean(TextDecoder.decodeString(new byte[]{}, 36));
        }
    }

    private static JSONObject writeFields(AdInfo.FullScreenVideoInfo fullScreenVideoInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean endCardSwitch = fullScreenVideoInfo.fullScreenEndCardSwitch;
        // Only true is written. False is omitted, and reading the omitted key gives false again,
        // so the value survives a round trip.
        if (endCardSwitch) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 236), endCardSwitch);
        }
        return jsonObject;
    }
}
