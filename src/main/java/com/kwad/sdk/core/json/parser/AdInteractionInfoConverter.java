/*
 * Converts an AdMatrixInfo.AdInteractionInfo model to and from a JSONObject through the
 * JsonConverter interface. Scalar fields are copied with opt getters. Four nested info objects are
 * delegated: readFields builds each one and lets it parse its own sub-object. writeFields emits
 * the scalars and puts the nested models under their own keys. Key names are produced by decoder
 * calls at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class AdInteractionInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdMatrixInfo.AdInteractionInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.AdInteractionInfo) jsonModel, jsonObject);
    }

    private static void readFields(AdMatrixInfo.AdInteractionInfo object, JSONObject json) {
        // A null source returns early, so neither the scalars nor the nested objects are replaced.
        if (json == null) {
            return;
        }
        object.interactiveStyle = json.optInt(StringDecoder.decodeString(new byte[] {}, 61));
        // The fallback for a missing or non-numeric key is parsed from a decoded string. new
        // Integer throws NumberFormatException if that text is not an integer.
        object.interactivityDefaultStyle = json.optInt(StringDecoder.decodeString(new byte[] {}, 233), new Integer(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 180)).intValue());
        object.isMediaDisable = json.optBoolean(StringDecoder.decodeString(new byte[] {}, 0));
        // Same pattern for a long: optLong uses the value parsed by new Long when the key is
        // absent or unconvertible.
        object.switchDefaultTime = json.optLong(StringDecoder.decodeString(new byte[] {}, 229), new Long(StringDecoder.decodeString(new byte[] {}, 93)).longValue());
        // Each nested object is replaced by a fresh instance before parsing, so no values carry
        // over from an earlier parse. It receives whatever optJSONObject returns, which is null
        // when the key is absent or not an object.
        object.shakeInfo = new AdMatrixInfo.ShakeInfo();
        object.shakeInfo.parseJson(json.optJSONObject(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 1)));
        object.rotateInfo = new AdMatrixInfo.RotateInfo();
        object.rotateInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[] {}, 43)));
        object.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        object.slideInfo.parseJson(json.optJSONObject(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 102)));
        object.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        object.splashActionBarInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[] {}, 222)));
        object.tkDefaultTimeout = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 109), new Long(com.mv.bl.StringDecoder.decodeString(new byte[] {}, 146)).longValue());
    }

    private static JSONObject writeFields(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jsonObject) {
        // The caller's object is filled and returned when given. Otherwise a new one is created.
        JSONObject json = jsonObject;
        if (jsonObject == null) {
            json = new JSONObject();
        }
        // Zero or false scalars are omitted and read back as 0 or false. The style, time and
        // timeout fields are always written, so their stored value wins over the parsed fallback
        // on read.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 1), adInteractionInfo.interactiveStyle);
        }
        JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 12), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 184), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 49), adInteractionInfo.switchDefaultTime);
        // The four nested models are passed to putModel on every call, with no check here for
        // default or null values.
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[] {}, 29), adInteractionInfo.shakeInfo);
        JsonUtils.putModel(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 241), adInteractionInfo.rotateInfo);
        JsonUtils.putModel(json, com.mv.bl.StringDecoder.decodeString(new byte[] {}, 17), adInteractionInfo.slideInfo);
        JsonUtils.putModel(json, StringDecoder.decodeString(new byte[] {}, 157), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[] {}, 120), adInteractionInfo.tkDefaultTimeout);
        return json;
    }
}
