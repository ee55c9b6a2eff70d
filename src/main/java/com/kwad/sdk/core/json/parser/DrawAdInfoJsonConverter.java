/*
 * Copies a draw ad load record to and from a JSONObject, field by field. parseJson reads each
 * field with the optX getters, so an absent key yields 0 or an empty string. toJson writes only
 * the fields that differ from those defaults. Every key is built at run time by a decode call.
 * Both public methods cast the generic model to DrawAdLoadInfo and pass it to the matching private
 * static method.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.draw.model.DrawAdLoadInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class DrawAdInfoJsonConverter implements JsonConverter {
    /**
     * The cast throws ClassCastException if a converter is paired with the wrong model type. It
     * also means a null model reaches the private method, which fails on its first field access
     * whenever jsonObject is non-null.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((DrawAdLoadInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((DrawAdLoadInfo) model, jsonObject);
    }

    /**
     * A null jsonObject leaves every field of info as it was. Otherwise every field is
     * overwritten, and a missing or mistyped key sets it to 0 or "".
     */
    private static void parseJson(DrawAdLoadInfo info, JSONObject jsonObject) {
        if (jsonObject != null) {
            info.status = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 93));
            info.methodName = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 43));
            // optString returns the text "null" when the key holds JSON null, so that text is
            // turned back into "". An actual string value "null" is cleared the same way.
            if (JSONObject.NULL.toString().equals(info.methodName)) {
                info.methodName = "";
            }
            info.materialType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 146));
            info.materialUrl = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 22));
            if (JSONObject.NULL.toString().equals(info.materialUrl)) {
                info.materialUrl = "";
            }
            info.adNum = jsonObject.optInt(StringCodec.decode(new byte[]{}, 144));
            info.loadTime = jsonObject.optLong(StringCodec.decode(new byte[]{}, 119));
            info.renderTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 243));
            info.costTime = jsonObject.optLong(StringCodec.decode(new byte[]{}, 160));
            info.renderType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 4));
            info.renderResult = jsonObject.optInt(StringCodec.decode(new byte[]{}, 67));
            info.adStyle = jsonObject.optInt(StringCodec.decode(new byte[]{}, 219));
        }
    }

    /**
     * Writes into the caller's object when one is given and returns that same instance, so several
     * converters can fill one JSONObject. A null argument gets a fresh object.
     */
    private static JSONObject toJson(DrawAdLoadInfo info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero is the value parseJson gives a missing key, so skipping it loses nothing on a later
        // parse. For example, status 0 adds no key, while status 2 adds one.
        if (info.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 223), info.status);
        }
        // Null and "" are both left out, and parseJson reads a missing string key back as "".
        if (!(info.methodName == null || info.methodName.equals(""))) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 54), info.methodName);
        }
        if (info.materialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 109), info.materialType);
        }
        if (!(info.materialUrl == null || info.materialUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 76), info.materialUrl);
        }
        if (info.adNum != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 90), info.adNum);
        }
        if (info.loadTime != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 101), info.loadTime);
        }
        if (info.renderTime != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 150), info.renderTime);
        }
        if (info.costTime != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 114), info.costTime);
        }
        if (info.renderType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 234), info.renderType);
        }
        if (info.renderResult != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 170), info.renderResult);
        }
        if (info.adStyle != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 129), info.adStyle);
        }
        return jsonObject;
    }
}
