/*
 * Converts an AppInfoHandler.AppInfo model to and from a JSONObject, with the two interface
 * methods casting the generic model and handing it to private static helpers. Reading fills each
 * field from a key produced by a decode call, and turns the text "null" into an empty string for
 * string fields. Writing adds only strings that are non-empty and numbers that are non-zero, so
 * default values leave no key behind and read back as the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.webview.api.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.utils.JsonHelper;
import com.mv.bl.StringDecoder;

import app.codec.strings.StringCodec;

import org.json.JSONObject;

public final class AppInfoParser implements JsonConverter {

    /**
     * Throws ClassCastException if the model is not an AppInfo; fields are set in place on the
     * given model.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AppInfoHandler.AppInfo) model, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel model, JSONObject json) {
        return toJson((AppInfoHandler.AppInfo) model, json);
    }

    private static void parseFields(AppInfoHandler.AppInfo info, JSONObject json) {
        // A null object leaves every field of the model unchanged.
        if (json == null) {
            return;
        }
        info.appName = json.optString(StringDecoder.decode(new byte[]{}, 19));
        // optString yields "null" when the stored value is JSONObject.NULL and "" when the key is
        // missing, so both cases end as "" here; a real string "null" is cleared too.
        if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }
        info.pkgName = json.optString(StringDecoder.decode(new byte[]{}, 19));
        if (JSONObject.NULL.toString().equals(info.pkgName)) {
            info.pkgName = "";
        }
        info.version = json.optString(StringCodec.decode(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(info.version)) {
            info.version = "";
        }
        // optInt and optLong return 0 for a missing or non-numeric value, so these two fields need
        // no null check.
        info.versionCode = json.optInt(StringCodec.decode(new byte[]{}, 126));
        info.apkSize = json.optLong(StringCodec.decode(new byte[]{}, 47));
        info.md5 = json.optString(StringDecoder.decode(new byte[]{}, 115));
        if (JSONObject.NULL.toString().equals(info.md5)) {
            info.md5 = "";
        }
        info.url = json.optString(StringDecoder.decode(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(info.url)) {
            info.url = "";
        }
        info.icon = json.optString(StringCodec.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(info.icon)) {
            info.icon = "";
        }
        info.appDesc = json.optString(StringDecoder.decode(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(info.appDesc)) {
            info.appDesc = "";
        }
    }

    private static JSONObject toJson(AppInfoHandler.AppInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String appName = info.appName;
        // Null and "" both count as absent; an appName of "" adds no key, and reading that object
        // back sets appName to "" again.
        if (appName != null && !appName.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 162), info.appName);
        }
        String pkgName = info.pkgName;
        if (pkgName != null && !pkgName.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 16), info.pkgName);
        }
        String version = info.version;
        if (version != null && !version.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 253), info.version);
        }
        // Zero is skipped, matching the 0 that optInt returns for a missing key.
        if (info.versionCode != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 234), info.versionCode);
        }
        if (info.apkSize != 0) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 9), info.apkSize);
        }
        String md5 = info.md5;
        if (md5 != null && !md5.equals("")) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 35), info.md5);
        }
        String url = info.url;
        if (url != null && !url.equals("")) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 199), info.url);
        }
        String icon = info.icon;
        if (icon != null && !icon.equals("")) {
            JsonHelper.putValue(json, StringDecoder.decode(new byte[]{}, 159), info.icon);
        }
        String appDesc = info.appDesc;
        if (appDesc != null && !appDesc.equals("")) {
            JsonHelper.putValue(json, StringCodec.decode(new byte[]{}, 243), info.appDesc);
        }
        return json;
    }
}
