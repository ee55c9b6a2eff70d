/*
 * Converts the FraudDataInfo nested in RewardFraudVerifyRespInfo to and from JSON, covering a
 * boolean flag and an int code. parseJson and toJson only cast the model and delegate to the
 * private helpers. On write, false and 0 are treated as defaults and skipped. On read, optBoolean
 * and optInt supply those same defaults for missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class FraudDataInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((RewardFraudVerifyRespInfo.FraudDataInfo) jsonModel, jsonObject);
    }

    private static void readFields(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optBoolean yields false for a missing key or for a value it cannot read as a
            // boolean.
            fraudDataInfo.fraud = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 177));
            fraudDataInfo.code = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 45));
        }
    }

    private static JSONObject writeFields(RewardFraudVerifyRespInfo.FraudDataInfo fraudDataInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        boolean fraud = fraudDataInfo.fraud;
        // Only a true flag is written; false is left out of the output.
        if (fraud) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 103), fraud);
        }
        int code = fraudDataInfo.code;
        if (code != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 205), code);
        }
        return jsonObject;
    }
}
