/*
 * Converts a JsBridgeParams model to and from a JSONObject with two string fields, url and
 * packageName, each under a key produced by a StringDecoder call. Reading turns a missing key or a
 * JSON null into an empty string. Writing skips any field that is null or empty, and creates a new
 * JSONObject when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jsbridge.model.JsBridgeParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class UrlPackageJsonParser implements JsonConverter {

    /**
     * The cast means that passing any JsonModel other than JsBridgeParams throws
     * ClassCastException.
     */
    @Override
    public final void parseFromJson(JsonModel jsonModel, JSONObject json) {
        parseFields((JsBridgeParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return putFields((JsBridgeParams) jsonModel, json);
    }

    private static void parseFields(JsBridgeParams urlPackage, JSONObject json) {
        if (json == null) {
            return;
        }
        // A JSON null value comes back from optString as "null", which the check below replaces
        // with "".
        urlPackage.url = json.optString(app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 139));
        if (JSONObject.NULL.toString().equals(urlPackage.url)) {
            urlPackage.url = "";
        }
        urlPackage.packageName = json.optString(StringDecoder.decodeString(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(urlPackage.packageName)) {
            urlPackage.packageName = "";
        }
    }

    /**
     * Returns the caller's json with the fields added, or a fresh object if json was null.
     */
    private static JSONObject putFields(JsBridgeParams urlPackage, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (!(urlPackage.url == null || urlPackage.url.equals(""))) {
            JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 147), urlPackage.url);
        }
        if (!(urlPackage.packageName == null || urlPackage.packageName.equals(""))) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 205), urlPackage.packageName);
        }
        return json;
    }
}
