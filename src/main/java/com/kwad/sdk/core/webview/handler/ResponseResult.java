/*
 * Immutable pair of a result code and a message, which toJson writes into a new JSON object.
 * parseJson is a no-op, so instances only carry data outward.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.text.decode.StringCodec;

import org.json.JSONObject;

public final class ResponseResult implements JsonModel {
    private final int result;
    private final String message;

    /**
     * Neither value is checked, so any code and a null message are accepted as given.
     */
    public ResponseResult(int i, String str) {
        this.result = i;
        this.message = str;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 46), this.result);
        JsonUtils.putValue(json, StringCodec.decodeString(new byte[]{}, 165), this.message);
        return json;
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject json) {
    }
}
