/*
 * Converts ReflectConfig objects to and from org.json objects: parseJson copies one integer flag
 * and five string fields out of a JSONObject, and toJson writes them back. Both entry points cast
 * the generic JsonModel to ReflectConfig and hand off to a private static helper, so the converter
 * keeps no state between calls. Each JSON key comes from a StringDecoder call at the moment it is
 * used rather than from a string literal.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.sdkinfo.SdkVersionReporter.ReflectConfig;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Any JsonModel that is not a ReflectConfig fails here with ClassCastException before any
        // field is read.
        readReportInfo((ReflectConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildReportJson((ReflectConfig) jsonModel, jSONObject);
    }

    /**
     * A null JSONObject leaves every field unchanged. Otherwise every field is overwritten, and
     * absent keys give 0 for enabled and "" for the strings, so earlier values are not kept.
     */
    private static void readReportInfo(ReflectConfig reflectConfig, JSONObject jSONObject) {
        if (jSONObject != null) {
            reflectConfig.enabled = jSONObject.optInt(codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 68));
            reflectConfig.classPath = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 205));
            // A JSON null value comes back from optString as the text "null", which
            // JSONObject.NULL.toString() matches, so it is stored as "" instead. A real string
            // "null" is turned into "" the same way.
            if (JSONObject.NULL.toString().equals(reflectConfig.classPath)) {
                reflectConfig.classPath = "";
            }
            reflectConfig.existenceClass = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 241));
            if (JSONObject.NULL.toString().equals(reflectConfig.existenceClass)) {
                reflectConfig.existenceClass = "";
            }
            reflectConfig.factoryMethod = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 73));
            if (JSONObject.NULL.toString().equals(reflectConfig.factoryMethod)) {
                reflectConfig.factoryMethod = "";
            }
            reflectConfig.sdkVersionMethod = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 162));
            if (JSONObject.NULL.toString().equals(reflectConfig.sdkVersionMethod)) {
                reflectConfig.sdkVersionMethod = "";
            }
            reflectConfig.vendorMethod = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 118));
            if (JSONObject.NULL.toString().equals(reflectConfig.vendorMethod)) {
                reflectConfig.vendorMethod = "";
            }
        }
    }

    /**
     * When the caller passes an object, that same object is filled in and returned, so the caller
     * sees the changes; otherwise a fresh one is built.
     */
    private static JSONObject buildReportJson(ReflectConfig reflectConfig, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        int i = reflectConfig.enabled;
        // Zero is skipped rather than written, so enabled 0 produces no key. Reading that output
        // still gives 0 through optInt's default, so the value survives a round trip.
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 19), i);
        }
        String str = reflectConfig.classPath;
        // Null and empty strings are left out, so a null classPath comes back as "" after writing
        // and reading again.
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 122), reflectConfig.classPath);
        }
        String str2 = reflectConfig.existenceClass;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 126), reflectConfig.existenceClass);
        }
        String str3 = reflectConfig.factoryMethod;
        if (!(str3 == null || str3.equals(""))) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 64), reflectConfig.factoryMethod);
        }
        String str4 = reflectConfig.sdkVersionMethod;
        if (!(str4 == null || str4.equals(""))) {
            JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 204), reflectConfig.sdkVersionMethod);
        }
        String str5 = reflectConfig.vendorMethod;
        if (!(str5 == null || str5.equals(""))) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 149), reflectConfig.vendorMethod);
        }
        return jSONObject2;
    }
}
