/*
 * Copies a binding entry to and from a JSONObject. parseJson fills the entry's string fields, a
 * list of strings and a list of child entries, and toJson writes them back out. Both methods cast
 * the model argument to BindingHolder.BindingEntry, so any other JsonModel throws
 * ClassCastException. Child entries are parsed by their own parseJson, so the nesting depth
 * follows the JSON. An empty string marks "no value": parsing turns a missing or JSON-null key
 * into "", and toJson leaves out fields that are "" or null.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import app.codec.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ClassFieldInfoParser implements JsonConverter {
    public ClassFieldInfoParser() {
    }

    @Override
    public void parseJson(JsonModel obj, JSONObject jSONObject) {
        com.kwad.sdk.binding.BindingHolder.BindingEntry fieldInfo2 = (com.kwad.sdk.binding.BindingHolder.BindingEntry) obj;
        // A null source returns at once, so every field of the entry stays as it was, including
        // both lists.
        if (jSONObject == null) {
            return;
        }
        // optString returns "" for a missing key and the text "null" for a JSON null, so the check
        // below turns both cases into "".
        fieldInfo2.valueType = jSONObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 59));
        if (JSONObject.NULL.toString().equals(fieldInfo2.valueType)) {
            fieldInfo2.valueType = "";
        }
        fieldInfo2.rawValue = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(fieldInfo2.rawValue)) {
            fieldInfo2.rawValue = "";
        }
        fieldInfo2.elementType = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(fieldInfo2.elementType)) {
            fieldInfo2.elementType = "";
        }
        // A new list is assigned before the array is read. An entry parsed twice keeps nothing
        // from the earlier call, and an absent array leaves an empty list, not null.
        fieldInfo2.rawValues = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 152));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so the array must hold only strings. A number,
                // object or JSON null element throws ClassCastException, and the rest of the parse
                // does not run.
                fieldInfo2.rawValues.add((String) optJSONArray.opt(i));
            }
        }
        fieldInfo2.fieldName = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 185));
        if (JSONObject.NULL.toString().equals(fieldInfo2.fieldName)) {
            fieldInfo2.fieldName = "";
        }
        fieldInfo2.className = jSONObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(fieldInfo2.className)) {
            fieldInfo2.className = "";
        }
        fieldInfo2.children = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 99));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                // nested entries are of the same type and parse themselves
                com.kwad.sdk.core.response.base.BaseJsonModel fieldInfo3 = new com.kwad.sdk.binding.BindingHolder.BindingEntry();
                fieldInfo3.parseJson(optJSONArray2.optJSONObject(i2));
                ((List) fieldInfo2.children).add((Object) fieldInfo3);
            }
        }
    }

    @Override
    public JSONObject toJson(JsonModel obj, JSONObject jSONObject) {
        com.kwad.sdk.binding.BindingHolder.BindingEntry fieldInfo2 = (com.kwad.sdk.binding.BindingHolder.BindingEntry) obj;
        if (jSONObject == null) {
            // Passing null gets a new object back. Passing an existing object adds these keys to
            // it and returns that same instance.
            jSONObject = new JSONObject();
        }
        String str = fieldInfo2.valueType;
        // A null or empty string is skipped, so after a round trip it comes back through parseJson
        // as "".
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 51), fieldInfo2.valueType);
        }
        String str2 = fieldInfo2.rawValue;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 164), fieldInfo2.rawValue);
        }
        String str3 = fieldInfo2.elementType;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 94), fieldInfo2.elementType);
        }
        // Both lists are written with no emptiness check, unlike the string fields.
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 103), fieldInfo2.rawValues);
        String str4 = fieldInfo2.fieldName;
        if (str4 != null && !str4.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 71), fieldInfo2.fieldName);
        }
        String str5 = fieldInfo2.className;
        if (str5 != null && !str5.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 90), fieldInfo2.className);
        }
        com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 96), fieldInfo2.children);
        return jSONObject;
    }
}
