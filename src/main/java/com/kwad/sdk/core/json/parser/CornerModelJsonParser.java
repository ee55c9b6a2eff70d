/*
 * Copies four corner double values between a KSAdJSCornerModel and a JSONObject. parseJson and
 * toJson cast the generic JsonModel to that model and hand it to readFields or writeFields. Those
 * methods read or write each corner under a key produced by TextDecoder or StringDecoder. Reading
 * always assigns all four fields, while writing skips corners equal to 0.0 and returns either the
 * caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.internal.StringDecoder;

import org.json.JSONObject;

public final class CornerModelJsonParser implements JsonConverter {
    /**
     * Throws ClassCastException if given any model other than KSAdJSCornerModel.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) { readFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jSONObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) { return writeFields((WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel) jsonModel, jSONObject); }
    
    /**
     * A null object leaves the model's current values in place.
     */
    private static void readFields(final WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble yields NaN when the key is absent or not numeric, so a missing corner becomes
        // NaN rather than 0.0.
        cornerModel.topLeft = jsonObject.optDouble(TextDecoder.decode(new byte[]{}, 18));
        cornerModel.topRight = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 233));
        cornerModel.bottomRight = jsonObject.optDouble(TextDecoder.decode(new byte[]{}, 201));
        cornerModel.bottomLeft = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 216));
    }
    
    /**
     * Fills the given object, or a new one when it is null, and returns whichever was filled.
     */
    private static JSONObject writeFields(final WebCardVideoPositionHandler.VideoPosition.KSAdJSCornerModel cornerModel, final JSONObject jsonObject) {
        final JSONObject jSONObject = jsonObject;
        JSONObject putValue = jSONObject;
        if (jSONObject == null) {
            putValue = new JSONObject();
        }
        // Zero corners are left out; a NaN read earlier is not equal to 0.0 and so is passed on to
        // putValue.
        if (cornerModel.topLeft != 0.0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 252), cornerModel.topLeft);
        }
        if (cornerModel.topRight != 0.0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 109), cornerModel.topRight);
        }
        if (cornerModel.bottomRight != 0.0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 250), cornerModel.bottomRight);
        }
        if (cornerModel.bottomLeft != 0.0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 167), cornerModel.bottomLeft);
        }
        return putValue;
    }
}
