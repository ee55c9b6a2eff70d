/*
 * Reads and writes a FeedWebViewInfo model as JSON: three string fields, one long duration and one
 * int type. The public methods cast the model and hand off to readFields and writeFields, and a
 * model of the wrong type fails with ClassCastException at the cast. On read, a JSON null string
 * becomes an empty string. On write, empty or null strings, a zero duration and a zero type are
 * skipped.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.feed.monitor.FeedWebViewInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class FeedWebViewInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((FeedWebViewInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((FeedWebViewInfo) jsonModel, jsonObject);
    }

    private static void readFields(FeedWebViewInfo feedWebViewInfo, JSONObject jsonObject) {
        if (jsonObject != null) {
            feedWebViewInfo.event = jsonObject.optString(StringDecoder.decode(new byte[]{}, 52));
            // optString turns an explicit JSON null into the text "null". Comparing against
            // JSONObject.NULL's string form catches that and stores "" instead, which matches the
            // empty default for a missing key.
            if (JSONObject.NULL.toString().equals(feedWebViewInfo.event)) {
                feedWebViewInfo.event = "";
            }
            feedWebViewInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 10));
            if (JSONObject.NULL.toString().equals(feedWebViewInfo.url)) {
                feedWebViewInfo.url = "";
            }
            feedWebViewInfo.sceneId = jsonObject.optString(TextDecoder.decodeString(new byte[]{}, 199));
            if (JSONObject.NULL.toString().equals(feedWebViewInfo.sceneId)) {
                feedWebViewInfo.sceneId = "";
            }
            // optLong and optInt return 0 when the key is absent or its value is not numeric.
            feedWebViewInfo.durationMs = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 123));
            feedWebViewInfo.timeType = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 54));
        }
    }

    private static JSONObject writeFields(FeedWebViewInfo feedWebViewInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String event = feedWebViewInfo.event;
        // Only non-empty strings are written. For example, an event of "" or null adds no key, and
        // reading the result back gives "" again.
        if (event != null && !event.equals("")) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 254), feedWebViewInfo.event);
        }
        String url = feedWebViewInfo.url;
        if (!(url == null || url.equals(""))) {
            JsonUtils.putValue(jsonObject, TextDecoder.decodeString(new byte[]{}, 70), feedWebViewInfo.url);
        }
        String sceneId = feedWebViewInfo.sceneId;
        if (!(sceneId == null || sceneId.equals(""))) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 184), feedWebViewInfo.sceneId);
        }
        long durationMs = feedWebViewInfo.durationMs;
        // A zero duration is omitted, and optLong reads the absent key back as 0.
        if (durationMs != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 253), durationMs);
        }
        int timeType = feedWebViewInfo.timeType;
        if (timeType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 239), timeType);
        }
        return jsonObject;
    }
}
