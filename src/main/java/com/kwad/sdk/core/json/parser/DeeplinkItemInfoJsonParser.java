/*
 * Converts AdInfo.AdConversionInfo.DeeplinkItemInfo, made up of two integer lists (scene and area
 * settings) and a url, to and from an org.json object. The public overrides cast the JsonModel and
 * delegate to the private static methods. Reading replaces both lists with new ones filled from
 * the JSON arrays. Writing always adds both lists but adds the url only when it is non-empty.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeeplinkItemInfoJsonParser implements JsonConverter {
    private static void fromJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced before reading, so earlier contents are discarded and a missing or
        // non-array value leaves an empty list rather than null.
        deeplinkItemInfo.sceneConf = new ArrayList();
        JSONArray sceneConfArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 41));
        if (sceneConfArray != null) {
            for (int i = 0; i < sceneConfArray.length(); i++) {
                // Each element is cast to Integer, so an element of another type, such as a string
                // or JSON null, throws ClassCastException and leaves the fields that follow
                // unread.
                deeplinkItemInfo.sceneConf.add((Integer) sceneConfArray.opt(i));
            }
        }
        deeplinkItemInfo.areaConf = new ArrayList();
        JSONArray areaConfArray = json.optJSONArray(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 103));
        if (areaConfArray != null) {
            for (int j = 0; j < areaConfArray.length(); j++) {
                deeplinkItemInfo.areaConf.add((Integer) areaConfArray.opt(j));
            }
        }
        deeplinkItemInfo.url = json.optString(StringDecoder.decodeString(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(deeplinkItemInfo.url)) {
            deeplinkItemInfo.url = "";
        }
    }

    private static JSONObject toJson(AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the url, the lists are written with no null or empty check, so a model read by
        // fromJson always yields both list entries, even when they are empty.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 145), deeplinkItemInfo.sceneConf);
        JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 185), deeplinkItemInfo.areaConf);
        String url = deeplinkItemInfo.url;
        // The url is skipped when it is null or empty, the form fromJson gives a missing or null
        // value.
        if (url != null && !url.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 5), deeplinkItemInfo.url);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdInfo.AdConversionInfo.DeeplinkItemInfo) jsonModel, json);
    }
}
