/*
 * Converts download parameter models to and from org.json objects through the JsonConverter
 * interface; fromJson and toJson only cast the generic model and hand off to two private static
 * helpers. Reading overwrites every field with the value found under its key, or with the opt
 * default when the key is absent. Writing copies only fields that hold something other than null,
 * empty, zero or false, so such defaults are left out of the JSON. Every key comes from a decoder
 * call made at the moment of use, and the converter keeps no state of its own.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import org.json.JSONObject;

/**
 * Holds no fields, so a single instance can serve any number of calls.
 */
public final class DownloadParamsConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel DownloadParams, JSONObject jSONObject) {
        // The cast throws ClassCastException when the model passed in is not a DownloadParams.
        jsonToParams((DownloadParams) DownloadParams, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel DownloadParams, JSONObject jSONObject) {
        // Returns the object the caller passed in when it is non-null; otherwise it returns a
        // newly created one.
        return paramsToJson((DownloadParams) DownloadParams, jSONObject);
    }

    /**
     * A null JSON object leaves every field as it was. Otherwise each field is assigned even when
     * its key is missing, so earlier values are replaced by "", 0 or false.
     */
    private static void jsonToParams(DownloadParams DownloadParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        DownloadParams.mDownloadid = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 236));
        // JSONObject.NULL prints as the text "null", so a string that reads "null" is treated as
        // no value. For example, a value of "null" becomes "" here, the same result as a missing
        // key.
        if (JSONObject.NULL.toString().equals(DownloadParams.mDownloadid)) {
            DownloadParams.mDownloadid = "";
        }
        DownloadParams.mAppName = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(DownloadParams.mAppName)) {
            DownloadParams.mAppName = "";
        }
        DownloadParams.mPkgname = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(DownloadParams.mPkgname)) {
            DownloadParams.mPkgname = "";
        }
        DownloadParams.mVersion = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(DownloadParams.mVersion)) {
            DownloadParams.mVersion = "";
        }
        DownloadParams.mVersionCode = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 164));
        if (JSONObject.NULL.toString().equals(DownloadParams.mVersionCode)) {
            DownloadParams.mVersionCode = "";
        }
        // optLong yields 0 when the key is missing or its value cannot be read as a number.
        DownloadParams.mAppSize = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 128));
        DownloadParams.mFileMd5 = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(DownloadParams.mFileMd5)) {
            DownloadParams.mFileMd5 = "";
        }
        DownloadParams.mFileUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 17));
        if (JSONObject.NULL.toString().equals(DownloadParams.mFileUrl)) {
            DownloadParams.mFileUrl = "";
        }
        DownloadParams.mAppIcon = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 242));
        if (JSONObject.NULL.toString().equals(DownloadParams.mAppIcon)) {
            DownloadParams.mAppIcon = "";
        }
        DownloadParams.mShortDesc = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(DownloadParams.mShortDesc)) {
            DownloadParams.mShortDesc = "";
        }
        // Gives 0 when the key is missing or cannot be read as an int, which matches the value
        // toJson leaves out.
        DownloadParams.mTaskId = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 229));
        DownloadParams.filePath = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(DownloadParams.filePath)) {
            DownloadParams.filePath = "";
        }
        // optBoolean yields false when the key is missing or its value is not a boolean.
        DownloadParams.requestInstallPermission = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 201));
        DownloadParams.downloadEnablePause = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 192));
        DownloadParams.downloadPlace = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 149));
    }

    /**
     * Writes into the caller's object when one is given, so these fields are added alongside
     * whatever it already holds. Fields at their defaults are skipped, which keeps the output
     * small; reading it back turns those absent keys into "", 0 or false.
     */
    private static JSONObject paramsToJson(DownloadParams DownloadParams, JSONObject jSONObject) {
        JSONObject result = jSONObject == null ? new JSONObject() : jSONObject;
        String downloadId = DownloadParams.mDownloadid;
        // Both null and "" are left out, so reading back yields "" for either one.
        if (downloadId != null && !downloadId.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 192), DownloadParams.mDownloadid);
        }
        String appName = DownloadParams.mAppName;
        if (appName != null && !appName.equals("")) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 159), DownloadParams.mAppName);
        }
        String pkgName = DownloadParams.mPkgname;
        if (pkgName != null && !pkgName.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 89), DownloadParams.mPkgname);
        }
        String version = DownloadParams.mVersion;
        if (version != null && !version.equals("")) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 7), DownloadParams.mVersion);
        }
        String versionCode = DownloadParams.mVersionCode;
        if (versionCode != null && !versionCode.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 0), DownloadParams.mVersionCode);
        }
        // Only zero is skipped. Any other size is written, including a negative one.
        if (DownloadParams.mAppSize != 0) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 80), DownloadParams.mAppSize);
        }
        String fileMd5 = DownloadParams.mFileMd5;
        if (fileMd5 != null && !fileMd5.equals("")) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 182), DownloadParams.mFileMd5);
        }
        String fileUrl = DownloadParams.mFileUrl;
        if (fileUrl != null && !fileUrl.equals("")) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 230), DownloadParams.mFileUrl);
        }
        String appIcon = DownloadParams.mAppIcon;
        if (appIcon != null && !appIcon.equals("")) {
            JsonUtils.putValue(result, StringDecoder.decodeString(new byte[]{}, 132), DownloadParams.mAppIcon);
        }
        String shortDesc = DownloadParams.mShortDesc;
        if (shortDesc != null && !shortDesc.equals("")) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 197), DownloadParams.mShortDesc);
        }
        // A task id of 0 is left out and comes back as 0 through optInt's default.
        if (DownloadParams.mTaskId != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 216), DownloadParams.mTaskId);
        }
        String filePath = DownloadParams.filePath;
        if (filePath != null && !filePath.equals("")) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 241), DownloadParams.filePath);
        }
        boolean requestInstallPermission = DownloadParams.requestInstallPermission;
        // Only true is written. An absent key reads back as false, so the value survives a round
        // trip.
        if (requestInstallPermission) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 195), requestInstallPermission);
        }
        boolean downloadEnablePause = DownloadParams.downloadEnablePause;
        if (downloadEnablePause) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 67), downloadEnablePause);
        }
        // Zero is skipped, and every other value is written unchanged.
        if (DownloadParams.downloadPlace != 0) {
            JsonUtils.putValue(result, ByteStringDecoder.decode(new byte[]{}, 248), DownloadParams.downloadPlace);
        }
        // Returns the same instance that was filled in, whether the caller supplied it or it was
        // created here.
        return result;
    }
}
