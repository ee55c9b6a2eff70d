/*
 * Maps the primaryInfo and extraInfo strings of a VideoInfo to and from a JSONObject. parseJson
 * fills the model from a given object, and toJson writes into the given object, or into a new one
 * when passed null. Both cast the incoming model, so any other JsonModel type throws
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.video.model.VideoInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import obfuscation.runtime.strings.codec.bytes.ByteStringDecoder;

import org.json.JSONObject;

public final class VideoParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((VideoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((VideoInfo) jsonModel, jSONObject);
    }

    private static void parseFields(VideoInfo videoInfo, JSONObject jSONObject) {
        // With no input object the model keeps whatever field values it already had.
        if (jSONObject == null) {
            return;
        }
        videoInfo.primaryInfo = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 199));
        // A JSON null comes back from optString as the text "null", so it is normalised to "" like
        // a missing key.
        if (JSONObject.NULL.toString().equals(videoInfo.primaryInfo)) {
            videoInfo.primaryInfo = "";
        }
        videoInfo.extraInfo = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(videoInfo.extraInfo)) {
            videoInfo.extraInfo = "";
        }
    }

    private static JSONObject writeFields(VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and "" are both skipped, and a later parse gives "" for either.
        if (!(videoInfo.primaryInfo == null || videoInfo.primaryInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 89), videoInfo.primaryInfo);
        }
        if (!(videoInfo.extraInfo == null || videoInfo.extraInfo.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 59), videoInfo.extraInfo);
        }
        return jSONObject;
    }
}
