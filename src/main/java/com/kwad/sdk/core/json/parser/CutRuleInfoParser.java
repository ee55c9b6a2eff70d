/*
 * Converts an AdInfo.CutRuleInfo, which holds three integer layout values, to and from JSON for
 * the JsonConverter interface. parseJson and toJson cast and forward to parseFields and buildJson,
 * and the keys come from StringDecoder.decodeString. Reading defaults each absent value to 0, and
 * writing leaves out any value equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class CutRuleInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException unless the model is an AdInfo.CutRuleInfo.
        parseFields((AdInfo.CutRuleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdInfo.CutRuleInfo) model, json);
    }

    private static void parseFields(AdInfo.CutRuleInfo cutruleinfo, JSONObject json) {
        if (null == json) {
            return;
        }

        // optInt returns 0 for a missing or non-numeric value, so picHeight, viewTopMargin and
        // safeAreaHeight all read as 0 in that case.
        cutruleinfo.picHeight = json.optInt(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 245));

        cutruleinfo.viewTopMargin = json.optInt(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 66));

        cutruleinfo.safeAreaHeight = json.optInt(app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 255));

    }

    private static JSONObject buildJson(AdInfo.CutRuleInfo cutruleinfo, JSONObject json) {
        if (null == json) {
            json = new JSONObject();
        }

        // Only zero is skipped, so negative values are still written. For example, picHeight 0,
        // viewTopMargin 0 and safeAreaHeight 120 produce only the safeAreaHeight entry.
        if (cutruleinfo.picHeight != 0) {
            JsonUtils.putValue(json,StringDecoder.decodeString(new byte[]{}, 24), cutruleinfo.picHeight);
        }
        if (cutruleinfo.viewTopMargin != 0) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 108), cutruleinfo.viewTopMargin);
        }
        if (cutruleinfo.safeAreaHeight != 0) {
            JsonUtils.putValue(json,app.codec.strings.encoded.decoder.StringDecoder.decodeString(new byte[]{}, 27), cutruleinfo.safeAreaHeight);
        }
        return json;
    }
}
