/*
 * Maps an ImpInfo request model to and from a JSONObject. Parsing reads each scalar with optInt,
 * optLong or optString, turns text equal to "null" into an empty string, and builds a new
 * URLPackage from a nested object. Building writes each scalar only when it is non-zero or
 * non-empty, but always hands the URL package to JsonUtils.putJsonModel. Every key is a string
 * fetched from StringDecoder or TextDecoder.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.lookup.TextDecoder;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class ImpInfoJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseImpInfo((ImpInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildImpInfoJson((ImpInfo) jsonModel, json);
    }

    private static void parseImpInfo(ImpInfo impInfo, JSONObject json) {
        if (json == null) {
            // Without a source object the ImpInfo keeps all its earlier values, including its
            // urlPackage.
            return;
        }
        // A missing or non-numeric key gives 0, here and in each numeric read below.
        impInfo.pageScene = json.optLong(TextDecoder.decode(new byte[0], 60));
        impInfo.subPageScene = json.optLong(StringDecoder.decode(new byte[0], 162));
        // optString returns an empty string for a missing key, so after this step the field is
        // never null.
        impInfo.sdkExtraData = json.optString(StringDecoder.decode(new byte[0], 25));
        // A JSON null is read back as the text "null"; store it as empty
        if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
            impInfo.sdkExtraData = "";
        }
        impInfo.posId = json.optLong(StringDecoder.decode(new byte[0], 21));
        impInfo.entryScene = json.optLong(StringDecoder.decode(new byte[0], 227));
        impInfo.adNum = json.optInt(StringDecoder.decode(new byte[0], 62));
        impInfo.action = json.optInt(StringDecoder.decode(new byte[0], 202));
        impInfo.width = json.optInt(StringDecoder.decode(new byte[0], 70));
        impInfo.height = json.optInt(StringDecoder.decode(new byte[0], 100));
        impInfo.cpmBidFloor = json.optLong(TextDecoder.decode(new byte[0], 69));
        impInfo.adStyle = json.optInt(StringDecoder.decode(new byte[0], 71));
        // A fresh URLPackage replaces any earlier one on every parse. optJSONObject yields null
        // when the nested key is absent or holds something other than an object.
        impInfo.urlPackage = new URLPackage();
        impInfo.urlPackage.parseJson(json.optJSONObject(TextDecoder.decode(new byte[0], 143)));
        impInfo.promoteId = json.optString(TextDecoder.decode(new byte[0], 134));
        // The check compares text only, so a genuine string "null" is cleared to empty as well.
        if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
            impInfo.promoteId = "";
        }
        impInfo.comment = json.optString(StringDecoder.decode(new byte[0], 89));
        if (JSONObject.NULL.toString().equals(impInfo.comment)) {
            impInfo.comment = "";
        }
        impInfo.backUrl = json.optString(StringDecoder.decode(new byte[0], 211));
        if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
            impInfo.backUrl = "";
        }
        impInfo.userCommRateBuying = json.optLong(StringDecoder.decode(new byte[0], 49));
        impInfo.userCommRateSharing = json.optLong(TextDecoder.decode(new byte[0], 245));
        impInfo.screenOrientation = json.optInt(TextDecoder.decode(new byte[0], 207));
        impInfo.extraData = json.optString(StringDecoder.decode(new byte[0], 82));
        if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
            impInfo.extraData = "";
        }
    }

    private static JSONObject buildImpInfoJson(ImpInfo impInfo, JSONObject json) {
        // A caller-supplied object is filled in place and returned; otherwise a new one is
        // created.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero numbers and null or empty strings count as unset and are left out. For example,
        // width 720 with height 0 writes only the width entry.
        if (impInfo.pageScene != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 253), impInfo.pageScene);
        }
        if (impInfo.subPageScene != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 128), impInfo.subPageScene);
        }
        if (impInfo.sdkExtraData != null && !impInfo.sdkExtraData.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 50), impInfo.sdkExtraData);
        }
        if (impInfo.posId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 150), impInfo.posId);
        }
        if (impInfo.entryScene != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 163), impInfo.entryScene);
        }
        if (impInfo.adNum != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 132), impInfo.adNum);
        }
        if (impInfo.action != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 102), impInfo.action);
        }
        if (impInfo.width != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 116), impInfo.width);
        }
        if (impInfo.height != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 85), impInfo.height);
        }
        if (impInfo.cpmBidFloor != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 46), impInfo.cpmBidFloor);
        }
        if (impInfo.adStyle != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 82), impInfo.adStyle);
        }
        // The URL package is passed on with no null or empty check, unlike every other field in
        // this method.
        JsonUtils.putJsonModel(json, TextDecoder.decode(new byte[0], 161), impInfo.urlPackage);
        // A null promoteId and an empty one give the same output, since neither is written.
        if (impInfo.promoteId != null && !impInfo.promoteId.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 197), impInfo.promoteId);
        }
        if (impInfo.comment != null && !impInfo.comment.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 224), impInfo.comment);
        }
        if (impInfo.backUrl != null && !impInfo.backUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 80), impInfo.backUrl);
        }
        if (impInfo.userCommRateBuying != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 157), impInfo.userCommRateBuying);
        }
        if (impInfo.userCommRateSharing != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 59), impInfo.userCommRateSharing);
        }
        if (impInfo.screenOrientation != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 13), impInfo.screenOrientation);
        }
        if (impInfo.extraData != null && !impInfo.extraData.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 98), impInfo.extraData);
        }
        return json;
    }
}
