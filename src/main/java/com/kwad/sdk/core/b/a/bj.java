/*
 * Moves an au.a progress model between object and JSON: two doubles, a status int, and total and
 * so-far byte counts as longs. The d_2 overrides cast the argument and pass it to the private
 * static a, which reads, and b, which writes.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.au.a;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.encoded.runtime.StringDecoder;

import org.json.JSONObject;

public final class bj implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((a) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((a) model, json);
    }

    private static void a(a progress, JSONObject json) {
        if (json == null) {
            return;
        }
        // optDouble gives NaN, not 0, for a missing or non-numeric key, while the int and long
        // reads give 0.
        progress.abj = json.optDouble(ByteStringDecoder.decode(new byte[]{}, 216));
        progress.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 246));
        progress.totalBytes = json.optLong(ByteStringDecoder.decode(new byte[]{}, 194));
        progress.soFarBytes = json.optLong(StringDecoder.decodeString(new byte[]{}, 94));
        progress.abk = json.optDouble(StringDecoder.decodeString(new byte[]{}, 244));
    }

    private static JSONObject b(a progress, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only doubles exactly equal to 0.0 are skipped. NaN compares unequal to 0.0, so a value
        // left NaN by parsing reaches z.putValue.
        if (progress.abj != 0.0d) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 166), progress.abj);
        }
        if (progress.status != 0) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 53), progress.status);
        }
        // For example, totalBytes 1000 with soFarBytes 0 writes only the total, and parsing that
        // back leaves soFarBytes at 0.
        if (progress.totalBytes != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 24), progress.totalBytes);
        }
        if (progress.soFarBytes != 0) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 137), progress.soFarBytes);
        }
        if (progress.abk != 0.0d) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 153), progress.abk);
        }
        return json;
    }
}
