/*
 * Copies a b model to and from a JSONObject. The d_2 overrides cast the b_2 argument to b and hand
 * it to the private static a, which reads, or b, which writes. Reading fills three strings, one
 * boolean and two nested objects. Writing adds a field only when it is not empty or false, so
 * left-out fields read back as those same defaults. Every key comes from a decoder call rather
 * than a literal.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.binding.b;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.encoded.runtime.StringDecoder;

import org.json.JSONObject;

public final class bf implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        // A model that is not a b fails this cast with a ClassCastException before any field is
        // touched.
        a((b) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((b) model, json);
    }

    private static void a(b bindingHolder, JSONObject json) {
        if (json == null) {
            return;
        }
        bindingHolder.aUk = json.optString(StringDecoder.decodeString(new byte[]{}, 162));
        // optString gives "" for a missing key but the text "null" for a JSON null, so that text
        // is changed to "" here, the same value the writer skips.
        if (JSONObject.NULL.toString().equals(bindingHolder.aUk)) {
            bindingHolder.aUk = "";
        }
        bindingHolder.aUl = json.optString(StringDecoder.decodeString(new byte[]{}, 151));
        if (JSONObject.NULL.toString().equals(bindingHolder.aUl)) {
            bindingHolder.aUl = "";
        }
        bindingHolder.aUm = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 82));
        bindingHolder.aUn = json.optString(StringDecoder.decodeString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(bindingHolder.aUn)) {
            bindingHolder.aUn = "";
        }
        // Both nested objects are new instances on every parse. optJSONObject gives null when the
        // key is absent or is not an object, and that null goes straight to parseJson.
        bindingHolder.aUo = new b.b_2();
        bindingHolder.aUo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 127)));
        bindingHolder.aUp = new b();
        bindingHolder.aUp.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 38)));
    }

    private static JSONObject b(b bindingHolder, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (bindingHolder.aUk != null && !bindingHolder.aUk.equals("")) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 113), bindingHolder.aUk);
        }
        if (bindingHolder.aUl != null && !bindingHolder.aUl.equals("")) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 168), bindingHolder.aUl);
        }
        if (bindingHolder.aUm) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 91), bindingHolder.aUm);
        }
        if (bindingHolder.aUn != null && !bindingHolder.aUn.equals("")) {
            z.putValue(json, ByteStringDecoder.decode(new byte[]{}, 161), bindingHolder.aUn);
        }
        // The nested objects go through z.a with no check of their own, unlike the scalar fields
        // above.
        z.a(json, StringDecoder.decodeString(new byte[]{}, 242), bindingHolder.aUo);
        z.a(json, StringDecoder.decodeString(new byte[]{}, 188), bindingHolder.aUp);
        return json;
    }
}
