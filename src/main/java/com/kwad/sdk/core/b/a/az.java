/*
 * Reads and writes the two fields of an AdVideoPreCacheConfig: a fills them from a JSONObject and
 * does nothing for a null json, while b writes them into the given or a new object and returns it.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class az implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        AdVideoPreCacheConfig adVideoPreCacheConfig = (AdVideoPreCacheConfig) jsonModel;
        if (json == null) {
            return;
        }
        // The fallback for a missing or non-numeric size is parsed from a decoded string on each
        // call, before the lookup, so that string must be decimal integer text or a
        // NumberFormatException is thrown even when the key is present.
        adVideoPreCacheConfig.adVideoPreCacheSize = json.optInt(StringDecoder.decodeString(new byte[]{}, 238), new Integer(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 235)).intValue());
        // optBoolean gives false when the key is missing or not a boolean.
        adVideoPreCacheConfig.continueLoadingAll = json.optBoolean(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 148));
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        AdVideoPreCacheConfig adVideoPreCacheConfig = (AdVideoPreCacheConfig) jsonModel;
        if (json == null) {
            json = new JSONObject();
        }
        // Unlike the other fields handled in these methods, the size is passed on even when it is
        // 0.
        com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 18), adVideoPreCacheConfig.adVideoPreCacheSize);
        // false is left out, and a reads a missing key back as false, so the round trip keeps the
        // value.
        if (adVideoPreCacheConfig.continueLoadingAll) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 210), adVideoPreCacheConfig.continueLoadingAll);
            return json;
        }
        return json;
    }
}
