/*
 * Converts a TemplateConfig holding an H5 page URL, version and checksum to and from JSON strings.
 * The interface methods cast the model and delegate to static helpers. Parsing does nothing for a
 * null object and otherwise overwrites all three fields, with absent keys becoming empty strings.
 * Writing puts only non-null, non-empty fields into the given or a newly created object, so empty
 * fields produce no key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.strings.runtime.codec.impl.BytesDecoder;

import org.json.JSONObject;

public final class H5TemplateConfigParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseH5Config((TemplateConfig) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toH5Json((TemplateConfig) jsonModel, jsonObject);
    }

    private static void parseH5Config(TemplateConfig h5Config,
                                      JSONObject h5ConfigJson) {
        if (h5ConfigJson == null) {
            return;
        }
        // optString yields "null" for JSON null values; store those as empty strings
        h5Config.h5Url = h5ConfigJson.optString(StringDecoder.decodeString(new byte[]{}, 249));
        // The check also catches a field whose actual text is null, which likewise becomes empty.
        if (JSONObject.NULL.toString().equals(h5Config.h5Url)) {
            h5Config.h5Url = "";
        }
        h5Config.h5Version = h5ConfigJson.optString(StringDecoder.decodeString(new byte[]{}, 44));
        if (JSONObject.NULL.toString().equals(h5Config.h5Version)) {
            h5Config.h5Version = "";
        }
        h5Config.h5Checksum = h5ConfigJson.optString(BytesDecoder.decode(new byte[]{}, 64));
        if (JSONObject.NULL.toString().equals(h5Config.h5Checksum)) {
            h5Config.h5Checksum = "";
        }
    }

    private static JSONObject toH5Json(TemplateConfig h5Config,
                                       JSONObject h5ConfigJson) {
        if (h5ConfigJson == null) {
            h5ConfigJson = new JSONObject();
        }
        // Null and empty strings are both skipped; when the caller passes an object, that object
        // is mutated in place and returned.
        if (h5Config.h5Url != null && !h5Config.h5Url.equals("")) {
            JsonUtils.putValue(h5ConfigJson, StringDecoder.decodeString(new byte[]{}, 124), h5Config.h5Url);
        }
        if (h5Config.h5Version != null && !h5Config.h5Version.equals("")) {
            JsonUtils.putValue(h5ConfigJson, StringDecoder.decodeString(new byte[]{}, 112), h5Config.h5Version);
        }
        if (h5Config.h5Checksum != null && !h5Config.h5Checksum.equals("")) {
            JsonUtils.putValue(h5ConfigJson, BytesDecoder.decode(new byte[]{}, 134), h5Config.h5Checksum);
        }
        return h5ConfigJson;
    }
}
