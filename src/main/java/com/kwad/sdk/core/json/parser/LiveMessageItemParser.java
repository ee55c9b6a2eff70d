/*
 * Reads and writes the userName and content strings of a
 * WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo. Both fields are
 * normalised the same way: a missing key or JSON null ends up as "" on read, and a null or empty
 * field is left out on write. Null input is ignored on read and replaced by a new object on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.impl.StringDecoder;

import org.json.JSONObject;

public final class LiveMessageItemParser implements JsonConverter {

    private static void parseMessageItem(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString yields "" for a missing key but the text null for a JSON null. The check below
        // folds the latter into "" as well, which also clears a real name spelled null.
        adLiveMessageItemInfo.userName = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
            adLiveMessageItemInfo.userName = "";
        }
        adLiveMessageItemInfo.content = jSONObject.optString(TextDecoder.decodeString(new byte[]{}, 77));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
            adLiveMessageItemInfo.content = "";
        }
    }

    private static JSONObject toJsonMessageItem(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty are both skipped, so an item with neither field set writes no entries.
        String userName = adLiveMessageItemInfo.userName;
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 100), adLiveMessageItemInfo.userName);
        }
        String content = adLiveMessageItemInfo.content;
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[]{}, 150), adLiveMessageItemInfo.content);
        }
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel that is not an AdLiveMessageItemInfo.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMessageItem((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonMessageItem((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, jSONObject);
    }
}
