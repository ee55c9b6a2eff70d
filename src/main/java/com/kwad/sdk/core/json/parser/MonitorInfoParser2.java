/*
 * Moves the seven string fields of a MonitorEntry, covering app id and version, device model, OS
 * version, network type, carrier and an extra value, between the model and a JSONObject. parseJson
 * and toJson cast to MonitorEntry and delegate to readFields and writeFields. Every field is a
 * string, so reading uses optString plus a null-text check for each, and writing uses one
 * non-null, non-empty guard for each. Keys come from decodeString calls on the two StringDecoder
 * classes, evaluated again on every read and write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.config.MonitorEntry;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.runtime.core.StringDecoder;

import org.json.JSONObject;

public final class MonitorInfoParser2 implements JsonConverter {

    @Override
    public final void parseJson(JsonModel monitorInfo, JSONObject jsonObject) {
        // A model of any other type makes this cast throw ClassCastException.
        readFields((MonitorEntry) monitorInfo, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel monitorInfo, JSONObject jsonObject) {
        return writeFields((MonitorEntry) monitorInfo, jsonObject);
    }

    private static void readFields(MonitorEntry monitorEntry, JSONObject jsonObject) {
        // With no object to read, the entry keeps its current values.
        if (jsonObject == null) {
            return;
        }
        monitorEntry.appId = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 219));
        // optString returns the text of JSONObject.NULL for an explicit JSON null; it is stored as
        // an empty string, the same as a missing key.
        if (JSONObject.NULL.toString().equals(monitorEntry.appId)) {
            monitorEntry.appId = "";
        }
        monitorEntry.appVersion = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 118));
        if (JSONObject.NULL.toString().equals(monitorEntry.appVersion)) {
            monitorEntry.appVersion = "";
        }
        monitorEntry.deviceModel = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(monitorEntry.deviceModel)) {
            monitorEntry.deviceModel = "";
        }
        monitorEntry.osVersion = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 169));
        if (JSONObject.NULL.toString().equals(monitorEntry.osVersion)) {
            monitorEntry.osVersion = "";
        }
        monitorEntry.networkType = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 147));
        if (JSONObject.NULL.toString().equals(monitorEntry.networkType)) {
            monitorEntry.networkType = "";
        }
        monitorEntry.carrier = jsonObject.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(monitorEntry.carrier)) {
            monitorEntry.carrier = "";
        }
        // extra is read as a string even if the JSON holds a number or object there, since
        // optString converts non-string values to their text.
        monitorEntry.extra = jsonObject.optString(StringDecoder.decodeString(new byte[]{}, 224));
        if (JSONObject.NULL.toString().equals(monitorEntry.extra)) {
            monitorEntry.extra = "";
        }
    }

    private static JSONObject writeFields(MonitorEntry monitorEntry, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Passing null gets a new object; otherwise the caller's object is filled in place and
            // returned.
            jsonObject = new JSONObject();
        }
        String appId = monitorEntry.appId;
        // Each field is written only when non-null and non-empty, so blank fields add no key; the
        // same guard repeats for the remaining six fields.
        if (appId != null && !appId.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 72), monitorEntry.appId);
        }
        String appVersion = monitorEntry.appVersion;
        if (appVersion != null && !appVersion.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 80), monitorEntry.appVersion);
        }
        String deviceModel = monitorEntry.deviceModel;
        if (deviceModel != null && !deviceModel.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 66), monitorEntry.deviceModel);
        }
        String osVersion = monitorEntry.osVersion;
        if (osVersion != null && !osVersion.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 247), monitorEntry.osVersion);
        }
        String networkType = monitorEntry.networkType;
        if (networkType != null && !networkType.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 253), monitorEntry.networkType);
        }
        String carrier = monitorEntry.carrier;
        if (carrier != null && !carrier.equals("")) {
            JsonUtils.putValue(jsonObject, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 4), monitorEntry.carrier);
        }
        String extra = monitorEntry.extra;
        if (extra != null && !extra.equals("")) {
            // A null or empty extra produces no key, matching the empty string that readFields
            // stores when the key is missing.
            JsonUtils.putValue(jsonObject, StringDecoder.decodeString(new byte[]{}, 48), monitorEntry.extra);
        }
        return jsonObject;
    }
}
