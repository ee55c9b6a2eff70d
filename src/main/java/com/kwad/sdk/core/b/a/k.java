/*
 * Maps an AdBid between the model and JSON: two longs, an int and two strings. The interface
 * methods cast the model and delegate to static helpers; reading overwrites every field, using
 * defaults for absent keys, and writing leaves out zero numbers and empty strings.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;
import app.codec.strings.obfuscated.decoder.StringDecoder;

import org.json.JSONObject;

// Reads and writes AdBid as JSON.
public final class k implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdBid) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdBid) jsonModel, jSONObject);
    }

    private static void a(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // creativeId and ecpm are read with optLong and bidEcpm with optInt; a missing key gives 0
        // for each.
        adBid.creativeId = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 154));
        adBid.ecpm = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 140));
        adBid.bidEcpm = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 7));
        adBid.winNoticeUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 39));
        // The text null that optString returns for a JSON null is mapped to an empty string, here
        // and for materialId below.
        if (JSONObject.NULL.toString().equals(adBid.winNoticeUrl)) {
            adBid.winNoticeUrl = "";
        }
        adBid.materialId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(adBid.materialId)) {
            adBid.materialId = "";
        }
    }

    /**
     * A zero number or a null or empty string produces no key, so an AdBid with creativeId 7 and
     * every other field at its default adds exactly one key to the object.
     */
    private static JSONObject b(AdBid adBid, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adBid.creativeId != 0) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 177), adBid.creativeId);
        }
        if (adBid.ecpm != 0) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 154), adBid.ecpm);
        }
        if (adBid.bidEcpm != 0) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 41), adBid.bidEcpm);
        }
        if (adBid.winNoticeUrl != null && !adBid.winNoticeUrl.equals("")) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 57), adBid.winNoticeUrl);
        }
        if (adBid.materialId != null && !adBid.materialId.equals("")) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 17), adBid.materialId);
        }
        return jSONObject;
    }
}
