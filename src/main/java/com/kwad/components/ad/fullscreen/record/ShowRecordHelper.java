/*
 * Keeps one show record as JSON in shared preferences and uses it to cap how often the ad is
 * shown. shouldShow reads the record and compares it with the configured maximum, while recordShow
 * reads the record, updates it and writes it back.
 */
package com.kwad.components.ad.fullscreen.record;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.kwad.components.ad.fullscreen.config.FullscreenConfigValues;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.helper.AdMatrixHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import protect.runtime.codec.strings.decoder.StringDecoder;

import org.json.JSONObject;

public final class ShowRecordHelper {

    /**
     * A null context or record only logs a debug message. Otherwise the JSON string is written
     * with apply, so the write finishes asynchronously.
     */
    private static void saveRecord(Context context, ShowRecord record) {
        if (context == null || record == null) {
            Log2.debug(StringDecoder.decodeString(new byte[]{}, 182), StringDecoder.decodeString(new byte[]{}, 70));
        } else {
            String recordStr = record.toJson().toString();
            context.getSharedPreferences(StringDecoder.decodeString(new byte[]{}, 244), 0)
                    .edit()
                    .putString(StringDecoder.decodeString(new byte[]{}, 202), recordStr)
                    .apply();
        }
    }

    /**
     * Showing is allowed when there is no record, when the last show falls in a different period,
     * or when the count is below the configured maximum. In every case the template's extra-show
     * switch must also be on. Example: with a maximum of 5 and four shows today, the result is
     * true; after a fifth show, reachedCount is true and the result is false.
     */
    public static boolean shouldShow(Context context, AdTemplate template) {
        ShowRecord record = loadRecord(context);
        boolean countCheckBetweenShow = record == null || !record.isSameDay(System.currentTimeMillis()) || !record.reachedCount(FullscreenConfigValues.getMaxShowCount());
        boolean showInterval = AdMatrixHelper.isExtraShowEnabled(template);
        return countCheckBetweenShow && showInterval;
    }

    public static void recordShow(Context context) {
        ShowRecord record = loadRecord(context);
        long current = System.currentTimeMillis();
        // With no record, the count starts at 1. In a new period the count resets to 1 and the new
        // time is stored. In the same period the count only goes up, and lastShowTime stays at the
        // first show of that period.
        if (record == null) {
            record = new ShowRecord(current, 1);
        } else if (!record.isSameDay(current)) {
            record.lastShowTime = current;
            record.showCount = 1;
        } else {
            ++record.showCount;
        }
        saveRecord(context, record);
    }

    @Nullable
    private static ShowRecord loadRecord(Context context) {
        // Any exception while reading or parsing is logged and gives null, which callers treat as
        // no record.
        if (context == null) {
            return null;
        }
        SharedPreferences pref = context.getSharedPreferences(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 250), 0);
        try {
            String recordStr = pref.getString(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 192), null);
            JSONObject jsonObject = new JSONObject(recordStr);
            ShowRecord record = new ShowRecord();
            record.parseJson(jsonObject);
            return record;
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
        return null;
    }

}
