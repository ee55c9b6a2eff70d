/*
 * Converts a WebViewRect's position, stored as doubles, and its size, stored as ints, to and from
 * a JSONObject. parseJson and buildJson cast the model and delegate to the private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.api.model.WebViewRect;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringResolver;

import strings.protect.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class WebViewRectJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((WebViewRect) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebViewRect) jsonModel, jSONObject);
    }

    /**
     * Returns on a null object without changing the rectangle.
     */
    private static void fromJson(WebViewRect webViewRect, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, for a missing or non-numeric key, so x and y can hold NaN
        // after parsing.
        webViewRect.x = jSONObject.optDouble(StringResolver.decodeString(new byte[]{}, 112));
        webViewRect.y = jSONObject.optDouble(StringDecoder.decodeString(new byte[]{}, 197));
        // Width and height use optInt, which gives 0 when absent and drops any fraction, so a
        // width of 320.9 becomes 320.
        webViewRect.width = jSONObject.optInt(StringResolver.decodeString(new byte[]{}, 246));
        webViewRect.height = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 183));
    }

    /**
     * Writes into the passed object, or a new one, and returns it.
     */
    private static JSONObject toJson(WebViewRect webViewRect, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // The check skips only an exact 0.0. NaN compares unequal to 0.0, so a NaN coordinate is
        // passed on to putValue.
        if (webViewRect.x != 0.0) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 184), webViewRect.x);
        }
        if (webViewRect.y != 0.0) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 19), webViewRect.y);
        }
        // Zero sizes are omitted and read back as 0.
        if (webViewRect.width != 0) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 67), webViewRect.width);
        }
        if (webViewRect.height != 0) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 144), webViewRect.height);
        }
        return jSONObject2;
    }
}
