/*
 * Converts DownloadStatusHandler.DownloadStatus to and from JSON. Parsing reads three int fields
 * and two long byte counters, and building writes back only the fields that are non-zero. A null
 * JSON leaves the model untouched on parse and yields a fresh JSONObject on build.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.lookup.TextDecoder;
import com.kwad.components.core.webview.jshandler.DownloadStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class DownloadStatusJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Passing any other JsonModel type here throws ClassCastException at the cast.
        parseDownloadStatus((DownloadStatusHandler.DownloadStatus) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildDownloadStatusJson((DownloadStatusHandler.DownloadStatus) jsonModel, json);
    }

    private static void parseDownloadStatus(DownloadStatusHandler.DownloadStatus downloadStatus, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt and optLong give 0 when a key is missing or not numeric, so an absent field
        // resets the model's value to 0 rather than keeping the old one.
        downloadStatus.status = json.optInt(StringDecoder.decode(new byte[0], 245));
        downloadStatus.progress = json.optInt(StringDecoder.decode(new byte[0], 94));
        downloadStatus.soFarBytes = json.optLong(TextDecoder.decode(new byte[0], 70));
        downloadStatus.totalBytes = json.optLong(TextDecoder.decode(new byte[0], 115));
        downloadStatus.subStatus = json.optInt(StringDecoder.decode(new byte[0], 106));
    }

    private static JSONObject buildDownloadStatusJson(DownloadStatusHandler.DownloadStatus downloadStatus, JSONObject json) {
        // When the caller supplies an object, fields are added into it and that same object is
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset and is skipped. For example, status 0 with progress 45 writes only
        // the progress entry.
        if (downloadStatus.status != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 69), downloadStatus.status);
        }
        if (downloadStatus.progress != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 223), downloadStatus.progress);
        }
        if (downloadStatus.soFarBytes != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 123), downloadStatus.soFarBytes);
        }
        if (downloadStatus.totalBytes != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[0], 54), downloadStatus.totalBytes);
        }
        if (downloadStatus.subStatus != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[0], 186), downloadStatus.subStatus);
        }
        return json;
    }
}
