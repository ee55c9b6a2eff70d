/*
 * Converts AdMatrixInfo.ShakeInfo between model and JSON: two text fields, two ints and two
 * booleans. parseJson reads each field with an opt accessor, so missing keys become "", 0 or
 * false. toJson writes a field only when it differs from that default, so a parsed and
 * re-serialized object carries only non-default settings.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.text.codec.internal.EncodedStrings;

import org.json.JSONObject;

public final class ShakeInfoJsonCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        AdMatrixInfo.ShakeInfo fields = (AdMatrixInfo.ShakeInfo) model;
        // Returning early leaves every field of the model at its current value.
        if (json == null) {
            return;
        }
        // optString returns a JSON null as the text "null"; this is normalised to "" for both
        // title and subtitle.
        fields.title = json.optString(EncodedStrings.decode(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(fields.title)) {
            fields.title = "";
        }
        fields.subtitle = json.optString(EncodedStrings.decode(new byte[]{}, 53));
        if (JSONObject.NULL.toString().equals(fields.subtitle)) {
            fields.subtitle = "";
        }
        // optInt truncates a fractional value, for example 2.7 becomes 2, and gives 0 when the key
        // is absent.
        fields.acceleration = json.optInt(StringDecoder.decodeString(new byte[]{}, 192));
        // optBoolean accepts true or the string "true" in any case; anything else, including a
        // missing key, gives false.
        fields.clickDisabled = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 134));
        fields.componentIndex = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 33));
        fields.enable = json.optBoolean(EncodedStrings.decode(new byte[]{}, 110));
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        AdMatrixInfo.ShakeInfo shakeInfo = (AdMatrixInfo.ShakeInfo) object;
        JSONObject jsonObject = json;
        if (json == null) {
            jsonObject = new JSONObject();
        }
        if (shakeInfo.title != null && !shakeInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 42), shakeInfo.title);
        }
        if (shakeInfo.subtitle != null && !shakeInfo.subtitle.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 174), shakeInfo.subtitle);
        }
        if (shakeInfo.acceleration != 0) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 22), shakeInfo.acceleration);
        }
        // False flags are left out rather than written as false; the reader's optBoolean default
        // gives them back as false.
        if (shakeInfo.clickDisabled) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 73), shakeInfo.clickDisabled);
        }
        if (shakeInfo.componentIndex != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 155), shakeInfo.componentIndex);
        }
        if (shakeInfo.enable) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 156), shakeInfo.enable);
        }
        return jsonObject;
    }
}
