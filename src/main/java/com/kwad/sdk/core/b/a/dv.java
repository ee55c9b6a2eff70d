/*
 * Reads and writes the single forcedWatch flag of AdStyleInfo.PlayDetailInfo.DrawAdInfo through
 * the same cast-and-delegate pattern as the other mappers. Only a true flag is written.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.z;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class dv implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdStyleInfo.PlayDetailInfo.DrawAdInfo) model, json);
    }

    private static void a(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }

        // A missing key, or a value that is neither boolean nor boolean text, reads as false. A
        // null json leaves the flag as it was.
        drawAdInfo.forcedWatch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 223));
    }

    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // false is omitted because the reader maps a missing key to false. The returned object is
        // the caller's json, or a new one when json was null.
        if (drawAdInfo.forcedWatch) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 97), drawAdInfo.forcedWatch);
        }

        return json;
    }
}
