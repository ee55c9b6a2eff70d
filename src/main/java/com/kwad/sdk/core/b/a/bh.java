/*
 * Converts an AnrReason's tag and its short and long messages to and from a JSONObject. The d_2
 * overrides cast the b_2 argument and pass it to the private static a, which reads, and b, which
 * writes.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.encoded.runtime.StringDecoder;

import org.json.JSONObject;

public final class bh implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AnrReason) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AnrReason) model, json);
    }

    private static void a(AnrReason anrReason, JSONObject json) {
        // With no JSON to read, the reason keeps its current tag and messages.
        if (json == null) {
            return;
        }
        anrReason.mTag = json.optString(ByteStringDecoder.decode(new byte[]{}, 198));
        // A JSON null comes back from optString as the text "null", so it is turned into ""; a
        // missing key already gives "".
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = json.optString(ByteStringDecoder.decode(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = json.optString(ByteStringDecoder.decode(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    private static JSONObject b(AnrReason anrReason, JSONObject json) {
        // A null target is replaced with a new object, which the caller gets back.
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are skipped, so an AnrReason with only mShortMsg set gives an
        // object with one key.
        if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 214), anrReason.mTag);
        }
        if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 241), anrReason.mShortMsg);
        }
        if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 1), anrReason.mLongMsg);
        }
        return json;
    }
}
