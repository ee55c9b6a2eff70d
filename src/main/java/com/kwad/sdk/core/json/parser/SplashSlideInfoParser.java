/*
 * Maps AdMatrixInfo.SplashSlideInfo, which holds two texts, two ints and a nested DownloadTexts
 * model, to and from JSON via static helpers behind the JsonConverter methods. Strings are
 * normalised so that a JSON null reads as empty text. Writing drops empty strings and zero ints,
 * which then read back as those same defaults. The nested model is rebuilt on each parse and
 * filled by its own parseJson, and it is written through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashSlideInfoParser
implements JsonConverter {
    private static void parseFields(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString returns empty text for a missing key but renders a JSON null as the text null.
        // The check below turns that, and a literal null string, into empty text.
        splashSlideInfo.title = jSONObject.optString(StringDecoder.decode(new byte[]{}, 41));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 63));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        // Both ints read as 0 when missing or not numeric, which matches the zero skip in
        // buildJson.
        splashSlideInfo.style = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 206));
        splashSlideInfo.convertDistance = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 65));
        // Replaces any previous DownloadTexts. The nested object passed in may be null when the
        // key is absent or its value is not an object.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(jSONObject.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 230)));
    }

    private static JSONObject buildJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so title="" and title=null serialise the same
        // way.
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 130), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 107), splashSlideInfo.subtitle);
        }
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 253), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 151), splashSlideInfo.convertDistance);
        }
        // Always written, with no null or empty check at this level.
        JsonUtils.putJsonModel(jSONObject, StringDecoder.decode(new byte[]{}, 50), splashSlideInfo.downloadTexts);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        SplashSlideInfoParser.parseFields((AdMatrixInfo.SplashSlideInfo)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return SplashSlideInfoParser.buildJson((AdMatrixInfo.SplashSlideInfo)jsonModel, jSONObject);
    }
}
