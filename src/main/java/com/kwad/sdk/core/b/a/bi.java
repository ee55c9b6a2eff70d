/*
 * Reads and writes a commercial.report.b download record as JSON: five strings, three ints
 * including status, and three longs. The d_2 overrides cast b_2 to b and pass it to the private
 * static a, which fills every field from the object. They pass it to b, which adds only the fields
 * that are not empty or zero to a given or new object. Each key comes from a decoder call, not a
 * literal, and the read and write sides make separate calls.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.report.b;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.encoded.runtime.StringDecoder;

import org.json.JSONObject;

public final class bi implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((b) model, json);
    }

    /**
     * Each field is overwritten on parse, so a key missing from the JSON resets that field to 0 or
     * "" instead of keeping the old value. Only a null object leaves the record as it was.
     */
    private static void a(b downloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        downloadInfo.status = json.optInt(ByteStringDecoder.decode(new byte[]{}, 234));
        downloadInfo.url = json.optString(StringDecoder.decodeString(new byte[]{}, 37));
        // The text "null" that optString returns for a JSON null is changed to "", the same value
        // a missing key gives.
        if (JSONObject.NULL.toString().equals(downloadInfo.url)) {
            downloadInfo.url = "";
        }
        downloadInfo.atf = json.optString(StringDecoder.decodeString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(downloadInfo.atf)) {
            downloadInfo.atf = "";
        }
        downloadInfo.downloadId = json.optString(ByteStringDecoder.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(downloadInfo.downloadId)) {
            downloadInfo.downloadId = "";
        }
        downloadInfo.atg = json.optString(ByteStringDecoder.decode(new byte[]{}, 25));
        if (JSONObject.NULL.toString().equals(downloadInfo.atg)) {
            downloadInfo.atg = "";
        }
        downloadInfo.ath = json.optString(StringDecoder.decodeString(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(downloadInfo.ath)) {
            downloadInfo.ath = "";
        }
        // optLong and optInt default to 0, so a missing or non-numeric entry, for example, gives
        // downloadTime 0.
        downloadInfo.ati = json.optLong(StringDecoder.decodeString(new byte[]{}, 26));
        downloadInfo.downloadTime = json.optLong(ByteStringDecoder.decode(new byte[]{}, 84));
        downloadInfo.atj = json.optLong(StringDecoder.decodeString(new byte[]{}, 114));
        downloadInfo.atk = json.optInt(StringDecoder.decodeString(new byte[]{}, 67));
        downloadInfo.atl = json.optInt(StringDecoder.decodeString(new byte[]{}, 41));
    }

    private static JSONObject b(b downloadInfo, JSONObject json) {
        // An existing object passed in gets these keys added in place; a null one is replaced with
        // a new object.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero numbers and null or empty strings are left out. A record with status 2, a url set
        // and every other field at its default writes just two keys.
        if (downloadInfo.status != 0) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 219), downloadInfo.status);
        }
        if (downloadInfo.url != null && !downloadInfo.url.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 144), downloadInfo.url);
        }
        if (downloadInfo.atf != null && !downloadInfo.atf.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 146), downloadInfo.atf);
        }
        if (downloadInfo.downloadId != null && !downloadInfo.downloadId.equals("")) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 120), downloadInfo.downloadId);
        }
        if (downloadInfo.atg != null && !downloadInfo.atg.equals("")) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 119), downloadInfo.atg);
        }
        if (downloadInfo.ath != null && !downloadInfo.ath.equals("")) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 143), downloadInfo.ath);
        }
        // The long fields use the same non-zero test, so once read back a downloadTime of 0 looks
        // the same as an absent one.
        if (downloadInfo.ati != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 89), downloadInfo.ati);
        }
        if (downloadInfo.downloadTime != 0) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 121), downloadInfo.downloadTime);
        }
        if (downloadInfo.atj != 0) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 44), downloadInfo.atj);
        }
        if (downloadInfo.atk != 0) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 51), downloadInfo.atk);
        }
        if (downloadInfo.atl != 0) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 123), downloadInfo.atl);
        }
        return json;
    }
}
