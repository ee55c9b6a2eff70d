/*
 * Maps a web view model with an int, a string and one nested model to JSON and back. Reading fills
 * the flat fields with opt defaults and then delegates the nested object to that object's own
 * parseJson. Writing omits a zero int and an empty string, but hands the nested model to z.a with
 * no emptiness check of its own.
 */
package com.kwad.sdk.core.b.a;

import app.codec.strings.runtime.impl.StringCodec;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

// Converts the web view model, including its nested object, to and from JSON.
public final class gw implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.sdk.core.webview.d.b.d) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.sdk.core.webview.d.b.d) jsonModel, json);
    }

    private static void a(com.kwad.sdk.core.webview.d.b.d templateMeta, JSONObject json) {
        if (json == null) {
            return;
        }
        templateMeta.aeq = json.optInt(StringCodec.decodeString(new byte[]{}, 23));
        templateMeta.MK = json.optString(StringCodec.decodeString(new byte[]{}, 83));
        // Turns the "null" text that optString yields for a JSON null into "", the same value a
        // missing key gives.
        if (JSONObject.NULL.toString().equals(templateMeta.MK)) {
            templateMeta.MK = "";
        }
        // A new nested instance replaces any earlier one on every read, even when the key is
        // absent. In that case optJSONObject passes null to parseJson.
        templateMeta.aLo = new com.kwad.sdk.core.webview.d.b.c();
        templateMeta.aLo.parseJson(json.optJSONObject(StringCodec.decodeString(new byte[]{}, 203)));
    }

    private static JSONObject b(com.kwad.sdk.core.webview.d.b.d templateMeta, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (templateMeta.aeq != 0) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 180), templateMeta.aeq);
        }
        String str = templateMeta.MK;
        if (str != null && !str.equals("")) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 210), templateMeta.MK);
        }
        // No emptiness check comes before this call, unlike the fields above, so the nested model
        // reaches z.a on every write.
        z.a(json, StringDecoder.decode(new byte[]{}, 198), templateMeta.aLo);
        return json;
    }
}
