/*
 * Converts a SplashMonitorInfo between its Java fields and a JSON object, field by field.
 * parseJson and toJson are the public entry points; each casts the model and hands off to a
 * private static helper. Reading overwrites every scalar and list field of the model in place.
 * Writing fills either the caller's object or a new one, and leaves out any field still at its
 * default. Each JSON key is produced at run time by a StringDecoder.decodeString call, so no key
 * text appears here.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.monitor.SplashMonitorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.codec.strings.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The converter has no fields, so all its state lives in the model and the JSON object that
 * callers pass in.
 */
public final class SplashMonitorInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFromJson((SplashMonitorInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeToJson((SplashMonitorInfo)model, json);
    }

    /**
     * Fills the model in place and returns nothing, so a caller sees the result only through the
     * model it passed. When json is non-null, every field below is assigned, including ones whose
     * keys are absent.
     */
    private static void readFromJson(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        // With a null object the model is left exactly as it was: no field is reset to a default
        // and no list is replaced.
        if (json == null) {
            return;
        }
        // Numeric opt getters return 0 when the key is missing or the value isn't numeric. For
        // example, 7 reads as 7, the string "7" also reads as 7, and "abc" reads as 0.
        splashMonitorInfo.status = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 132));
        splashMonitorInfo.type = json.optInt(StringDecoder.decodeString(new byte[]{}, 188));
        // optString returns an empty string for a missing key, but for a JSON null it returns the
        // text "null".
        splashMonitorInfo.preloadId = json.optString(StringDecoder.decodeString(new byte[]{}, 220));
        // JSON null is turned back into an empty string so that the model never holds the literal
        // word "null". The same check follows each optString below.
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.preloadId)) {
            splashMonitorInfo.preloadId = "";
        }
        splashMonitorInfo.checkStatus = json.optInt(StringDecoder.decodeString(new byte[]{}, 94));
        // Time fields use optLong, so values beyond the int range are kept whole rather than
        // truncated.
        splashMonitorInfo.loadDataTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 179));
        splashMonitorInfo.beforeLoadDataTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 193));
        splashMonitorInfo.checkDataTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 148));
        splashMonitorInfo.loadAndCheckDataTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 217));
        splashMonitorInfo.costTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 184));
        // A fresh list replaces any earlier one before the array is read. A missing or non-array
        // value therefore leaves an empty list rather than null, and entries from an earlier parse
        // into the same model are dropped.
        splashMonitorInfo.ids = new ArrayList<String>();
        JSONArray optJSONArray = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 36));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element must be a Java String. Any other element, including a JSON null,
                // makes the cast throw, which stops the method and leaves every field read after
                // this point with its previous value.
                splashMonitorInfo.ids.add((String) optJSONArray.opt(i));
            }
        }
        splashMonitorInfo.count = json.optInt(StringDecoder.decodeString(new byte[]{}, 215));
        splashMonitorInfo.cacheValidTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 57));
        splashMonitorInfo.size = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 114));
        splashMonitorInfo.url = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 222));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.url)) {
            splashMonitorInfo.url = "";
        }
        // creativeId is read as a long, whereas the materialType right after it is read as an int.
        splashMonitorInfo.creativeId = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 14));
        splashMonitorInfo.materialType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 129));
        splashMonitorInfo.totalCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 184));
        // Same pattern as the ids list: a new list first, then string elements copied in array
        // order.
        splashMonitorInfo.creativeIds = new ArrayList<String>();
        JSONArray optJSONArray2 = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 171));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                splashMonitorInfo.creativeIds.add((String) optJSONArray2.opt(i2));
            }
        }
        // preloadIds follows the same replace-then-fill steps, so its order matches the JSON
        // array.
        splashMonitorInfo.preloadIds = new ArrayList<String>();
        JSONArray optJSONArray3 = json.optJSONArray(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 58));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                splashMonitorInfo.preloadIds.add((String) optJSONArray3.opt(i3));
            }
        }
        // Elements are cast to Integer, so the array must hold whole numbers that the JSON parser
        // stored as Integer. A decimal such as 1.5 is held as another Number type and makes the
        // cast throw.
        splashMonitorInfo.materialTypes = new ArrayList<Integer>();
        JSONArray optJSONArray4 = json.optJSONArray(StringDecoder.decodeString(new byte[]{}, 124));
        if (optJSONArray4 != null) {
            for (int i4 = 0; i4 < optJSONArray4.length(); i4++) {
                splashMonitorInfo.materialTypes.add((Integer) optJSONArray4.opt(i4));
            }
        }
        splashMonitorInfo.updateType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 229));
        splashMonitorInfo.clearCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 78));
        splashMonitorInfo.clearImageCount = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 185));
        splashMonitorInfo.clearVideoCount = json.optInt(StringDecoder.decodeString(new byte[]{}, 74));
        splashMonitorInfo.requestType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 73));
        splashMonitorInfo.loadType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 121));
        splashMonitorInfo.posId = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 202));
        splashMonitorInfo.viewSource = json.optInt(StringDecoder.decodeString(new byte[]{}, 208));
        // elementTypes uses the same Integer cast as materialTypes, with the same requirement on
        // each element.
        splashMonitorInfo.elementTypes = new ArrayList<Integer>();
        JSONArray optJSONArray5 = json.optJSONArray(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 136));
        if (optJSONArray5 != null) {
            for (int i5 = 0; i5 < optJSONArray5.length(); i5++) {
                splashMonitorInfo.elementTypes.add((Integer) optJSONArray5.opt(i5));
            }
        }
        // interactiveStyle and the default style below both get the JSON-null check, so each ends
        // up as text or as an empty string, never null.
        splashMonitorInfo.interactiveStyle = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactiveStyle)) {
            splashMonitorInfo.interactiveStyle = "";
        }
        splashMonitorInfo.interactivityDefaultStyle = json.optString(StringDecoder.decodeString(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.interactivityDefaultStyle)) {
            splashMonitorInfo.interactivityDefaultStyle = "";
        }
        splashMonitorInfo.showEndTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 12));
        // optBoolean gives false for a missing or unreadable key; a boolean true or the string
        // "true" reads as true.
        splashMonitorInfo.isRotateComposeTimeout = json.optBoolean(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 82));
        splashMonitorInfo.tkDefaultTimeout = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 65));
        splashMonitorInfo.soSource = json.optInt(StringDecoder.decodeString(new byte[]{}, 97));
        splashMonitorInfo.soLoadTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 239));
        splashMonitorInfo.offlineSource = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 54));
        splashMonitorInfo.offlineLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 30));
        splashMonitorInfo.tkFileLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 247));
        splashMonitorInfo.tkInitTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 227));
        // The template timing fields are independent reads: a missing one becomes 0 without
        // affecting the others.
        splashMonitorInfo.tkRenderTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 171));
        splashMonitorInfo.nativeLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 194));
        splashMonitorInfo.isWebTimeout = json.optBoolean(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 104));
        splashMonitorInfo.webLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 224));
        // templateId is stored as text and passes through the same null-to-empty mapping as the
        // other strings.
        splashMonitorInfo.templateId = json.optString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(splashMonitorInfo.templateId)) {
            splashMonitorInfo.templateId = "";
        }
        splashMonitorInfo.templateVersionCode = json.optInt(StringDecoder.decodeString(new byte[]{}, 32));
        splashMonitorInfo.tkTotalTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 80));
        splashMonitorInfo.actionType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 72));
        splashMonitorInfo.callbackType = json.optInt(StringDecoder.decodeString(new byte[]{}, 43));
        // tkRenderType and loadProcessType are read with optLong, so their values are read as
        // longs even though other type fields here use optInt.
        splashMonitorInfo.tkRenderType = json.optLong(StringDecoder.decodeString(new byte[]{}, 166));
        splashMonitorInfo.loadProcessType = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 96));
        // Both visibility flags default to false when absent, which is the same value the writer
        // leaves out.
        splashMonitorInfo.rootVisible = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 254));
        splashMonitorInfo.parentVisible = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 199));
        splashMonitorInfo.addLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 112));
        splashMonitorInfo.buriedPointOptimizeType = json.optInt(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 174));
        splashMonitorInfo.visibleCheckDelayTime = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 25));
        splashMonitorInfo.requestLoadTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 146));
        splashMonitorInfo.showType = json.optInt(StringDecoder.decodeString(new byte[]{}, 86));
        splashMonitorInfo.showDurationMs = json.optLong(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 69));
        // This is the last read. No field is checked against another, so the model may hold any
        // mix of defaults and read values.
        splashMonitorInfo.hasUnbind = json.optBoolean(StringDecoder.decodeString(new byte[]{}, 87));
    }

    /**
     * Builds the JSON form of the model and returns the object it wrote into. Nothing already in a
     * caller-supplied object is cleared first.
     */
    private static JSONObject writeToJson(SplashMonitorInfo splashMonitorInfo, JSONObject json) {
        // A null argument gets a new object, so the method never returns null.
        JSONObject json2 = json == null ? new JSONObject() : json;
        // A numeric field is written only when it is non-zero. For example, status 0 adds no entry
        // and status 3 adds one holding 3.
        if (splashMonitorInfo.status != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 188), splashMonitorInfo.status);
        }
        if (splashMonitorInfo.type != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 104), splashMonitorInfo.type);
        }
        // A string field is written only when it is neither null nor empty, so the empty string
        // that readFromJson stores for a null or missing value is not written.
        String str = splashMonitorInfo.preloadId;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 147), splashMonitorInfo.preloadId);
        }
        if (splashMonitorInfo.checkStatus != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 139), splashMonitorInfo.checkStatus);
        }
        // Long time fields follow the same non-zero rule: loadDataTime 0 is skipped and 120 is
        // written as 120.
        if (splashMonitorInfo.loadDataTime != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 70), splashMonitorInfo.loadDataTime);
        }
        if (splashMonitorInfo.beforeLoadDataTime != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 26), splashMonitorInfo.beforeLoadDataTime);
        }
        if (splashMonitorInfo.checkDataTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 27), splashMonitorInfo.checkDataTime);
        }
        if (splashMonitorInfo.loadAndCheckDataTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 130), splashMonitorInfo.loadAndCheckDataTime);
        }
        if (splashMonitorInfo.costTime != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 3), splashMonitorInfo.costTime);
        }
        // Lists are passed to JsonUtils.putValue with no check, so an empty ids list is handed
        // over as well, unlike the zero and empty checks on scalar fields.
        JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 211), splashMonitorInfo.ids);
        if (splashMonitorInfo.count != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 10), splashMonitorInfo.count);
        }
        if (splashMonitorInfo.cacheValidTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 68), splashMonitorInfo.cacheValidTime);
        }
        if (splashMonitorInfo.size != 0) {
            // A zero size is skipped like every other numeric field. In a reused object, any entry
            // already under that key is left as it was, because nothing is removed here.
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 139), splashMonitorInfo.size);
        }
        String str2 = splashMonitorInfo.url;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 213), splashMonitorInfo.url);
        }
        if (splashMonitorInfo.creativeId != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 221), splashMonitorInfo.creativeId);
        }
        if (splashMonitorInfo.materialType != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 17), splashMonitorInfo.materialType);
        }
        if (splashMonitorInfo.totalCount != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 110), splashMonitorInfo.totalCount);
        }
        // creativeIds, preloadIds and materialTypes are each handed to putValue unconditionally,
        // just like ids.
        JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 118), splashMonitorInfo.creativeIds);
        JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 47), splashMonitorInfo.preloadIds);
        JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 143), splashMonitorInfo.materialTypes);
        if (splashMonitorInfo.updateType != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 20), splashMonitorInfo.updateType);
        }
        if (splashMonitorInfo.clearCount != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 248), splashMonitorInfo.clearCount);
        }
        if (splashMonitorInfo.clearImageCount != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 48), splashMonitorInfo.clearImageCount);
        }
        if (splashMonitorInfo.clearVideoCount != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 22), splashMonitorInfo.clearVideoCount);
        }
        if (splashMonitorInfo.requestType != 0) {
            // requestType uses the same non-zero guard; its key comes from its own decodeString
            // call, separate from the one used for preloadId.
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 147), splashMonitorInfo.requestType);
        }
        if (splashMonitorInfo.loadType != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 175), splashMonitorInfo.loadType);
        }
        // posId is a long field and is written only when it is non-zero.
        if (splashMonitorInfo.posId != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 236), splashMonitorInfo.posId);
        }
        if (splashMonitorInfo.viewSource != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 153), splashMonitorInfo.viewSource);
        }
        // elementTypes, like the other lists, is passed on whatever it holds.
        JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 253), splashMonitorInfo.elementTypes);
        // Both style strings are written only when they hold text, so an empty style does not
        // appear in the output.
        String str3 = splashMonitorInfo.interactiveStyle;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 21), splashMonitorInfo.interactiveStyle);
        }
        String str4 = splashMonitorInfo.interactivityDefaultStyle;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 73), splashMonitorInfo.interactivityDefaultStyle);
        }
        if (splashMonitorInfo.showEndTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 226), splashMonitorInfo.showEndTime);
        }
        // Boolean fields are written only when true. A false value is omitted, just as a missing
        // key reads back as false through optBoolean.
        if (splashMonitorInfo.isRotateComposeTimeout) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 10), splashMonitorInfo.isRotateComposeTimeout);
        }
        // The tk timeout and load-time fields each have their own non-zero guard, so any subset of
        // them may appear.
        if (splashMonitorInfo.tkDefaultTimeout != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 66), splashMonitorInfo.tkDefaultTimeout);
        }
        if (splashMonitorInfo.soSource != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 17), splashMonitorInfo.soSource);
        }
        if (splashMonitorInfo.soLoadTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 235), splashMonitorInfo.soLoadTime);
        }
        if (splashMonitorInfo.offlineSource != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 252), splashMonitorInfo.offlineSource);
        }
        if (splashMonitorInfo.offlineLoadTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 102), splashMonitorInfo.offlineLoadTime);
        }
        if (splashMonitorInfo.tkFileLoadTime != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 150), splashMonitorInfo.tkFileLoadTime);
        }
        if (splashMonitorInfo.tkInitTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 162), splashMonitorInfo.tkInitTime);
        }
        if (splashMonitorInfo.tkRenderTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 130), splashMonitorInfo.tkRenderTime);
        }
        if (splashMonitorInfo.nativeLoadTime != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 104), splashMonitorInfo.nativeLoadTime);
        }
        // isWebTimeout follows the boolean rule: it appears only when true.
        if (splashMonitorInfo.isWebTimeout) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 179), splashMonitorInfo.isWebTimeout);
        }
        if (splashMonitorInfo.webLoadTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 172), splashMonitorInfo.webLoadTime);
        }
        // templateId is skipped when null or empty, so a template with no id adds no key.
        String str5 = splashMonitorInfo.templateId;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 90), splashMonitorInfo.templateId);
        }
        // templateVersionCode 0 is treated as absent and not written.
        if (splashMonitorInfo.templateVersionCode != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 133), splashMonitorInfo.templateVersionCode);
        }
        if (splashMonitorInfo.tkTotalTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 187), splashMonitorInfo.tkTotalTime);
        }
        if (splashMonitorInfo.actionType != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 234), splashMonitorInfo.actionType);
        }
        if (splashMonitorInfo.callbackType != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 120), splashMonitorInfo.callbackType);
        }
        // tkRenderType and loadProcessType are long fields and are compared with 0 like the other
        // numbers.
        if (splashMonitorInfo.tkRenderType != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 164), splashMonitorInfo.tkRenderType);
        }
        if (splashMonitorInfo.loadProcessType != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 48), splashMonitorInfo.loadProcessType);
        }
        // rootVisible and parentVisible are each written only when true, independently of each
        // other.
        if (splashMonitorInfo.rootVisible) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 123), splashMonitorInfo.rootVisible);
        }
        if (splashMonitorInfo.parentVisible) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 86), splashMonitorInfo.parentVisible);
        }
        if (splashMonitorInfo.addLoadTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 118), splashMonitorInfo.addLoadTime);
        }
        if (splashMonitorInfo.buriedPointOptimizeType != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 98), splashMonitorInfo.buriedPointOptimizeType);
        }
        // visibleCheckDelayTime, requestLoadTime and showDurationMs each skip the value 0, so a
        // measured duration of exactly 0 is not written either.
        if (splashMonitorInfo.visibleCheckDelayTime != 0) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 243), splashMonitorInfo.visibleCheckDelayTime);
        }
        if (splashMonitorInfo.requestLoadTime != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 202), splashMonitorInfo.requestLoadTime);
        }
        if (splashMonitorInfo.showType != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 237), splashMonitorInfo.showType);
        }
        if (splashMonitorInfo.showDurationMs != 0) {
            JsonUtils.putValue(json2, com.mv.bl.StringDecoder.decodeString(new byte[]{}, 190), splashMonitorInfo.showDurationMs);
        }
        // hasUnbind is the last optional field and appears only when true.
        if (splashMonitorInfo.hasUnbind) {
            JsonUtils.putValue(json2, StringDecoder.decodeString(new byte[]{}, 104), splashMonitorInfo.hasUnbind);
        }
        // When the caller passed an object, this is that same instance, now holding these entries
        // next to whatever it already held.
        return json2;
    }
}
