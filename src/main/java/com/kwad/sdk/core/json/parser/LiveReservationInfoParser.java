/*
 * Maps a merchant live-reservation model to and from a flat JSON object. It covers three strings,
 * one int, two booleans, a list of user URLs and a nested play-end card model, which reads and
 * writes itself. parseFields overwrites every field from the input, filling in defaults for absent
 * keys. writeFields emits only the non-default scalars, plus the list and nested card. Because of
 * this split, a model written out and parsed back keeps its default values: empty strings, 0 and
 * false.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.text.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveReservationInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AdMatrixInfo.MerchantLiveReservationInfo) jsonModel, jSONObject);
    }

    private static void parseFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            merchantLiveReservationInfo.title = jSONObject.optString(StringDecoder.decodeString(new byte[0], 184));
            // On a JSON null value, optString returns the text "null", so that text is turned back
            // into an empty string. A missing key already yields "". For example, a null title
            // value ends up as "" rather than "null". A real string "null" is emptied the same
            // way.
            if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.title)) {
                merchantLiveReservationInfo.title = "";
            }
            merchantLiveReservationInfo.userHeadUrl = jSONObject.optString(StringDecoder.decodeString(new byte[0], 63));
            if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.userHeadUrl)) {
                merchantLiveReservationInfo.userHeadUrl = "";
            }
            // optInt yields 0 when the key is missing or its value cannot be coerced to a number,
            // so 0 also stands for unset.
            merchantLiveReservationInfo.bookUserCount = jSONObject.optInt(TextDecoder.decodeString(new byte[0], 97));
            merchantLiveReservationInfo.liveStartTime = jSONObject.optString(StringDecoder.decodeString(new byte[0], 3));
            if (JSONObject.NULL.toString().equals(merchantLiveReservationInfo.liveStartTime)) {
                merchantLiveReservationInfo.liveStartTime = "";
            }
            merchantLiveReservationInfo.displayWeakCard = jSONObject.optBoolean(TextDecoder.decodeString(new byte[0], 224));
            // The list is always replaced by a new empty list before it is filled. A missing or
            // non-array value therefore leaves it empty rather than null, and parsing twice never
            // doubles the entries.
            merchantLiveReservationInfo.bookUserUrlList = new ArrayList<>();
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[0], 39));
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    // Each element is cast to String. An element of another type, such as a number
                    // or JSON null, makes the cast throw ClassCastException and stops the rest of
                    // the parse.
                    merchantLiveReservationInfo.bookUserUrlList.add((String) optJSONArray.opt(i));
                }
            }
            merchantLiveReservationInfo.displayBookCount = jSONObject.optBoolean(TextDecoder.decodeString(new byte[0], 54));
            // A new play-end object replaces any earlier one. It parses whatever optJSONObject
            // returns, which is null when the key is absent or its value is not an object.
            AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo = new AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo();
            merchantLiveReservationInfo.playEndCard = liveReservationPlayEndInfo;
            liveReservationPlayEndInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[0], 234)));
        }
    }

    private static JSONObject writeFields(AdMatrixInfo.MerchantLiveReservationInfo merchantLiveReservationInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty, the int only when non-zero and the
        // booleans only when true. For example, a model with an empty title and a bookUserCount of
        // 0 produces neither key.
        if (!(merchantLiveReservationInfo.title == null || merchantLiveReservationInfo.title.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 108), merchantLiveReservationInfo.title);
        }
        if (!(merchantLiveReservationInfo.userHeadUrl == null || merchantLiveReservationInfo.userHeadUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[0], 254), merchantLiveReservationInfo.userHeadUrl);
        }
        if (merchantLiveReservationInfo.bookUserCount != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[0], 170), merchantLiveReservationInfo.bookUserCount);
        }
        if (!(merchantLiveReservationInfo.liveStartTime == null || merchantLiveReservationInfo.liveStartTime.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 226), merchantLiveReservationInfo.liveStartTime);
        }
        if (merchantLiveReservationInfo.displayWeakCard) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[0], 226), merchantLiveReservationInfo.displayWeakCard);
        }
        // Unlike the scalar fields, the URL list and the play-end card are handed to JsonUtils
        // with no emptiness or null check here.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 252), merchantLiveReservationInfo.bookUserUrlList);
        if (merchantLiveReservationInfo.displayBookCount) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 144), merchantLiveReservationInfo.displayBookCount);
        }
        JsonUtils.putJsonModel(jSONObject, TextDecoder.decodeString(new byte[0], 2), merchantLiveReservationInfo.playEndCard);
        return jSONObject;
    }
}
