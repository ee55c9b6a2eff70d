/*
 * Converts a MaterialStatInfo to and from a JSONObject. The JsonConverter entry points cast the
 * model and hand off to the static readFromJson and writeToJson helpers. Reading replaces the four
 * list fields with new lists and fills each element from the matching JSON array; nested elements
 * parse themselves through their own parseJson. Writing skips numeric fields left at zero but
 * always emits the lists.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.activity.MaterialStatInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.decoder.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdStatsInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if a model of any other JsonModel type is passed in.
        readFromJson((MaterialStatInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((MaterialStatInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(MaterialStatInfo materialStatInfo, JSONObject jSONObject) {
        // A null source leaves the model untouched, so its lists keep whatever they held before.
        if (jSONObject == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value is not numeric.
        materialStatInfo.funcSwitch = jSONObject.optLong(TextDecoder.decodeString(new byte[]{}, 168));
        // The list is replaced before the array is read, so a missing array leaves an empty list
        // rather than null or stale entries.
        materialStatInfo.stringList = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(TextDecoder.decodeString(new byte[]{}, 148));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // The raw element is cast, so a non-string element such as a number throws
                // ClassCastException, while a JSON null element is added as-is.
                materialStatInfo.stringList.add((String) optJSONArray.opt(i));
            }
        }
        materialStatInfo.adStringInfos = new ArrayList();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 101));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                MaterialStatInfo.AdStringInfo adStringInfo = new MaterialStatInfo.AdStringInfo();
                // optJSONObject returns null for elements that are not objects, and that null is
                // handed to the element's own parseJson.
                adStringInfo.parseJson(optJSONArray2.optJSONObject(i2));
                materialStatInfo.adStringInfos.add(adStringInfo);
            }
        }
        materialStatInfo.byteCount = jSONObject.optLong(TextDecoder.decodeString(new byte[]{}, 64));
        // optDouble yields NaN, not 0, when the key is missing.
        materialStatInfo.sampleRate = jSONObject.optDouble(StringDecoder.decodeString(new byte[]{}, 59));
        materialStatInfo.bindingHolders = new ArrayList();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 60));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                com.kwad.sdk.binding.BindingHolder bindingHolder = new com.kwad.sdk.binding.BindingHolder();
                bindingHolder.parseJson(optJSONArray3.optJSONObject(i3));
                materialStatInfo.bindingHolders.add(bindingHolder);
            }
        }
        materialStatInfo.sampleEntries = new ArrayList();
        JSONArray optJSONArray4 = jSONObject.optJSONArray(TextDecoder.decodeString(new byte[]{}, 184));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                com.kwad.sdk.binding.MaterialSampleEntry materialSampleEntry = new com.kwad.sdk.binding.MaterialSampleEntry();
                materialSampleEntry.parseJson(optJSONArray4.optJSONObject(i4));
                materialStatInfo.sampleEntries.add(materialSampleEntry);
            }
        }
    }

    private static JSONObject writeToJson(MaterialStatInfo materialStatInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            // With no target given, a fresh object is created and returned, so callers can pass
            // null.
            jSONObject = new JSONObject();
        }
        // A value of 0 is treated as unset and omitted, which matches what optLong returns on read
        // when the key is absent.
        if (materialStatInfo.funcSwitch != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 83), materialStatInfo.funcSwitch);
        }
        // Lists are written even when empty, with no zero-or-empty check.
        JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 18), materialStatInfo.stringList);
        JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 151), materialStatInfo.adStringInfos);
        if (materialStatInfo.byteCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 99), materialStatInfo.byteCount);
        }
        // A NaN read from a missing key passes this check because NaN != 0.0, so it is handed to
        // putValue.
        if (materialStatInfo.sampleRate != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 43), materialStatInfo.sampleRate);
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 143), materialStatInfo.bindingHolders);
        JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 204), materialStatInfo.sampleEntries);
        return jSONObject;
    }
}
