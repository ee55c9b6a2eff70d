/*
 * Converts DownloadStatusHandler.PackageInfo, which holds an app id and a package name, to and
 * from JSON. Reading turns a missing key, or text equal to "null", into an empty string. Writing
 * leaves out any field that is null or empty.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.lookup.TextDecoder;
import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class PackageInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parsePackageInfo((DownloadStatusHandler.PackageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildPackageInfoJson((DownloadStatusHandler.PackageInfo) jsonModel, json);
    }

    private static void parsePackageInfo(DownloadStatusHandler.PackageInfo packageInfo, JSONObject json) {
        // No source object means both fields keep their earlier values.
        if (json == null) {
            return;
        }
        packageInfo.appId = json.optString(TextDecoder.decode(new byte[0], 82));
        // A JSON null is read back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(packageInfo.appId)) {
            packageInfo.appId = "";
        }
        // optString gives "" for a missing key, so packageName is never null after a parse with a
        // non-null source.
        packageInfo.packageName = json.optString(StringDecoder.decode(new byte[0], 35));
        if (JSONObject.NULL.toString().equals(packageInfo.packageName)) {
            packageInfo.packageName = "";
        }
    }

    private static JSONObject buildPackageInfoJson(DownloadStatusHandler.PackageInfo packageInfo, JSONObject json) {
        // If the caller passes an object, the entries are added to it and that object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // A null appId and an empty one produce identical output, because neither is written.
        if (packageInfo.appId != null && !packageInfo.appId.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 68), packageInfo.appId);
        }
        if (packageInfo.packageName != null && !packageInfo.packageName.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 179), packageInfo.packageName);
        }
        return json;
    }
}
