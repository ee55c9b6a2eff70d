/*
 * Converts the playState int of PlaybackStateHandler.PlaybackState to and from a JSONObject.
 * Parsing skips everything on a null source and, through optInt, turns a missing or unreadable
 * value into 0. Building writes the field only when it is non-zero, into the given object or a new
 * one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.callback.PlaybackStateHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.text.decode.TextDecoder;

import org.json.JSONObject;

public final class TachikomaInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        // Any JsonModel other than PlaybackState fails this cast with ClassCastException.
        fillFromJson((PlaybackStateHandler.PlaybackState) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return buildJson((PlaybackStateHandler.PlaybackState) jsonModel, jsonObject);
    }

    private static void fillFromJson(final PlaybackStateHandler.PlaybackState playbackState, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        playbackState.playState = jsonObject.optInt(TextDecoder.decodeString(new byte[]{}, 132));
    }

    private static JSONObject buildJson(final PlaybackStateHandler.PlaybackState playbackState, JSONObject jsonObject) {
        // A null target gets a new object, so callers can rely on a non-null return.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A playState of 0 is omitted, and reading the result back still yields 0 through optInt's
        // default.
        if (playbackState.playState != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 217), playbackState.playState);
        }
        return jsonObject;
    }
}
