/*
 * Maps a WebCardVideoPositionHandler.VideoPosition to and from a JSONObject. fromJson reads four
 * ratio fields as doubles and five integer fields for margins, width, height and border radius.
 * toJson writes each one back only when it is non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.runtime.strings.codec.impl.StringCipher;

import org.json.JSONObject;

public final class VideoPositionJsonParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Casting fails with ClassCastException for any model other than VideoPosition.
        readFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, jsonObject);
    }

    private static void readFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jsonObject) {
        // A null object returns early and leaves the position unchanged.
        if (jsonObject == null) {
            return;
        }
        // optDouble with no fallback returns NaN, not 0.0, when the key is missing or its value is
        // not numeric, so absent ratios read as NaN.
        videoPosition.leftMarginRation = jsonObject.optDouble(StringDecoder.decodeString(new byte[]{}, 230));
        videoPosition.topMarginRation = jsonObject.optDouble(StringCipher.decodeString(new byte[]{}, 67));
        videoPosition.widthRation = jsonObject.optDouble(StringDecoder.decodeString(new byte[]{}, 184));
        videoPosition.heightWidthRation = jsonObject.optDouble(StringDecoder.decodeString(new byte[]{}, 190));
        // The integer fields use optInt, which defaults to 0 and truncates fractions, so a margin
        // of 12.8 reads as 12.
        videoPosition.leftMargin = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 198));
        videoPosition.topMargin = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 82));
        videoPosition.width = jsonObject.optInt(StringCipher.decodeString(new byte[]{}, 88));
        videoPosition.height = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 21));
        videoPosition.borderRadius = jsonObject.optInt(StringCipher.decodeString(new byte[]{}, 31));
    }

    private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jsonObject) {
        // A new object is created when none is supplied, so the result is never null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The test is a plain inequality with 0.0; NaN compares unequal to every number, so a
        // ratio left as NaN by readFields counts as set and is passed to putValue.
        if (videoPosition.leftMarginRation != 0.0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 240), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 135), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 205), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 102), videoPosition.heightWidthRation);
        }
        // Zero integer fields are skipped; they read back as 0 through optInt.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 115), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 214), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 28), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 227), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(jsonObject, StringCipher.decodeString(new byte[]{}, 154), videoPosition.borderRadius);
        }
        return jsonObject;
    }
}
