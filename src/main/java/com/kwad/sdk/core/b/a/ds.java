/*
 * Maps an AdInfo.DownloadSafeInfo to and from a JSONObject. The public a and b overrides cast the
 * generic model and hand it to private static helpers that hold the field-by-field logic. Reading
 * fills each field from the JSON and turns the text "null" into an empty string. Writing puts back
 * only fields that carry a value, except two switches that are always written. Every key comes
 * from a decode call at its point of use, and the reader and writer fetch their keys through
 * separate calls, so changing a key means changing both sides.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.z;
import com.mv.bl.StringDecryptor;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class ds implements d_2 {
    /**
     * Casts model to DownloadSafeInfo, so passing any other model type throws ClassCastException
     * before any field is read.
     */
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdInfo.DownloadSafeInfo) model, json);
    }

    /**
     * Uses the same cast as the reader and returns whatever the private writer returns: json
     * itself, or a new object when json is null.
     */
    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdInfo.DownloadSafeInfo) model, json);
    }

    /**
     * Fills info in place. Fields whose keys are absent get optString's "", optLong's 0 or
     * optBoolean's false, unless a fallback is passed.
     */
    private static void a(AdInfo.DownloadSafeInfo info, JSONObject json) {
        // A null json leaves every field of info as it was; fields are not reset.
        if (json == null) {
            return;
        }

        // optString renders a JSON null value as the text "null", so the check below maps it, and
        // a literal "null" string, to "". For example, a null value under this key yields
        // permissionInfo "".
        info.permissionInfo = json.optString(StringDecryptor.decode(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(info.permissionInfo)) {
            info.permissionInfo = "";
        }

        info.appName = json.optString(StringDecoder.decodeString(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(info.appName)) {
            info.appName = "";
        }

        info.corporationName = json.optString(StringDecryptor.decode(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(info.corporationName)) {
            info.corporationName = "";
        }

        // optLong yields 0 for a missing or non-numeric value, and the writer skips 0, so an
        // absent size and a zero size end up the same.
        info.packageSize = json.optLong(StringDecoder.decodeString(new byte[]{}, 199));
        info.appVersion = json.optString(StringDecoder.decodeString(new byte[]{}, 80));
        if (JSONObject.NULL.toString().equals(info.appVersion)) {
            info.appVersion = "";
        }

        info.appPrivacyUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 45));
        if (JSONObject.NULL.toString().equals(info.appPrivacyUrl)) {
            info.appPrivacyUrl = "";
        }

        info.appPermissionInfoUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 202));
        if (JSONObject.NULL.toString().equals(info.appPermissionInfoUrl)) {
            info.appPermissionInfoUrl = "";
        }

        info.introductionInfo = json.optString(StringDecryptor.decode(new byte[]{}, 71));
        if (JSONObject.NULL.toString().equals(info.introductionInfo)) {
            info.introductionInfo = "";
        }

        info.introductionInfoUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 74));
        if (JSONObject.NULL.toString().equals(info.introductionInfoUrl)) {
            info.introductionInfoUrl = "";
        }

        // Both switches read as false when the key is missing or the value is not boolean.
        info.secWindowPopNoWifiSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 221));
        info.secWindowPopSwitch = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 198));
        // The fallback is the Boolean parse of a decoded string, which is true only if that string
        // equals "true" ignoring case. It applies when the key is missing or the value is not a
        // boolean.
        info.downloadPauseEnable = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 82),
                new Boolean(StringDecoder.decodeString(new byte[]{}, 201)).booleanValue());
        info.windowPopUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(info.windowPopUrl)) {
            info.windowPopUrl = "";
        }

        // Follows the same fallback rule as downloadPauseEnable, with its own decoded default.
        info.webPageTipbarSwitch = json.optBoolean(StringDecryptor.decode(new byte[]{}, 103),
                new Boolean(StringDecoder.decodeString(new byte[]{}, 137)).booleanValue());
        info.webPageTipbarText = json.optString(StringDecoder.decodeString(new byte[]{}, 107));
        if (JSONObject.NULL.toString().equals(info.webPageTipbarText)) {
            info.webPageTipbarText = "";
        }
        info.autoDownloadUrl = json.optString(StringDecoder.decodeString(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(info.autoDownloadUrl)) {
            info.autoDownloadUrl = "";
        }

        (info.complianceInfo = new AdInfo.ComplianceInfo()).parseJson(json.optJSONObject(StringDecryptor.decode(new byte[]{}, 59)));
        // Runs after complianceInfo has been replaced by a new ComplianceInfo parsed from the
        // nested object. optJSONObject gives that object as null when the key is absent or does
        // not hold an object.
        info.recordNumber = json.optString(StringDecoder.decodeString(new byte[]{}, 141));
        if (JSONObject.NULL.toString().equals(info.recordNumber)) {
            info.recordNumber = "";
        }

    }

    /**
     * String fields are written only when non-null and non-empty, packageSize only when non-zero,
     * and the two secWindow switches only when true, so values equal to the reader's defaults are
     * left out.
     */
    private static JSONObject b(AdInfo.DownloadSafeInfo info, JSONObject json) {
        // A null json gets a fresh object. Otherwise keys are added to the caller's object and may
        // overwrite keys already there.
        if (json == null) {
            json = new JSONObject();
        }

        // value is reused as a scratch holder for each string field's null and empty test.
        String value;
        if ((value = info.permissionInfo) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 99), info.permissionInfo);
        }

        if ((value = info.appName) != null && !value.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 40), info.appName);
        }

        if ((value = info.corporationName) != null && !value.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 206), info.corporationName);
        }

        // A size of 0 is skipped, which matches the reader's 0 for a missing key.
        if (info.packageSize != 0L) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 208), info.packageSize);
        }

        if ((value = info.appVersion) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 112), info.appVersion);
        }

        if ((value = info.appPrivacyUrl) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 203), info.appPrivacyUrl);
        }

        if ((value = info.appPermissionInfoUrl) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 85), info.appPermissionInfoUrl);
        }

        if ((value = info.introductionInfo) != null && !value.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 61), info.introductionInfo);
        }

        if ((value = info.introductionInfoUrl) != null && !value.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 128), info.introductionInfoUrl);
        }

        // false is omitted because the reader falls back to false for these two keys.
        if (info.secWindowPopNoWifiSwitch) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 68), info.secWindowPopNoWifiSwitch);
        }

        if (info.secWindowPopSwitch) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 8), info.secWindowPopSwitch);
        }

        // Written whatever its value, because the reader's default for this key comes from a
        // decoded string, not plain false. Leaving out false could therefore read back as true.
        z.putValue(json, StringDecryptor.decode(new byte[]{}, 158), info.downloadPauseEnable);
        if ((value = info.windowPopUrl) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 105), info.windowPopUrl);
        }

        // Written unconditionally for the same reason as downloadPauseEnable.
        z.putValue(json, StringDecoder.decodeString(new byte[]{}, 7), info.webPageTipbarSwitch);
        if ((value = info.webPageTipbarText) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 93), info.webPageTipbarText);
        }

        if ((value = info.autoDownloadUrl) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 124), info.autoDownloadUrl);
        }

        // complianceInfo goes to z.a with no null or empty check here.
        z.a(json, StringDecryptor.decode(new byte[]{}, 70), info.complianceInfo);
        if ((value = info.recordNumber) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 97), info.recordNumber);
        }

        // This is the caller's object when one was passed in.
        return json;
    }
}
