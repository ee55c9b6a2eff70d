/*
 * Carries the single pageType int of a PageInfo between the model and a JSONObject via the
 * cast-and-delegate pair parseJson and toJson.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import stringguard.runtime.internal.text.codec.ByteStringDecoder;

import org.json.JSONObject;

public final class PageInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFromJson((PageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((PageInfo) jsonModel, jSONObject);
    }

    private static void readFromJson(PageInfo pageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // An absent or non-numeric entry sets pageType to 0, overwriting any earlier value.
        pageInfo.pageType = jSONObject.optInt(ByteStringDecoder.decodeString(new byte[]{}, 223));
    }

    private static JSONObject writeToJson(PageInfo pageInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object, which is what gets returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A pageType of 0 is left out, so for example reading that empty output object gives 0
        // back.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 102), pageInfo.pageType);
        }
        return jSONObject;
    }
}
