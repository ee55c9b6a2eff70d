/*
 * Copies a BlockEvent's timing figures, activity and process names, and stack-trace samples
 * between its fields and a JSONObject, in both directions. The JsonConverter entry points cast the
 * model to BlockEvent and hand it to the private static fromJson and toJson, which do all the
 * mapping and keep no state between calls. Each key is obtained at call time from a StringDecoder
 * or StringResolver decodeString call.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringResolver;

import strings.protect.runtime.decoder.impl.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a BlockEvent, and nothing is read
        // in that case.
        fromJson((BlockEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((BlockEvent) jsonModel, jSONObject);
    }

    /**
     * A null object returns at once and leaves every field of the event as it was. Otherwise each
     * field is overwritten, and optLong gives 0 for an absent or non-numeric key.
     */
    private static void fromJson(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        blockEvent.blockDuration = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 146));
        // Unlike blockDuration, an absent threshold falls back to a default parsed from a decoded
        // string by new Long. That constructor throws NumberFormatException if the text is not a
        // whole number, and the same holds for the loop interval below.
        blockEvent.blockTimeThreshold = jSONObject.optLong(StringResolver.decodeString(new byte[]{}, 65), new Long(StringDecoder.decodeString(new byte[]{}, 140)).longValue());
        blockEvent.blockLoopInterval = jSONObject.optLong(StringResolver.decodeString(new byte[]{}, 134), new Long(StringResolver.decodeString(new byte[]{}, 127)).longValue());
        blockEvent.calcBlockOverhead = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 13));
        blockEvent.currentActivity = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 11));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 133));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The list is replaced with a fresh empty one before the array is read, so a missing array
        // leaves an empty list rather than the previous samples.
        blockEvent.stackTraceSample = new ArrayList<BlockEvent.StackTraceSample>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decodeString(new byte[]{}, 145));
        if (optJSONArray != null) {
            // Samples are appended in array order, one new StackTraceSample per index, and each
            // fills itself from its element through its own parseJson.
            for (int i = 0; i < optJSONArray.length(); ++i) {
                final BlockEvent.StackTraceSample stackTraceSample = new BlockEvent.StackTraceSample();
                stackTraceSample.parseJson(optJSONArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(stackTraceSample);
            }
        }
    }

    /**
     * Writes into the given object when one is passed, so its existing keys stay, and otherwise
     * into a new one; that same object is returned.
     */
    private static JSONObject toJson(BlockEvent blockEvent, JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject;
        if (jSONObject2 == null) {
            jSONObject2 = new JSONObject();
        }
        // Zero, null and empty values are left out, so reading the result back gives them the
        // optLong or optString defaults.
        if (blockEvent.blockDuration != 0L) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 90), blockEvent.blockDuration);
        }
        // The threshold and interval are written even when zero, because an absent key would be
        // read back as the parsed default instead of the stored value.
        JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 4), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 237), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0L) {
            JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 164), blockEvent.calcBlockOverhead);
        }
        if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 173), blockEvent.currentActivity);
        }
        if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
            JsonUtils.putValue(jSONObject2, StringDecoder.decodeString(new byte[]{}, 129), blockEvent.processName);
        }
        // The sample list goes in unconditionally, even when it is empty or null, and its encoding
        // is left to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject2, StringResolver.decodeString(new byte[]{}, 165), blockEvent.stackTraceSample);
        return jSONObject2;
    }
}
