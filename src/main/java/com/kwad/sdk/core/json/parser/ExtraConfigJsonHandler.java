/*
 * Maps a ShowLimitInfo model to and from a JSONObject holding its count and lastTime values.
 * parseJson and toJson only cast the generic JsonModel and delegate to static helpers. Parsing
 * fills the passed model in place, while serializing writes into the given object, or a new one
 * when it is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.config.ShowLimitInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import obfuscation.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class ExtraConfigJsonHandler implements JsonConverter {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        ShowLimitInfo h5ExtraConfig = (ShowLimitInfo) jsonModel;
        parseExtraConfig(h5ExtraConfig, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, JSONObject json) {
        final ShowLimitInfo h5ExtraConfig = (ShowLimitInfo) jsonModel;
        return toExtraConfigJson(h5ExtraConfig, json);
    }

    /**
     * A null object returns early and leaves both fields as they were; otherwise an absent key
     * sets the field to 0, because optInt and optLong fall back to 0.
     */
    private static void parseExtraConfig(final ShowLimitInfo showLimitInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        showLimitInfo.count = jsonObject.optInt(StringDecryptor.decodeString(new byte[]{}, 32));
        showLimitInfo.lastTime = jsonObject.optLong(StringDecryptor.decodeString(new byte[]{}, 79));

    }

    private static JSONObject toExtraConfigJson(final ShowLimitInfo showLimitInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero values are skipped, so a model with count 0 and lastTime 0 produces an empty
        // object.
        if (showLimitInfo.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decodeString(new byte[]{}, 108), showLimitInfo.count);
        }
        if (showLimitInfo.lastTime != 0L) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 246), showLimitInfo.lastTime);
        }

        return jsonObject;
    }
}
