/*
 * Maps a BlockEvent.BlockInfo to and from JSON: block duration, repeat count, foreground flag,
 * stack trace and timestamp. parseJson and toJson cast the model and hand off to static helpers,
 * so passing any other JsonModel type throws ClassCastException. Reading fills fields with the
 * optX defaults. Writing emits only non-default values, except for the repeat count.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import guard.strings.runtime.codec.impl.BytesDecoder;

import org.json.JSONObject;

public final class BlockEventParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseBlockEvent((BlockEvent.BlockInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toBlockEventJson((BlockEvent.BlockInfo) jsonModel, jsonObject);
    }

    private static void parseBlockEvent(BlockEvent.BlockInfo blockEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // blockDuration is set first. The repeatCount fallback in the next statement parses a
        // decoded string with new Integer, which throws NumberFormatException if that string is
        // not numeric, leaving the later fields unread.
        blockEvent.blockDuration = jsonObject.optLong(StringDecoder.decodeString(new byte[]{},
                232));
        // the fallback count is itself stored as an encoded numeric string
        blockEvent.repeatCount = jsonObject.optInt(StringDecoder.decodeString(new byte[]{},
                235), new Integer(StringDecoder.decodeString(new byte[]{}, 165)).intValue());
        // An absent key leaves foreground false, just as absent numeric keys leave blockDuration
        // and timestamp at 0.
        blockEvent.foreground = jsonObject.optBoolean(StringDecoder.decodeString(new byte[]{},
                216));
        blockEvent.stackTrace = jsonObject.optString(BytesDecoder.decode(new byte[]{}, 8));
        // Replacing the literal text null keeps a JSON null from surfacing as a four-character
        // stack trace.
        if (JSONObject.NULL.toString().equals(blockEvent.stackTrace)) {
            blockEvent.stackTrace = "";
        }
        blockEvent.timestamp = jsonObject.optLong(BytesDecoder.decode(new byte[]{}, 26));
    }

    private static JSONObject toBlockEventJson(BlockEvent.BlockInfo blockEvent, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(jsonObject, BytesDecoder.decode(new byte[]{}, 254), blockEvent.blockDuration);
        }
        // repeatCount is written unconditionally, so a zero count still appears in the output,
        // unlike the other fields.
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 223), blockEvent.repeatCount);

        if (blockEvent.foreground) {
            JsonUtils.putValue(jsonObject, BytesDecoder.decode(new byte[]{}, 240), blockEvent.foreground);
        }
        if (blockEvent.stackTrace != null && !blockEvent.stackTrace.equals("")) {
            JsonUtils.putValue(jsonObject, BytesDecoder.decode(new byte[]{}, 158), blockEvent.stackTrace);
        }
        if (blockEvent.timestamp != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 11), blockEvent.timestamp);
        }
        return jsonObject;
    }
}
