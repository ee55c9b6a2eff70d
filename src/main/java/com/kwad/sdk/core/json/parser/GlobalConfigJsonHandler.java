/*
 * Converts an AdGlobalConfigInfo model between a JSONObject and its fields: an int page type, a
 * boolean flag and three nested models. parseJson and toJson cast the generic JsonModel and hand
 * off to static helpers. On a non-null object, parsing replaces each of the three nested objects
 * with a fresh instance and lets it parse its own sub-object, so any nested state from earlier is
 * dropped. Serializing writes into the given object, or a new one when it is null, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import obfuscation.runtime.strings.codec.impl.StringDecryptor;

import org.json.JSONObject;

public final class GlobalConfigJsonHandler implements JsonConverter {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject json) {
        AdGlobalConfigInfo adDoubleFlowConfigs = (AdGlobalConfigInfo) jsonModel;
        parseGlobalConfig(adDoubleFlowConfigs, json);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, JSONObject json) {
        final AdGlobalConfigInfo adGlobalConfigInfo = (AdGlobalConfigInfo) jsonModel;
        return toGlobalConfigJson(adGlobalConfigInfo, json);
    }

    /**
     * On null input nothing changes, so the nested fields keep whatever they held before, which
     * may be null.
     */
    private static void parseGlobalConfig(final AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adGlobalConfigInfo.neoPageType = jsonObject.optInt(StringDecryptor.decodeString(new byte[]{}, 80));
        // The nested instance is created before its parseJson is called, so this field is non-null
        // after any parse of a non-null object, even when the sub-key is absent and optJSONObject
        // hands it null.
        adGlobalConfigInfo.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        adGlobalConfigInfo.neoScanAggregationSceneInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 247)));
        adGlobalConfigInfo.cycleAggregationInfo = new AdGlobalConfigInfo.CycleAggregationInfo();
        adGlobalConfigInfo.cycleAggregationInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 249)));
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        adGlobalConfigInfo.uaidEnable = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 203));
        adGlobalConfigInfo.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        adGlobalConfigInfo.adVideoPreCacheConfig.parseJson(jsonObject.optJSONObject(StringDecryptor.decodeString(new byte[]{}, 24)));

    }

    private static JSONObject toGlobalConfigJson(final AdGlobalConfigInfo adGlobalConfigInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A page type of 0 and a false flag are not written. The nested models go to
        // JsonUtils.putJsonModel on every call, and that method decides how a null model is
        // handled.
        if (adGlobalConfigInfo.neoPageType != 0) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decodeString(new byte[]{}, 151), adGlobalConfigInfo.neoPageType);
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 82), adGlobalConfigInfo.neoScanAggregationSceneInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 22), adGlobalConfigInfo.cycleAggregationInfo);
        if (adGlobalConfigInfo.uaidEnable) {
            JsonUtils.putValue(jsonObject, StringDecryptor.decodeString(new byte[]{}, 142), adGlobalConfigInfo.uaidEnable);
        }
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 104), adGlobalConfigInfo.adVideoPreCacheConfig);

        return jsonObject;
    }
}
