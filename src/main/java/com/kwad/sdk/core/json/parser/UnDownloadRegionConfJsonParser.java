/*
 * Converts the three int settings of an AdInfo.UnDownloadRegionConf to and from a JSONObject
 * through the JsonConverter interface: material jump type, action bar type and describe bar type.
 * The public methods cast the generic JsonModel and forward to private static overloads. The read
 * side defaults each missing value to 0, and the write side skips each value equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class UnDownloadRegionConfJsonParser implements JsonConverter {

    @Override
    public final void parseFromJson(JsonModel instance, JSONObject jsonObject) {
        parseFromJson((AdInfo.UnDownloadRegionConf) instance, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel instance, JSONObject jsonObject) {
        return toJson((AdInfo.UnDownloadRegionConf) instance, jsonObject);
    }

    /**
     * A null object returns before any field is set, keeping the earlier values.
     */
    private static void parseFromJson(AdInfo.UnDownloadRegionConf scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        scriptable.materialJumpType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 125));
        scriptable.actionBarType = jsonObject.optInt(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 27));
        scriptable.describeBarType = jsonObject.optInt(app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 104));
    }

    private static JSONObject toJson(AdInfo.UnDownloadRegionConf scriptable, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each type is written only when non-zero, so a conf with all three at 0 yields an object
        // with none of these keys.
        if (scriptable.materialJumpType != 0) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 31), scriptable.materialJumpType);
        }
        if (scriptable.actionBarType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 120), scriptable.actionBarType);
        }
        if (scriptable.describeBarType != 0) {
            JsonUtils.putValue(jsonObject, app.codec.strings.encoded.lookup.StringDecoder.decodeString(new byte[]{}, 199), scriptable.describeBarType);
        }

        return jsonObject;
    }
}
