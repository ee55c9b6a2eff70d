/*
 * Maps an ActivityInfo model to and from a JSONObject, covering two int fields. parseJson and
 * toJson cast the generic model and hand off to the private readFields and writeFields. The JSON
 * keys come from decoder calls made at each use, not from constants. Values of zero are left out
 * on write, and a missing key reads back as zero, so such a field survives a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class ActivityInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((ActivityInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((ActivityInfo) jsonModel, jsonObject);
    }

    /**
     * A null JSON object leaves the model's fields untouched. Otherwise optInt yields 0 for a
     * missing or non-numeric key.
     */
    private static void readFields(ActivityInfo activityInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            activityInfo.actTypeId = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 143));
            activityInfo.sceneTypeId = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 15));
        }
    }

    /**
     * A null target is replaced by a fresh JSONObject, so the caller always gets a non-null result
     * back.
     */
    private static JSONObject writeFields(ActivityInfo activityInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int actTypeId = activityInfo.actTypeId;
        if (actTypeId != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 34), actTypeId);
        }
        int sceneTypeId = activityInfo.sceneTypeId;
        if (sceneTypeId != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 75), sceneTypeId);
        }
        return jsonObject;
    }
}
