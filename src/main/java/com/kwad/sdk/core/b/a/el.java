/*
 * Transfers two ints and one string of the i model between it and a JSONObject. The overrides cast
 * the generic model to that class and pass it to private static helpers; reading overwrites the
 * three fields, and writing adds only those that are non-zero or non-empty.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.codec.strings.internal.runtime.StringDecoder;

import org.json.JSONObject;

public final class el implements d_2 {

    @Override
    public final void a(b_2 jsontomodel, JSONObject jsonobject) {
        a((com.kwad.components.core.webview.tachikoma.c.i) jsontomodel, jsonobject);
    }

    @Override
    public final JSONObject b(b_2 jsontomodel, JSONObject jsonobject) {
        return b((com.kwad.components.core.webview.tachikoma.c.i) jsontomodel, jsonobject);
    }

    private static void a(com.kwad.components.core.webview.tachikoma.c.i info, JSONObject jsonobject) {
        if (jsonobject != null) {
            info.aep = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 150));
            info.aeq = jsonobject.optInt(StringDecoder.decodeString(new byte[]{}, 182));
            info.aer = jsonobject.optString(StringDecoder.decodeString(new byte[]{}, 87));
            // optString renders a JSON null as the text null, so a value reading as that text
            // becomes an empty string, which the writer then skips.
            if (JSONObject.NULL.toString().equals(info.aer)) {
                info.aer = "";
                return;
            }
            return;
        }
    }

    private static JSONObject b(com.kwad.components.core.webview.tachikoma.c.i info, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero ints are treated as unset and omitted, so a model read from an object lacking these
        // keys writes nothing for them.
        if (info.aep != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 211), info.aep);
        }
        if (info.aeq != 0) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 82), info.aeq);
        }
        if (info.aer != null && !info.aer.equals("")) {
            com.kwad.sdk.utils.z.putValue(jsonobject, StringDecoder.decodeString(new byte[]{}, 249), info.aer);
        }
        return jsonobject;
    }
}
