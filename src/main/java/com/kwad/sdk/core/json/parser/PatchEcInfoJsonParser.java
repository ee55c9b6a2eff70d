/*
 * Converts a PatchEcInfo model to and from a JSONObject. parseJson copies nine string fields and
 * one int field from the object into the model, and toJson writes them back, skipping empty
 * strings and a zero int. Both public methods only cast the model and delegate to private static
 * helpers, so the converter holds no state and one instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import protection.strings.runtime.codec.impl.StringCodec;

import org.json.JSONObject;

public final class PatchEcInfoJsonParser implements JsonConverter {
    /**
     * The cast throws ClassCastException if a model of another type is passed, because nothing
     * checks the type first.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parsePatchEcInfo((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toPatchEcInfoJson((AdStyleInfo.PlayDetailInfo.PatchEcInfo) jsonModel, jsonObject);
    }

    /**
     * Fills the given model in place. A null object returns at once and leaves every field as it
     * was, so the model keeps its earlier or default values.
     */
    private static void parsePatchEcInfo(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields an empty string when the key is absent, but yields the text "null" when
        // the key holds JSON null, so each string read is followed by a check that turns that text
        // into an empty string. For example, a key holding null first gives "null" and ends as "",
        // while a missing key gives "" directly. A value that is literally the string "null" is
        // also turned into "". Each string field below repeats this read-then-reset pair.
        patchEcInfo.strongStyleItemId = jsonObject.optString(StringDecoder.decode(new byte[0], 28));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemId)) {
            patchEcInfo.strongStyleItemId = "";
        }
        patchEcInfo.strongStylePicUrl = jsonObject.optString(StringCodec.decodeString(new byte[0], 243));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePicUrl)) {
            patchEcInfo.strongStylePicUrl = "";
        }
        patchEcInfo.strongStyleItemUrl = jsonObject.optString(StringDecoder.decode(new byte[0], 236));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemUrl)) {
            patchEcInfo.strongStyleItemUrl = "";
        }
        patchEcInfo.strongStyleItemPrice = jsonObject.optString(StringDecoder.decode(new byte[0], 49));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleItemPrice)) {
            patchEcInfo.strongStyleItemPrice = "";
        }
        patchEcInfo.strongStylePriceAfterComm = jsonObject.optString(StringCodec.decodeString(new byte[0], 193));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStylePriceAfterComm)) {
            patchEcInfo.strongStylePriceAfterComm = "";
        }
        patchEcInfo.strongStyleUserCommAmountBuying = jsonObject.optString(StringDecoder.decode(new byte[0], 204));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountBuying)) {
            patchEcInfo.strongStyleUserCommAmountBuying = "";
        }
        patchEcInfo.strongStyleUserCommAmountSharing = jsonObject.optString(StringCodec.decodeString(new byte[0], 232));
        if (JSONObject.NULL.toString().equals(patchEcInfo.strongStyleUserCommAmountSharing)) {
            patchEcInfo.strongStyleUserCommAmountSharing = "";
        }
        patchEcInfo.nebulaKwaiLink = jsonObject.optString(StringDecoder.decode(new byte[0], 125));
        if (JSONObject.NULL.toString().equals(patchEcInfo.nebulaKwaiLink)) {
            patchEcInfo.nebulaKwaiLink = "";
        }
        patchEcInfo.linkCode = jsonObject.optString(StringCodec.decodeString(new byte[0], 10));
        if (JSONObject.NULL.toString().equals(patchEcInfo.linkCode)) {
            patchEcInfo.linkCode = "";
        }
        // optInt returns 0 when the key is missing or its value cannot be read as a number, so 0
        // serves as the not-set value that toJson skips.
        patchEcInfo.platformTypeCode = jsonObject.optInt(StringCodec.decodeString(new byte[0], 196));
    }

    /**
     * Writes into the caller's object when one is given, so keys already there are kept or
     * overwritten. It creates a new object only for null, and returns whichever object it filled.
     */
    private static JSONObject toPatchEcInfoJson(AdStyleInfo.PlayDetailInfo.PatchEcInfo patchEcInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String strongStyleItemId = patchEcInfo.strongStyleItemId;
        // Null and empty strings are left out rather than written, since optString already reads
        // an absent key as an empty string.
        if (strongStyleItemId != null && !strongStyleItemId.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decodeString(new byte[0], 175), patchEcInfo.strongStyleItemId);
        }
        String strongStylePicUrl = patchEcInfo.strongStylePicUrl;
        if (strongStylePicUrl != null && !strongStylePicUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decodeString(new byte[0], 153), patchEcInfo.strongStylePicUrl);
        }
        String strongStyleItemUrl = patchEcInfo.strongStyleItemUrl;
        if (strongStyleItemUrl != null && !strongStyleItemUrl.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 3), patchEcInfo.strongStyleItemUrl);
        }
        String strongStyleItemPrice = patchEcInfo.strongStyleItemPrice;
        if (strongStyleItemPrice != null && !strongStyleItemPrice.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decodeString(new byte[0], 83), patchEcInfo.strongStyleItemPrice);
        }
        String strongStylePriceAfterComm = patchEcInfo.strongStylePriceAfterComm;
        if (strongStylePriceAfterComm != null && !strongStylePriceAfterComm.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decodeString(new byte[0], 119), patchEcInfo.strongStylePriceAfterComm);
        }
        String strongStyleUserCommAmountBuying = patchEcInfo.strongStyleUserCommAmountBuying;
        if (strongStyleUserCommAmountBuying != null && !strongStyleUserCommAmountBuying.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 61), patchEcInfo.strongStyleUserCommAmountBuying);
        }
        String strongStyleUserCommAmountSharing = patchEcInfo.strongStyleUserCommAmountSharing;
        if (strongStyleUserCommAmountSharing != null && !strongStyleUserCommAmountSharing.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 134), patchEcInfo.strongStyleUserCommAmountSharing);
        }
        String nebulaKwaiLink = patchEcInfo.nebulaKwaiLink;
        if (nebulaKwaiLink != null && !nebulaKwaiLink.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decodeString(new byte[0], 164), patchEcInfo.nebulaKwaiLink);
        }
        String linkCode = patchEcInfo.linkCode;
        if (linkCode != null && !linkCode.equals("")) {
            JsonUtils.putValue(jsonObject, StringCodec.decodeString(new byte[0], 219), patchEcInfo.linkCode);
        }
        // Zero is skipped in the same way, because optInt reads an absent key as 0.
        if (patchEcInfo.platformTypeCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[0], 163), patchEcInfo.platformTypeCode);
        }
        return jsonObject;
    }
}
