/*
 * Converts a SlideInfo's angle list to and from JSON, with the interface methods casting the model
 * and delegating to static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;
import app.codec.strings.obfuscated.decoder.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Reads and writes AdMatrixInfo.SlideInfo as JSON.
public final class jv implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdMatrixInfo.SlideInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdMatrixInfo.SlideInfo) jsonModel, jSONObject);
    }

    private static void a(AdMatrixInfo.SlideInfo slideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the key is looked up, so a missing or non-array value yields
        // an empty list rather than null or stale entries.
        slideInfo.angle = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 141));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // opt returns the raw stored element, so each entry must already be an Integer for
                // this cast to succeed.
                slideInfo.angle.add((Integer) optJSONArray.opt(i));
            }
        }
    }

    private static JSONObject b(AdMatrixInfo.SlideInfo slideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the scalar fields in the other converters, the list is written with no emptiness
        // check.
        z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 90), slideInfo.angle);
        return jSONObject;
    }
}
