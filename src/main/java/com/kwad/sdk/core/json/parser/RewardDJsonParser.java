/*
 * Converts a RewardDInfo's long and int fields to and from a JSONObject. parseJson and toJson cast
 * the model and pass it to static helpers, which build each key string through a decode call when
 * it is used. Reading overwrites both fields, while writing leaves out any field that is zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.dinfo.RewardDInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protect.strings.runtime.codec.impl.StringCipher;

import org.json.JSONObject;

public final class RewardDJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of another type is passed in.
        readFields((RewardDInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((RewardDInfo) jsonModel, jSONObject);
    }

    private static void readFields(RewardDInfo rewardDInfo, JSONObject jSONObject) {
        // With a null source the model keeps its current field values instead of being reset.
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 when the key is missing or not numeric, so absent data reads as zero.
        rewardDInfo.longValue = jSONObject.optLong(StringCipher.decode(new byte[]{}, 66));
        rewardDInfo.intValue = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 107));
    }

    private static JSONObject writeFields(RewardDInfo rewardDInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // Because a null target is replaced here, callers must use the returned object.
            jSONObject = new JSONObject();
        }
        // Zero is skipped, and readFields turns the missing key back into 0 through the opt
        // default, so a zero value survives a round trip.
        if (rewardDInfo.longValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 222), rewardDInfo.longValue);
        }
        if (rewardDInfo.intValue != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 225), rewardDInfo.intValue);
        }
        return jSONObject;
    }
}
