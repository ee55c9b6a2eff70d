/*
 * Converts an end card record, its show-play count and card type, between AdMatrixInfo.EndCardInfo
 * and a JSONObject. Both public methods cast the generic model and call private static helpers.
 * Parsing fills both ints with optInt, so a missing key gives 0, and serialising omits either int
 * when it is 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringCodec;

import app.codec.strings.decoding.util.StringDecoder;

import org.json.JSONObject;

public final class EndCardInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((AdMatrixInfo.EndCardInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((AdMatrixInfo.EndCardInfo) model, jsonObject);
    }

    /**
     * With a null jsonObject nothing changes. Otherwise both fields are overwritten, even by 0
     * when their keys are missing.
     */
    private static void parseJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            endCardInfo.cardShowPlayCount = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 245));
            endCardInfo.cardType = jsonObject.optInt(StringCodec.decode(new byte[]{}, 163));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.EndCardInfo endCardInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero count or type is left out, and parseJson rebuilds it as 0 from the missing key.
        // For example, cardType 0 with cardShowPlayCount 3 yields an object with one key.
        if (endCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 251), endCardInfo.cardShowPlayCount);
        }
        if (endCardInfo.cardType != 0) {
            JsonUtils.putValue(jsonObject, StringCodec.decode(new byte[]{}, 227), endCardInfo.cardType);
        }
        return jsonObject;
    }
}
