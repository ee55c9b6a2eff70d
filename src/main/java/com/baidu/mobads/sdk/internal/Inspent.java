/*
 * Captures ad fields from a JSON payload into a static map, then adds per-ad details and reports
 * them. emSong must run first: it fills map1, and tjEvent returns early while map1 is null.
 * tjEvent adds the ad item's id, type and source, stores a copy in common_maps keyed by the ad id,
 * and sends map1 through ReportSender only when the remote config flag equals 1. tjShowEvent later
 * reports the stored copy for the same ad id through EventReporter.
 */
package com.baidu.mobads.sdk.internal;

import android.app.Application;
import android.text.TextUtils;

import com.ads.BaiduAdapter;
import com.mv.bl.StringDecoder;
import app.config.settings.ConfigStore;

import ad.bridge.AdItem;
import app.ads.sdk.SdkManager;
import app.ads.sdk.internal.modules.ReportSenderHolder;
import app.callback2.ReportSender;
import app.util3.EventReporter;
import app.util3.LogHelper;
import ad.express.LongLogger;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    /**
     * Shared between emSong and tjEvent; null means the last parsed payload had both checked
     * fields empty, which turns tjEvent into a no-op.
     */
    public static HashMap map1;

    /**
     * Copies of map1 keyed by the ad id as a string; a later tjEvent for the same id replaces the
     * earlier copy.
     */
    private static HashMap<String,HashMap> common_maps = new HashMap<>();


    public static void emSong(JSONObject jSONObject) {
        LongLogger.logLong(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 8), app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 8) + jSONObject);
        String optString = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 65));
        String optString2 = jSONObject.optString(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 20));
        String optString3 = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 45));
        jSONObject.optString(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 139));
        String optString12 = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 39));

        HashMap hashMap2 = new HashMap();
        hashMap2.put(StringDecoder.decodeString(new byte[]{}, 22), optString2);
        hashMap2.put(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 226), optString3);
        hashMap2.put(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 78), optString);

        // Cleared first so a payload that fails the check below leaves no map from a previous call
        // behind.
        map1 = null;

        // The map is kept when either checked field is non-empty; optString12 only decides this
        // and is not stored in the map.
        if (!TextUtils.isEmpty(optString3) || !TextUtils.isEmpty(optString12)) {
            map1 = hashMap2;
        } else {
            LogHelper.debugPlain(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 232) + hashMap2);
        }
    }

    /**
     * Reads a JSON string from ConfigStore and returns true only when it parses and its integer
     * flag equals 1; an empty config, an absent checked key or a JSONException all give false.
     */
    private static boolean isReportData () {
        boolean isOpenReport = false;
        String string = ConfigStore.INSTANCE.getString(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 234));
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject json = new JSONObject(string);
                if (json.has(StringDecoder.decodeString(new byte[]{}, 61))) {
                    int reportFlag = json.getInt(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 86));
                    LogHelper.debugWithTrace(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 143) + reportFlag);
                    isOpenReport = reportFlag == 1;
                    return isOpenReport;
                } else {
                    return isOpenReport;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogHelper.debugWithTrace(BaiduAdapter.TAG, StringDecoder.decodeString(new byte[]{}, 216));
        }
        return false;
    }

    public static void tjEvent (AdItem adItem1, String from) {

        if (map1 == null) {
            return;
        }

        map1.put(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 117), adItem1.getAdId());
        map1.put(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 119), adItem1.getType());
        map1.put(app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 64), from);
        map1.put(StringDecoder.decodeString(new byte[]{}, 114), 0);

        // A copy is stored so that later changes to map1 by another tjEvent do not alter the
        // snapshot tjShowEvent reads.
        common_maps.put(String.valueOf(adItem1.getAdId()),new HashMap(map1));

        if (isReportData()) {
            ReportSender reportSender = ReportSenderHolder.sender;
            // When no sender is registered in ReportSenderHolder, the report is skipped without
            // any log.
            if (reportSender != null) {
                reportSender.sendReport(SdkManager.instance().getApplication(), StringDecoder.decodeString(new byte[]{}, 92), map1);
            }
        }
    }



    /**
     * Reports the snapshot tjEvent saved for this ad id; neither map1 nor the config flag is
     * consulted here.
     */
    public static void tjShowEvent (AdItem adItem1) {
            HashMap adItemMap = common_maps.get(String.valueOf(adItem1.getAdId()));
             EventReporter.report(SdkManager.instance().getApplication(), app.codec.strings.text.decode.StringDecoder.decodeString(new byte[]{}, 51), adItemMap);
    }
}
