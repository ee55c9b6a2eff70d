/*
 * Maps FeedPageInfo.MaterialInfo to and from JSON: an int type, a URL string and a long creative
 * id. They are read with org.json opt getters and written back only when they are not at their
 * default. A missing key reads as 0 or "", and those same values are never written, so omitted
 * fields read back as the defaults they held.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class FeedPageInfoParser implements JsonConverter {
    /**
     * Null JSON leaves the model exactly as it was. Otherwise every field is overwritten,
     * including with defaults for absent keys.
     */
    private static void fillFeedPageInfo(FeedPageInfo.MaterialInfo materialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        materialInfo.materialType = json.optInt(StringDecoder.decodeString(new byte[]{}, 109));
        materialInfo.materialUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(materialInfo.materialUrl)) {
            materialInfo.materialUrl = "";
        }
        // optLong gives 0 when the key is absent or its value cannot be read as a number.
        materialInfo.creativeId = json.optLong(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 24));
    }

    private static JSONObject toJsonFeedPageInfo(FeedPageInfo.MaterialInfo materialInfo, JSONObject json) {
        // A caller may pass an existing object to add to. With null, a fresh one is created and
        // returned, so the result is never null.
        if (json == null) {
            json = new JSONObject();
        }
        int materialType = materialInfo.materialType;
        if (materialType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 197), materialType);
        }
        String materialUrl = materialInfo.materialUrl;
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 27), materialInfo.materialUrl);
        }
        long creativeId = materialInfo.creativeId;
        // A creative id of 0 is omitted, which matches what optLong returns for a missing key on
        // the next parse.
        if (creativeId != 0) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 134), creativeId);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFeedPageInfo((FeedPageInfo.MaterialInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonFeedPageInfo((FeedPageInfo.MaterialInfo) jsonModel, json);
    }
}
