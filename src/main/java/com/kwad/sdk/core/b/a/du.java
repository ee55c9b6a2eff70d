/*
 * Moves the three text labels of AdMatrixInfo.DownloadTexts between the object and a JSONObject.
 * The public overrides cast the model and delegate to private static helpers. The reader turns a
 * missing key into "" and a null value's "null" text into "". The writer emits only non-empty
 * labels, so an empty label and a missing one read back alike.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.z;
import com.mv.bl.StringDecryptor;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class du implements d_2 {
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdMatrixInfo.DownloadTexts) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdMatrixInfo.DownloadTexts) model, json);
    }

    /**
     * Updates texts in place. A null json returns at once and leaves earlier values in place.
     */
    private static void a(AdMatrixInfo.DownloadTexts texts, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString gives "null" for a JSON null value, which the check below turns into "".
        texts.adActionDescription = json.optString(StringDecryptor.decode(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(texts.adActionDescription)) {
            texts.adActionDescription = "";
        }

        texts.installAppLabel = json.optString(StringDecryptor.decode(new byte[]{}, 69));
        if (JSONObject.NULL.toString().equals(texts.installAppLabel)) {
            texts.installAppLabel = "";
        }

        texts.openAppLabel = json.optString(StringDecoder.decodeString(new byte[]{}, 146));
        if (JSONObject.NULL.toString().equals(texts.openAppLabel)) {
            texts.openAppLabel = "";
        }

    }

    /**
     * A null json is replaced by a new object. Otherwise labels are added to the caller's object,
     * which is returned.
     */
    private static JSONObject b(AdMatrixInfo.DownloadTexts texts, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        String value;
        // value holds each label in turn so that null and empty labels are skipped.
        if ((value = texts.adActionDescription) != null && !value.equals("")) {
            z.putValue(json, StringDecryptor.decode(new byte[]{}, 166), texts.adActionDescription);
        }

        if ((value = texts.installAppLabel) != null && !value.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 96), texts.installAppLabel);
        }

        if ((value = texts.openAppLabel) != null && !value.equals("")) {
            z.putValue(json, StringDecoder.decodeString(new byte[]{}, 165), texts.openAppLabel);
        }

        return json;
    }
}
