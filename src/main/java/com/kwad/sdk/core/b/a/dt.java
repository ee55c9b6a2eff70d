/*
 * Copies the int fields status and progress of a com.kwad.components.core.webview.a.a.b between
 * that object and a JSONObject. The public overrides cast the model and delegate to private static
 * helpers. Zero is treated as "absent" in both directions.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.StringDecryptor;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class dt implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((com.kwad.components.core.webview.a.a.b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((com.kwad.components.core.webview.a.a.b) model, json);
    }

    /**
     * A missing or non-numeric key reads as 0 through optInt. A null json leaves both fields
     * untouched.
     */
    private static void a(com.kwad.components.core.webview.a.a.b downloadStatus, JSONObject json) {
        if (json == null) {
            return;
        }

        downloadStatus.status = json.optInt(StringDecoder.decodeString(new byte[]{}, 48));
        downloadStatus.progress = json.optInt(StringDecoder.decodeString(new byte[]{}, 49));
    }

    private static JSONObject b(com.kwad.components.core.webview.a.a.b downloadStatus, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // Zero is left out, and the reader maps a missing key back to 0. For example, progress 0
        // writes nothing and reads back as 0.
        if (downloadStatus.status != 0) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 187), downloadStatus.status);
        }

        if (downloadStatus.progress != 0) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 184), downloadStatus.progress);
        }

        return json;
    }
}
