/*
 * Converts a PreloadSceneConfig, a scene id plus a list of ApkInfo entries, to and from a
 * JSONObject. On read, each array element becomes its own ApkInfo through that model's parseJson,
 * so nested parsing is delegated per entry; on write, the id is emitted only when non-empty while
 * the list is always handed to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.apk.model.ApkInfo;
import com.kwad.sdk.apk.model.PreloadSceneConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.text.codec.ByteStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneAdListConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((PreloadSceneConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((PreloadSceneConfig) jsonModel, jSONObject);
    }

    private static void readFromJson(PreloadSceneConfig preloadSceneConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        preloadSceneConfig.sceneId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 145));
        if (JSONObject.NULL.toString().equals(preloadSceneConfig.sceneId)) {
            preloadSceneConfig.sceneId = "";
        }
        // The list is replaced on every read, so entries from an earlier parse never remain, and a
        // missing array leaves an empty list rather than null.
        preloadSceneConfig.apkInfos = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(ByteStringDecoder.decodeString(new byte[]{}, 154));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                ApkInfo apkInfo = new ApkInfo();
                // Each array element yields one ApkInfo added in order, so three elements give
                // three entries; optJSONObject returns null for an element that is not an object.
                apkInfo.parseJson(optJSONArray.optJSONObject(i));
                preloadSceneConfig.apkInfos.add(apkInfo);
            }
        }
    }

    private static JSONObject writeToJson(PreloadSceneConfig preloadSceneConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (preloadSceneConfig.sceneId != null && !preloadSceneConfig.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 13), preloadSceneConfig.sceneId);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 1), preloadSceneConfig.apkInfos);
        return jSONObject;
    }
}
