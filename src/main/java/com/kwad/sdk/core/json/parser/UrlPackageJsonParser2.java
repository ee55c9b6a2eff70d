/*
 * Converts a URLPackage, which holds an int page and a string identity, to and from a JSONObject
 * for the JsonConverter interface. The public methods cast the generic JsonModel and forward to
 * private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class UrlPackageJsonParser2 implements JsonConverter {

    @Override
    public final void parseFromJson(JsonModel instance, JSONObject jsonObject) {
        parseFromJson((URLPackage) instance, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        return toJson((URLPackage) instance, jsonObject);
    }

    private static void parseFromJson(URLPackage scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt returns 0 for a missing or non-numeric page value.
        scriptable.page = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 58));
        scriptable.identity = jsonObject.optString(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 210));
        // The text null, which optString can return for a JSON null, becomes an empty string, so
        // identity is never that literal word.
        if (JSONObject.NULL.toString().equals(scriptable.identity)) {
            scriptable.identity = "";
        }
    }

    private static JSONObject toJson(URLPackage scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only a non-zero page and a non-null, non-empty identity are written. The object is
        // created when null and then returned.
        if (scriptable.page != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 35), scriptable.page);
        }
        if (scriptable.identity != null && !scriptable.identity.equals("")) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 59), scriptable.identity);
        }

        return jsonObject;
    }
}
