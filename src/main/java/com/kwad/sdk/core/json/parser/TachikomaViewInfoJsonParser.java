/*
 * Reads and writes the height of a TachikomaViewInfo through a JSONObject. parseJson and buildJson
 * cast the model and pass it to private static helpers, which take their keys from
 * StringResolver.decodeString.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringResolver;

import org.json.JSONObject;

public final class TachikomaViewInfoJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((TachikomaViewInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((TachikomaViewInfo) jsonModel, jSONObject);
    }

    /**
     * Returns on a null object; otherwise height becomes 0 when the key is missing or not numeric.
     */
    private static void fromJson(TachikomaViewInfo tachikomaViewInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        tachikomaViewInfo.height = jSONObject.optInt(StringResolver.decodeString(new byte[]{}, 6));
    }

    /**
     * A zero height is omitted and reads back as 0 through optInt. The passed object is filled, or
     * a new one when it is null.
     */
    private static JSONObject toJson(TachikomaViewInfo tachikomaViewInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        if (tachikomaViewInfo.height != 0) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 172), tachikomaViewInfo.height);
        }
        return jSONObject2;
    }
}
