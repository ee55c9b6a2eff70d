/*
 * Converts a SplashAdInfo, a daily show count plus a nested SplashStyleControl, to and from JSON,
 * with the interface methods casting the model and delegating to static helpers.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;
import app.codec.strings.obfuscated.decoder.StringDecoder;

import org.json.JSONObject;

// Reads and writes StatusInfo.SplashAdInfo as JSON.
public final class ka implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((StatusInfo.SplashAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((StatusInfo.SplashAdInfo) jsonModel, jSONObject);
    }

    private static void a(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing count reads as 0, which the writer treats as unset and omits.
        splashAdInfo.dailyShowCount = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 181));
        // The nested model is replaced on every read and filled by its own parseJson from
        // optJSONObject, which gives null when the key is absent or not an object.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        splashAdInfo.splashStyleControl.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 146)));
    }

    private static JSONObject b(StatusInfo.SplashAdInfo splashAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (splashAdInfo.dailyShowCount != 0) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 103), splashAdInfo.dailyShowCount);
        }
        // z.a receives the nested model with no check here, unlike the count above.
        z.a(jSONObject, StringDecoder.decodeString(new byte[]{}, 17), splashAdInfo.splashStyleControl);
        return jSONObject;
    }
}
