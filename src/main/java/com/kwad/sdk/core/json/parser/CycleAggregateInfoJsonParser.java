/*
 * Maps the three icon URL strings of AdMatrixInfo.CycleAggregateInfo (cut, refresh and convert)
 * between the model and an org.json object. The public JsonConverter overrides cast the JsonModel
 * and hand it to the private static methods. fromJson overwrites the three fields when it gets a
 * non-null object. toJson writes only the URLs that are non-empty, into the given object or into a
 * new one. Each key comes from a decoder call made at the point of use, and the calls in toJson
 * are separate from those in fromJson.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CycleAggregateInfoJsonParser implements JsonConverter {
    /**
     * A null object returns at once, so the model keeps whatever URLs it already had; a missing
     * key yields an empty string.
     */
    private static void fromJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        cycleAggregateInfo.cutIconUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 253));
        // Each of the three reads gets the same treatment: a value whose text matches
        // JSONObject.NULL's string form is stored as an empty string.
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.cutIconUrl)) {
            cycleAggregateInfo.cutIconUrl = "";
        }
        cycleAggregateInfo.refreshIconUrl = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.refreshIconUrl)) {
            cycleAggregateInfo.refreshIconUrl = "";
        }
        cycleAggregateInfo.convertIconUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 206));
        if (JSONObject.NULL.toString().equals(cycleAggregateInfo.convertIconUrl)) {
            cycleAggregateInfo.convertIconUrl = "";
        }
    }

    private static JSONObject toJson(AdMatrixInfo.CycleAggregateInfo cycleAggregateInfo, JSONObject json) {
        // When no target object is passed, a fresh one is created and returned; otherwise the
        // caller's object gets the new entries and is the one returned.
        if (json == null) {
            json = new JSONObject();
        }
        String cutIconUrl = cycleAggregateInfo.cutIconUrl;
        // A URL is emitted only when it is neither null nor empty, so a model with only
        // refreshIconUrl set produces a single entry.
        if (cutIconUrl != null && !cutIconUrl.equals("")) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 207), cycleAggregateInfo.cutIconUrl);
        }
        String refreshIconUrl = cycleAggregateInfo.refreshIconUrl;
        if (refreshIconUrl != null && !refreshIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 67), cycleAggregateInfo.refreshIconUrl);
        }
        String convertIconUrl = cycleAggregateInfo.convertIconUrl;
        if (convertIconUrl != null && !convertIconUrl.equals("")) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 6), cycleAggregateInfo.convertIconUrl);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the JsonModel is some other type.
        fromJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.CycleAggregateInfo) jsonModel, json);
    }
}
