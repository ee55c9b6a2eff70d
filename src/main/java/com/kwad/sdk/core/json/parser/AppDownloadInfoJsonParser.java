/*
 * Converts an AppDownloadInfo between a JSONObject and its fields, in both directions, through the
 * JsonConverter interface. The two public methods cast the generic JsonModel and forward to
 * private static overloads that do the work field by field. Reading fills every field with the
 * org.json opt getters, so a missing or mistyped entry falls back to 0, false or an empty string
 * instead of throwing. Writing adds a key only for a field that holds a non-default value, so zero
 * numbers, false flags and null or empty strings are left out of the output.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppDownloadHandler.AppDownloadInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class AppDownloadInfoJsonParser implements JsonConverter {

    /**
     * Passing any JsonModel that is not an AppDownloadInfo makes the cast throw
     * ClassCastException.
     */
    @Override
    public final void parseFromJson(JsonModel instance, JSONObject jsonObject) {
        parseFromJson((AppDownloadInfo) instance, jsonObject);
    }

    /**
     * Returns the object it was given, or a new one if that was null, after the private overload
     * has filled it.
     */
    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        return toJson((AppDownloadInfo) instance, jsonObject);
    }

    /**
     * Overwrites the fields of scriptable in place. A null object returns at once and leaves every
     * field untouched, while a null scriptable with a non-null object throws NullPointerException
     * on the first assignment.
     */
    private static void parseFromJson(AppDownloadInfo scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number, so 0
        // also stands for no type.
        scriptable.type = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 170));
        scriptable.appName = jsonObject.optString(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 70));
        // Depending on the org.json build, a JSON null can come back from optString as the text
        // null, which is the string form of JSONObject.NULL. This check turns that text into an
        // empty string, so callers see absent and null alike. A real value spelled null is cleared
        // the same way, and every string field below repeats this step.
        if (JSONObject.NULL.toString().equals(scriptable.appName)) {
            scriptable.appName = "";
        }
        scriptable.pkgName = jsonObject.optString(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 195));
        if (JSONObject.NULL.toString().equals(scriptable.pkgName)) {
            scriptable.pkgName = "";
        }
        scriptable.version = jsonObject.optString(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(scriptable.version)) {
            scriptable.version = "";
        }
        // versionCode and installType are read as ints in the same way and default to 0.
        scriptable.versionCode = jsonObject.optInt(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 99));
        scriptable.installType = jsonObject.optInt(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 239));
        scriptable.md5 = jsonObject.optString(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 38));
        if (JSONObject.NULL.toString().equals(scriptable.md5)) {
            scriptable.md5 = "";
        }
        scriptable.url = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(scriptable.url)) {
            scriptable.url = "";
        }
        scriptable.deepLink = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(scriptable.deepLink)) {
            scriptable.deepLink = "";
        }
        scriptable.icon = jsonObject.optString(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(scriptable.icon)) {
            scriptable.icon = "";
        }
        scriptable.description = jsonObject.optString(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(scriptable.description)) {
            scriptable.description = "";
        }
        scriptable.appId = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(scriptable.appId)) {
            scriptable.appId = "";
        }
        scriptable.developerName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 142));
        if (JSONObject.NULL.toString().equals(scriptable.developerName)) {
            scriptable.developerName = "";
        }
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean,
        // so the three show flags default to off.
        scriptable.showPermission = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 76));
        scriptable.showPrivacy = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 197));
        scriptable.showVersion = jsonObject.optBoolean(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 222));
    }

    /**
     * Writes into the given object, creating one when it is null, and returns it so the result can
     * be nested or chained. Keys already in the object that are not set here are not removed.
     */
    private static JSONObject toJson(AppDownloadInfo scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each field is written only when it differs from its default of 0, false, null or empty.
        // A reader using the opt getters therefore gets back the same default for every key that
        // was skipped.
        if (scriptable.type != 0) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 227), scriptable.type);
        }
        // The null test comes first, so equals never runs on null. Empty strings are skipped as
        // unset, matching how parsing turns a JSON null into an empty string.
        if (scriptable.appName != null && !scriptable.appName.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 70), scriptable.appName);
        }
        if (scriptable.pkgName != null && !scriptable.pkgName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 239), scriptable.pkgName);
        }
        if (scriptable.version != null && !scriptable.version.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 79), scriptable.version);
        }
        if (scriptable.versionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 226), scriptable.versionCode);
        }
        if (scriptable.installType != 0) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 4), scriptable.installType);
        }
        if (scriptable.md5 != null && !scriptable.md5.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 165), scriptable.md5);
        }
        if (scriptable.url != null && !scriptable.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 241), scriptable.url);
        }
        if (scriptable.deepLink != null && !scriptable.deepLink.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 113), scriptable.deepLink);
        }
        if (scriptable.icon != null && !scriptable.icon.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 60), scriptable.icon);
        }
        if (scriptable.description != null && !scriptable.description.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 159), scriptable.description);
        }
        if (scriptable.appId != null && !scriptable.appId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 132), scriptable.appId);
        }
        if (scriptable.developerName != null && !scriptable.developerName.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 202), scriptable.developerName);
        }
        // Flags are written only when true, so false is expressed by the key being absent.
        if (scriptable.showPermission) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 192), scriptable.showPermission);
        }
        if (scriptable.showPrivacy) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 127), scriptable.showPrivacy);
        }
        if (scriptable.showVersion) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 3), scriptable.showVersion);
        }

        return jsonObject;
    }
}
