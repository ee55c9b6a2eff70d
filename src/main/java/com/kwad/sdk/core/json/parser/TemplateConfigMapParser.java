/*
 * Reads and writes a SdkConfigData.TemplateConfigMap made of two nested TemplateConfig entries,
 * one for coupon opening and one for coupon info. Each nested object is parsed and serialized by
 * the TemplateConfig model itself. This converter only picks out the sub-objects and hands them
 * on. A null input is ignored on read and replaced by a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.strings.runtime.codec.impl.BytesDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseTemplateConfigs((SdkConfigData.TemplateConfigMap) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toTemplateConfigsJson((SdkConfigData.TemplateConfigMap) jsonModel, jsonObject);
    }

    private static void parseTemplateConfigs(SdkConfigData.TemplateConfigMap templateConfigs, JSONObject templateConfigsJson) {
        if (templateConfigsJson == null) {
            return;
        }
        // A fresh TemplateConfig replaces each slot on every parse, discarding earlier values.
        // optJSONObject yields null when the key is absent or not an object, and that null is
        // passed straight to parseJson.
        templateConfigs.couponOpenConfig = new TemplateConfig();
        templateConfigs.couponOpenConfig.parseJson(
                templateConfigsJson.optJSONObject(BytesDecoder.decode(new byte[]{}, 151)));
        templateConfigs.couponInfoConfig = new TemplateConfig();
        templateConfigs.couponInfoConfig.parseJson(
                templateConfigsJson.optJSONObject(BytesDecoder.decode(new byte[]{}, 253)));
    }

    private static JSONObject toTemplateConfigsJson(SdkConfigData.TemplateConfigMap templateConfigs, JSONObject templateConfigsJson) {
        if (templateConfigsJson == null) {
            templateConfigsJson = new JSONObject();
        }
        // Both entries are handed to putJsonModel even when null; whether a key is then written
        // depends on that helper.
        JsonUtils.putJsonModel(templateConfigsJson, StringDecoder.decodeString(new byte[]{}, 199), templateConfigs.couponOpenConfig);
        JsonUtils.putJsonModel(templateConfigsJson, BytesDecoder.decode(new byte[]{}, 89), templateConfigs.couponInfoConfig);
        return templateConfigsJson;
    }
}
