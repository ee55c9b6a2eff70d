/*
 * Wraps another JsonModel in a success envelope. toJson writes the fixed result 1 and nests the
 * payload's JSON under a second key, and parseJson does nothing.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.text.decode.StringCodec;

import org.json.JSONObject;

public final class WrappedResult implements JsonModel {
    public final JsonModel payload;
    /**
     * This is 1 for every instance, because no constructor or method can set another value.
     */
    public final int result = 1;

    public WrappedResult(JsonModel jsonModel) {
        this.payload = jsonModel;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 125), this.result);
        // The payload is nested as a model, not flattened, so its fields appear one level below
        // the result.
        JsonUtils.putModel(json, StringCodec.decodeString(new byte[]{}, 24), this.payload);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject json) {
    }
}
