/*
 * Converts a JsDownloadInfo to and from a JSONObject with download progress, status, total and
 * received byte counts, and speed. The public overrides cast the generic JsonModel and call the
 * typed private methods, so another model type throws ClassCastException. Reading leaves the model
 * as it was when given null. Writing leaves out each field still at zero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDownloadHandler.JsDownloadInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import strings.codec.runtime.support.text.TextDecoder;

import org.json.JSONObject;

public final class JsDownloadInfoConverter implements JsonConverter {

    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((JsDownloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((JsDownloadInfo) jsonModel, jsonObject);
    }

    private static void readFromJson(JsDownloadInfo jsDownloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN, not 0, when the key is missing, so progress and speed differ from
        // the integer fields, which read as 0.
        jsDownloadInfo.progress =
                jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 227));
        jsDownloadInfo.status =
                jsonObject.optInt(TextDecoder.decode(new byte[]{}, 117));
        // totalBytes and soFarBytes use optLong, so byte counts above the int range are kept
        // whole.
        jsDownloadInfo.totalBytes =
                jsonObject.optLong(TextDecoder.decode(new byte[]{}, 142));
        jsDownloadInfo.soFarBytes =
                jsonObject.optLong(StringDecoder.decode(new byte[]{}, 24));
        jsDownloadInfo.speed = jsonObject.optDouble(TextDecoder.decode(new byte[]{}, 33));
    }

    /**
     * With null a new JSONObject is made; otherwise keys are added to the caller's object and that
     * same object is returned.
     */
    private static JSONObject writeToJson(JsDownloadInfo jsDownloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A progress of exactly 0.0 is skipped, so a download that has not started sends no
        // progress key.
        if (jsDownloadInfo.progress != 0.0D) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 42),
                    jsDownloadInfo.progress);
        }
        if (jsDownloadInfo.status != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), jsDownloadInfo.status);
        }
        if (jsDownloadInfo.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, TextDecoder.decode(new byte[]{}, 134), jsDownloadInfo.totalBytes);
        }
        if (jsDownloadInfo.soFarBytes != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 102), jsDownloadInfo.soFarBytes);
        }
        if (jsDownloadInfo.speed != 0.0D) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 71), jsDownloadInfo.speed);
        }
        return jsonObject;
    }
}
