/*
 * Converts an AdStyleInfo.ExtraDisplayInfo, whose only handled field is a list of ExposeTagInfo
 * entries, to and from a JSONObject. Reading rebuilds the list from a JSON array by creating one
 * ExposeTagInfo per element and letting that model parse itself. Writing hands the whole list to
 * JsonUtils.putValue under one key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExtraDisplayInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel extraDisplayInfo, JSONObject jsonObject) {
        readFields((AdStyleInfo.ExtraDisplayInfo) extraDisplayInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel extraDisplayInfo, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.ExtraDisplayInfo) extraDisplayInfo, jsonObject);
    }

    private static void readFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced before the key is looked up, so a missing or non-array value still
        // leaves an empty list rather than the previous contents or null.
        extraDisplayInfo.exposeTagInfoList = new ArrayList<>();
        JSONArray array = jsonObject.optJSONArray(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 155));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                AdStyleInfo.ExposeTagInfo exposeTagInfo = new AdStyleInfo.ExposeTagInfo();
                // optJSONObject returns null for an element that is not an object, but the entry
                // is still added, so the list always has the array's length.
                exposeTagInfo.parseJson(array.optJSONObject(i));
                extraDisplayInfo.exposeTagInfoList.add(exposeTagInfo);
            }
        }
    }

    private static JSONObject writeFields(AdStyleInfo.ExtraDisplayInfo extraDisplayInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the string fields in the other parsers, the list is written without a null or
        // empty check; how a null or empty list is stored is left to JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 43), extraDisplayInfo.exposeTagInfoList);
        return jsonObject;
    }
}
