/*
 * Reads and writes the three disable flags of SplashExtraDataImpl as JSON; the converter methods
 * cast the model and delegate to static helpers. Writing emits only the flags that are true, and
 * reading treats a missing key as false. An omitted flag therefore reads back as its default.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashExtraDataParser
implements JsonConverter {
    private static void parseFields(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // With no fallback, optBoolean gives false when the key is absent or its value is neither
        // a boolean nor the text true or false.
        splashExtraDataImpl.disableShake = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 114));
        splashExtraDataImpl.disableRotate = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 90));
        splashExtraDataImpl.disableSlide = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 15));
    }

    /**
     * Writes into the caller's object when one is given, so keys already there stay unless
     * overwritten; otherwise a fresh object is created and returned.
     */
    private static JSONObject buildJson(SplashExtraDataImpl splashExtraDataImpl, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A false flag is left out. For example, disableShake=false and disableSlide=true produces
        // an object holding only the slide key.
        if (splashExtraDataImpl.disableShake) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 103), splashExtraDataImpl.disableShake);
        }
        if (splashExtraDataImpl.disableRotate) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 31), splashExtraDataImpl.disableRotate);
        }
        if (splashExtraDataImpl.disableSlide) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 138), splashExtraDataImpl.disableSlide);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        SplashExtraDataParser.parseFields((SplashExtraDataImpl)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return SplashExtraDataParser.buildJson((SplashExtraDataImpl)jsonModel, jSONObject);
    }
}
