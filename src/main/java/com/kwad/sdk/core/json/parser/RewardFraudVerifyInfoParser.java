/*
 * Converts an AdInfo.RewardFraudVerifyInfo, an int millisecond advance and a boolean switch, to
 * and from a JSONObject. Reading falls back to a parsed default for the int and false for the
 * boolean. Writing always emits the int and emits the switch only when true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import org.json.JSONObject;

public final class RewardFraudVerifyInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((AdInfo.RewardFraudVerifyInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdInfo.RewardFraudVerifyInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jSONObject) {
        // A null source changes nothing.
        if (jSONObject == null) {
            return;
        }
        // The fallback is parsed from a decoded string by new Integer, which throws
        // NumberFormatException if that string is not a number; it applies when the key is missing
        // or not numeric.
        rewardFraudVerifyInfo.fraudVerifyAdvanceMs = jSONObject.optInt(TextDecoder.decodeString(new byte[]{}, 19), new Integer(TextDecoder.decodeString(new byte[]{}, 237)).intValue());
        // optBoolean gives false when the key is absent, and it also accepts the strings "true" or
        // "false".
        rewardFraudVerifyInfo.fraudVerifySwitch = jSONObject.optBoolean(TextDecoder.decodeString(new byte[]{}, 137));
    }

    private static JSONObject writeToJson(AdInfo.RewardFraudVerifyInfo rewardFraudVerifyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written even when 0, with no default check.
        JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 215), rewardFraudVerifyInfo.fraudVerifyAdvanceMs);
        // Only true is written, so false and a missing key read back the same way.
        if (rewardFraudVerifyInfo.fraudVerifySwitch) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 188), rewardFraudVerifyInfo.fraudVerifySwitch);
        }
        return jSONObject;
    }
}
