/*
 * Converts a RewardCheckMonitorInfo to and from a JSONObject: three int fields, three long fields
 * and one more int. parseJson and toJson cast and delegate to the static helpers. Reading takes
 * each value with optInt or optLong, so missing or non-numeric keys become 0. Writing skips every
 * field equal to 0, so a model with all defaults yields an object with no keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.decoder.StringDecoder;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((RewardCheckMonitorInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        // With a null source the model keeps its current values.
        if (jSONObject == null) {
            return;
        }
        // Missing keys yield 0 for each int field.
        rewardCheckMonitorInfo.checkType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 84));
        rewardCheckMonitorInfo.requestStatus = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 77));
        rewardCheckMonitorInfo.code = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 132));
        // These three are read as long, so values beyond the int range are kept whole.
        rewardCheckMonitorInfo.creativeId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 172));
        rewardCheckMonitorInfo.dataLoadInterval = jSONObject.optLong(TextDecoder.decodeString(new byte[]{}, 181));
        rewardCheckMonitorInfo.posId = jSONObject.optLong(TextDecoder.decodeString(new byte[]{}, 245));
        rewardCheckMonitorInfo.enviType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 243));
    }

    private static JSONObject writeToJson(RewardCheckMonitorInfo rewardCheckMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is written only when non-zero, so 0 and absent look the same to a reader.
        if (rewardCheckMonitorInfo.checkType != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 170), rewardCheckMonitorInfo.checkType);
        }
        if (rewardCheckMonitorInfo.requestStatus != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 213), rewardCheckMonitorInfo.requestStatus);
        }
        if (rewardCheckMonitorInfo.code != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 161), rewardCheckMonitorInfo.code);
        }
        if (rewardCheckMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 23), rewardCheckMonitorInfo.creativeId);
        }
        if (rewardCheckMonitorInfo.dataLoadInterval != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 249), rewardCheckMonitorInfo.dataLoadInterval);
        }
        // A zero id is dropped like any other default value.
        if (rewardCheckMonitorInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 121), rewardCheckMonitorInfo.posId);
        }
        if (rewardCheckMonitorInfo.enviType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 211), rewardCheckMonitorInfo.enviType);
        }
        return jSONObject;
    }
}
