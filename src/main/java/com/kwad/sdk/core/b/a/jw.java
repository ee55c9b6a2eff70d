/*
 * Copies the three strings of a SmallAppJumpInfo between the model and a JSONObject. The interface
 * methods cast the model and delegate to static helpers; reading turns absent or null values into
 * empty strings, and writing skips empty ones, so an empty field and a missing key mean the same
 * thing.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.z;
import app.codec.strings.obfuscated.decoder.StringDecoder;

import org.json.JSONObject;

// Reads and writes AdInfo.SmallAppJumpInfo as JSON.
public final class jw implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdInfo.SmallAppJumpInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdInfo.SmallAppJumpInfo) jsonModel, jSONObject);
    }

    private static void a(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives an empty string for a missing key, but for a JSON null it yields the
        // text null, which the next check turns back into an empty string; a real value spelled
        // null is cleared the same way.
        smallAppJumpInfo.smallAppJumpUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 237));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    /**
     * Creates the target object only when none is passed in, then writes each string only when it
     * is non-null and non-empty, so a null field and an empty one both leave no key.
     */
    private static JSONObject b(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (smallAppJumpInfo.smallAppJumpUrl != null && !smallAppJumpInfo.smallAppJumpUrl.equals("")) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 173), smallAppJumpInfo.smallAppJumpUrl);
        }
        if (smallAppJumpInfo.originId != null && !smallAppJumpInfo.originId.equals("")) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 84), smallAppJumpInfo.originId);
        }
        if (smallAppJumpInfo.mediaSmallAppId != null && !smallAppJumpInfo.mediaSmallAppId.equals("")) {
            z.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 113), smallAppJumpInfo.mediaSmallAppId);
        }
        return jSONObject;
    }
}
