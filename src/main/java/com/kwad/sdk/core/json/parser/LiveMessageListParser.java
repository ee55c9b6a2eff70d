/*
 * Converts an AdLiveMessageInfoList and its AdLiveMessageItemInfo entries. Reading builds a new
 * list from a JSON array, asking each new item to parse its own element. Writing hands the whole
 * list to JsonUtils.putValue under one key. Null input is a no-op on read and yields a new object
 * on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.TextDecoder;

import app.codec.strings.runtime.impl.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LiveMessageListParser implements JsonConverter {

    private static void parseMessageList(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The list is replaced before the array lookup, so a missing or non-array key leaves an
        // empty list rather than the previous contents.
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
        JSONArray messageArray = jSONObject.optJSONArray(TextDecoder.decodeString(new byte[]{}, 91));
        if (messageArray != null) {
            // Items keep array order. A slot that is not an object reaches parseJson as null
            // through optJSONObject, and an item is still added.
            for (int i = 0; i < messageArray.length(); i++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                adLiveMessageItemInfo.parseJson(messageArray.optJSONObject(i));
                adLiveMessageInfoList.adLiveMessageInfos.add(adLiveMessageItemInfo);
            }
        }
    }

    private static JSONObject toJsonMessageList(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The list is written unconditionally, whether empty or null.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 15), adLiveMessageInfoList.adLiveMessageInfos);
        return jSONObject;
    }

    /**
     * The cast throws ClassCastException for any JsonModel other than AdLiveMessageInfoList.
     */
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMessageList((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonMessageList((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, jSONObject);
    }
}
