/*
 * Maps a VideoPlayerStatus to and from a JSONObject: fromJson reads a player type and a player
 * behavior as ints, and toJson writes them back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayerStatusJsonParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((VideoPlayerStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((VideoPlayerStatus) jsonModel, jsonObject);
    }

    private static void readFields(VideoPlayerStatus playerStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        playerStatus.mVideoPlayerType = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 146));
        // A missing or non-numeric behavior falls back to a default parsed from a decoded string;
        // the Integer constructor throws NumberFormatException if that text is not an integer.
        playerStatus.mVideoPlayerBehavior = jsonObject.optInt(StringDecoder.decodeString(new byte[]{}, 11), new Integer(StringDecoder.decodeString(new byte[]{}, 184)));
    }

    private static JSONObject writeFields(VideoPlayerStatus playerStatus, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Type is written only when non-zero, while behavior on the next line is written
        // unconditionally, so it is present even when 0.
        if (playerStatus.mVideoPlayerType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 59), playerStatus.mVideoPlayerType);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 20), playerStatus.mVideoPlayerBehavior);
        return jsonObject;
    }
}
