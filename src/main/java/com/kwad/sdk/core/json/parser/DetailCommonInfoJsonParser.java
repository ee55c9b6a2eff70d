/*
 * Moves three integer settings of AdStyleInfo.PlayDetailInfo.DetailCommonInfo (middle end-card
 * show time, full-click switch and interaction type) between the model and an org.json object. The
 * public overrides cast the JsonModel and call the private static methods. Reading overwrites all
 * three fields, and any missing key becomes 0. Writing leaves out every field that is 0.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.decode.impl.StringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DetailCommonInfoJsonParser implements JsonConverter {
    private static void fromJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject json) {
        // A null object returns before any field is touched, so the model keeps its previous
        // settings.
        if (json == null) {
            return;
        }
        detailCommonInfo.middleEndcardShowTime = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 1));
        detailCommonInfo.rewardFullClickSwitch = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 226));
        // optInt also converts numeric strings and truncates doubles, so "5" and 5.7 both become
        // 5.
        detailCommonInfo.rewardInteractionType = json.optInt(StringDecoder.decodeString(new byte[]{}, 65));
    }

    private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as absent, so a round trip through toJson and then fromJson gives the same
        // values: the omitted keys read back as 0.
        if (detailCommonInfo.middleEndcardShowTime != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 153), detailCommonInfo.middleEndcardShowTime);
        }
        if (detailCommonInfo.rewardFullClickSwitch != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 58), detailCommonInfo.rewardFullClickSwitch);
        }
        if (detailCommonInfo.rewardInteractionType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 112), detailCommonInfo.rewardInteractionType);
        }
        return json;
    }

    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject json) {
        fromJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdStyleInfo.PlayDetailInfo.DetailCommonInfo) jsonModel, json);
    }
}
