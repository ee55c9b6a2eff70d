/*
 * Maps a SceneImpl to and from JSON: numeric placement fields, four nested models and several
 * strings. parseJson fills every field from the object, using zero and empty-string defaults for
 * absent keys. It also replaces the nested models with fresh instances that parse their own
 * sub-objects. toJson always hands the nested models to JsonUtils.putModel but writes scalar
 * fields only when they differ from those defaults, so omitted keys parse back to the same
 * defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.text.codec.internal.EncodedStrings;

import org.json.JSONObject;

public final class SceneJsonCodec implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        SceneImpl fields = (SceneImpl) model;
        // With no source object the method returns before touching any field, so the nested models
        // keep whatever instances they already had.
        if (json == null) {
            return;
        }
        // A new URLPackage is assigned even when the key is absent, which drops any earlier nested
        // state. optJSONObject returns null when the key is missing or not an object, and what
        // URLPackage.parseJson does with null depends on that class.
        fields.urlPackage = new URLPackage();
        fields.urlPackage.parseJson(json.optJSONObject(EncodedStrings.decode(new byte[]{}, 118)));
        // optLong and optInt return 0 for a missing value or one that cannot be read as a number;
        // a string such as "abc" gives 0.
        fields.posId = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 199));
        fields.entryScene = json.optLong(EncodedStrings.decode(new byte[]{}, 246));
        fields.adNum = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 23));
        fields.action = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 113));
        fields.width = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 116));
        fields.height = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 24));
        fields.adStyle = json.optInt(EncodedStrings.decode(new byte[]{}, 215));
        fields.screenOrientation = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 37));
        // The label, splash and native extra data follow the same pattern: a fresh instance on
        // every parse, filled from its own sub-object.
        fields.mKsAdLabel = new AdLabelImpl();
        fields.mKsAdLabel.parseJson(json.optJSONObject(EncodedStrings.decode(new byte[]{}, 255)));
        fields.splashExtraData = new SplashExtraDataImpl();
        fields.splashExtraData.parseJson(json.optJSONObject(EncodedStrings.decode(new byte[]{}, 77)));
        fields.nativeAdExtraData = new NativeAdExtraDataImpl();
        fields.nativeAdExtraData.parseJson(json.optJSONObject(EncodedStrings.decode(new byte[]{}, 231)));
        // optString returns a JSON null under this key as the text "null"; this check turns it,
        // and a literal "null" string, into "". The same applies to comment, backUrl and both bid
        // responses below.
        fields.promoteId = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(fields.promoteId)) {
            fields.promoteId = "";
        }
        fields.comment = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(fields.comment)) {
            fields.comment = "";
        }
        // Both rate fields are read as longs, so optLong truncates a fractional value in the JSON
        // toward zero, for example 3.9 becomes 3.
        fields.userCommRateBuying = json.optLong(EncodedStrings.decode(new byte[]{}, 163));
        fields.userCommRateSharing = json.optLong(EncodedStrings.decode(new byte[]{}, 253));
        fields.backUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 87));
        if (JSONObject.NULL.toString().equals(fields.backUrl)) {
            fields.backUrl = "";
        }
        fields.bidResponse = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 98));
        if (JSONObject.NULL.toString().equals(fields.bidResponse)) {
            fields.bidResponse = "";
        }
        fields.bidResponseV2 = json.optString(EncodedStrings.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(fields.bidResponseV2)) {
            fields.bidResponseV2 = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject json) {
        SceneImpl scene = (SceneImpl) object;
        // A caller-supplied object is filled in place, so this scene's keys sit beside keys other
        // converters wrote; otherwise a new object is created and returned.
        JSONObject jsonObject = json;
        if (json == null) {
            jsonObject = new JSONObject();
        }
        // Nested models go to putModel without a null check here, so whether a null model produces
        // a key is left to JsonUtils.
        JsonUtils.putModel(jsonObject, EncodedStrings.decode(new byte[]{}, 60), scene.urlPackage);
        // Numeric fields equal to 0 are skipped, so a reader cannot tell 0 from absent: posId 0
        // produces no key and parses back as 0.
        if (scene.posId != 0) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 113), scene.posId);
        }
        if (scene.entryScene != 0) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 75), scene.entryScene);
        }
        if (scene.adNum != 0) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 215), scene.adNum);
        }
        if (scene.action != 0) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 84), scene.action);
        }
        if (scene.width != 0) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 148), scene.width);
        }
        if (scene.height != 0) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 202), scene.height);
        }
        if (scene.adStyle != 0) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 121), scene.adStyle);
        }
        if (scene.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 215), scene.screenOrientation);
        }
        JsonUtils.putModel(jsonObject, StringDecoder.decodeString(new byte[]{}, 190), scene.mKsAdLabel);
        JsonUtils.putModel(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 112), scene.splashExtraData);
        JsonUtils.putModel(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 154), scene.nativeAdExtraData);
        // Strings are written only when non-null and non-empty; a null promoteId and "" both leave
        // the key out, and both parse back as "".
        if (scene.promoteId != null && !scene.promoteId.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 243), scene.promoteId);
        }
        if (scene.comment != null && !scene.comment.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 180), scene.comment);
        }
        if (scene.userCommRateBuying != 0) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 206), scene.userCommRateBuying);
        }
        if (scene.userCommRateSharing != 0) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 252), scene.userCommRateSharing);
        }
        if (scene.backUrl != null && !scene.backUrl.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 102), scene.backUrl);
        }
        if (scene.bidResponse != null && !scene.bidResponse.equals("")) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 162), scene.bidResponse);
        }
        if (scene.bidResponseV2 != null && !scene.bidResponseV2.equals("")) {
            JsonUtils.putValue(jsonObject, EncodedStrings.decode(new byte[]{}, 36), scene.bidResponseV2);
        }
        return jsonObject;
    }
}
