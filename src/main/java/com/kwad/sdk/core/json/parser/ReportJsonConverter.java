/*
 * Converts a ReportInfo2 record to and from an org.json JSONObject for the JsonConverter
 * interface. parseJson and toJson only cast the model and hand it to readReport or writeReport,
 * and those two hold all the logic. The class has no fields, so the two directions share no state
 * and can be called in any order. Each JSON key is built where it is used, by a StringDecoder or
 * TextDecoder call on an empty byte array and an int. Reading assigns every field it handles,
 * falling back to zero, empty text, null or a decoded default when a key is absent. Writing skips
 * most fields that hold zero, false, null or empty text, but always passes nested objects, arrays
 * and the int fields that have a decoded default on read to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportInfo2;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;
import com.mv.bl.StringDecoder;

import app.codec.strings.decoder.TextDecoder;

import org.json.JSONObject;

/**
 * Reads and writes {@link ReportInfo2} fields from and to JSON.
 */
public final class ReportJsonConverter
        implements JsonConverter {
    /**
     * Copies values out of json into report one field at a time, in a fixed order. Each line asks
     * json for the type the field holds: optLong, optInt, optString, optBoolean, optJSONObject or
     * optJSONArray. Each field is overwritten whether or not its key is present, so values set on
     * report before the call do not survive unless json supplies them again. Nothing is thrown for
     * a missing or mistyped key; only the decoded-default parsing and the nested parseJson calls
     * can fail.
     */
    private static void readReport(ReportInfo2 report, JSONObject json) {
        // A null json leaves report exactly as it was, including its nested URLPackage and Extras
        // objects, rather than resetting them.
        if (json == null) {
            return;
        }
        // optLong yields 0 when the key is missing or its value cannot be read as a number. For
        // example, a json without this key sets timestamp to 0, not to its previous value.
        report.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, 213));
        report.sessionId = json.optString(StringDecoder.decode(new byte[]{}, 251));
        // optString can hand back the same text that JSONObject.NULL prints, either for a JSON
        // null or for a string with that text. This check turns either case into "", so later code
        // only has to handle empty text. The same pattern follows every optString call in this
        // method.
        if (JSONObject.NULL.toString().equals(report.sessionId)) {
            report.sessionId = "";
        }
        report.firstLongAfterSessionId = json.optLong(TextDecoder.decode(new byte[]{}, 153));
        report.secondLongAfterSessionId = json.optLong(StringDecoder.decode(new byte[]{}, 29));
        report.actionType = json.optLong(TextDecoder.decode(new byte[]{}, 72));
        report.textAfterActionType = json.optString(StringDecoder.decode(new byte[]{}, 101));
        if (JSONObject.NULL.toString().equals(report.textAfterActionType)) {
            report.textAfterActionType = "";
        }
        report.llsid = json.optLong(StringDecoder.decode(new byte[]{}, 255));
        // optJSONObject returns null when the key is absent or its value is not a JSON object, so
        // these two fields may be null after a read.
        report.firstJsonAfterLlsid = json.optJSONObject(StringDecoder.decode(new byte[]{}, 68));
        report.secondJsonAfterLlsid = json.optJSONObject(TextDecoder.decode(new byte[]{}, 17));
        report.posId = json.optLong(StringDecoder.decode(new byte[]{}, 199));
        report.contentType = json.optInt(TextDecoder.decode(new byte[]{}, 121));
        report.realShowType = json.optInt(TextDecoder.decode(new byte[]{}, 231));
        report.photoId = json.optLong(StringDecoder.decode(new byte[]{}, 194));
        report.position = json.optLong(StringDecoder.decode(new byte[]{}, 8));
        report.firstLongAfterPosition = json.optLong(TextDecoder.decode(new byte[]{}, 236));
        report.secondLongAfterPosition = json.optLong(TextDecoder.decode(new byte[]{}, 45));
        report.thirdLongAfterPosition = json.optLong(StringDecoder.decode(new byte[]{}, 8));
        report.fourthLongAfterPosition = json.optLong(StringDecoder.decode(new byte[]{}, 170));
        report.blockDuration = json.optLong(StringDecoder.decode(new byte[]{}, 142));
        report.firstLongAfterBlockDuration = json.optLong(TextDecoder.decode(new byte[]{}, 29));
        report.secondLongAfterBlockDuration = json.optLong(StringDecoder.decode(new byte[]{}, 3));
        report.thirdLongAfterBlockDuration = json.optLong(TextDecoder.decode(new byte[]{}, 198));
        report.fourthLongAfterBlockDuration = json.optLong(TextDecoder.decode(new byte[]{}, 188));
        // Here the fallback comes from parsing decoded text with new Integer(...), so it is only
        // used when the key is absent or unreadable. The parse runs on every call, even when the
        // key is present, and a decoded text that is not a decimal int would throw
        // NumberFormatException and stop the read partway. In that case the fields above are
        // already updated and the ones below are not.
        report.contentSourceType = json.optInt(StringDecoder.decode(new byte[]{}, 241), new Integer(TextDecoder.decode(new byte[]{}, 185)).intValue());
        report.intAfterContentSourceType = json.optInt(TextDecoder.decode(new byte[]{}, 171));
        report.entryPageSource = json.optString(TextDecoder.decode(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(report.entryPageSource)) {
            report.entryPageSource = "";
        }
        // A new URLPackage replaces any earlier one before parsing, so nothing from a previous
        // read carries over. Its parseJson receives null when the key is missing or not an object.
        report.urlPackage = new URLPackage();
        report.urlPackage.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 18)));
        // Same handling as urlPackage: a new instance is created first, so the two packages never
        // share an object.
        report.secondUrlPackage = new URLPackage();
        report.secondUrlPackage.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 153)));
        report.longAfterUrlPackages = json.optLong(StringDecoder.decode(new byte[]{}, 151));
        report.textAfterUrlPackages = json.optString(StringDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(report.textAfterUrlPackages)) {
            report.textAfterUrlPackages = "";
        }
        // optJSONArray gives null for an absent key or a non-array value, so both array fields can
        // be null after a read.
        report.firstArrayAfterUrlPackages = json.optJSONArray(StringDecoder.decode(new byte[]{}, 27));
        report.secondArrayAfterUrlPackages = json.optJSONArray(StringDecoder.decode(new byte[]{}, 223));
        // Extras is rebuilt on every read, like the URL packages, and its parseJson may receive
        // null.
        report.extras = new ReportInfo2.Extras();
        report.extras.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 220)));
        report.firstIntAfterExtras = json.optInt(TextDecoder.decode(new byte[]{}, 163));
        report.secondIntAfterExtras = json.optInt(StringDecoder.decode(new byte[]{}, 248));
        // Another decoded default. If the key is missing, thirdIntAfterExtras takes the parsed
        // value, not 0. fifthIntAfterExtras two lines down works the same way.
        report.thirdIntAfterExtras = json.optInt(TextDecoder.decode(new byte[]{}, 140), new Integer(StringDecoder.decode(new byte[]{}, 184)).intValue());
        report.fourthIntAfterExtras = json.optInt(StringDecoder.decode(new byte[]{}, 191));
        report.fifthIntAfterExtras = json.optInt(TextDecoder.decode(new byte[]{}, 11), new Integer(TextDecoder.decode(new byte[]{}, 253)).intValue());
        report.textBeforeErrorMsg = json.optString(StringDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(report.textBeforeErrorMsg)) {
            report.textBeforeErrorMsg = "";
        }
        report.errorMsg = json.optString(StringDecoder.decode(new byte[]{}, 194));
        if (JSONObject.NULL.toString().equals(report.errorMsg)) {
            report.errorMsg = "";
        }
        // errorCode also falls back to a decoded default. A report with no error key therefore
        // does not read as code 0 unless that default happens to be 0.
        report.errorCode = json.optInt(TextDecoder.decode(new byte[]{}, 113), new Integer(StringDecoder.decode(new byte[]{}, 239)).intValue());
        report.creativeId = json.optLong(TextDecoder.decode(new byte[]{}, 179));
        report.textAfterCreativeId = json.optString(TextDecoder.decode(new byte[]{}, 159));
        if (JSONObject.NULL.toString().equals(report.textAfterCreativeId)) {
            report.textAfterCreativeId = "";
        }
        report.jsonAfterCreativeId = json.optJSONObject(TextDecoder.decode(new byte[]{}, 92));
        report.arrayAfterCreativeId = json.optJSONArray(StringDecoder.decode(new byte[]{}, 166));
        report.downloadDuration = json.optLong(StringDecoder.decode(new byte[]{}, 179));
        // pageType uses a decoded default too; fourthIntAfterPageType below follows the same
        // pattern.
        report.pageType = json.optInt(StringDecoder.decode(new byte[]{}, 226), new Integer(StringDecoder.decode(new byte[]{}, 175)).intValue());
        report.firstIntAfterPageType = json.optInt(TextDecoder.decode(new byte[]{}, 151));
        report.secondIntAfterPageType = json.optInt(StringDecoder.decode(new byte[]{}, 135));
        report.thirdIntAfterPageType = json.optInt(StringDecoder.decode(new byte[]{}, 236));
        report.arrayAfterPageType = json.optJSONArray(TextDecoder.decode(new byte[]{}, 171));
        // optBoolean yields false for an absent or unreadable value, which matches writeReport
        // only writing this flag when it is true.
        report.flagAfterPageType = json.optBoolean(TextDecoder.decode(new byte[]{}, 184));
        report.textAfterPageType = json.optString(StringDecoder.decode(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(report.textAfterPageType)) {
            report.textAfterPageType = "";
        }
        report.fourthIntAfterPageType = json.optInt(TextDecoder.decode(new byte[]{}, 166), new Integer(StringDecoder.decode(new byte[]{}, 80)).intValue());
        report.clickTime = json.optLong(StringDecoder.decode(new byte[]{}, 94));
        report.firstLongAfterClickTime = json.optLong(TextDecoder.decode(new byte[]{}, 65));
        report.intAfterClickTime = json.optInt(StringDecoder.decode(new byte[]{}, 67));
        report.textAfterClickTime = json.optString(StringDecoder.decode(new byte[]{}, 83));
        if (JSONObject.NULL.toString().equals(report.textAfterClickTime)) {
            report.textAfterClickTime = "";
        }
        report.secondLongAfterClickTime = json.optLong(StringDecoder.decode(new byte[]{}, 15));
        report.thirdLongAfterClickTime = json.optLong(StringDecoder.decode(new byte[]{}, 211));
        report.fourthLongAfterClickTime = json.optLong(TextDecoder.decode(new byte[]{}, 13));
        report.fifthLongAfterClickTime = json.optLong(TextDecoder.decode(new byte[]{}, 103));
        // A run of text fields follows. Each one gets the same empty-text cleanup as sessionId, so
        // none of them is left null by this method.
        report.firstTextBeforeTrace = json.optString(StringDecoder.decode(new byte[]{}, 119));
        if (JSONObject.NULL.toString().equals(report.firstTextBeforeTrace)) {
            report.firstTextBeforeTrace = "";
        }
        report.secondTextBeforeTrace = json.optString(TextDecoder.decode(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(report.secondTextBeforeTrace)) {
            report.secondTextBeforeTrace = "";
        }
        // Plain long and int reads resume here. A missing key gives 0, so a zero value and an
        // absent key cannot be told apart after a read.
        report.firstLongBeforeTrace = json.optLong(StringDecoder.decode(new byte[]{}, 119));
        report.secondLongBeforeTrace = json.optLong(StringDecoder.decode(new byte[]{}, 47));
        report.firstIntBeforeTrace = json.optInt(StringDecoder.decode(new byte[]{}, 253));
        report.firstArrayBeforeTrace = json.optJSONArray(TextDecoder.decode(new byte[]{}, 248));
        report.thirdLongBeforeTrace = json.optLong(StringDecoder.decode(new byte[]{}, 121));
        report.secondArrayBeforeTrace = json.optJSONArray(TextDecoder.decode(new byte[]{}, 180));
        report.thirdTextBeforeTrace = json.optString(TextDecoder.decode(new byte[]{}, 95));
        if (JSONObject.NULL.toString().equals(report.thirdTextBeforeTrace)) {
            report.thirdTextBeforeTrace = "";
        }
        report.fourthTextBeforeTrace = json.optString(TextDecoder.decode(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(report.fourthTextBeforeTrace)) {
            report.fourthTextBeforeTrace = "";
        }
        report.fifthTextBeforeTrace = json.optString(StringDecoder.decode(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(report.fifthTextBeforeTrace)) {
            report.fifthTextBeforeTrace = "";
        }
        report.sixthTextBeforeTrace = json.optString(StringDecoder.decode(new byte[]{}, 251));
        if (JSONObject.NULL.toString().equals(report.sixthTextBeforeTrace)) {
            report.sixthTextBeforeTrace = "";
        }
        report.seventhTextBeforeTrace = json.optString(TextDecoder.decode(new byte[]{}, 92));
        if (JSONObject.NULL.toString().equals(report.seventhTextBeforeTrace)) {
            report.seventhTextBeforeTrace = "";
        }
        report.secondIntBeforeTrace = json.optInt(TextDecoder.decode(new byte[]{}, 226));
        report.eighthTextBeforeTrace = json.optString(StringDecoder.decode(new byte[]{}, 8));
        if (JSONObject.NULL.toString().equals(report.eighthTextBeforeTrace)) {
            report.eighthTextBeforeTrace = "";
        }
        report.ninthTextBeforeTrace = json.optString(TextDecoder.decode(new byte[]{}, 11));
        if (JSONObject.NULL.toString().equals(report.ninthTextBeforeTrace)) {
            report.ninthTextBeforeTrace = "";
        }
        // trace uses the same optString-then-cleanup pattern. An absent trace key leaves the field
        // as "", never null.
        report.trace = json.optString(StringDecoder.decode(new byte[]{}, 221));
        if (JSONObject.NULL.toString().equals(report.trace)) {
            report.trace = "";
        }
        report.firstIntAfterTrace = json.optInt(TextDecoder.decode(new byte[]{}, 237));
        report.secondIntAfterTrace = json.optInt(StringDecoder.decode(new byte[]{}, 7));
        report.sdkVersion = json.optString(TextDecoder.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(report.sdkVersion)) {
            report.sdkVersion = "";
        }
        report.firstTextAfterSdkVersion = json.optString(StringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(report.firstTextAfterSdkVersion)) {
            report.firstTextAfterSdkVersion = "";
        }
        report.secondTextAfterSdkVersion = json.optString(TextDecoder.decode(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(report.secondTextAfterSdkVersion)) {
            report.secondTextAfterSdkVersion = "";
        }
        // sdkType is read with plain optInt, so unlike the int fields with decoded defaults, a
        // missing key gives 0.
        report.sdkType = json.optInt(StringDecoder.decode(new byte[]{}, 1));
        report.firstLongAfterSdkType = json.optLong(StringDecoder.decode(new byte[]{}, 172));
        report.secondLongAfterSdkType = json.optLong(TextDecoder.decode(new byte[]{}, 29));
        report.thirdLongAfterSdkType = json.optLong(TextDecoder.decode(new byte[]{}, 193));
        report.firstTextAfterSdkType = json.optString(TextDecoder.decode(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(report.firstTextAfterSdkType)) {
            report.firstTextAfterSdkType = "";
        }
        // Last field read. After this, every field the method handles has been set from json or
        // from its fallback.
        report.secondTextAfterSdkType = json.optString(StringDecoder.decode(new byte[]{}, 93));
        if (JSONObject.NULL.toString().equals(report.secondTextAfterSdkType)) {
            report.secondTextAfterSdkType = "";
        }
    }

    /**
     * Writes the report's fields into json, or into a new JSONObject when json is null, and
     * returns the object written to. Most scalar and text fields are guarded so that zero, false,
     * null and empty text produce no entry. A field with no entry reads back through optLong,
     * optInt, optBoolean or optString as the same zero, false or "". The fields with decoded
     * defaults on read are the exception, so they are always written.
     */
    private static JSONObject writeReport(ReportInfo2 report, JSONObject json) {
        // When the caller passes a json, that same object is filled and returned, so entries it
        // already holds stay unless a put here replaces them.
        JSONObject target = json;
        if (json == null) {
            target = new JSONObject();
        }
        // Zero is skipped. For example, timestamp 0 adds no entry, while timestamp 42 adds one
        // holding 42. The same test guards every long field below.
        if (report.timestamp != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 217), report.timestamp);
        }
        // Text is written only when it is neither null nor "". A sessionId of "" and a null
        // sessionId both leave the entry out, which mirrors the empty-text cleanup in readReport.
        if ((report.sessionId != null) && (!report.sessionId.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 152), report.sessionId);
        }
        if (report.firstLongAfterSessionId != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 26), report.firstLongAfterSessionId);
        }
        if (report.secondLongAfterSessionId != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 125), report.secondLongAfterSessionId);
        }
        if (report.actionType != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 46), report.actionType);
        }
        if ((report.textAfterActionType != null) && (!report.textAfterActionType.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 17), report.textAfterActionType);
        }
        if (report.llsid != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 233), report.llsid);
        }
        // The nested JSON objects are passed to JsonUtils without a null check, unlike the scalar
        // fields.
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 65), report.firstJsonAfterLlsid);
        JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 142), report.secondJsonAfterLlsid);
        if (report.posId != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 250), report.posId);
        }
        // int fields use the same zero test as the long fields above.
        if (report.contentType != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 53), report.contentType);
        }
        if (report.realShowType != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 102), report.realShowType);
        }
        if (report.photoId != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 188), report.photoId);
        }
        if (report.position != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 70), report.position);
        }
        if (report.firstLongAfterPosition != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 151), report.firstLongAfterPosition);
        }
        if (report.secondLongAfterPosition != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 210), report.secondLongAfterPosition);
        }
        if (report.thirdLongAfterPosition != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 124), report.thirdLongAfterPosition);
        }
        if (report.fourthLongAfterPosition != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 254), report.fourthLongAfterPosition);
        }
        if (report.blockDuration != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 19), report.blockDuration);
        }
        if (report.firstLongAfterBlockDuration != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 3), report.firstLongAfterBlockDuration);
        }
        if (report.secondLongAfterBlockDuration != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 207), report.secondLongAfterBlockDuration);
        }
        if (report.thirdLongAfterBlockDuration != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 23), report.thirdLongAfterBlockDuration);
        }
        if (report.fourthLongAfterBlockDuration != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 107), report.fourthLongAfterBlockDuration);
        }
        // contentSourceType has no zero guard. On read it falls back to a decoded default, not 0,
        // so leaving out a zero would not mean the same as writing it.
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 63), report.contentSourceType);
        if (report.intAfterContentSourceType != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 50), report.intAfterContentSourceType);
        }
        if ((report.entryPageSource != null) && (!report.entryPageSource.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 223), report.entryPageSource);
        }
        // The URL packages and extras are handed to JsonUtils.putModel as whole models, not field
        // by field, and with no null check here.
        JsonUtils.putModel(target, TextDecoder.decode(new byte[]{}, 85), report.urlPackage);
        JsonUtils.putModel(target, StringDecoder.decode(new byte[]{}, 135), report.secondUrlPackage);
        if (report.longAfterUrlPackages != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 108), report.longAfterUrlPackages);
        }
        if ((report.textAfterUrlPackages != null) && (!report.textAfterUrlPackages.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 82), report.textAfterUrlPackages);
        }
        // Both arrays are passed unconditionally, like the nested objects; a null array from a
        // previous read goes to JsonUtils as null.
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 66), report.firstArrayAfterUrlPackages);
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 81), report.secondArrayAfterUrlPackages);
        JsonUtils.putModel(target, StringDecoder.decode(new byte[]{}, 194), report.extras);
        if (report.firstIntAfterExtras != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 15), report.firstIntAfterExtras);
        }
        if (report.secondIntAfterExtras != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 22), report.secondIntAfterExtras);
        }
        // Written even when zero, because readReport gives thirdIntAfterExtras a decoded default.
        // fifthIntAfterExtras below is handled the same way.
        JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 252), report.thirdIntAfterExtras);
        if (report.fourthIntAfterExtras != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 156), report.fourthIntAfterExtras);
        }
        JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 177), report.fifthIntAfterExtras);
        if ((report.textBeforeErrorMsg != null) && (!report.textBeforeErrorMsg.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 158), report.textBeforeErrorMsg);
        }
        if ((report.errorMsg != null) && (!report.errorMsg.equals(""))) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 146), report.errorMsg);
        }
        // errorCode is always written. Its read side has a decoded default, so a zero code must
        // appear explicitly to be read back as zero.
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 234), report.errorCode);
        if (report.creativeId != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 114), report.creativeId);
        }
        if ((report.textAfterCreativeId != null) && (!report.textAfterCreativeId.equals(""))) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 213), report.textAfterCreativeId);
        }
        // The JSON object and array tied to creativeId are passed on without a guard, as with the
        // earlier nested values.
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 176), report.jsonAfterCreativeId);
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 117), report.arrayAfterCreativeId);
        if (report.downloadDuration != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 8), report.downloadDuration);
        }
        // pageType is always written for the same reason as errorCode: readReport falls back to a
        // decoded default, not 0.
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 40), report.pageType);
        if (report.firstIntAfterPageType != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 52), report.firstIntAfterPageType);
        }
        if (report.secondIntAfterPageType != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 100), report.secondIntAfterPageType);
        }
        if (report.thirdIntAfterPageType != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 137), report.thirdIntAfterPageType);
        }
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 115), report.arrayAfterPageType);
        // Only true is written. A false flag leaves no entry, and optBoolean on read yields false
        // for a missing key.
        if (report.flagAfterPageType) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 61), report.flagAfterPageType);
        }
        if ((report.textAfterPageType != null) && (!report.textAfterPageType.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 140), report.textAfterPageType);
        }
        // fourthIntAfterPageType is unconditional, matching its decoded default in readReport.
        JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 122), report.fourthIntAfterPageType);
        if (report.clickTime != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 171), report.clickTime);
        }
        if (report.firstLongAfterClickTime != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 242), report.firstLongAfterClickTime);
        }
        if (report.intAfterClickTime != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 38), report.intAfterClickTime);
        }
        if ((report.textAfterClickTime != null) && (!report.textAfterClickTime.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 28), report.textAfterClickTime);
        }
        if (report.secondLongAfterClickTime != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 88), report.secondLongAfterClickTime);
        }
        if (report.thirdLongAfterClickTime != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 185), report.thirdLongAfterClickTime);
        }
        if (report.fourthLongAfterClickTime != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 174), report.fourthLongAfterClickTime);
        }
        if (report.fifthLongAfterClickTime != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 235), report.fifthLongAfterClickTime);
        }
        // The run of text fields below each repeats the null-or-empty guard, so any field cleaned
        // to "" on read is omitted on write.
        if ((report.firstTextBeforeTrace != null) && (!report.firstTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 73), report.firstTextBeforeTrace);
        }
        if ((report.secondTextBeforeTrace != null) && (!report.secondTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 169), report.secondTextBeforeTrace);
        }
        if (report.firstLongBeforeTrace != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 223), report.firstLongBeforeTrace);
        }
        if (report.secondLongBeforeTrace != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 106), report.secondLongBeforeTrace);
        }
        if (report.firstIntBeforeTrace != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 152), report.firstIntBeforeTrace);
        }
        // These arrays are written with no guard, placed among the guarded long, int and text
        // fields.
        JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 121), report.firstArrayBeforeTrace);
        if (report.thirdLongBeforeTrace != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 206), report.thirdLongBeforeTrace);
        }
        JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 96), report.secondArrayBeforeTrace);
        if ((report.thirdTextBeforeTrace != null) && (!report.thirdTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 112), report.thirdTextBeforeTrace);
        }
        if ((report.fourthTextBeforeTrace != null) && (!report.fourthTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 140), report.fourthTextBeforeTrace);
        }
        if ((report.fifthTextBeforeTrace != null) && (!report.fifthTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 109), report.fifthTextBeforeTrace);
        }
        if ((report.sixthTextBeforeTrace != null) && (!report.sixthTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 122), report.sixthTextBeforeTrace);
        }
        if ((report.seventhTextBeforeTrace != null) && (!report.seventhTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 218), report.seventhTextBeforeTrace);
        }
        if (report.secondIntBeforeTrace != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 16), report.secondIntBeforeTrace);
        }
        if ((report.eighthTextBeforeTrace != null) && (!report.eighthTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 154), report.eighthTextBeforeTrace);
        }
        if ((report.ninthTextBeforeTrace != null) && (!report.ninthTextBeforeTrace.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 234), report.ninthTextBeforeTrace);
        }
        // trace follows the text rule: written only when it holds at least one character.
        if ((report.trace != null) && (!report.trace.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 84), report.trace);
        }
        if (report.firstIntAfterTrace != 0) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 191), report.firstIntAfterTrace);
        }
        if (report.secondIntAfterTrace != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 45), report.secondIntAfterTrace);
        }
        // sdkVersion is skipped when empty or null, so a report built without it produces no entry
        // for it.
        if ((report.sdkVersion != null) && (!report.sdkVersion.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 51), report.sdkVersion);
        }
        if ((report.firstTextAfterSdkVersion != null) && (!report.firstTextAfterSdkVersion.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 114), report.firstTextAfterSdkVersion);
        }
        if ((report.secondTextAfterSdkVersion != null) && (!report.secondTextAfterSdkVersion.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 202), report.secondTextAfterSdkVersion);
        }
        // sdkType is skipped when 0. That matches readReport, where a missing key also gives 0.
        if (report.sdkType != 0) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 167), report.sdkType);
        }
        if (report.firstLongAfterSdkType != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 79), report.firstLongAfterSdkType);
        }
        if (report.secondLongAfterSdkType != 0L) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 10), report.secondLongAfterSdkType);
        }
        if (report.thirdLongAfterSdkType != 0L) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 229), report.thirdLongAfterSdkType);
        }
        if ((report.firstTextAfterSdkType != null) && (!report.firstTextAfterSdkType.equals(""))) {
            JsonUtils.putValue(target, TextDecoder.decode(new byte[]{}, 57), report.firstTextAfterSdkType);
        }
        // Last field written. Every guard above depends only on the report's own values, never on
        // what target already holds.
        if ((report.secondTextAfterSdkType != null) && (!report.secondTextAfterSdkType.equals(""))) {
            JsonUtils.putValue(target, StringDecoder.decode(new byte[]{}, 237), report.secondTextAfterSdkType);
        }
        // Returns the caller's object when one was given, otherwise the new one, so callers can
        // pass null and use the result.
        return target;
    }

    /**
     * The cast needs a ReportInfo2; any other JsonModel type throws ClassCastException before
     * anything is read.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readReport((ReportInfo2) model, json);
    }

    /**
     * Casts in the same way as parseJson. The model must not be null, because writeReport reads
     * its fields directly.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeReport((ReportInfo2) model, json);
    }
}
