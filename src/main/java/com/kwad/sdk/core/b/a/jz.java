/*
 * Converts a SplashActionBarInfo, a title string plus a nested DownloadTexts model, to and from
 * JSON. The interface methods cast the model and delegate to static helpers, and the nested model
 * is handled by its own parseJson on read and by z.a on write.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.z;
import com.mv.bl.ByteStringDecoder;
import app.codec.strings.obfuscated.decoder.StringDecoder;

import org.json.JSONObject;

// Reads and writes AdMatrixInfo.SplashActionBarInfo as JSON.
public final class jz implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jSONObject) {
        a((AdMatrixInfo.SplashActionBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jSONObject) {
        return b((AdMatrixInfo.SplashActionBarInfo) jsonModel, jSONObject);
    }

    private static void a(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A JSON null, read as the text null, becomes an empty title, as does a missing key.
        splashActionBarInfo.title = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 154));
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A fresh DownloadTexts is created on every read, even when the nested key is absent;
        // optJSONObject then passes null, and the outcome is left to its parseJson.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashActionBarInfo.downloadTexts.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 74)));
    }

    private static JSONObject b(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (splashActionBarInfo.title != null && !splashActionBarInfo.title.equals("")) {
            z.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 187), splashActionBarInfo.title);
        }
        // The nested model is passed on without a null or emptiness check here, unlike the title.
        z.a(jSONObject, StringDecoder.decodeString(new byte[]{}, 183), splashActionBarInfo.downloadTexts);
        return jSONObject;
    }
}
