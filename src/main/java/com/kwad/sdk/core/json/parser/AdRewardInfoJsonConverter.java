/*
 * Converts AdInfo.AdRewardInfo, the reward settings of an ad, to and from JSON. Parsing reads two
 * timings with decoded numeric defaults, a landing-page value as an int, two boolean switches, and
 * two nested models (CallBackStrategyInfo and RewardFraudVerifyInfo). The nested models are
 * created fresh on each parse and parse their own sub-objects. Writing always emits both timings
 * and both nested models, but it leaves out a zero showLandingPage and any false switch, so an
 * absent value reads back the same as false or zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

import org.json.JSONObject;

public final class AdRewardInfoJsonConverter implements JsonConverter {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdInfo.AdRewardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.AdRewardInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // The default is parsed from decoded text with new Integer before optInt runs, so that
            // text must be numeric on every call even when the key is present; the same holds for
            // rewardTime.
            adRewardInfo.skipShowTime = jsonObject.optInt(TextDecoder.decodeText(new byte[]{}, 242), new Integer(TextDecoder.decodeText(new byte[]{}, 242)).intValue());
            adRewardInfo.rewardTime = jsonObject.optInt(TextDecoder.decodeText(new byte[]{}, 251), new Integer(StringDecoder.decodeString(new byte[]{}, 135)).intValue());
            // With no default given, optInt and optBoolean yield 0 or false for a missing or
            // unconvertible value, which is why the writer can skip those values.
            adRewardInfo.showLandingPage = jsonObject.optInt(TextDecoder.decodeText(new byte[]{}, 12));
            adRewardInfo.rewardVideoEndCardSwitch = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 75));
            adRewardInfo.recommendAggregateSwitch = jsonObject.optBoolean(TextDecoder.decodeText(new byte[]{}, 11));
            // Both nested models are replaced on every parse and are non-null afterwards, whether
            // or not their sub-objects exist.
            adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
            adRewardInfo.callBackStrategyInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 205)));
            adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
            adRewardInfo.rewardFraudVerifyInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decodeText(new byte[]{}, 164)));
        }
    }

    private static JSONObject writeFields(AdInfo.AdRewardInfo adRewardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 103), adRewardInfo.skipShowTime);
        JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 114), adRewardInfo.rewardTime);
        // Only non-zero and true values are written; for example, showLandingPage 0 with both
        // switches false yields just the two timings and the two nested models.
        if (adRewardInfo.showLandingPage != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 63), adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 75), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 111), adRewardInfo.recommendAggregateSwitch);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 219), adRewardInfo.callBackStrategyInfo);
        JsonUtils.putModel(jsonObject, TextDecoder.decodeText(new byte[]{}, 81), adRewardInfo.rewardFraudVerifyInfo);
        return jsonObject;
    }
}
