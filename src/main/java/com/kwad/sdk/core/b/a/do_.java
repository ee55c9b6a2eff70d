/*
 * Converts a DetailWebCardInfo to and from a JSONObject for the d_2 interface. The public methods
 * cast the generic b_2 model and hand off to private static helpers. Parsing copies eight fields
 * with opt getters, so absent keys leave 0 or an empty string. Serialising writes only non-default
 * fields into the given object, or into a new one. Every key comes from a StringDecoder call.
 */
package com.kwad.sdk.core.b.a;

import app.codec.strings.StringDecoder;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.z;

import org.json.JSONObject;

/**
 * Reads and writes the fields of {@link AdStyleInfo.PlayDetailInfo.DetailWebCardInfo} from and to JSON.
 */
public final class do_ implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if a different b_2 model is passed in.
        a((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((AdStyleInfo.PlayDetailInfo.DetailWebCardInfo) jsonModel, jsonObject);
    }

    private static void a(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo info, JSONObject jsonObject) {
        // A null source leaves every field of info unchanged.
        if (jsonObject == null) {
            return;
        }
        // optInt and optLong return 0 when the key is missing or the value cannot be read as a
        // number.
        info.style = jsonObject.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{},  239));
        info.maxTimeOut = jsonObject.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{},  133));
        info.typeLandscape = jsonObject.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{},  99));
        info.typePortrait = jsonObject.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{},  163));
        info.cardUrl = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{},  23));
        // A JSON null can come back from optString as the text "null". This check turns it into an
        // empty string, which also clears a real "null" string value.
        if (JSONObject.NULL.toString().equals(info.cardUrl)) {
            info.cardUrl = "";
        }
        info.cardData = jsonObject.optString(StringDecoder.decodeString(new byte[]{},  184));
        if (JSONObject.NULL.toString().equals(info.cardData)) {
            info.cardData = "";
        }
        info.cardShowTime = jsonObject.optLong(StringDecoder.decodeString(new byte[]{},  125));
        info.cardType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},  53));
    }

    private static JSONObject b(AdStyleInfo.PlayDetailInfo.DetailWebCardInfo info, JSONObject jsonObject) {
        // A null target is replaced, so the caller always gets a non-null object back.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero-valued numbers are skipped and their keys left out. For example, style 0 writes
        // nothing, while style 2 writes 2.
        if (info.style != 0) {
            z.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},  150), info.style);
        }
        if (info.maxTimeOut != 0) {
            z.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{},  145), info.maxTimeOut);
        }
        if (info.typeLandscape != 0) {
            z.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},  70), info.typeLandscape);
        }
        if (info.typePortrait != 0) {
            z.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},  132), info.typePortrait);
        }
        // Null and empty strings are both left out, so cardUrl "" adds no key.
        if (info.cardUrl != null && !info.cardUrl.equals("")) {
            z.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},  16), info.cardUrl);
        }
        if (info.cardData != null && !info.cardData.equals("")) {
            z.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},  176), info.cardData);
        }
        if (info.cardShowTime != 0) {
            z.putValue(jsonObject, StringDecoder.decodeString(new byte[]{},  13), info.cardShowTime);
        }
        if (info.cardType != 0) {
            z.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{},  141), info.cardType);
        }
        // When a target was passed in, this is that same instance with the new keys added.
        return jsonObject;
    }
}
