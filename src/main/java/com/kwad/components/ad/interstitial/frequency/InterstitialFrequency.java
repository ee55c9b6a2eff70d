/*
 * Tracks today's interstitial shows and closes together in one JSON record in PrefsStore. Both
 * counters share the single lastTime stamp. On a new day, whichever of recordShow or recordClose
 * runs first zeroes the other counter and restamps the record. The getters read the record and
 * return 0 unless that stamp is today. Every call reads and rewrites the whole record, with
 * nothing cached in memory between calls.
 */
package com.kwad.components.ad.interstitial.frequency;

import android.content.Context;
import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Log2;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.utils.PrefsStore;

import app.codec.strings.TextDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

@KsJson
public class InterstitialFrequency extends JsonModel {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat(TextDecoder.decodeString(new byte[]{}, 181));

    // 最近一次操作时间
    public long lastTime = -1;

    // 今日展示次数
    public int showCount = 0;

    // 今日关闭次数
    public int closeCount = 0;

    /**
     * A non-positive stamp, such as the initial -1, never counts as today, the same rule the daily
     * record uses.
     */
    private static boolean isSameDay(long time1, long time2) {
        if (time1 <= 0 || time2 <= 0) {
            return false;
        }
        try {
            return dateFormat.format(new Date(time1)).equals(dateFormat.format(new Date(time2)));
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
            return false;
        }
    }

    public static int getShowCount() {
        String json = PrefsStore.getInterstitialRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }

        InterstitialFrequency data = new InterstitialFrequency();
        try {
            data.parseJson(new JSONObject(json));
            // A record from yesterday yields 0 here without being rewritten, and its old counts
            // stay stored until the next record call.
            return isSameDay(data.lastTime, System.currentTimeMillis()) ? data.showCount : 0;
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static int getCloseCount() {
        String json = PrefsStore.getInterstitialRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }

        InterstitialFrequency data = new InterstitialFrequency();
        try {
            data.parseJson(new JSONObject(json));
            return isSameDay(data.lastTime, System.currentTimeMillis()) ? data.closeCount : 0;
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
            return 0;
        }
    }

    public static void recordShow(Context context) {
        String json = PrefsStore.getInterstitialRecord();
        InterstitialFrequency data = new InterstitialFrequency();

        // With no stored record, the close count stays 0 from the field default.
        if (TextUtils.isEmpty(json)) {
            // 首次记录
            data.showCount = 1;
            data.lastTime = System.currentTimeMillis();
            PrefsStore.saveInterstitialRecord(context, data.toJson().toString());
            return;
        }

        try {
            data.parseJson(new JSONObject(json));
            if (isSameDay(data.lastTime, System.currentTimeMillis())) {
                // Same-day increments keep lastTime at the time the day's record was started, not
                // at the latest show.
                data.showCount++;
            } else {
                // 新的一天，重置计数
                data.showCount = 1;
                // The close count must be cleared here too, because it is dated by the same
                // lastTime that is being moved to today.
                data.closeCount = 0;
                data.lastTime = System.currentTimeMillis();
            }
            PrefsStore.saveInterstitialRecord(context, data.toJson().toString());
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    public static void recordClose(Context context) {
        String json = PrefsStore.getInterstitialRecord();
        InterstitialFrequency data = new InterstitialFrequency();

        if (TextUtils.isEmpty(json)) {
            // 首次记录
            data.closeCount = 1;
            data.lastTime = System.currentTimeMillis();
            PrefsStore.saveInterstitialRecord(context, data.toJson().toString());
            return;
        }

        try {
            data.parseJson(new JSONObject(json));
            if (isSameDay(data.lastTime, System.currentTimeMillis())) {
                data.closeCount++;
            } else {
                // 新的一天，重置计数
                data.closeCount = 1;
                // Example: with showCount 4 and closeCount 2 stored from yesterday, a close today
                // saves showCount 0, closeCount 1 and lastTime set to now.
                data.showCount = 0;
                data.lastTime = System.currentTimeMillis();
            }
            PrefsStore.saveInterstitialRecord(context, data.toJson().toString());
        } catch (Exception e) {
            // Any failure skips the save, which leaves the previous record as it was.
            Log2.printStackTraceOnly(e);
        }
    }
}
