/*
 * Maps the web card settings of a play-end ad style (AdStyleInfo.PlayEndInfo.AdWebCardInfo) to and
 * from a JSONObject. parseJson and toJson cast the model and delegate to readFields and
 * writeFields. The fields are two long type values for landscape and portrait, a card URL, a card
 * data string, a play count and two timing values. Zero or empty values are dropped on write and
 * recreated on read, so they survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class WebCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdStyleInfo.PlayEndInfo.AdWebCardInfo) jsonModel, json);
    }

    /**
     * Skips everything on a null json. Otherwise it overwrites all seven fields, and absent keys
     * give 0 or "" instead of leaving previous values.
     */
    private static void readFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json != null) {
            adWebCardInfo.typeLandscape = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 123));
            adWebCardInfo.typePortrait = json.optLong(StringDecoder.decodeString(new byte[]{}, 140));
            adWebCardInfo.cardUrl = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 42));
            // optString yields the text "null" for a JSON null; treat it as empty
            if (JSONObject.NULL.toString().equals(adWebCardInfo.cardUrl)) {
                adWebCardInfo.cardUrl = "";
            }
            // cardData gets the same "null"-to-empty handling as cardUrl, because a JSON null
            // would otherwise remain as the four-character text.
            adWebCardInfo.cardData = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 105));
            if (JSONObject.NULL.toString().equals(adWebCardInfo.cardData)) {
                adWebCardInfo.cardData = "";
            }
            // cardShowPlayCount is read with optInt, while both timing fields use optLong.
            adWebCardInfo.cardShowPlayCount = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 108));
            adWebCardInfo.cardShowTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 148));
            adWebCardInfo.cardDelayTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 154));
        }
    }

    /**
     * Each field is written only when it is non-zero or non-empty. For example, with cardUrl ""
     * and cardShowTime 3000, the cardShowTime entry is added but no cardUrl entry. The given json
     * is filled in place, or a new one is created when it is null, and then returned.
     */
    private static JSONObject writeFields(AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 253), adWebCardInfo.typeLandscape);
        }
        if (adWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 232), adWebCardInfo.typePortrait);
        }
        if (adWebCardInfo.cardUrl != null && !adWebCardInfo.cardUrl.equals("")) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 210), adWebCardInfo.cardUrl);
        }
        if (adWebCardInfo.cardData != null && !adWebCardInfo.cardData.equals("")) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 206), adWebCardInfo.cardData);
        }
        if (adWebCardInfo.cardShowPlayCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 115), adWebCardInfo.cardShowPlayCount);
        }
        if (adWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 78), adWebCardInfo.cardShowTime);
        }
        if (adWebCardInfo.cardDelayTime != 0) {
            JsonUtils.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 108), adWebCardInfo.cardDelayTime);
        }
        return json;
    }
}
