/*
 * Copies the two string fields aTY and aTZ of a com.kwad.sdk.m.d.a model to and from a JSONObject.
 * Method a reads them with optString, maps a "null" result to "", and does nothing when json is
 * null. Method b passes on only non-null, non-empty values, writing into the given or a new
 * object, and returns it.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class b implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        com.kwad.sdk.m.d.a adStringInfo = (com.kwad.sdk.m.d.a) jsonModel;
        if (json == null) {
            return;
        }
        adStringInfo.aTY = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 74));
        // optString turns a JSON null into the text "null"; this makes it "", the same as a
        // missing key.
        if (JSONObject.NULL.toString().equals(adStringInfo.aTY)) {
            adStringInfo.aTY = "";
        }
        adStringInfo.aTZ = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 58));
        if (JSONObject.NULL.toString().equals(adStringInfo.aTZ)) {
            adStringInfo.aTZ = "";
        }
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        com.kwad.sdk.m.d.a adStringInfo = (com.kwad.sdk.m.d.a) jsonModel;
        if (json == null) {
            json = new JSONObject();
        }
        String text = adStringInfo.aTY;
        // Empty values are skipped, so an "" read by a, including one mapped from "null", is not
        // written back.
        if (text != null && !text.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 147), adStringInfo.aTY);
        }
        String description = adStringInfo.aTZ;
        if (description != null && !description.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 242), adStringInfo.aTZ);
            return json;
        }
        return json;
    }
}
