/*
 * Maps a BlockMonitorInfo's stack trace, error message and its isMainThread and isAnr flags to and
 * from a JSONObject. parseJson and buildJson cast the model and delegate to the private static
 * fromJson and toJson. Keys come from decodeString calls on StringDecoder and StringResolver.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockMonitorInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringResolver;

import strings.protect.runtime.decoder.impl.StringDecoder;

import org.json.JSONObject;

public final class BlockMonitorInfoJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        fromJson((BlockMonitorInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((BlockMonitorInfo) jsonModel, jSONObject);
    }

    /**
     * Returns without changes on a null object. optString yields an empty string for a missing
     * key, and any value that reads as the text null, as a JSON null does, is stored as empty.
     */
    private static void fromJson(BlockMonitorInfo blockMonitorInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockMonitorInfo.stackTrace = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 57));
        if (JSONObject.NULL.toString().equals(blockMonitorInfo.stackTrace)) {
            blockMonitorInfo.stackTrace = "";
        }
        blockMonitorInfo.errorMsg = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(blockMonitorInfo.errorMsg)) {
            blockMonitorInfo.errorMsg = "";
        }
        // optBoolean gives false for a missing key or for a value that is neither a boolean nor
        // the text true or false.
        blockMonitorInfo.isMainThread = jSONObject.optBoolean(StringResolver.decodeString(new byte[]{}, 181));
        blockMonitorInfo.isAnr = jSONObject.optBoolean(StringDecoder.decodeString(new byte[]{}, 114));
    }

    /**
     * Fills the passed object, or a new one when it is null, and returns it.
     */
    private static JSONObject toJson(BlockMonitorInfo blockMonitorInfo, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Only non-empty strings and true flags are written, so reading such output back gives the
        // same empty and false defaults for the omitted fields.
        if (blockMonitorInfo.stackTrace != null && !blockMonitorInfo.stackTrace.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 207), blockMonitorInfo.stackTrace);
        }
        if (blockMonitorInfo.errorMsg != null && !blockMonitorInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 213), blockMonitorInfo.errorMsg);
        }
        if (blockMonitorInfo.isMainThread) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 127), blockMonitorInfo.isMainThread);
        }
        if (blockMonitorInfo.isAnr) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 53), blockMonitorInfo.isAnr);
        }
        return jSONObject2;
    }
}
