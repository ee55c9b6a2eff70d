/*
 * Converts an AdInfo.AdAggregateInfo model to and from a JSONObject for the JsonConverter
 * interface. parseJson casts the model and copies one int and two strings out of the JSON, and
 * toJson writes the same three fields back, skipping any that still hold their default. Each key
 * is produced where it is used by a StringDecoder.decodeString call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class AdAggregateInfoParser implements JsonConverter {
    /**
     * Fills the given model in place. A null JSON object returns before any field is touched, so
     * the model keeps the values it already had.
     */
    private static void fillAdAggregateInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = json.optInt(StringDecoder.decodeString(new byte[]{}, 83));
        adAggregateInfo.upperTab = json.optString(StringDecoder.decodeString(new byte[]{}, 230));
        // optString reports a JSON null as the text "null", so {key: null} would leave "null"
        // here. Comparing with JSONObject.NULL.toString() turns that case into "", the same value
        // a missing key gives.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    private static JSONObject toJsonAdAggregateInfo(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int aggregateAdType = adAggregateInfo.aggregateAdType;
        // optInt returns 0 for a missing key, so leaving out a type of 0 loses nothing: an absent
        // key and a stored 0 read back the same.
        if (aggregateAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 86), aggregateAdType);
        }
        String upperTab = adAggregateInfo.upperTab;
        if (upperTab != null && !upperTab.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 220), adAggregateInfo.upperTab);
        }
        String hotTagUrl = adAggregateInfo.hotTagUrl;
        if (hotTagUrl != null && !hotTagUrl.equals("")) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 98), adAggregateInfo.hotTagUrl);
        }
        return json;
    }

    /**
     * The cast throws ClassCastException if the caller passes any model other than
     * AdInfo.AdAggregateInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillAdAggregateInfo((AdInfo.AdAggregateInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonAdAggregateInfo((AdInfo.AdAggregateInfo) jsonModel, json);
    }
}
