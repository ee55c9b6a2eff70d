/*
 * Maps an at.a model's id and status ints to and from JSON. The d_2 overrides cast b_2 and pass it
 * to the private static reader a and writer b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.at.a;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.encoded.runtime.StringDecoder;

import org.json.JSONObject;

public final class bg implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((a) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((a) model, json);
    }

    private static void a(a statusInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, which is the same zero the writer
        // leaves out.
        statusInfo.id = json.optInt(ByteStringDecoder.decode(new byte[]{}, 69));
        statusInfo.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 231));
    }

    private static JSONObject b(a statusInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // An id of 0 writes no key, so an object with both fields at 0 comes back empty.
        if (statusInfo.id != 0) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 110), statusInfo.id);
        }
        if (statusInfo.status != 0) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 81), statusInfo.status);
        }
        return json;
    }
}
