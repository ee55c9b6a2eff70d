/*
 * Reads and writes the content string of RewardPageJsHandler.ResultData through a JSONObject;
 * parseJson and toJson cast the model and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.state.RewardPageJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel resultData, JSONObject jsonObject) {
        // Any other model type makes this cast throw ClassCastException.
        readFields((RewardPageJsHandler.ResultData) resultData, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel resultData, JSONObject jsonObject) {
        return writeFields((RewardPageJsHandler.ResultData) resultData, jsonObject);
    }

    private static void readFields(RewardPageJsHandler.ResultData resultData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        resultData.content = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 38));
        // Maps the text of JSONObject.NULL, which optString returns for an explicit JSON null, to
        // an empty string.
        if (JSONObject.NULL.toString().equals(resultData.content)) {
            resultData.content = "";
        }
    }

    private static JSONObject writeFields(RewardPageJsHandler.ResultData resultData, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target gives a new object; otherwise the caller's object is modified and
            // returned.
            jsonObject = new JSONObject();
        }
        String content = resultData.content;
        // Null or empty content adds no key.
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 96), resultData.content);
        }
        return jsonObject;
    }
}
