/*
 * Converts an AdInfo.AdTrackInfo, an int type plus a list of URL strings, to and from a
 * JSONObject, with the JsonConverter methods casting the model and delegating to private static
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdTrackParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseTrackInfo((AdInfo.AdTrackInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toTrackInfoJson((AdInfo.AdTrackInfo) jsonModel, jSONObject);
    }

    private static void parseTrackInfo(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adTrackInfo.type = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 244));
        // The list is replaced by a new empty one on every non-null parse, so a missing or
        // non-array key gives an empty list instead of keeping old entries.
        adTrackInfo.urls = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 184));
        if (optJSONArray2 != null) {
            for (int i = 0; i < optJSONArray2.length(); i++) {
                // Each element must be a JSON string: a number or a JSON null element is not a
                // String, and the cast throws ClassCastException.
                adTrackInfo.urls.add((String) optJSONArray2.opt(i));
            }
        }
    }

    private static JSONObject toTrackInfoJson(AdInfo.AdTrackInfo adTrackInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero type is left out because optInt reads a missing key back as 0, but the URL list
        // is written even when it is empty.
        if (!(adTrackInfo.type == 0)) {
            JsonHelper.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 244), adTrackInfo.type);
        }
        JsonHelper.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 16), adTrackInfo.urls);
        return jSONObject;
    }
}
