/*
 * Moves a cached web resource model between object and JSON: an int status, three strings and one
 * nested model. Reading uses opt defaults, which give 0 for a missing status and "" for missing or
 * null strings. It then builds a fresh nested instance and lets it parse its own sub-object.
 * Writing omits a zero status and empty strings, while the nested model always goes to z.a. The
 * public a and b overrides only cast the generic model to this type.
 */
package com.kwad.sdk.core.b.a;

import app.codec.strings.runtime.impl.StringCodec;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

// Converts the cached web resource model, including its nested object, to and from JSON.
public final class gy implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.sdk.core.webview.b.a.b) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.sdk.core.webview.b.a.b) jsonModel, json);
    }

    /**
     * A null json leaves the entry untouched, including its nested model, which is only replaced
     * further down.
     */
    private static void a(com.kwad.sdk.core.webview.b.a.b resourceEntry, JSONObject json) {
        if (json == null) {
            return;
        }
        resourceEntry.status = json.optInt(StringCodec.decodeString(new byte[]{}, 59));
        resourceEntry.contentEncoding = json.optString(StringDecoder.decode(new byte[]{}, 161));
        // Each optString result is checked for the text "null" that a JSON null produces and reset
        // to "". An absent key and a null value therefore look alike.
        if (JSONObject.NULL.toString().equals(resourceEntry.contentEncoding)) {
            resourceEntry.contentEncoding = "";
        }
        resourceEntry.aKS = json.optString(StringDecoder.decode(new byte[]{}, 96));
        if (JSONObject.NULL.toString().equals(resourceEntry.aKS)) {
            resourceEntry.aKS = "";
        }
        resourceEntry.aKQ = json.optString(StringDecoder.decode(new byte[]{}, 204));
        if (JSONObject.NULL.toString().equals(resourceEntry.aKQ)) {
            resourceEntry.aKQ = "";
        }
        // Any earlier nested instance is dropped here. When the key is missing or not an object,
        // optJSONObject hands null to parseJson.
        resourceEntry.aKT = new com.kwad.sdk.core.webview.b.a.a();
        resourceEntry.aKT.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 177)));
    }

    /**
     * Creates the JSON when null is given. A status of 0 is not written, and reading it back gives
     * 0 from the optInt default.
     */
    private static JSONObject b(com.kwad.sdk.core.webview.b.a.b resourceEntry, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (resourceEntry.status != 0) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 60), resourceEntry.status);
        }
        String str = resourceEntry.contentEncoding;
        if (str != null && !str.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 161), resourceEntry.contentEncoding);
        }
        String str2 = resourceEntry.aKS;
        if (str2 != null && !str2.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 248), resourceEntry.aKS);
        }
        String str3 = resourceEntry.aKQ;
        if (str3 != null && !str3.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 153), resourceEntry.aKQ);
        }
        // The nested model is passed on unconditionally, unlike the scalar fields that are skipped
        // when zero or empty.
        z.a(json, StringDecoder.decode(new byte[]{}, 67), resourceEntry.aKT);
        return json;
    }
}
