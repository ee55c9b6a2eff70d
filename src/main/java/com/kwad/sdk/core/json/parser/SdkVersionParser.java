/*
 * Converts VersionInfo to and from a JSONObject: one integer and two strings. parseJson and toJson
 * cast the model and delegate to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.sdkinfo.SdkVersionReporter.VersionInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SdkVersionParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readVersionInfo((VersionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildVersionJson((VersionInfo) jsonModel, jSONObject);
    }

    /**
     * Null input changes nothing. Missing keys give 0 or "", and a JSON null string, which
     * optString returns as "null", is stored as "".
     */
    private static void readVersionInfo(VersionInfo versionInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            versionInfo.classPresent = jSONObject.optInt(com.mv.bl.StringDecoder.decode(new byte[]{}, 236));
            versionInfo.sdkVersion = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 26));
            if (JSONObject.NULL.toString().equals(versionInfo.sdkVersion)) {
                versionInfo.sdkVersion = "";
            }
            versionInfo.vendor = jSONObject.optString(com.mv.bl.StringDecoder.decode(new byte[]{}, 81));
            if (JSONObject.NULL.toString().equals(versionInfo.vendor)) {
                versionInfo.vendor = "";
            }
        }
    }

    /**
     * Fills the given object in place, or a new one when none is passed. classPresent 0 and null
     * or empty strings are left out, so a VersionInfo holding only defaults adds no keys, and the
     * returned object is empty or the caller's object unchanged.
     */
    private static JSONObject buildVersionJson(VersionInfo versionInfo, JSONObject jSONObject) {
        JSONObject jSONObject2;
        if (jSONObject == null) {
            jSONObject2 = new JSONObject();
        } else {
            jSONObject2 = jSONObject;
        }
        int i = versionInfo.classPresent;
        if (i != 0) {
            JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 20), i);
        }
        String str = versionInfo.sdkVersion;
        if (!(str == null || str.equals(""))) {
            JsonUtils.putValue(jSONObject2, codec.strings.runtime.cipher.impl.StringDecoder.decodeString(new byte[]{}, 236), versionInfo.sdkVersion);
        }
        String str2 = versionInfo.vendor;
        if (!(str2 == null || str2.equals(""))) {
            JsonUtils.putValue(jSONObject2, com.mv.bl.StringDecoder.decode(new byte[]{}, 107), versionInfo.vendor);
        }
        return jSONObject2;
    }
}
