/*
 * Converts an AdInfo.AdFeedInfo to and from JSON, covering two integer settings: sound type and
 * auto-play type. The public converter methods cast the model and hand it to static helpers. A
 * null source object leaves the model untouched, and a null target makes the writer build a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdFeedInfo((AdInfo.AdFeedInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeAdFeedInfo((AdInfo.AdFeedInfo) jsonModel, jSONObject);
    }

    private static void parseAdFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both fields fall back to 0 through optInt when the key is missing.
        adFeedInfo.videoSoundType = jSONObject.optInt(TextDecoder.decodeText(new byte[]{}, 230));
        adFeedInfo.videoAutoPlayType = jSONObject.optInt(TextDecoder.decodeText(new byte[]{}, 128));
    }

    private static JSONObject writeAdFeedInfo(AdInfo.AdFeedInfo adFeedInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero values are left out, so a model with both fields at 0 writes an empty object and
        // parses back to 0 and 0.
        if (adFeedInfo.videoSoundType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 243), adFeedInfo.videoSoundType);
        }
        if (adFeedInfo.videoAutoPlayType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 215), adFeedInfo.videoAutoPlayType);
        }
        return jSONObject;
    }
}
