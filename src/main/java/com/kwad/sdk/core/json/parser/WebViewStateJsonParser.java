/*
 * Maps a WebViewState to and from a JSONObject: fromJson reads an int result code and visible and
 * enabled flags, and toJson writes them back only when they are non-zero or true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.WebViewState;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class WebViewStateJsonParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebViewState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebViewState) jsonModel, jsonObject);
    }

    private static void readFields(WebViewState state, JSONObject jsonObject) {
        // On a null object the state keeps its current values.
        if (jsonObject == null) {
            return;
        }
        state.resultCode = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 239));
        // optBoolean gives false for a missing key and also accepts the strings true or false,
        // ignoring case, as booleans.
        state.visible = jsonObject.optBoolean(StringCipher.decodeString(new byte[]{}, 81));
        state.enabled = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 26));
    }

    private static JSONObject writeFields(WebViewState state, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // False flags and a zero result code are skipped; optBoolean and optInt restore false and
        // 0 when the output is read back.
        if (state.resultCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 134), state.resultCode);
        }
        if (state.visible) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 167), state.visible);
        }
        if (state.enabled) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 30), state.enabled);
        }
        return jsonObject;
    }
}
