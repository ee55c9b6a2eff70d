/*
 * Reads and writes the single boolean flag of OpenPageHandler.VerifyParams. parseJson reads the
 * flag with optBoolean, so a missing or unreadable value becomes false. toJson writes it only when
 * it is true, so false never appears in the output, and parsing that output still gives false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.webbridge.OpenPageHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.text.codec.internal.EncodedStrings;

import org.json.JSONObject;

public final class RewardTaskJsonCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        OpenPageHandler.VerifyParams fields = (OpenPageHandler.VerifyParams) model;
        if (json == null) {
            return;
        }
        fields.verifyRequired = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 108));
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        OpenPageHandler.VerifyParams verifyParams = (OpenPageHandler.VerifyParams) object;
        // If the caller passes an object, this writes into it, so several converters can fill the
        // same JSONObject; otherwise a new one is created and returned.
        JSONObject jsonObject = json;
        if (json == null) {
            jsonObject = new JSONObject();
        }
        if (verifyParams.verifyRequired) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 172), verifyParams.verifyRequired);
        }
        return jsonObject;
    }
}
