/*
 * Converts a SdkConfigData.CouponActiveConfig to and from a JSONObject through the JsonConverter
 * interface. parseJson and toJson only cast the generic model and hand it to parseFields and
 * buildJson. Every JSON key comes from a StringDecoder.decodeString call. Reading fills the scalar
 * fields using org.json opt defaults and builds three nested models, each of which parses its own
 * sub-object. Writing skips default values and passes the nested models to JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class CouponActiveConfigParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is not a CouponActiveConfig;
        // toJson has the same requirement.
        parseFields((SdkConfigData.CouponActiveConfig) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((SdkConfigData.CouponActiveConfig) model, json);
    }

    private static void parseFields(SdkConfigData.CouponActiveConfig couponactiveconfig, JSONObject json) {
        // A null source returns at once and leaves the model untouched, so its fields keep
        // whatever they held before, including nested models from an earlier parse.
        if (null == json) {
            return;
        }

        // optInt yields 0 when the key is absent or its value is not numeric, so a missing pop-up
        // time reads as 0.
        couponactiveconfig.popUpShowTimeSeconds = json.optInt(StringDecoder.decodeString(new byte[]{}, 251));

        couponactiveconfig.title = json.optString(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 131));
        // optString turns a JSON null into the text "null". This check maps that text back to an
        // empty title, and it does the same to a literal "null" string. For example, a source
        // holding null for this key leaves title as "".
        if (JSONObject.NULL.toString().equals(couponactiveconfig.title)) {
            couponactiveconfig.title = "";
        }

        couponactiveconfig.secondTitle = json.optString(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 240));
        if (JSONObject.NULL.toString().equals(couponactiveconfig.secondTitle)) {
            couponactiveconfig.secondTitle = "";
        }

        couponactiveconfig.bottomTitle = json.optString(StringDecoder.decodeString(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(couponactiveconfig.bottomTitle)) {
            couponactiveconfig.bottomTitle = "";
        }

        // Both video fields follow the same rule as the pop-up time and read as 0 when absent.
        couponactiveconfig.videoThreshold = json.optInt(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 67));

        couponactiveconfig.videoSeconds = json.optInt(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 240));

        // Each nested model is created fresh on every parse, even when its sub-object is missing.
        // As a result, couponOpenConfig, couponInfoConfig and activityInfo are never null after
        // parsing a non-null source.
        couponactiveconfig.couponOpenConfig = new TemplateConfig();
        couponactiveconfig.couponOpenConfig.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 106)));

        couponactiveconfig.couponInfoConfig = new TemplateConfig();
        couponactiveconfig.couponInfoConfig.parseJson(json.optJSONObject(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 249)));

        couponactiveconfig.activityInfo = new ActivityInfo();
        couponactiveconfig.activityInfo.parseJson(json.optJSONObject(StringDecoder.decodeString(new byte[]{}, 121)));

    }

    private static JSONObject buildJson(SdkConfigData.CouponActiveConfig couponactiveconfig, JSONObject json) {
        if (null == json) {
            // A null target makes the method allocate and return a new object. Otherwise the
            // caller's object is filled in and returned, and any keys already in it stay in place.
            json = new JSONObject();
        }

        // Zero, null and empty values are left out of the output. A model with
        // popUpShowTimeSeconds of 0 therefore produces no entry for it, which matches the 0 a
        // reader using optInt gets for an absent key.
        if (couponactiveconfig.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 117), couponactiveconfig.popUpShowTimeSeconds);
        }
        if (couponactiveconfig.title != null && !couponactiveconfig.title.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 119), couponactiveconfig.title);
        }
        if (couponactiveconfig.secondTitle != null && !couponactiveconfig.secondTitle.equals("")) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 116), couponactiveconfig.secondTitle);
        }
        if (couponactiveconfig.bottomTitle != null && !couponactiveconfig.bottomTitle.equals("")) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 98), couponactiveconfig.bottomTitle);
        }
        if (couponactiveconfig.videoThreshold != 0) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 61), couponactiveconfig.videoThreshold);
        }
        if (couponactiveconfig.videoSeconds != 0) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 141), couponactiveconfig.videoSeconds);
        }

        // Unlike the scalar fields, the nested models are passed on without any null or default
        // check.
        JsonUtils.putModel(json,StringDecoder.decodeString(new byte[]{}, 105), couponactiveconfig.couponOpenConfig);
        JsonUtils.putModel(json,StringDecoder.decodeString(new byte[]{}, 231), couponactiveconfig.couponInfoConfig);
        JsonUtils.putModel(json,StringDecoder.decodeString(new byte[]{}, 27), couponactiveconfig.activityInfo);
        return json;
    }
}
