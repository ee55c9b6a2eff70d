/*
 * Converts an AdInfo.UnDownloadConf, which holds one nested AdInfo.UnDownloadRegionConf, to and
 * from a JSONObject. On read the nested object is handed to its own parseJson, and on write it is
 * handed to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser implements JsonConverter {

    @Override
    public final void parseFromJson(JsonModel instance, JSONObject jsonObject) {
        parseFromJson((AdInfo.UnDownloadConf) instance, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        return toJson((AdInfo.UnDownloadConf) instance, jsonObject);
    }

    private static void parseFromJson(AdInfo.UnDownloadConf scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh region conf is always created, even when the nested key is missing. In that case
        // optJSONObject passes null to parseJson.
        scriptable.unDownloadRegionConf = new AdInfo.UnDownloadRegionConf();
        scriptable.unDownloadRegionConf.parseJson(jsonObject.optJSONObject(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 122)));
    }

    private static JSONObject toJson(AdInfo.UnDownloadConf scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested model is passed on without a null check.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 72), scriptable.unDownloadRegionConf);
        return jsonObject;
    }
}
