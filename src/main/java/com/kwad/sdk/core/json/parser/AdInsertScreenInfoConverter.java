/*
 * Converts an AdInfo.AdInsertScreenInfo model to and from a JSONObject through the JsonConverter
 * interface. parseJson casts the generic model and hands it to readFields, which overwrites each
 * field in place from the JSON. toJson casts it and hands it to writeFields, which fills the given
 * object, or a new one when none is passed, and returns it. Every key name is produced at run time
 * by a decoder call rather than written as a literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AdInsertScreenInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.AdInsertScreenInfo) jsonModel, json);
    }

    private static void readFields(AdInfo.AdInsertScreenInfo object, JSONObject json) {
        // A null source returns early and leaves every field of the model as it was, so earlier
        // values survive.
        if (json == null) {
            return;
        }
        object.cycleAggregateSwitch = json.optBoolean(StringDecoder.decodeString(new byte[] {}, 214));
        // optInt returns the second argument when the key is missing or not convertible. That
        // default comes from parsing a decoded string with new Integer, which throws
        // NumberFormatException if the text is not a decimal integer.
        object.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decodeString(new byte[] {}, 253), new Integer(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 69)).intValue());
        object.cycleAggregateStyle = json.optInt(StringDecoder.decodeString(new byte[] {}, 94));
        object.cycleAggregateInterval = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 62), new Integer(StringDecoder.decodeString(new byte[] {}, 14)).intValue());
        object.autoCloseTime = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 60));
        object.retainWindowStyle = json.optInt(StringDecoder.decodeString(new byte[] {}, 254));
        object.retainWindowText = json.optString(StringDecoder.decodeString(new byte[] {}, 88));
        // optString yields the text of JSONObject.NULL for a JSON null value, so that text is
        // mapped back to an empty string. This matches what an absent key gives.
        if (JSONObject.NULL.toString().equals(object.retainWindowText)) {
            object.retainWindowText = "";
        }
        object.retainWindowBasedAdShowCount = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 34));
        object.retainWindowDailyShowCount = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 158));
    }

    private static JSONObject writeFields(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jsonObject) {
        // When the caller passes an object, keys are added to it, same-named keys are overwritten,
        // and that same instance is returned.
        JSONObject json = jsonObject;
        if (jsonObject == null) {
            json = new JSONObject();
        }
        // Fields holding their type default (false, 0, null or empty text) are left out. A reader
        // then gets false or 0 back from optBoolean and optInt.
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 203), adInsertScreenInfo.cycleAggregateSwitch);
        }
        // Written even when zero, so a stored 0 reads back as 0 rather than as the parsed fallback
        // that readFields uses for a missing key.
        JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 85), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 89), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 0), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 218), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 97), adInsertScreenInfo.retainWindowStyle);
        }
        // Null and empty text are both skipped, and on read both become an empty string again.
        if (adInsertScreenInfo.retainWindowText != null && !adInsertScreenInfo.retainWindowText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 8), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 126), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 14), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return json;
    }
}
