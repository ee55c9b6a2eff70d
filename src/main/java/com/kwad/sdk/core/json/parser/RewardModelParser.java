/*
 * Maps a RewardModel's rewardTime (long) and rewardType (int) to and from a JSONObject; parsing
 * turns missing or non-numeric values into 0, and building leaves out fields that are 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.model.RewardModel;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class RewardModelParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((RewardModel) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((RewardModel) model, json);
    }

    private static void parseFields(RewardModel reward, JSONObject json) {
        // Returns without touching the model when there is no object to read.
        if (json == null) {
            return;
        }
        // optLong keeps the full long range, so a value above Integer.MAX_VALUE is not cut.
        reward.rewardTime = json.optLong(StringCodec.decode(new byte[]{}, 107));
        reward.rewardType = json.optInt(StringDecoder.decode(new byte[]{}, 48));
    }

    private static JSONObject toJson(RewardModel reward, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is treated as unset, so a model with both fields 0 builds an empty object.
        if (reward.rewardTime != 0) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 218), reward.rewardTime);
        }
        if (reward.rewardType != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 207), reward.rewardType);
        }
        return json;
    }
}
