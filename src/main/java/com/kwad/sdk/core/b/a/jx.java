/*
 * Serialises the small-app model b: one int status plus six string fields. The interface methods
 * cast the generic model and pass it to static helpers that read from or write to a JSONObject.
 * Reading replaces every field, mapping absent keys to 0 or an empty string; writing only emits
 * values that are non-zero or non-empty, so the output stays minimal and reading it back restores
 * the same defaults.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;
import app.codec.strings.obfuscated.decoder.StringDecoder;

import org.json.JSONObject;

// Reads and writes the small-app model com.kwad.sdk.commercial.smallApp.b as JSON.
public final class jx implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((com.kwad.sdk.commercial.smallApp.b) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((com.kwad.sdk.commercial.smallApp.b) jsonModel, jSONObject);
    }

    /**
     * Returns without touching the model when the object is null, so earlier values survive only
     * in that case.
     */
    private static void a(com.kwad.sdk.commercial.smallApp.b smallAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number.
        smallAppInfo.status = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 193));
        smallAppInfo.url = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 88));
        // Each string field repeats this guard: optString renders a JSON null as the text null,
        // which is mapped to empty here so callers see one kind of empty value.
        if (JSONObject.NULL.toString().equals(smallAppInfo.url)) {
            smallAppInfo.url = "";
        }
        smallAppInfo.atf = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(smallAppInfo.atf)) {
            smallAppInfo.atf = "";
        }
        smallAppInfo.atm = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 52));
        if (JSONObject.NULL.toString().equals(smallAppInfo.atm)) {
            smallAppInfo.atm = "";
        }
        smallAppInfo.atK = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(smallAppInfo.atK)) {
            smallAppInfo.atK = "";
        }
        smallAppInfo.atL = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(smallAppInfo.atL)) {
            smallAppInfo.atL = "";
        }
        smallAppInfo.atM = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(smallAppInfo.atM)) {
            smallAppInfo.atM = "";
        }
    }

    /**
     * Example: status 0, a set url and the other strings empty add only the url key, on top of
     * whatever keys the passed object already held.
     */
    private static JSONObject b(com.kwad.sdk.commercial.smallApp.b smallAppInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero is treated as unset, so a status of 0 is never written.
        if (smallAppInfo.status != 0) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 51), smallAppInfo.status);
        }
        if (smallAppInfo.url != null && !smallAppInfo.url.equals("")) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 85), smallAppInfo.url);
        }
        if (smallAppInfo.atf != null && !smallAppInfo.atf.equals("")) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 20), smallAppInfo.atf);
        }
        if (smallAppInfo.atm != null && !smallAppInfo.atm.equals("")) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 21), smallAppInfo.atm);
        }
        if (smallAppInfo.atK != null && !smallAppInfo.atK.equals("")) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 210), smallAppInfo.atK);
        }
        if (smallAppInfo.atL != null && !smallAppInfo.atL.equals("")) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 47), smallAppInfo.atL);
        }
        if (smallAppInfo.atM != null && !smallAppInfo.atM.equals("")) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 165), smallAppInfo.atM);
        }
        return jSONObject;
    }
}
