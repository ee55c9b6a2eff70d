/*
 * Maps a u model to and from a JSONObject: the interface methods a and b cast the generic model to
 * u and hand it to private static helpers. Reading copies two booleans, an int and a long from the
 * object, and writing emits each field only when it differs from its default.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.model.u;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;
import app.codec.strings.obfuscated.decoder.StringDecoder;

import org.json.JSONObject;

// Reads and writes the Tachikoma u model as JSON.
public final class ju implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((u) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((u) jsonModel, jSONObject);
    }

    /**
     * Fills configItem in place; a null object leaves every field as it was, while a missing key
     * sets the field to false or 0 through the opt getters.
     */
    private static void a(u configItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        configItem.aeA = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 250));
        configItem.MI = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 250));
        configItem.showTime = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 0));
        configItem.Zq = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 234));
    }

    /**
     * Writes into the given object, or a fresh one when null, and returns it; false and 0 values
     * are skipped, so with showTime 0 no key is written and a later read gets 0 back from optInt,
     * restoring the same value.
     */
    private static JSONObject b(u configItem, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (configItem.aeA) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 220), configItem.aeA);
        }
        if (configItem.MI) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 90), configItem.MI);
        }
        if (configItem.showTime != 0) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 243), configItem.showTime);
        }
        if (configItem.Zq != 0L) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 132), configItem.Zq);
        }
        return jSONObject;
    }
}
