/*
 * Copies a CrashInfo's error code, error message, exception name, SDK type, package name, app
 * name, version, SDK version and process name between the model's public fields and a JSONObject,
 * in both directions. parseJson and toJson only cast the model and hand off to readFields and
 * writeFields, which hold all the logic. Each JSON key is produced at its call site by
 * decodeString from one of two StringDecoder classes. Reading turns missing values into 0 or an
 * empty string, and writing leaves out 0 and empty values, so zero and empty mean absent on both
 * sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.model.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class CrashInfoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a CrashInfo, so callers must pass
        // only that type.
        readFields((CrashInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((CrashInfo) jsonModel, jsonObject);
    }

    private static void readFields(CrashInfo crashInfo, JSONObject jsonObject) {
        // A null object leaves every field of the model as it was rather than resetting it.
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or the value cannot be read as a number, so 0
        // doubles as the absent value that writeFields skips.
        crashInfo.errorCode = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 13));
        crashInfo.errorMessage = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 230));
        // optString renders an explicit JSON null as the text of JSONObject.NULL; this check maps
        // it to an empty string, and a real string with that same text is emptied too.
        if (JSONObject.NULL.toString().equals(crashInfo.errorMessage)) {
            crashInfo.errorMessage = "";
        }
        crashInfo.exceptionName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(crashInfo.exceptionName)) {
            crashInfo.exceptionName = "";
        }
        crashInfo.sdkType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 60));
        crashInfo.packageName = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(crashInfo.packageName)) {
            crashInfo.packageName = "";
        }
        crashInfo.appName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(crashInfo.appName)) {
            crashInfo.appName = "";
        }
        crashInfo.version = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(crashInfo.version)) {
            crashInfo.version = "";
        }
        crashInfo.sdkVersion = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(crashInfo.sdkVersion)) {
            crashInfo.sdkVersion = "";
        }
        crashInfo.processName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(crashInfo.processName)) {
            crashInfo.processName = "";
        }
    }

    private static JSONObject writeFields(CrashInfo crashInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A null target is replaced by a fresh object; otherwise keys are added to the
            // caller's object in place, and that same object is returned.
            jsonObject = new JSONObject();
        }
        int errorCode = crashInfo.errorCode;
        // Zero codes are omitted, matching the 0 that readFields gives for a missing key.
        if (errorCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 209), errorCode);
        }
        String errorMessage = crashInfo.errorMessage;
        // Null and empty strings are both left out, so an empty message and an absent one produce
        // the same JSON.
        if (errorMessage != null && !errorMessage.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 132), crashInfo.errorMessage);
        }
        String exceptionName = crashInfo.exceptionName;
        if (exceptionName != null && !exceptionName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 198), crashInfo.exceptionName);
        }
        int sdkType = crashInfo.sdkType;
        if (sdkType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 220), sdkType);
        }
        String packageName = crashInfo.packageName;
        if (packageName != null && !packageName.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 9), crashInfo.packageName);
        }
        String appName = crashInfo.appName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 211), crashInfo.appName);
        }
        String version = crashInfo.version;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 113), crashInfo.version);
        }
        String sdkVersion = crashInfo.sdkVersion;
        if (sdkVersion != null && !sdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 48), crashInfo.sdkVersion);
        }
        String processName = crashInfo.processName;
        if (processName != null && !processName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 125), crashInfo.processName);
        }
        return jsonObject;
    }
}
