/*
 * Converts a web card response between CardResponse and a JSONObject, including a nested
 * TemplateMeta parsed by its own parseJson. Most fields follow the pattern of skipping false, 0 or
 * empty values on write and reading them back through optX defaults. cardWidth, visible,
 * creativeId and adStyle instead use fallbacks parsed from decoded strings when read, and are
 * always written. The public overrides cast the generic model to CardResponse.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.api.model.CardResponse;
import com.kwad.sdk.core.webview.api.model.TemplateMeta;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class WebViewConfigJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((CardResponse) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((CardResponse) model, jsonObject);
    }

    private static void parseJson(CardResponse cardResponse, JSONObject jsonObject) {
        if (jsonObject != null) {
            // optBoolean gives false for a missing key, which is why toJson can omit the false
            // boolean fields.
            cardResponse.autoPlay = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 185));
            cardResponse.displayMode = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 86));
            cardResponse.templateType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 94));
            // The fallback here is whatever integer the decoded string parses to, built afresh on
            // each call, so a missing key does not necessarily give 0.
            cardResponse.cardWidth = jsonObject.optInt(StringCodec.decode(new byte[]{}, 186), new Integer(StringDecoder.decodeString(new byte[]{}, 34)).intValue());
            cardResponse.templateMeta = new TemplateMeta();
            // A new TemplateMeta replaces the old one each parse. It receives null when the key is
            // absent or not an object.
            cardResponse.templateMeta.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 98)));
            cardResponse.visible = jsonObject.optBoolean(StringCodec.decode(new byte[]{}, 53), new Boolean(StringDecoder.decodeString(new byte[]{}, 191)).booleanValue());
            cardResponse.creativeId = jsonObject.optLong(StringDecoder.decodeString(new byte[]{}, 125), new Long(StringCodec.decode(new byte[]{}, 234)).longValue());
            cardResponse.templateId = jsonObject.optString(StringCodec.decode(new byte[]{}, 148));
            // Turns the "null" text that optString returns for JSON null back into "".
            if (JSONObject.NULL.toString().equals(cardResponse.templateId)) {
                cardResponse.templateId = "";
            }
            cardResponse.templateVersion = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 212));
            cardResponse.adStyle = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 234), new Integer(StringDecoder.decodeString(new byte[]{}, 165)).intValue());
            cardResponse.offline = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 138));
            cardResponse.preload = jsonObject.optBoolean(StringCodec.decode(new byte[]{}, 103));
        }
    }

    private static JSONObject toJson(CardResponse cardResponse, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written, and a missing key parses back as false.
        if (cardResponse.autoPlay) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 103), cardResponse.autoPlay);
        }
        if (cardResponse.displayMode != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 223), cardResponse.displayMode);
        }
        if (cardResponse.templateType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 54), cardResponse.templateType);
        }
        // These fields are written even at 0 or false. Their parse fallbacks come from decoded
        // strings, so skipping a zero would let a later parse replace it with that fallback.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 155), cardResponse.cardWidth);
        // What putModel writes for a null templateMeta is decided inside JsonUtils.
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 106), cardResponse.templateMeta);
        JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 50), cardResponse.visible);
        JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 93), cardResponse.creativeId);
        if (!(cardResponse.templateId == null || cardResponse.templateId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 131), cardResponse.templateId);
        }
        if (cardResponse.templateVersion != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 119), cardResponse.templateVersion);
        }
        // adStyle is always written because parseJson gives a missing key a string-derived
        // fallback rather than 0.
        JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 193), cardResponse.adStyle);
        // offline and preload use optBoolean without a fallback, so omitting false round-trips
        // correctly.
        if (cardResponse.offline) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 254), cardResponse.offline);
        }
        if (cardResponse.preload) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 11), cardResponse.preload);
        }
        return jsonObject;
    }
}
