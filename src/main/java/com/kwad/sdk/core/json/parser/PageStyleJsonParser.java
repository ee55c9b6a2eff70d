/*
 * Reads and writes the two int settings of a PageStyleConfig, adStyle and pageType, through a
 * JSONObject. parseJson and toJson cast the model and delegate. Reading always assigns both
 * fields, and writing adds only non-zero values to the supplied or newly created object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.page.style.PageStyleConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.internal.StringDecoder;

import org.json.JSONObject;

public final class PageStyleJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) { readFields((PageStyleConfig) jsonModel, jSONObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) { return writeFields((PageStyleConfig) jsonModel, jSONObject); }
    
    /**
     * With a null object nothing is assigned.
     */
    private static void readFields(final PageStyleConfig pageStyleConfig, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric entry, so an absent key resets the field to
        // 0.
        pageStyleConfig.adStyle = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 42));
        pageStyleConfig.pageType = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 121));
    }
    
    /**
     * Returns the caller's object when one is provided, so entries are merged into it; otherwise
     * returns a new one.
     */
    private static JSONObject writeFields(final PageStyleConfig pageStyleConfig, final JSONObject jsonObject) {
        final JSONObject jSONObject = jsonObject;
        JSONObject putValue = jSONObject;
        if (jSONObject == null) {
            putValue = new JSONObject();
        }
        // A zero value adds no key.
        if (pageStyleConfig.adStyle != 0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 198), pageStyleConfig.adStyle);
        }
        if (pageStyleConfig.pageType != 0) {
            JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 160), pageStyleConfig.pageType);
        }
        return putValue;
    }
}
