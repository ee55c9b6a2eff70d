/*
 * Serialises SplashLocalInfo, which holds a record time and a record count, to and from JSON via
 * static helpers behind the JsonConverter methods. Zero values are omitted on write and read back
 * as zero. A model with both fields at zero therefore serialises to an empty object and parses
 * back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashLocalInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.ByteStringDecoder;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashLocalInfoParser
implements JsonConverter {
    private static void parseFields(SplashLocalInfo splashLocalInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong keeps the full 64-bit range, which an int read would truncate for large values;
        // it gives 0 when the key is missing.
        splashLocalInfo.recordTime = jSONObject.optLong(ByteStringDecoder.decode(new byte[]{}, 218));
        splashLocalInfo.recordCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 1));
    }

    private static JSONObject buildJson(SplashLocalInfo splashLocalInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each field is skipped when zero. For example, recordTime=0 and recordCount=3 produces
        // only the count key.
        if (splashLocalInfo.recordTime != 0L) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 134), splashLocalInfo.recordTime);
        }
        if (splashLocalInfo.recordCount != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 235), splashLocalInfo.recordCount);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        SplashLocalInfoParser.parseFields((SplashLocalInfo)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return SplashLocalInfoParser.buildJson((SplashLocalInfo)jsonModel, jSONObject);
    }
}
