/*
 * Converts a PlayDetailInfo between JSON and its model: one int type plus six nested sections.
 * Each section is a model with its own parseJson, and putJsonModel writes it back. Parsing fills
 * the given model in place, while toJson fills or creates an object and returns it. Both public
 * methods only cast and delegate to static helpers, keeping no state.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protection.strings.runtime.codec.impl.StringCodec;

import org.json.JSONObject;

public final class PlayDetailInfoJsonParser implements JsonConverter {
    /**
     * The cast throws ClassCastException for any model that is not a PlayDetailInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parsePlayDetailInfo((AdStyleInfo.PlayDetailInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPlayDetailInfoJson((AdStyleInfo.PlayDetailInfo) jsonModel, jsonObject);
    }

    /**
     * Returns early on a null object, which is the only case where the existing nested sections
     * are kept.
     */
    private static void parsePlayDetailInfo(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value.
        playDetailInfo.type = jsonObject.optInt(StringDecoder.decode(new byte[0], 188));
        // Each nested section gets a new instance before parsing, even if its key is absent or not
        // an object. In that case optJSONObject returns null, and that null is what the section's
        // parseJson receives. Section objects previously held by the model are replaced, so other
        // code still holding them sees no update.
        playDetailInfo.detailWebCardInfo = new AdStyleInfo.PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 127)));
        playDetailInfo.detailTopToolBarInfo = new AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 184)));
        playDetailInfo.actionBarInfo = new AdStyleInfo.PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(jsonObject.optJSONObject(StringCodec.decodeString(new byte[0], 72)));
        playDetailInfo.patchAdInfo = new AdStyleInfo.PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 27)));
        playDetailInfo.detailCommonInfo = new AdStyleInfo.PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[0], 143)));
        playDetailInfo.drawAdInfo = new AdStyleInfo.PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(jsonObject.optJSONObject(StringCodec.decodeString(new byte[0], 66)));
    }

    /**
     * With a null object it starts from an empty one; otherwise it adds keys to the caller's
     * object and returns that same instance.
     */
    private static JSONObject toPlayDetailInfoJson(AdStyleInfo.PlayDetailInfo playDetailInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero type is left out, in line with optInt returning 0 for an absent key.
        if (playDetailInfo.type != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 112), playDetailInfo.type);
        }
        // Sections are passed to putJsonModel without a null check here, so how a null section is
        // written depends on JsonUtils.
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[0], 151), playDetailInfo.detailWebCardInfo);
        JsonUtils.putJsonModel(jsonObject, StringDecoder.decode(new byte[0], 116), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putJsonModel(jsonObject, StringCodec.decodeString(new byte[0], 212), playDetailInfo.actionBarInfo);
        JsonUtils.putJsonModel(jsonObject, StringCodec.decodeString(new byte[0], 170), playDetailInfo.patchAdInfo);
        JsonUtils.putJsonModel(jsonObject, StringCodec.decodeString(new byte[0], 230), playDetailInfo.detailCommonInfo);
        JsonUtils.putJsonModel(jsonObject, StringCodec.decodeString(new byte[0], 38), playDetailInfo.drawAdInfo);
        return jsonObject;
    }
}
