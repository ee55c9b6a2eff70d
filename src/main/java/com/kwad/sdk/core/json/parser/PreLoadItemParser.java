/*
 * Converts a SplashPreloadManager.PreLoadItem (cache time, expiry time, preload id and material
 * type) to and from a JSONObject. Reading uses org.json defaults for absent keys and maps the
 * literal text "null" in the id to an empty string. Writing omits every field left at its default,
 * so zero numbers and null or empty ids produce no key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class PreLoadItemParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((SplashPreloadManager.PreLoadItem) jsonModel, jSONObject);
    }

    private static void readFromJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both time values default to 0 when absent.
        preLoadItem.cacheTime = jSONObject.optLong(TextDecoder.decodeString(new byte[]{}, 151));
        preLoadItem.expiredTime = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 158));
        // optString returns an empty string for a missing key and the text "null" for an explicit
        // JSON null.
        preLoadItem.preloadId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 38));
        // JSONObject.NULL.toString() is "null", so an explicit null or the literal string "null"
        // both become an empty id.
        if (JSONObject.NULL.toString().equals(preLoadItem.preloadId)) {
            preLoadItem.preloadId = "";
        }
        preLoadItem.materialType = jSONObject.optInt(TextDecoder.decodeString(new byte[]{}, 60));
    }

    private static JSONObject writeToJson(SplashPreloadManager.PreLoadItem preLoadItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is omitted, mirroring the 0 default on read.
        if (preLoadItem.cacheTime != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 253), preLoadItem.cacheTime);
        }
        if (preLoadItem.expiredTime != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 28), preLoadItem.expiredTime);
        }
        // Both null and empty ids are skipped, so an id that read back as "" is never written.
        if (preLoadItem.preloadId != null && !preLoadItem.preloadId.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 209), preLoadItem.preloadId);
        }
        if (preLoadItem.materialType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 48), preLoadItem.materialType);
        }
        return jSONObject;
    }
}
