/*
 * Maps a RequestModel to and from an org.json JSONObject, one field per key, with every key string
 * produced at run time by a StringDecoder call rather than written as a literal. The two public
 * methods only cast the model and delegate to parseFields and putFields, which keep no state
 * between calls. Reading fills string fields with an empty string when a key is missing or holds
 * JSON null, and fills numeric fields with zero. Writing leaves out any string that is null or
 * empty and any number that is zero, so those values read back the same as absent keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestModel;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import org.json.JSONObject;

public final class RequestModelJsonParser implements JsonConverter {
  /**
   * The cast to RequestModel throws ClassCastException for any other JsonModel, so this converter
   * must only be used with that type; fields are written into the passed model in place.
   */
  @Override
  public final void parseFromJson(JsonModel model, JSONObject json) {
    parseFields((RequestModel) model, json);
  }

  /**
   * Returns the object from putFields, which is the caller's json filled in place when it is
   * non-null, or a fresh JSONObject otherwise.
   */
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return putFields((RequestModel) model, json);
  }

  /**
   * Reads the fields in a fixed order and assigns each one straight from an opt* call, so a key
   * absent from json overwrites any earlier value in the model with the default instead of keeping
   * it.
   */
  private static void parseFields(RequestModel model, JSONObject json) {
    // A null json leaves every field of the model untouched, unlike a json that lacks keys, which
    // resets those fields.
    if (json == null) {
      return;
    }
    // optString returns an empty string for a missing key but the text "null" for a JSON null
    // value, so each check against JSONObject.NULL.toString() turns both cases into ""; a real
    // string value equal to "null" is emptied the same way.
    model.currentVersion = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 232)
    );
    if (JSONObject.NULL.toString().equals(model.currentVersion)) {
      model.currentVersion = "";
    }
    model.devicePrice = json.optString(
        StringDecoder.decodeString(new byte[]{}, 170)
    );
    if (JSONObject.NULL.toString().equals(model.devicePrice)) {
      model.devicePrice = "";
    }
    model.bootTime = json.optString(
        StringDecoder.decodeString(new byte[]{}, 69)
    );
    if (JSONObject.NULL.toString().equals(model.bootTime)) {
      model.bootTime = "";
    }
    model.lastForegroundTime = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 106)
    );
    if (JSONObject.NULL.toString().equals(model.lastForegroundTime)) {
      model.lastForegroundTime = "";
    }
    model.sdkVersion = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 88)
    );
    if (JSONObject.NULL.toString().equals(model.sdkVersion)) {
      model.sdkVersion = "";
    }
    model.networkProtocol = json.optString(
        StringDecoder.decodeString(new byte[]{}, 10)
    );
    if (JSONObject.NULL.toString().equals(model.networkProtocol)) {
      model.networkProtocol = "";
    }
    model.vendorAaid = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 246)
    );
    if (JSONObject.NULL.toString().equals(model.vendorAaid)) {
      model.vendorAaid = "";
    }
    model.androidAdId = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 177)
    );
    if (JSONObject.NULL.toString().equals(model.androidAdId)) {
      model.androidAdId = "";
    }
    // optInt yields 0 when the key is missing or its value cannot be read as a number, so a stored
    // 0 and an absent key look the same; int fields need no null mapping.
    model.locationCollectType = json.optInt(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 47));
    model.networkCollectType = json.optInt(
        StringDecoder.decodeString(new byte[]{}, 140));
    model.lastSsid = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 167)
    );
    if (JSONObject.NULL.toString().equals(model.lastSsid)) {
      model.lastSsid = "";
    }
    model.bssid = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 227)
    );
    if (JSONObject.NULL.toString().equals(model.bssid)) {
      model.bssid = "";
    }
    // A value stored as a numeric string such as "5" is converted by optInt to 5, and a value such
    // as 3.9 becomes 3.
    model.signalStrength = json.optInt(StringDecoder.decodeString(new byte[]{}, 41));
    model.collectInterval = json.optInt(StringDecoder.decodeString(new byte[]{}, 235));
    model.limitAdTracking = json.optInt(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 134));
    model.targetingPackageVersion = json.optInt(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 69)
    );
    // Read as a single string; if the json holds an array or object under this key, optString
    // returns its JSON text rather than failing.
    model.installedPackages = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 220)
    );
    if (JSONObject.NULL.toString().equals(model.installedPackages)) {
      model.installedPackages = "";
    }
    model.arpMac = json.optString(
        StringDecoder.decodeString(new byte[]{}, 179)
    );
    if (JSONObject.NULL.toString().equals(model.arpMac)) {
      model.arpMac = "";
    }
    model.disabledSensors = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 140)
    );
    if (JSONObject.NULL.toString().equals(model.disabledSensors)) {
      model.disabledSensors = "";
    }
    // packageUpdateTime is read as an int, so a number past the int range is truncated by the int
    // conversion: 3000000000 becomes -1294967296. requestId below uses optLong and keeps such
    // values.
    model.packageUpdateTime = json.optInt(
        StringDecoder.decodeString(new byte[]{}, 76)
    );
    model.restoredAndroidId = json.optString(
        StringDecoder.decodeString(new byte[]{}, 185)
    );
    if (JSONObject.NULL.toString().equals(model.restoredAndroidId)) {
      model.restoredAndroidId = "";
    }
    model.countryCode = json.optString(
        StringDecoder.decodeString(new byte[]{}, 142)
    );
    if (JSONObject.NULL.toString().equals(model.countryCode)) {
      model.countryCode = "";
    }
    model.restoredDeviceId = json.optString(
        StringDecoder.decodeString(new byte[]{}, 236)
    );
    if (JSONObject.NULL.toString().equals(model.restoredDeviceId)) {
      model.restoredDeviceId = "";
    }
    model.buildId = json.optString(
        StringDecoder.decodeString(new byte[]{}, 222)
    );
    if (JSONObject.NULL.toString().equals(model.buildId)) {
      model.buildId = "";
    }
    // optJSONArray gives null when the key is missing or does not hold an array, so idfvList may
    // be null after parsing, and code that reads it must check.
    model.idfvList = json.optJSONArray(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 43));
    model.latestAndroidAdId = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 27)
    );
    if (JSONObject.NULL.toString().equals(model.latestAndroidAdId)) {
      model.latestAndroidAdId = "";
    }
    model.uaid = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 11)
    );
    if (JSONObject.NULL.toString().equals(model.uaid)) {
      model.uaid = "";
    }
    model.distributionId = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 124)
    );
    if (JSONObject.NULL.toString().equals(model.distributionId)) {
      model.distributionId = "";
    }
    model.terminalServiceState = json.optInt(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 224));
    model.installedFrameworks = json.optString(
        StringDecoder.decodeString(new byte[]{}, 211)
    );
    if (JSONObject.NULL.toString().equals(model.installedFrameworks)) {
      model.installedFrameworks = "";
    }
    model.callbackId = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 99)
    );
    if (JSONObject.NULL.toString().equals(model.callbackId)) {
      model.callbackId = "";
    }
    model.language = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 46)
    );
    if (JSONObject.NULL.toString().equals(model.language)) {
      model.language = "";
    }
    // optLong keeps ids past the int range, such as 3000000000, whole; a missing key gives 0.
    model.requestId = json.optLong(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 124)
    );
    model.requestSign = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 47)
    );
    if (JSONObject.NULL.toString().equals(model.requestSign)) {
      model.requestSign = "";
    }
    model.userAgent = json.optString(
        app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 17)
    );
    if (JSONObject.NULL.toString().equals(model.userAgent)) {
      model.userAgent = "";
    }
  }

  /**
   * Writes each field whose value is set, using keys obtained from decoder calls separate from
   * those in parseFields, and returns the filled object.
   */
  private static JSONObject putFields(RequestModel model, JSONObject json) {
    // A null json is replaced by a new empty object, so the method can always return a non-null
    // result.
    if (json == null) {
      json = new JSONObject();
    }

    // A string is written only when it is non-null and non-empty; the null test comes first, so
    // equals is never called on null.
    if (model.currentVersion != null && !model.currentVersion.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 157), model.currentVersion);
    }
    if (model.devicePrice != null && !model.devicePrice.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 243), model.devicePrice);
    }
    if (model.bootTime != null && !model.bootTime.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 19), model.bootTime);
    }
    if (model.lastForegroundTime != null && !model.lastForegroundTime.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 21), model.lastForegroundTime);
    }
    if (model.sdkVersion != null && !model.sdkVersion.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 219), model.sdkVersion);
    }
    if (model.networkProtocol != null && !model.networkProtocol.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 16), model.networkProtocol);
    }
    if (model.vendorAaid != null && !model.vendorAaid.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 90), model.vendorAaid);
    }
    if (model.androidAdId != null && !model.androidAdId.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 223), model.androidAdId);
    }
    // A numeric field is written only when it is non-zero, so a real 0 is left out and reads back
    // as 0 through optInt anyway; a negative value such as -70 is still written.
    if (model.locationCollectType != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 7), model.locationCollectType);
    }
    if (model.networkCollectType != 0) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 181), model.networkCollectType);
    }
    if (model.lastSsid != null && !model.lastSsid.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 138), model.lastSsid);
    }
    if (model.bssid != null && !model.bssid.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 149), model.bssid);
    }
    if (model.signalStrength != 0) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 54), model.signalStrength);
    }
    if (model.collectInterval != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 178), model.collectInterval);
    }
    if (model.limitAdTracking != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 112), model.limitAdTracking);
    }
    if (model.targetingPackageVersion != 0) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 254), model.targetingPackageVersion);
    }
    if (model.installedPackages != null && !model.installedPackages.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 80), model.installedPackages);
    }
    if (model.arpMac != null && !model.arpMac.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 137), model.arpMac);
    }
    if (model.disabledSensors != null && !model.disabledSensors.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 116), model.disabledSensors);
    }
    if (model.packageUpdateTime != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 65), model.packageUpdateTime);
    }
    if (model.restoredAndroidId != null && !model.restoredAndroidId.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 233), model.restoredAndroidId);
    }
    if (model.countryCode != null && !model.countryCode.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 249), model.countryCode);
    }
    if (model.restoredDeviceId != null && !model.restoredDeviceId.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 159), model.restoredDeviceId);
    }
    if (model.buildId != null && !model.buildId.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 203), model.buildId);
    }
    // idfvList is passed to JsonUtils.putValue with no null or empty check, unlike every other
    // field, so a null list left by parseFields reaches that call unchanged.
    JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 158), model.idfvList);
    if (model.latestAndroidAdId != null && !model.latestAndroidAdId.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 232), model.latestAndroidAdId);
    }
    if (model.uaid != null && !model.uaid.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 69), model.uaid);
    }
    if (model.distributionId != null && !model.distributionId.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 186), model.distributionId);
    }
    if (model.terminalServiceState != 0) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 60), model.terminalServiceState);
    }
    if (model.installedFrameworks != null && !model.installedFrameworks.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 19), model.installedFrameworks);
    }
    if (model.callbackId != null && !model.callbackId.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 252), model.callbackId);
    }
    if (model.language != null && !model.language.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 76), model.language);
    }
    // requestId is compared with 0 as a long, so any non-zero id, negatives included, is written.
    if (model.requestId != 0) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 207), model.requestId);
    }
    if (model.requestSign != null && !model.requestSign.equals("")) {
      JsonUtils.putValue(json, app.codec.strings.runtime.decode.StringDecoder.decodeString(new byte[]{}, 2), model.requestSign);
    }
    if (model.userAgent != null && !model.userAgent.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 15), model.userAgent);
    }
    // When the caller passed a non-null json, this is that same instance, so anyone holding the
    // reference sees the added keys.
    return json;
  }
}
