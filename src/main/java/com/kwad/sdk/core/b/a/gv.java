/*
 * Reads and writes one long field and one int field of a fullscreen-ad model through the d_2 a/b
 * pair. Reading skips a null json, and writing creates one when given null. Writing leaves out a
 * zero value, and reading a missing key gives zero again.
 */
package com.kwad.sdk.core.b.a;

import app.codec.strings.runtime.impl.StringCodec;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

// Converts the fullscreen ad's long and int values to and from JSON.
public final class gv implements d_2 {
    /**
     * Casts to the fullscreen model, so passing any other b_2 type throws ClassCastException.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.ad.fullscreen.b.b) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.ad.fullscreen.b.b) jsonModel, json);
    }

    private static void a(com.kwad.components.ad.fullscreen.b.b showRecord, JSONObject json) {
        if (json == null) {
            return;
        }
        showRecord.hi = json.optLong(StringDecoder.decode(new byte[]{}, 193));
        showRecord.hj = json.optInt(StringCodec.decodeString(new byte[]{}, 124));
    }

    /**
     * Each field is written only when it is non-zero. A model holding 0 and 0 returns an empty
     * JSON object.
     */
    private static JSONObject b(com.kwad.components.ad.fullscreen.b.b showRecord, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (showRecord.hi != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 81), showRecord.hi);
        }
        if (showRecord.hj != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 178), showRecord.hj);
        }
        return json;
    }
}
