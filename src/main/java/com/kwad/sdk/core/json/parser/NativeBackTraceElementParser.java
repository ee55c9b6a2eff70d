/*
 * Maps a native back-trace element model to JSON through two string fields. Parsing normalises
 * JSON null to an empty string, and writing skips empty or null values, so a field that is empty
 * or null in the model always comes back as "" after a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.message.NativeBackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.runtime.text.TextDecoder;

import org.json.JSONObject;

public final class NativeBackTraceElementParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((NativeBackTraceElement) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((NativeBackTraceElement) jsonModel, jSONObject);
    }

    private static void parseFields(NativeBackTraceElement nativeBackTraceElement, JSONObject jSONObject) {
        if (jSONObject != null) {
            nativeBackTraceElement.mBuildId = jSONObject.optString(StringDecoder.decodeString(new byte[0], 39));
            // optString renders a JSON null value as "null" and a missing key as "". Both cases
            // are folded into "" here, so mBuildId and mPc are never null after parsing a non-null
            // object.
            if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mBuildId)) {
                nativeBackTraceElement.mBuildId = "";
            }
            nativeBackTraceElement.mPc = jSONObject.optString(StringDecoder.decodeString(new byte[0], 151));
            if (JSONObject.NULL.toString().equals(nativeBackTraceElement.mPc)) {
                nativeBackTraceElement.mPc = "";
            }
        }
    }

    private static JSONObject writeFields(NativeBackTraceElement nativeBackTraceElement, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Empty and null strings are treated alike and left out. For example, mBuildId "" with a
        // non-empty mPc writes only the mPc key.
        if (!(nativeBackTraceElement.mBuildId == null || nativeBackTraceElement.mBuildId.equals(""))) {
            JsonUtils.putValue(jSONObject, TextDecoder.decodeString(new byte[0], 62), nativeBackTraceElement.mBuildId);
        }
        if (!(nativeBackTraceElement.mPc == null || nativeBackTraceElement.mPc.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[0], 128), nativeBackTraceElement.mPc);
        }
        return jSONObject;
    }
}
