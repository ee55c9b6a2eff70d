/*
 * Converts AdProductInfo to and from JSON. It covers icon, name, price, original price, volume and
 * rating as strings, a list of CouponInfo objects, and a nested SpikeInfo held in seckillInfo.
 * Parsing normalises every string field so that a JSON null becomes an empty string, and it
 * replaces the coupon list and the seckill object with new instances each time. Writing mirrors
 * that rule by omitting null or empty strings, while the coupon list and the nested model are
 * passed to JsonUtils without a check. readJson and writeJson cast the model and delegate to these
 * helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoJsonConverter implements JsonConverter {
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Only AdProductInfo instances may be passed; any other JsonModel type throws
        // ClassCastException here.
        parseFields((AdProductInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdProductInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdProductInfo adProductInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            adProductInfo.icon = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 25));
            // optString returns "" for a missing key and the text "null" for a JSON null, so this
            // check and the ones after it leave each string field holding either the source text
            // or an empty string.
            if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
                adProductInfo.icon = "";
            }
            adProductInfo.name = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 166));
            if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
                adProductInfo.name = "";
            }
            adProductInfo.price = jsonObject.optString(TextDecoder.decodeText(new byte[]{}, 135));
            if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
                adProductInfo.price = "";
            }
            adProductInfo.originPrice = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 100));
            if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
                adProductInfo.originPrice = "";
            }
            // The list is rebuilt on every parse, so coupons from an earlier parse are dropped,
            // and a missing or non-array value leaves it empty.
            adProductInfo.couponList = new ArrayList();
            JSONArray jsonArray = jsonObject.optJSONArray(TextDecoder.decodeText(new byte[]{}, 7));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JsonParsable couponInfo = new CouponInfo();
                    // Each array slot yields one CouponInfo even when optJSONObject returns null
                    // for a non-object slot, and that null goes to CouponInfo.parseJson; for
                    // example [{...}, 5] gives two coupons.
                    couponInfo.parseJson(jsonArray.optJSONObject(i));
                    ((List) adProductInfo.couponList).add(couponInfo);
                }
            }
            adProductInfo.volume = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 253));
            if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
                adProductInfo.volume = "";
            }
            adProductInfo.rating = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 211));
            if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
                adProductInfo.rating = "";
            }
            // seckillInfo is created even if its sub-object is absent, so it is not null after a
            // parse.
            adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
            adProductInfo.seckillInfo.parseJson(jsonObject.optJSONObject(TextDecoder.decodeText(new byte[]{}, 137)));
        }
    }

    private static JSONObject writeFields(AdProductInfo adProductInfo, JSONObject jsonObject) {
        // Passing null lets the method allocate the target, and the returned object is the one to
        // use.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // This guard pairs with the parse-side normalisation: a field read as "" is not written
        // back, so a round trip drops keys that were null or missing.
        if (!(adProductInfo.icon == null || adProductInfo.icon.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 11), adProductInfo.icon);
        }
        if (!(adProductInfo.name == null || adProductInfo.name.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 167), adProductInfo.name);
        }
        if (!(adProductInfo.price == null || adProductInfo.price.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 16), adProductInfo.price);
        }
        if (!(adProductInfo.originPrice == null || adProductInfo.originPrice.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 50), adProductInfo.originPrice);
        }
        // The coupon list is written without a guard, so an empty list is still passed to
        // JsonUtils.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 18), adProductInfo.couponList);
        if (!(adProductInfo.volume == null || adProductInfo.volume.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 229), adProductInfo.volume);
        }
        if (!(adProductInfo.rating == null || adProductInfo.rating.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeText(new byte[]{}, 176), adProductInfo.rating);
        }
        // The nested model is passed as is, and JsonUtils.putModel decides how a null seckillInfo
        // is handled.
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 222), adProductInfo.seckillInfo);
        return jsonObject;
    }
}
