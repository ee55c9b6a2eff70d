/*
 * Converts JsLoadTypeInfo to and from JSON for one int field, loadType, casting the generic model
 * and delegating to private helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.loadtype.JsLoadTypeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class LoadTypeInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsLoadTypeInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsLoadTypeInfo) jsonModel, jsonObject);
    }

    private static void readFields(JsLoadTypeInfo jsLoadTypeInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optInt gives 0 for a missing or non-numeric key, while a null JSON object leaves
            // loadType unchanged.
            jsLoadTypeInfo.loadType = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 174));
        }
    }

    private static JSONObject writeFields(JsLoadTypeInfo jsLoadTypeInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int loadType = jsLoadTypeInfo.loadType;
        // A load type of 0 is not written, so the result may stay empty; reading it back still
        // yields 0.
        if (loadType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 141), loadType);
        }
        return jsonObject;
    }
}
