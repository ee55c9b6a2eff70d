/*
 * Maps an ApkInfo's six text fields, two int fields and one boolean to and from a JSONObject.
 * parseJson and toJson cast the model and hand it to readFromJson or writeToJson, which touch no
 * state outside their arguments. Reading normalizes text so that a missing key, JSON null and the
 * literal text null all end up as an empty string; writing then leaves out any empty or null text,
 * zero number and false flag, so defaults never reach the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.apk.model.ApkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class AppPackageInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model that is not an ApkInfo makes this cast throw ClassCastException.
        readFromJson((ApkInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((ApkInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(ApkInfo apkInfo, JSONObject jSONObject) {
        // With no object to read, the model keeps whatever values it already had.
        if (jSONObject == null) {
            return;
        }
        apkInfo.fileName = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 230));
        // optString turns a JSON null into the text that JSONObject.NULL prints, so comparing
        // against it resets the field to empty; a real string value equal to that text is cleared
        // as well.
        if (JSONObject.NULL.toString().equals(apkInfo.fileName)) {
            apkInfo.fileName = "";
        }
        apkInfo.md5 = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(apkInfo.md5)) {
            apkInfo.md5 = "";
        }
        apkInfo.savePath = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 61));
        if (JSONObject.NULL.toString().equals(apkInfo.savePath)) {
            apkInfo.savePath = "";
        }
        apkInfo.packageUrl = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(apkInfo.packageUrl)) {
            apkInfo.packageUrl = "";
        }
        apkInfo.version = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }
        apkInfo.packageName = jSONObject.optString(ByteStringDecoder.decodeString(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(apkInfo.packageName)) {
            apkInfo.packageName = "";
        }
        // Absent or non-numeric values leave 0 here, and a missing flag leaves false, matching
        // what writeToJson treats as not set.
        apkInfo.loadType = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 182));
        apkInfo.packageType = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 109));
        apkInfo.installed = jSONObject.optBoolean(ByteStringDecoder.decodeString(new byte[]{}, 49));
    }

    private static JSONObject writeToJson(ApkInfo apkInfo, JSONObject jSONObject) {
        // Passing null gets a fresh object back; otherwise the caller's object is filled in place
        // and returned, keeping any keys it already has.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Both null and empty skip the key, so e.g. a fileName of "" produces no entry, and
        // reading the result yields "" again.
        if (apkInfo.fileName != null && !apkInfo.fileName.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 163), apkInfo.fileName);
        }
        if (apkInfo.md5 != null && !apkInfo.md5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 50), apkInfo.md5);
        }
        if (apkInfo.savePath != null && !apkInfo.savePath.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 219), apkInfo.savePath);
        }
        if (apkInfo.packageUrl != null && !apkInfo.packageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 107), apkInfo.packageUrl);
        }
        if (apkInfo.version != null && !apkInfo.version.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 182), apkInfo.version);
        }
        if (apkInfo.packageName != null && !apkInfo.packageName.equals("")) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 156), apkInfo.packageName);
        }
        if (apkInfo.loadType != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decodeString(new byte[]{}, 209), apkInfo.loadType);
        }
        if (apkInfo.packageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 212), apkInfo.packageType);
        }
        if (apkInfo.installed) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 76), apkInfo.installed);
        }
        return jSONObject;
    }
}
