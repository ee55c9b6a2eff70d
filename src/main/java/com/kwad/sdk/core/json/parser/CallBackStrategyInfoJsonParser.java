/*
 * Converts AdInfo.CallBackStrategyInfo, which holds two millisecond counts and two switches, to
 * and from a JSONObject. parseJson and buildJson cast the model and delegate to private static
 * helpers that hold no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringResolver;

import strings.protect.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class CallBackStrategyInfoJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((AdInfo.CallBackStrategyInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.CallBackStrategyInfo) jsonModel, jSONObject);
    }

    /**
     * Returns on a null object without touching the model.
     */
    private static void fromJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When a key is absent, the two int fields fall back to defaults parsed from decoded
        // strings by new Integer. That constructor throws NumberFormatException if the text is not
        // a whole number in int range.
        callBackStrategyInfo.impressionCheckMs = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 43), new Integer(StringDecoder.decodeString(new byte[]{}, 180)).intValue());
        callBackStrategyInfo.callBackAdvanceMs = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 71), new Integer(StringResolver.decodeString(new byte[]{}, 14)).intValue());
        // The switches default to false when absent.
        callBackStrategyInfo.serverCheckSwitch = jSONObject.optBoolean(StringResolver.decodeString(new byte[]{}, 2));
        callBackStrategyInfo.rewardAdvanceSwitch = jSONObject.optBoolean(StringResolver.decodeString(new byte[]{}, 223));
    }

    /**
     * Writes into the passed object, or a new one, and returns it.
     */
    private static JSONObject toJson(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Both counts are written even when zero, since an absent key would be read back as the
        // parsed default rather than the stored value.
        JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 187), callBackStrategyInfo.impressionCheckMs);
        JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 199), callBackStrategyInfo.callBackAdvanceMs);
        // A false switch is left out, and fromJson's false default restores it on reading.
        if (callBackStrategyInfo.serverCheckSwitch) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 103), callBackStrategyInfo.serverCheckSwitch);
        }
        if (callBackStrategyInfo.rewardAdvanceSwitch) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 195), callBackStrategyInfo.rewardAdvanceSwitch);
        }
        return jSONObject2;
    }
}
