/*
 * Copies the tracking fields of an AdTrackLog between the model and an org.json object, in both
 * directions. Method a reads them: it casts the model, returns at once when json is null, and
 * fills each field with optString or optInt, so a missing key becomes "" or 0. Method b writes
 * them: it uses the given object or a new one, passes each field to z.putValue only when the field
 * is non-empty or non-zero, and returns that object. A field left at "" or 0 is therefore never
 * passed on, and a read of JSON that lacks its key yields that same default.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.track.AdTrackLog;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ax implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // The cast comes before the null check, so a model that is not an AdTrackLog throws
        // ClassCastException even when json is null.
        AdTrackLog adTrackLog = (AdTrackLog) jsonModel;
        // A null json leaves every field of the model as it was; nothing is reset.
        if (json == null) {
            return;
        }
        // optString yields "" for a missing key but the text "null" for a JSON null value, so the
        // check below maps that text to "" and both cases look alike; for example {key: null}
        // gives templateId "", and a real string "null" is cleared too.
        adTrackLog.templateId = json.optString(StringDecoder.decodeString(new byte[]{}, 217));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // optInt returns 0 for a missing key or a value it cannot read as a number, so those cases
        // cannot be told apart from an explicit 0.
        adTrackLog.preLandingPageSwitch = json.optInt(StringDecoder.decodeString(new byte[]{}, 147));
        adTrackLog.preLandingPageShowType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 235));
        adTrackLog.adLiveSwitch = json.optInt(StringDecoder.decodeString(new byte[]{}, 158));
        adTrackLog.adTkLiveSwitch = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 236));
        adTrackLog.adLiveComponentReady = json.optInt(StringDecoder.decodeString(new byte[]{}, 169));
        adTrackLog.serverCheckSwitch = json.optInt(StringDecoder.decodeString(new byte[]{}, 230));
        adTrackLog.rewardAdvanceSwitch = json.optInt(StringDecoder.decodeString(new byte[]{}, 250));
        adTrackLog.rewardSkipShowTime = json.optInt(StringDecoder.decodeString(new byte[]{}, 158));
        adTrackLog.isPlugin = json.optInt(StringDecoder.decodeString(new byte[]{}, 73));
        // apiSdkVersion gets the same "null"-to-"" mapping as templateId and sceneId, the other
        // string fields read here.
        adTrackLog.apiSdkVersion = json.optString(StringDecoder.decodeString(new byte[]{}, 223));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = json.optInt(StringDecoder.decodeString(new byte[]{}, 76));
        adTrackLog.rewardDetailCallPositionY = json.optInt(StringDecoder.decodeString(new byte[]{}, 84));
        adTrackLog.screenOrientation = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 199));
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        AdTrackLog adTrackLog = (AdTrackLog) jsonModel;
        // b fills the passed object in place when there is one, or a fresh one otherwise, so
        // callers must use the returned object.
        if (json == null) {
            json = new JSONObject();
        }
        String templateId = adTrackLog.templateId;
        // Null and empty strings are skipped, so a value that a turned from "null" into "" is not
        // written back.
        if (templateId != null && !templateId.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 224), adTrackLog.templateId);
        }
        String sceneId = adTrackLog.sceneId;
        if (sceneId != null && !sceneId.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 143), adTrackLog.sceneId);
        }
        int preLandingPageSwitch = adTrackLog.preLandingPageSwitch;
        // Each int field is passed on only when non-zero; for example a preLandingPageSwitch of 0
        // is left out, and a later call to a on that output reads it back as 0 through optInt.
        if (preLandingPageSwitch != 0) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 177), preLandingPageSwitch);
        }
        int preLandingPageShowType = adTrackLog.preLandingPageShowType;
        if (preLandingPageShowType != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 121), preLandingPageShowType);
        }
        int adLiveSwitch = adTrackLog.adLiveSwitch;
        if (adLiveSwitch != 0) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 99), adLiveSwitch);
        }
        int adTkLiveSwitch = adTrackLog.adTkLiveSwitch;
        if (adTkLiveSwitch != 0) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 86), adTkLiveSwitch);
        }
        int adLiveComponentReady = adTrackLog.adLiveComponentReady;
        if (adLiveComponentReady != 0) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 37), adLiveComponentReady);
        }
        int serverCheckSwitch = adTrackLog.serverCheckSwitch;
        if (serverCheckSwitch != 0) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 146), serverCheckSwitch);
        }
        int rewardAdvanceSwitch = adTrackLog.rewardAdvanceSwitch;
        if (rewardAdvanceSwitch != 0) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 86), rewardAdvanceSwitch);
        }
        int rewardSkipShowTime = adTrackLog.rewardSkipShowTime;
        if (rewardSkipShowTime != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 156), rewardSkipShowTime);
        }
        int isPlugin = adTrackLog.isPlugin;
        if (isPlugin != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 132), isPlugin);
        }
        String apiSdkVersion = adTrackLog.apiSdkVersion;
        if (apiSdkVersion != null && !apiSdkVersion.equals("")) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 94), adTrackLog.apiSdkVersion);
        }
        int rewardDetailStatusBarHeight = adTrackLog.rewardDetailStatusBarHeight;
        if (rewardDetailStatusBarHeight != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 84), rewardDetailStatusBarHeight);
        }
        int rewardDetailCallPositionY = adTrackLog.rewardDetailCallPositionY;
        if (rewardDetailCallPositionY != 0) {
            com.kwad.sdk.utils.z.putValue(json, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 151), rewardDetailCallPositionY);
        }
        int screenOrientation = adTrackLog.screenOrientation;
        if (screenOrientation != 0) {
            com.kwad.sdk.utils.z.putValue(json, StringDecoder.decodeString(new byte[]{}, 177), screenOrientation);
            // Both returns hand back the same json, so a field added after this one must go before
            // this block or this early return must be dropped.
            return json;
        }
        return json;
    }
}
