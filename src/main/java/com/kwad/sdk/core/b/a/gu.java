/*
 * Fills a live-info model from JSON and writes it back, by casting the generic model given to the
 * public a and b overrides and handing it to the private static pair. Reading copies three int
 * fields, two long fields and two display strings. Writing puts in only the fields that hold a
 * value. A zero number or an empty string is left out, and reading it back gives the same value
 * again.
 */
package com.kwad.sdk.core.b.a;

import app.codec.strings.runtime.impl.StringCodec;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

// Converts the live watching and like counters to and from JSON.
public final class gu implements d_2 {
    /**
     * The cast means any model that is not this live-info type fails here with a
     * ClassCastException before any JSON is touched.
     */
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((com.kwad.components.core.webview.jshandler.ba.a) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((com.kwad.components.core.webview.jshandler.ba.a) jsonModel, json);
    }

    /**
     * A null json returns at once and leaves every field as it was. A missing key gives 0 from
     * optInt and optLong, and an empty string from optString.
     */
    private static void a(com.kwad.components.core.webview.jshandler.ba.a liveInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        liveInfo.status = json.optInt(StringCodec.decodeString(new byte[]{}, 91));
        liveInfo.totalWatchingDuration = json.optLong(StringDecoder.decode(new byte[]{}, 191));
        liveInfo.watchingUserCount = json.optInt(StringDecoder.decode(new byte[]{}, 126));
        liveInfo.displayWatchingUserCount = json.optString(StringCodec.decodeString(new byte[]{}, 196));
        // When the JSON value is an explicit null, optString returns the text "null". This resets
        // it to "", so an absent key and a null value end up the same.
        if (JSONObject.NULL.toString().equals(liveInfo.displayWatchingUserCount)) {
            liveInfo.displayWatchingUserCount = "";
        }
        liveInfo.liveDuration = json.optLong(StringCodec.decodeString(new byte[]{}, 41));
        liveInfo.likeUserCount = json.optInt(StringDecoder.decode(new byte[]{}, 69));
        liveInfo.displayLikeUserCount = json.optString(StringDecoder.decode(new byte[]{}, 156));
        if (JSONObject.NULL.toString().equals(liveInfo.displayLikeUserCount)) {
            liveInfo.displayLikeUserCount = "";
        }
    }

    /**
     * A null json gets a fresh object, so the caller always receives one back. For example, status
     * 0 is skipped, and reading that JSON later gives 0 again from the optInt default.
     */
    private static JSONObject b(com.kwad.components.core.webview.jshandler.ba.a liveInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (liveInfo.status != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 156), liveInfo.status);
        }
        if (liveInfo.totalWatchingDuration != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 109), liveInfo.totalWatchingDuration);
        }
        if (liveInfo.watchingUserCount != 0) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 69), liveInfo.watchingUserCount);
        }
        // A null or empty display string is skipped, matching the "" that reading produces for an
        // absent or null value.
        String str = liveInfo.displayWatchingUserCount;
        if (str != null && !str.equals("")) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 42), liveInfo.displayWatchingUserCount);
        }
        if (liveInfo.liveDuration != 0) {
            z.putValue(json, StringDecoder.decode(new byte[]{}, 186), liveInfo.liveDuration);
        }
        if (liveInfo.likeUserCount != 0) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 126), liveInfo.likeUserCount);
        }
        String str2 = liveInfo.displayLikeUserCount;
        if (str2 != null && !str2.equals("")) {
            z.putValue(json, StringCodec.decodeString(new byte[]{}, 70), liveInfo.displayLikeUserCount);
        }
        return json;
    }
}
