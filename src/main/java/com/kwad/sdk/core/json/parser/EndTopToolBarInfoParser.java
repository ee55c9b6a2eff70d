/*
 * Maps the two text fields of a play-end top toolbar model, the call button description and the
 * reward icon URL, to and from a JSONObject. parseJson and toJson cast the model to
 * AdStyleInfo.PlayEndInfo.EndTopToolBarInfo and delegate to readFields and writeFields. Reading
 * leaves the model untouched for a null object and turns a JSON null into an empty string. Writing
 * creates a new object when given null and skips null or empty fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel endTopToolBarInfo, JSONObject jsonObject) {
        readFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) endTopToolBarInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel endTopToolBarInfo, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.PlayEndInfo.EndTopToolBarInfo) endTopToolBarInfo, jsonObject);
    }

    private static void readFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 156));
        // Needed because optString gives the text of JSONObject.NULL for an explicit JSON null;
        // without this check that text would be stored as the description.
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        endTopToolBarInfo.rewardIconUrl = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String callButtonDescription = endTopToolBarInfo.callButtonDescription;
        // An empty description is dropped, so the written JSON has no key for it at all rather
        // than an empty value.
        if (callButtonDescription != null && !callButtonDescription.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 138), endTopToolBarInfo.callButtonDescription);
        }
        String rewardIconUrl = endTopToolBarInfo.rewardIconUrl;
        if (rewardIconUrl != null && !rewardIconUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 148), endTopToolBarInfo.rewardIconUrl);
        }
        return jsonObject;
    }
}
