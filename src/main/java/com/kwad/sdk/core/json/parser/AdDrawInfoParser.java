/*
 * Reads and writes the JSON form of an AdInfo.AdDrawInfo, which holds a sound-type integer and a
 * nested live-type model. parseJson and toJson cast the generic model and pass it to the two
 * static helpers, so any other JsonModel type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdDrawInfo((AdInfo.AdDrawInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeAdDrawInfo((AdInfo.AdDrawInfo) jsonModel, jSONObject);
    }

    private static void parseAdDrawInfo(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or not numeric, and 0 is also the value the
        // writer leaves out.
        adDrawInfo.videoSoundType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 2));
        // Each parse puts a fresh AdLiveTypeInfo in place of any earlier one, even when the nested
        // object is missing.
        adDrawInfo.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
        adDrawInfo.liveTypeInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decodeText(new byte[]{}, 35)));
    }

    private static JSONObject writeAdDrawInfo(AdInfo.AdDrawInfo adDrawInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adDrawInfo.videoSoundType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 43), adDrawInfo.videoSoundType);
        }
        // This is written whatever its value, unlike the sound type, which is skipped at 0.
        JsonUtils.putModel(jSONObject, TextDecoder.decodeText(new byte[]{}, 50), adDrawInfo.liveTypeInfo);
        return jSONObject;
    }
}
