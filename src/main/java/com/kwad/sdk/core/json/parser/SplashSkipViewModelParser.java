/*
 * Reads and writes the skip-seconds count of SplashSkipViewModel as JSON, with the JsonConverter
 * methods casting the model and forwarding to static helpers; zero is treated as unset on both
 * sides.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashSkipViewModelParser
implements JsonConverter {
    /**
     * Returns early on a null source, leaving skipSecond as it was instead of resetting it.
     */
    private static void parseFields(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A missing or non-numeric value becomes 0.
        splashSkipViewModel.skipSecond = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 123));
    }

    private static JSONObject buildJson(SplashSkipViewModel splashSkipViewModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero count is not written. For example, skipSecond=5 adds one key, while 0 leaves the
        // target object unchanged, or empty if it was freshly created.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 221), splashSkipViewModel.skipSecond);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        SplashSkipViewModelParser.parseFields((SplashSkipViewModel)jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return SplashSkipViewModelParser.buildJson((SplashSkipViewModel)jsonModel, jSONObject);
    }
}
