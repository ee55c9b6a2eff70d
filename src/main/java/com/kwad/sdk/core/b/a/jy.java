/*
 * Moves a SpikeInfo's end time and two stock counts between the model and a JSONObject, with the
 * interface methods casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;
import app.codec.strings.obfuscated.decoder.StringDecoder;

import org.json.JSONObject;

// Reads and writes AdProductInfo.SpikeInfo as JSON.
public final class jy implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdProductInfo.SpikeInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdProductInfo.SpikeInfo) jsonModel, jSONObject);
    }

    private static void a(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // endTime is read as a long and the two counts as ints; any absent key gives 0.
        spikeInfo.endTime = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 169));
        spikeInfo.soldStock = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 181));
        spikeInfo.originalStock = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 55));
    }

    /**
     * Each value is written only when non-zero, so a SpikeInfo with endTime 0, soldStock 0 and
     * originalStock 50 adds just the originalStock key, and reading that back yields the same
     * three values.
     */
    private static JSONObject b(AdProductInfo.SpikeInfo spikeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (spikeInfo.endTime != 0) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 209), spikeInfo.endTime);
        }
        if (spikeInfo.soldStock != 0) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 180), spikeInfo.soldStock);
        }
        if (spikeInfo.originalStock != 0) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 138), spikeInfo.originalStock);
        }
        return jSONObject;
    }
}
