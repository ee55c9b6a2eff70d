/*
 * Moves the int and string fields of a com.kwad.sdk.commercial.j.b model between the model and a
 * JSONObject. Method a fills them with optInt and optString, turns a "null" text into "", and
 * leaves the model alone when json is null. Method b passes on only the non-zero ints and the
 * non-empty strings, writing into the given object or a new one, and returns it.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ay implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // The cast runs before the null check, so a wrong model type throws ClassCastException
        // even for a null json.
        com.kwad.sdk.commercial.j.b commercialInfo = (com.kwad.sdk.commercial.j.b) jsonModel;
        if (json == null) {
            return;
        }
        // Missing or non-numeric values read as 0 here, and b skips 0, so such a field stays
        // absent through a round trip.
        commercialInfo.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 21));
        commercialInfo.atP = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 82));
        // optString gives "null" for a JSON null; the check below turns that, and a real "null"
        // string, into "".
        commercialInfo.atH = json.optString(StringDecoder.decodeString(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(commercialInfo.atH)) {
            commercialInfo.atH = "";
        }
        commercialInfo.atI = json.optString(StringDecoder.decodeString(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(commercialInfo.atI)) {
            commercialInfo.atI = "";
        }
        commercialInfo.requestType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 52));
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        com.kwad.sdk.commercial.j.b commercialInfo = (com.kwad.sdk.commercial.j.b) jsonModel;
        // With no object given, a new one is built; callers must use the return value.
        if (json == null) {
            json = new JSONObject();
        }
        int status = commercialInfo.status;
        if (status != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 180), status);
        }
        int sourceType = commercialInfo.atP;
        if (sourceType != 0) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 19), sourceType);
        }
        String requestId = commercialInfo.atH;
        // Null and empty strings are not passed on, so an atH that a mapped to "" is not written
        // back.
        if (requestId != null && !requestId.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 191), commercialInfo.atH);
        }
        String requestUrl = commercialInfo.atI;
        if (requestUrl != null && !requestUrl.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 114), commercialInfo.atI);
        }
        int requestType = commercialInfo.requestType;
        if (requestType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 243), requestType);
            return json;
        }
        return json;
    }
}
