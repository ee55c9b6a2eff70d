/*
 * Converts JsLiveStatusInfo to and from JSON for two int fields, a live status and a live style.
 * The public methods cast the model and delegate, and a model of another type fails at the cast
 * with ClassCastException. Both fields use 0 as the default: it is skipped when writing and
 * returned by optInt when reading a missing or non-numeric key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.livestatus.JsLiveStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class LiveStatusInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsLiveStatusInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsLiveStatusInfo) jsonModel, jsonObject);
    }

    private static void readFields(JsLiveStatusInfo jsLiveStatusInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            jsLiveStatusInfo.showLiveStatus = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 189));
            jsLiveStatusInfo.showLiveStyle = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 135));
        }
    }

    /**
     * A non-null object passed in is reused rather than replaced. A field skipped for being zero
     * leaves any entry already present under its key in place.
     */
    private static JSONObject writeFields(JsLiveStatusInfo jsLiveStatusInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int showLiveStatus = jsLiveStatusInfo.showLiveStatus;
        if (showLiveStatus != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 242), showLiveStatus);
        }
        int showLiveStyle = jsLiveStatusInfo.showLiveStyle;
        if (showLiveStyle != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 175), showLiveStyle);
        }
        return jsonObject;
    }
}
