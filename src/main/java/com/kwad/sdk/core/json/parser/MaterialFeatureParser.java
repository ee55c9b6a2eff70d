/*
 * Converts AdInfo.AdMaterialInfo.MaterialFeature to and from JSON, covering a set of media URLs,
 * ids, counts, a rule id and video dimensions. fillMaterialFeature reads every field with org.json
 * opt getters, so absent keys give 0 or "" instead of throwing. toJsonMaterialFeature writes a
 * field only when it differs from that default. The two public methods only cast the model and
 * delegate, so all of the behaviour sits in the two static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class MaterialFeatureParser implements JsonConverter {
    /**
     * Mutates the passed model field by field. Nothing is cleared first, but every field is
     * assigned unless the JSON is null, in which case the method returns at once and the model is
     * unchanged.
     */
    private static void fillMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            return;
        }
        materialFeature.featureType = json.optInt(StringDecoder.decodeString(new byte[]{}, 161));
        materialFeature.materialUrl = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 210));
        // A JSON null comes back from optString as "null". This check rewrites it to "", so
        // "materialUrl": null and a missing key end up equal. A literal string "null" is blanked
        // as well.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // An absent or non-numeric photo id reads as 0.
        materialFeature.photoId = json.optLong(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 165));
        materialFeature.coverUrl = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 253));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        // Duration, width and height are ints. A JSON double such as 12.9 is truncated to 12 by
        // optInt.
        materialFeature.videoDuration = json.optInt(StringDecoder.decodeString(new byte[]{}, 70));
        materialFeature.firstFrame = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = json.optString(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        materialFeature.videoWidth = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 157));
        materialFeature.videoHeight = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 68));
        // The counts are read with optLong, so values above Integer.MAX_VALUE (2147483647) are
        // kept without overflow.
        materialFeature.likeCount = json.optLong(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 177));
        materialFeature.commentCount = json.optLong(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 230));
        materialFeature.source = json.optInt(app.codec.strings.StringDecoder.decodeString(new byte[]{}, 39));
        materialFeature.ruleId = json.optString(StringDecoder.decodeString(new byte[]{}, 5));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    /**
     * Builds a JSONObject from the model, or extends the one given. Each field is guarded so that
     * defaults are left out.
     */
    private static JSONObject toJsonMaterialFeature(AdInfo.AdMaterialInfo.MaterialFeature materialFeature, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int featureType = materialFeature.featureType;
        if (featureType != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 37), featureType);
        }
        String materialUrl = materialFeature.materialUrl;
        // Strings are written only when they are non-null and non-empty. An empty URL is omitted,
        // and parsing the result later gives "" for it again.
        if (materialUrl != null && !materialUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 240), materialFeature.materialUrl);
        }
        long photoId = materialFeature.photoId;
        // Numeric fields are tested with != 0, so negative values are still written and only an
        // exact zero is skipped.
        if (photoId != 0) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 114), photoId);
        }
        String coverUrl = materialFeature.coverUrl;
        if (coverUrl != null && !coverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 32), materialFeature.coverUrl);
        }
        int videoDuration = materialFeature.videoDuration;
        if (videoDuration != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 64), videoDuration);
        }
        String firstFrame = materialFeature.firstFrame;
        if (firstFrame != null && !firstFrame.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 8), materialFeature.firstFrame);
        }
        String blurBackgroundUrl = materialFeature.blurBackgroundUrl;
        if (blurBackgroundUrl != null && !blurBackgroundUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 164), materialFeature.blurBackgroundUrl);
        }
        String webpCoverUrl = materialFeature.webpCoverUrl;
        if (webpCoverUrl != null && !webpCoverUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 165), materialFeature.webpCoverUrl);
        }
        int videoWidth = materialFeature.videoWidth;
        if (videoWidth != 0) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 217), videoWidth);
        }
        int videoHeight = materialFeature.videoHeight;
        if (videoHeight != 0) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 97), videoHeight);
        }
        long likeCount = materialFeature.likeCount;
        if (likeCount != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 50), likeCount);
        }
        long commentCount = materialFeature.commentCount;
        if (commentCount != 0) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 87), commentCount);
        }
        int source = materialFeature.source;
        if (source != 0) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 212), source);
        }
        String ruleId = materialFeature.ruleId;
        if (ruleId != null && !ruleId.equals("")) {
            JsonUtils.putValue(json, app.codec.strings.StringDecoder.decodeString(new byte[]{}, 62), materialFeature.ruleId);
        }
        // Returns the same object it was given when that object was non-null, so a caller can
        // merge these fields into a larger JSON object.
        return json;
    }

    /**
     * Throws ClassCastException for any model that is not a MaterialFeature.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJsonMaterialFeature((AdInfo.AdMaterialInfo.MaterialFeature) jsonModel, json);
    }
}
