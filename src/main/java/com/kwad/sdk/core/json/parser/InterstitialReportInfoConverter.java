/*
 * Converts an InterstitialReportInfo to and from a flat JSONObject of status, timing, download,
 * video, click and visibility fields. The public overrides cast the generic JsonModel to
 * InterstitialReportInfo and call the typed private methods, so any other model type throws
 * ClassCastException. readFromJson fills every field from its own key and falls back to the
 * org.json opt defaults. writeToJson emits only fields that differ from their default, so the
 * output holds just the values that were set. Each key string comes from a decoder call, and the
 * numeric argument in that call decides which JSON field is read or written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.report.InterstitialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class InterstitialReportInfoConverter implements JsonConverter {

    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((InterstitialReportInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((InterstitialReportInfo) jsonModel, jsonObject);
    }

    /**
     * A null object returns at once and leaves every field at its prior value, rather than
     * resetting the fields to defaults.
     */
    private static void readFromJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or its value cannot be converted to
        // a number, so absent counters and durations read as 0.
        interstitialReportInfo.status = jsonObject.optInt(TextDecoder
                .decode(new byte[]{}, 142));
        interstitialReportInfo.type = jsonObject
                .optInt(StringDecoder.decode(new byte[]{}, 118));
        interstitialReportInfo.loadDataTime = jsonObject
                .optLong(StringDecoder.decode(new byte[]{}, 52));
        interstitialReportInfo.renderDuration = jsonObject
                .optLong(StringDecoder.decode(new byte[]{}, 102));
        interstitialReportInfo.renderType = jsonObject
                .optInt(StringDecoder.decode(new byte[]{}, 96));
        interstitialReportInfo.expectedRenderType = jsonObject
                .optInt(StringDecoder.decode(new byte[]{}, 237));
        interstitialReportInfo.materialType = jsonObject
                .optInt(TextDecoder.decode(new byte[]{}, 88));
        interstitialReportInfo.downloadDuration = jsonObject
                .optLong(StringDecoder.decode(new byte[]{}, 188));
        interstitialReportInfo.downloadType = jsonObject
                .optInt(StringDecoder.decode(new byte[]{}, 29));
        interstitialReportInfo.downloadSize = jsonObject
                .optLong(StringDecoder.decode(new byte[]{}, 178));
        interstitialReportInfo.creativeId = jsonObject
                .optLong(TextDecoder.decode(new byte[]{}, 135));
        // String fields go through optString, which yields "" when the key is missing.
        interstitialReportInfo.videoUrl = jsonObject
                .optString(StringDecoder.decode(new byte[]{}, 100));
        // An explicit JSON null comes back from optString as the text "null"; replacing it with ""
        // means a later write skips the field instead of sending the literal text.
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.videoUrl)) {
            interstitialReportInfo.videoUrl = "";
        }
        interstitialReportInfo.videoDuration = jsonObject
                .optLong(StringDecoder.decode(new byte[]{}, 18));
        interstitialReportInfo.playStartedDuration = jsonObject
                .optLong(TextDecoder.decode(new byte[]{}, 209));
        interstitialReportInfo.abParams = jsonObject
                .optString(StringDecoder.decode(new byte[]{}, 7));
        // abParams gets the same "null"-to-empty treatment as videoUrl.
        if (JSONObject.NULL.toString().equals(interstitialReportInfo.abParams)) {
            interstitialReportInfo.abParams = "";
        }
        interstitialReportInfo.actionType = jsonObject
                .optLong(StringDecoder.decode(new byte[]{}, 78));
        interstitialReportInfo.callbackType =
                jsonObject.optLong(TextDecoder.decode(new byte[]{}, 23));
        interstitialReportInfo.clickSceneType = jsonObject
                .optLong(StringDecoder.decode(new byte[]{}, 175));
        interstitialReportInfo.itemClickType = jsonObject
                .optLong(StringDecoder.decode(new byte[]{}, 193));
        // Unlike the integer fields, optDouble returns NaN rather than 0 when the key is missing,
        // so an absent visiblePercent is not 0.0.
        interstitialReportInfo.visiblePercent = jsonObject
                .optDouble(StringDecoder.decode(new byte[]{}, 216));
    }

    /**
     * Adds to the caller's object when one is passed, which keeps any keys it already holds; with
     * null it builds a new one.
     */
    private static JSONObject writeToJson(InterstitialReportInfo interstitialReportInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each numeric field is emitted only when nonzero, so a real value of 0 and an unset field
        // both end up absent from the JSON.
        if (interstitialReportInfo.status != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 119), interstitialReportInfo.status);
        }
        if (interstitialReportInfo.type != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 188), interstitialReportInfo.type);
        }
        if (interstitialReportInfo.loadDataTime != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 170), interstitialReportInfo.loadDataTime);
        }
        if (interstitialReportInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 171), interstitialReportInfo.renderDuration);
        }
        if (interstitialReportInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 168), interstitialReportInfo.renderType);
        }
        if (interstitialReportInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 18), interstitialReportInfo.expectedRenderType);
        }
        if (interstitialReportInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 102), interstitialReportInfo.materialType);
        }
        if (interstitialReportInfo.downloadDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 129), interstitialReportInfo.downloadDuration);
        }
        if (interstitialReportInfo.downloadType != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 117), interstitialReportInfo.downloadType);
        }
        if (interstitialReportInfo.downloadSize != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 51), interstitialReportInfo.downloadSize);
        }
        if (interstitialReportInfo.creativeId != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 197), interstitialReportInfo.creativeId);
        }
        // Strings are written only when non-null and non-empty; because readFromJson turned JSON
        // null into "", such values are not written back.
        if (interstitialReportInfo.videoUrl != null && !interstitialReportInfo.videoUrl.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 10), interstitialReportInfo.videoUrl);
        }
        if (interstitialReportInfo.videoDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 0), interstitialReportInfo.videoDuration);
        }
        if (interstitialReportInfo.playStartedDuration != 0) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 70), interstitialReportInfo.playStartedDuration);
        }
        if (interstitialReportInfo.abParams != null && !interstitialReportInfo.abParams.equals("")) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 39), interstitialReportInfo.abParams);
        }
        if (interstitialReportInfo.actionType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 165), interstitialReportInfo.actionType);
        }
        if (interstitialReportInfo.callbackType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 174), interstitialReportInfo.callbackType);
        }
        if (interstitialReportInfo.clickSceneType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 186), interstitialReportInfo.clickSceneType);
        }
        if (interstitialReportInfo.itemClickType != 0) {
            JsonUtils.putValue(jsonObject,
                    TextDecoder.decode(new byte[]{}, 124), interstitialReportInfo.itemClickType);
        }
        // visiblePercent is compared with 0.0D as a double, so any fraction such as 0.5 is
        // written.
        if (interstitialReportInfo.visiblePercent != 0.0D) {
            JsonUtils.putValue(jsonObject,
                    StringDecoder.decode(new byte[]{}, 48), interstitialReportInfo.visiblePercent);
        }
        // The returned object is the same instance the caller passed in, or the new one when it
        // passed null.
        return jsonObject;
    }
}
