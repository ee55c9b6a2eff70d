/*
 * Maps a RewardHInfo's long and int fields onto a JSONObject and back, with parseJson and toJson
 * casting the model and delegating to two static helpers. Each JSON key is produced by a decode
 * call at the point of use. Parsing assigns both fields, and serialising writes only the fields
 * that are non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.hinfo.RewardHInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protect.strings.runtime.codec.impl.StringCipher;

import org.json.JSONObject;

public final class RewardHJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Passing any model that is not a RewardHInfo makes this cast throw ClassCastException.
        readFields((RewardHInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardHInfo) jsonModel, jSONObject);
    }

    private static void readFields(RewardHInfo rewardHInfo, JSONObject jSONObject) {
        // A null object is ignored, so the model's earlier values remain in place.
        if (jSONObject == null) {
            return;
        }
        rewardHInfo.longValue = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 61));
        // optInt falls back to 0 for a missing or non-numeric entry.
        rewardHInfo.intValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 43));
    }

    private static JSONObject writeFields(RewardHInfo rewardHInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // When no target is given, a new object is created, and only the return value refers
            // to it.
            jSONObject = new JSONObject();
        }
        if (rewardHInfo.longValue != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decode(new byte[]{}, 211), rewardHInfo.longValue);
        }
        // A zero int is not written, which matches the 0 that optInt yields when the key is
        // absent.
        if (rewardHInfo.intValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 126), rewardHInfo.intValue);
        }
        return jSONObject;
    }
}
