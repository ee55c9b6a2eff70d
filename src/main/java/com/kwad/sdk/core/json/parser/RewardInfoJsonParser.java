/*
 * Converts a RewardPlayInfo's duration and count to and from a JSONObject. parseJson and toJson
 * cast the model and delegate to readFields and writeFields. Duration falls back to a decoded
 * default when missing and is always written. Count defaults to 0 and is written only when
 * non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.state.RewardPlayInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.internal.StringDecoder;

import org.json.JSONObject;

public final class RewardInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) { readFields((RewardPlayInfo) jsonModel, jSONObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) { return writeFields((RewardPlayInfo) jsonModel, jSONObject); }
    
    private static void readFields(final RewardPlayInfo rewardPlayInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The fallback is the decoded text parsed as an Integer; if that text is not a valid
        // integer, NumberFormatException is thrown before optInt runs.
        rewardPlayInfo.duration = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 44), new Integer(TextDecoder.decode(new byte[]{}, 181)).intValue());
        rewardPlayInfo.count = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 107));
    }
    
    private static JSONObject writeFields(final RewardPlayInfo rewardPlayInfo, final JSONObject jsonObject) {
        final JSONObject jSONObject = jsonObject;
        JSONObject putValue = jSONObject;
        if (jSONObject == null) {
            putValue = new JSONObject();
        }
        // duration is put even when it is 0, unlike count below.
        JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 0), rewardPlayInfo.duration);
        if (rewardPlayInfo.count != 0) {
            JsonUtils.putValue(putValue, TextDecoder.decode(new byte[]{}, 148), rewardPlayInfo.count);
        }
        return putValue;
    }
}
