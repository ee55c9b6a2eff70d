/*
 * Serialises AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo: two long timings (call-button show
 * time and max timeout), an int style, and three strings (call-button description, reward icon URL
 * and reward call description). The public JsonConverter overrides cast the JsonModel and delegate
 * to the private static pair. fromJson overwrites every field from a non-null object, turning
 * missing numbers into 0 and missing or null-text strings into empty. toJson adds only fields with
 * non-zero or non-empty values, to the supplied object or to a new one, and returns that object.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DetailTopToolBarInfoJsonParser implements JsonConverter {
    private static void fromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The two timing fields are read with optLong, so values beyond the int range are kept;
        // style is read with optInt.
        detailTopToolBarInfo.callButtonShowTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 67));
        detailTopToolBarInfo.callButtonDescription = json.optString(StringDecoder.decodeString(new byte[]{}, 114));
        // Each of the three string reads turns text that matches JSONObject.NULL's string form
        // into an empty string, the same value toJson treats as unset.
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
            detailTopToolBarInfo.callButtonDescription = "";
        }
        detailTopToolBarInfo.rewardIconUrl = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
            detailTopToolBarInfo.rewardIconUrl = "";
        }
        detailTopToolBarInfo.rewardCallDescription = json.optString(StringDecoder.decodeString(new byte[]{}, 210));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
            detailTopToolBarInfo.rewardCallDescription = "";
        }
        detailTopToolBarInfo.style = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 160));
        detailTopToolBarInfo.maxTimeOut = json.optLong(StringDecoder.decodeString(new byte[]{}, 6));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A show time of 0 is left out, while 1500 is written as a long entry.
        if (detailTopToolBarInfo.callButtonShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 107), detailTopToolBarInfo.callButtonShowTime);
        }
        String callButtonDescription = detailTopToolBarInfo.callButtonDescription;
        // Null and empty descriptions and URLs are skipped, so fields that fromJson filled with
        // empty strings produce no entries.
        if (callButtonDescription != null && !callButtonDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 190), detailTopToolBarInfo.callButtonDescription);
        }
        String rewardIconUrl = detailTopToolBarInfo.rewardIconUrl;
        if (rewardIconUrl != null && !rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 71), detailTopToolBarInfo.rewardIconUrl);
        }
        String rewardCallDescription = detailTopToolBarInfo.rewardCallDescription;
        if (rewardCallDescription != null && !rewardCallDescription.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 92), detailTopToolBarInfo.rewardCallDescription);
        }
        if (detailTopToolBarInfo.style != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 110), detailTopToolBarInfo.style);
        }
        // A maxTimeOut of 0 is treated as unset and not written, matching the optLong default when
        // the key is missing.
        if (detailTopToolBarInfo.maxTimeOut != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 131), detailTopToolBarInfo.maxTimeOut);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // This cast throws ClassCastException when the JsonModel is any other type.
        fromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, json);
    }
}
