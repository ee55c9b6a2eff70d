/*
 * Maps a CouponInfo model to and from a JSONObject for the JsonConverter interface, covering nine
 * text fields and no nesting. parseJson and toJson cast the generic model and forward it to
 * parseFields and buildJson, and each key is produced by a StringDecoder.decodeString call.
 * Parsing reads each field with optString and turns a null marker into an empty string. Building
 * writes a field only when it is non-null and non-empty, so values that parsed as empty are
 * dropped on output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class CouponInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException unless the model is a CouponInfo.
        parseFields((CouponInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((CouponInfo) model, json);
    }

    private static void parseFields(CouponInfo info, JSONObject json) {
        // A null source leaves every field as it was, without resetting any of them to an empty
        // string.
        if (null == json) {
            return;
        }

        // optString returns an empty string for a missing key and the text "null" for a JSON null.
        // The check below folds the second case into the empty string too, so both cases end up as
        // "".
        info.displayName = json.optString(StringDecoder.decodeString(new byte[]{}, 162));
        if (JSONObject.NULL.toString().equals(info.displayName)) {
            info.displayName = "";
        }

        info.displayTitle = json.optString(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 208));
        if (JSONObject.NULL.toString().equals(info.displayTitle)) {
            info.displayTitle = "";
        }

        info.displayValue = json.optString(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(info.displayValue)) {
            info.displayValue = "";
        }

        info.displayBase = json.optString(StringDecoder.decodeString(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(info.displayBase)) {
            info.displayBase = "";
        }

        // displayType is stored as raw text and is not checked against any set of allowed values
        // here.
        info.displayType = json.optString(StringDecoder.decodeString(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(info.displayType)) {
            info.displayType = "";
        }

        info.displayActionWords = json.optString(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(info.displayActionWords)) {
            info.displayActionWords = "";
        }

        info.displayDiscount = json.optString(StringDecoder.decodeString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(info.displayDiscount)) {
            info.displayDiscount = "";
        }

        // The fetch times are kept as strings exactly as received, with no number parsing. A
        // numeric JSON value such as 1500 therefore arrives as the text "1500".
        info.startFetchTime = json.optString(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 190));
        if (JSONObject.NULL.toString().equals(info.startFetchTime)) {
            info.startFetchTime = "";
        }

        info.endFetchTime = json.optString(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(info.endFetchTime)) {
            info.endFetchTime = "";
        }

    }

    private static JSONObject buildJson(CouponInfo info, JSONObject json) {
        if (null == json) {
            // Without a target object a new one is created; with one, the fields are added into
            // the caller's object and that same object is returned.
            json = new JSONObject();
        }

        // Every field uses the same non-null, non-empty test, so a field reset to "" during
        // parsing never reaches the output. A value made only of a space still passes the test and
        // is written.
        if (info.displayName != null && !info.displayName.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 152), info.displayName);
        }
        if (info.displayTitle != null && !info.displayTitle.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 104), info.displayTitle);
        }
        if (info.displayValue != null && !info.displayValue.equals("")) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 120), info.displayValue);
        }
        if (info.displayBase != null && !info.displayBase.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 117), info.displayBase);
        }
        if (info.displayType != null && !info.displayType.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 242), info.displayType);
        }
        if (info.displayActionWords != null && !info.displayActionWords.equals("")) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 74), info.displayActionWords);
        }
        if (info.displayDiscount != null && !info.displayDiscount.equals("")) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 126), info.displayDiscount);
        }
        if (info.startFetchTime != null && !info.startFetchTime.equals("")) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 12), info.startFetchTime);
        }
        if (info.endFetchTime != null && !info.endFetchTime.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 58), info.endFetchTime);
        }

        // Fields that were skipped add no key at all, rather than a key with an empty or null
        // value.
        return json;
    }
}
