/*
 * Carries token, data and scene strings between the page and the SDK. parseJson reads them from a
 * JSON object, and toJson writes them into a new one under keys built by the string codecs.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.text.decode.StringCodec;

import org.json.JSONObject;

public final class PayloadData implements JsonModel {
    public String data;
    public String scene;
    public String token;

    @Override // com.kwad.sdk.core.JsonModel
    public final void parseJson(@Nullable JSONObject json) {
        // A null object leaves all three fields as they were, which is null on a new instance.
        if (json == null) {
            return;
        }
        // optString yields an empty string for a missing key, so no field is null after a non-null
        // parse.
        this.token = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 202));
        this.data = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 92));
        this.scene = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 168));
    }

    @Override // com.kwad.sdk.core.JsonModel
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // Each call builds a new object, and fields that are still null are passed to putValue
        // unchanged.
        JsonUtils.putValue(json, StringCodec.decodeString(new byte[]{}, 13), this.token);
        JsonUtils.putValue(json, StringCodec.decodeString(new byte[]{}, 63), this.data);
        JsonUtils.putValue(json, StringCodec.decodeString(new byte[]{}, 239), this.scene);
        return json;
    }
}
