/*
 * Converts AdMatrixInfo.FullScreenInfo, whose only handled field is a nested AdInteractionInfo.
 * The nested object is read through its own parseJson and written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class FullScreenInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.FullScreenInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.FullScreenInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // A new AdInteractionInfo is assigned even when the key is absent, so after a read
            // from a non-null object, interactionInfo is never null. optJSONObject gives null for
            // a missing or non-object value, and that null is what parseJson then receives.
            AdMatrixInfo.AdInteractionInfo adInteractionInfo = new AdMatrixInfo.AdInteractionInfo();
            fullScreenInfo.interactionInfo = adInteractionInfo;
            adInteractionInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decodeString(new byte[]{}, 2)));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.FullScreenInfo fullScreenInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested model is passed without a null check, so the outcome for a null
        // interactionInfo depends on JsonUtils.putModel.
        JsonUtils.putModel(jsonObject, TextDecoder.decodeString(new byte[]{}, 32), fullScreenInfo.interactionInfo);
        return jsonObject;
    }
}
