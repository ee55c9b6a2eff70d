/*
 * Converts an AutoCloseHandler.CloseResult to and from JSON as two int fields, type and code. The
 * JsonConverter entry points cast the generic model and delegate to private static helpers.
 * Reading leaves the model untouched when the input is null. Writing fills the caller's object, or
 * a new one, and skips zero fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.webview.close.AutoCloseHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.strings.runtime.codec.impl.BytesDecoder;

import org.json.JSONObject;

public final class AdInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseCloseResult((AutoCloseHandler.CloseResult) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toCloseResultJson((AutoCloseHandler.CloseResult) jsonModel, jsonObject);
    }

    private static void parseCloseResult(AutoCloseHandler.CloseResult closeResult, JSONObject json) {
        if (json == null) {
            return;
        }

        // optInt gives 0 for an absent or non-numeric key, so a missing field parses the same as
        // an explicit 0.
        closeResult.type = json.optInt(StringDecoder.decodeString(new byte[]{}, 18));
        closeResult.code = json.optInt(BytesDecoder.decode(new byte[]{}, 185));
    }

    private static JSONObject toCloseResultJson(AutoCloseHandler.CloseResult closeResult, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // With type 3 and code 0, only the type key is added; with both zero, the returned object
        // gains no keys.
        if (closeResult.type != 0) {
            JsonUtils.putValue(json, BytesDecoder.decode(new byte[]{}, 5), closeResult.type);
        }
        if (closeResult.code != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 165), closeResult.code);
        }
        return json;
    }
}
