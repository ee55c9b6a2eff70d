/*
 * Handles the JSON form of a widget ad entry inside AdStyleInfo.PlayDetailInfo: an icon string,
 * five button labels for the download and app states, and an integer type. The five labels carry
 * built-in fallback text, so a parsed entry has a label even when the JSON leaves one out. The
 * icon and type follow the skip-when-empty rule of the sibling parsers, while the labels are
 * always written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeWidgetAdInfo((AdStyleInfo.PlayDetailInfo.WidgetAdInfo) jsonModel, jSONObject);
    }

    private static void parseWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        widgetAdInfo.widgetAdIcon = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 190));
        // The text "null", which optString can return for a JSON null, is stored as an empty
        // string so the writer below skips it.
        if (JSONObject.NULL.toString().equals(widgetAdInfo.widgetAdIcon)) {
            widgetAdInfo.widgetAdIcon = "";
        }
        // The two-argument optString returns the decoded fallback when the key is absent, so a
        // missing start label is filled from the built-in default.
        widgetAdInfo.downloadStartLabel = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 111), new String(StringDecoder.decodeString(new byte[]{}, 180)));
        widgetAdInfo.downloadOngoingLabel = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 74), new String(TextDecoder.decodeText(new byte[]{}, 206)));
        widgetAdInfo.downloadResumeLabel = jSONObject.optString(TextDecoder.decodeText(new byte[]{}, 198), new String(StringDecoder.decodeString(new byte[]{}, 57)));
        widgetAdInfo.installAppLabel = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 187), new String(TextDecoder.decodeText(new byte[]{}, 31)));
        widgetAdInfo.openAppLabel = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 194), new String(TextDecoder.decodeText(new byte[]{}, 207)));
        // optInt yields 0 when the key is missing, and 0 is the value the writer leaves out.
        widgetAdInfo.type = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 176));
    }

    private static JSONObject writeWidgetAdInfo(AdStyleInfo.PlayDetailInfo.WidgetAdInfo widgetAdInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (widgetAdInfo.widgetAdIcon != null && !widgetAdInfo.widgetAdIcon.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 120), widgetAdInfo.widgetAdIcon);
        }
        // The labels are written with no emptiness check, unlike the icon above.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 16), widgetAdInfo.downloadStartLabel);
        JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 19), widgetAdInfo.downloadOngoingLabel);
        JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 91), widgetAdInfo.downloadResumeLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 228), widgetAdInfo.installAppLabel);
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 210), widgetAdInfo.openAppLabel);
        // Type 0 is skipped, so a widget entry of type 0 is read back as 0 through optInt.
        if (widgetAdInfo.type != 0) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeText(new byte[]{}, 21), widgetAdInfo.type);
        }
        return jSONObject;
    }
}
