/*
 * Converts the JsAppInfo model, which carries app, SDK, device and screen details, to and from a
 * JSONObject. fillFromJson reads each field with optString or optInt, so absent keys give "" or 0,
 * and any string read as the text null is replaced with an empty string. buildJson writes into the
 * caller's object or a new one. It leaves out every string that is null or empty and every int
 * equal to zero, so a model holding only default values adds no keys at all.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.webview.api.AppInfoHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.decode.TextDecoder;

import org.json.JSONObject;

public final class JsAppInfoParser implements JsonConverter {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // The cast fails with ClassCastException for any model other than
        // AppInfoHandler.JsAppInfo.
        fillFromJson((AppInfoHandler.JsAppInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((AppInfoHandler.JsAppInfo) jsonModel, jsonObject);
    }

    private static void fillFromJson(final AppInfoHandler.JsAppInfo appInfo, final JSONObject jsonObject) {
        // With a null source the method returns before touching the model, so values set earlier
        // survive.
        if (jsonObject == null) {
            return;
        }
        appInfo.packageName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 186));
        // optString turns a JSON null into the text "null", and comparing against
        // JSONObject.NULL.toString() maps that back to "". A genuine string value "null" is
        // cleared the same way, and every string field below repeats this check.
        if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
            appInfo.packageName = "";
        }
        // Int fields use optInt without a fallback, so a missing key or a value that cannot be
        // read as a number becomes 0.
        appInfo.versionCode = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 34));
        appInfo.sdkVersionName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(appInfo.sdkVersionName)) {
            appInfo.sdkVersionName = "";
        }
        appInfo.sdkVersionCode = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 38));
        appInfo.sdkType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 6));
        appInfo.appVersion = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(appInfo.appVersion)) {
            appInfo.appVersion = "";
        }
        appInfo.appName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(appInfo.appName)) {
            appInfo.appName = "";
        }
        appInfo.appId = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(appInfo.appId)) {
            appInfo.appId = "";
        }
        appInfo.osVersion = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 28));
        if (JSONObject.NULL.toString().equals(appInfo.osVersion)) {
            appInfo.osVersion = "";
        }
        appInfo.brand = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(appInfo.brand)) {
            appInfo.brand = "";
        }
        appInfo.model = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(appInfo.model)) {
            appInfo.model = "";
        }
        appInfo.deviceId = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(appInfo.deviceId)) {
            appInfo.deviceId = "";
        }
        appInfo.deviceType = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 155));
        appInfo.language = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 23));
        if (JSONObject.NULL.toString().equals(appInfo.language)) {
            appInfo.language = "";
        }
        appInfo.networkType = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 83));
        appInfo.userAgent = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 2));
        if (JSONObject.NULL.toString().equals(appInfo.userAgent)) {
            appInfo.userAgent = "";
        }
        appInfo.macAddress = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 49));
        if (JSONObject.NULL.toString().equals(appInfo.macAddress)) {
            appInfo.macAddress = "";
        }
        // Screen sizes and density are read as ints, so a fractional value such as a density of
        // 2.75 is truncated to 2 by optInt.
        appInfo.screenWidth = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 106));
        appInfo.screenHeight = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 24));
        appInfo.density = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 39));
        appInfo.statusBarHeight = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 115));
    }

    private static JSONObject buildJson(final AppInfoHandler.JsAppInfo appInfo, JSONObject jsonObject) {
        // Reusing the caller's object lets these keys be merged into a larger payload, and a null
        // argument gets a new empty object instead.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, so an empty field is omitted
        // rather than sent as "". This lines up with the parse side, which turns missing or null
        // values into "".
        if (appInfo.packageName != null && !appInfo.packageName.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 134), appInfo.packageName);
        }
        // Int fields are skipped when zero, so a real value of 0 cannot be told apart from an
        // absent key once read back with optInt.
        if (appInfo.versionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 11), appInfo.versionCode);
        }
        if (appInfo.sdkVersionName != null && !appInfo.sdkVersionName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 23), appInfo.sdkVersionName);
        }
        if (appInfo.sdkVersionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 230), appInfo.sdkVersionCode);
        }
        if (appInfo.sdkType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 42), appInfo.sdkType);
        }
        if (appInfo.appVersion != null && !appInfo.appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 234), appInfo.appVersion);
        }
        if (appInfo.appName != null && !appInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 93), appInfo.appName);
        }
        if (appInfo.appId != null && !appInfo.appId.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 64), appInfo.appId);
        }
        if (appInfo.osVersion != null && !appInfo.osVersion.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 191), appInfo.osVersion);
        }
        if (appInfo.brand != null && !appInfo.brand.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 85), appInfo.brand);
        }
        if (appInfo.model != null && !appInfo.model.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 233), appInfo.model);
        }
        if (appInfo.deviceId != null && !appInfo.deviceId.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 140), appInfo.deviceId);
        }
        if (appInfo.deviceType != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 48), appInfo.deviceType);
        }
        if (appInfo.language != null && !appInfo.language.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 114), appInfo.language);
        }
        if (appInfo.networkType != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 7), appInfo.networkType);
        }
        if (appInfo.userAgent != null && !appInfo.userAgent.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 182), appInfo.userAgent);
        }
        if (appInfo.macAddress != null && !appInfo.macAddress.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 117), appInfo.macAddress);
        }
        // For example, a screenWidth of 1080 is written under its key, while a width of 0 leaves
        // the key out entirely.
        if (appInfo.screenWidth != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 63), appInfo.screenWidth);
        }
        if (appInfo.screenHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 170), appInfo.screenHeight);
        }
        if (appInfo.density != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 84), appInfo.density);
        }
        if (appInfo.statusBarHeight != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 250), appInfo.statusBarHeight);
        }
        // Returns the object passed in with the added keys, or the newly created one when none was
        // given.
        return jsonObject;
    }
}
