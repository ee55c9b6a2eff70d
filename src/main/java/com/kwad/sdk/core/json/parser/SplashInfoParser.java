/*
 * Maps AdMatrixInfo.SplashInfo to and from JSON, where its only content is a nested
 * interaction-info object. The nested object is handled by its own parseJson on read and by
 * JsonUtils.putJsonModel on write. The converter entry points cast the generic model and forward
 * to these helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoParser
implements JsonConverter {
    private static void parseFields(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A new AdInteractionInfo replaces any previous one on every parse, even when the nested
        // key is missing.
        splashInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        // optJSONObject returns null when the key is absent or its value is not an object, and
        // that null is passed on as is.
        splashInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, 166)));
    }

    private static JSONObject buildJson(AdMatrixInfo.SplashInfo splashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written with no emptiness check at this level, unlike the scalar fields in the other
        // converters.
        JsonUtils.putJsonModel(jSONObject, ByteStringDecoder.decode(new byte[]{}, 182), splashInfo.interactionInfo);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        SplashInfoParser.parseFields((AdMatrixInfo.SplashInfo)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return SplashInfoParser.buildJson((AdMatrixInfo.SplashInfo)jsonModel, jSONObject);
    }
}
