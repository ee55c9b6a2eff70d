/*
 * Maps the two button titles of a LiveReservationPlayEndInfo to and from a JSONObject. parseJson
 * and toJson cast the model and call readFields or writeFields. Reading supplies a decoded
 * fallback text for each missing title. Writing puts both titles unconditionally, unlike the
 * zero-skipping writers beside it.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.internal.StringDecoder;

import org.json.JSONObject;

public final class LiveReservationJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) { readFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jSONObject); }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) { return writeFields((AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo) jsonModel, jSONObject); }
    
    /**
     * A null object leaves both titles unchanged.
     */
    private static void readFields(final AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns the fallback, a new String built from the decoded text, when the key
        // is absent; each title has its own fallback.
        liveReservationPlayEndInfo.detailBtnTitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, 51), new String(StringDecoder.decode(new byte[]{}, 37)));
        liveReservationPlayEndInfo.reservationBtnTitle = jsonObject.optString(TextDecoder.decode(new byte[]{}, 80), new String(TextDecoder.decode(new byte[]{}, 107)));
    }
    
    private static JSONObject writeFields(final AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo liveReservationPlayEndInfo, final JSONObject jsonObject) {
        final JSONObject jSONObject = jsonObject;
        JSONObject putValue = jSONObject;
        if (jSONObject == null) {
            putValue = new JSONObject();
        }
        // Both titles go to putValue even when they are empty or null; putValue alone decides how
        // a null is handled.
        JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 236), liveReservationPlayEndInfo.detailBtnTitle);
        JsonUtils.putValue(putValue, StringDecoder.decode(new byte[]{}, 128), liveReservationPlayEndInfo.reservationBtnTitle);
        return putValue;
    }
}
