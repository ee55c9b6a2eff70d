/*
 * Carries four string fields of a commercial model between the object and JSON. Each read uses
 * optString, so a missing key becomes "". A JSON null arrives as the text "null" and is also
 * folded to "". Each write skips null or empty strings, so a model whose strings are all empty
 * produces an empty JSON object. The public overrides only cast the generic model and forward to
 * the private static pair.
 */
package com.kwad.sdk.core.b.a;

import app.codec.strings.runtime.impl.StringCodec;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

// Converts the commercial model's four string values to and from JSON.
public final class gx implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.sdk.commercial.i.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.sdk.commercial.i.a) jsonModel, json);
    }

    /**
     * Returns without touching the model when json is null, so fields keep their earlier values
     * rather than being cleared.
     */
    private static void a(com.kwad.sdk.commercial.i.a model, JSONObject json) {
        if (json == null) {
            return;
        }
        model.atH = json.optString(StringCodec.decodeString(new byte[]{}, 8));
        // The same "null"-to-"" step repeats after every optString below, so no field ever holds
        // the literal text "null" after a read.
        if (JSONObject.NULL.toString().equals(model.atH)) {
            model.atH = "";
        }
        model.atI = json.optString(StringCodec.decodeString(new byte[]{}, 26));
        if (JSONObject.NULL.toString().equals(model.atI)) {
            model.atI = "";
        }
        model.atz = json.optString(StringDecoder.decode(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(model.atz)) {
            model.atz = "";
        }
        model.atJ = json.optString(StringCodec.decodeString(new byte[]{}, 97));
        if (JSONObject.NULL.toString().equals(model.atJ)) {
            model.atJ = "";
        }
    }

    /**
     * Starts from a new object when json is null. For example, a model with only the first string
     * set to "x" yields JSON with just that one entry.
     */
    private static JSONObject b(com.kwad.sdk.commercial.i.a model, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String str = model.atH;
        if (str != null && !str.equals("")) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 202), model.atH);
        }
        String str2 = model.atI;
        if (str2 != null && !str2.equals("")) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 1), model.atI);
        }
        String str3 = model.atz;
        if (str3 != null && !str3.equals("")) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 171), model.atz);
        }
        String str4 = model.atJ;
        if (str4 != null && !str4.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 85), model.atJ);
        }
        return json;
    }
}
