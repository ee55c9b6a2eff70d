/*
 * Keeps a per-day count of interstitial shows as a JSON string in PrefsStore. recordShow reads the
 * stored record, then either adds one to the count when the record's timestamp falls on today's
 * formatted date or restarts the count at 1, and writes the record back. getShowCount reads the
 * same record and reports 0 when it is missing, unparsable or from an earlier day.
 */
package com.kwad.components.ad.interstitial.daily;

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
public class DailyFrequency extends JsonModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(TextDecoder.decodeString(new byte[]{}, 248));
    
    // 最近一次展示时间
    public long lastShowTime = -1;
    
    // 今日展示次数
    public int showCount = 0;
    
    /**
     * Two timestamps match only if both are positive and format to the same string, so the initial
     * -1 never matches today.
     */
    private static boolean isSameDay(long time1, long time2) {
        if (time1 <= 0 || time2 <= 0) {
            return false;
        }
        try {
            return dateFormat.format(new Date(time1)).equals(dateFormat.format(new Date(time2)));
        } catch (Exception e) {
            Log2.printStackTrace(e);
            return false;
        }
    }
    
    /**
     * For example, a record with showCount 2 stamped earlier today returns 2, while the same
     * record stamped yesterday returns 0.
     */
    public static int getShowCount() {
        String json = PrefsStore.getInterstitialDailyRecord();
        if (TextUtils.isEmpty(json)) {
            return 0;
        }
        
        DailyFrequency data = new DailyFrequency();
        try {
            data.parseJson(new JSONObject(json));
            // 检查是否同一天，不同天视为0次
            if (!isSameDay(data.lastShowTime, System.currentTimeMillis())) {
                return 0;
            }
            return data.showCount;
        } catch (Exception e) {
            Log2.printStackTrace(e);
            return 0;
        }
    }
    
    public static void recordShow(Context context) {
        String json = PrefsStore.getInterstitialDailyRecord();
        DailyFrequency data = new DailyFrequency();
        
        if (TextUtils.isEmpty(json)) {
            // 首次记录
            data.showCount = 1;
            data.lastShowTime = System.currentTimeMillis();
            PrefsStore.saveInterstitialDailyRecord(context, data.toJson().toString());
            return;
        }
        
        try {
            data.parseJson(new JSONObject(json));
            if (isSameDay(data.lastShowTime, System.currentTimeMillis())) {
                // lastShowTime stays at the day's first show, which is enough because only its
                // date is compared.
                data.showCount++;
            } else {
                // 新的一天，重置计数
                data.showCount = 1;
                data.lastShowTime = System.currentTimeMillis();
            }
            PrefsStore.saveInterstitialDailyRecord(context, data.toJson().toString());
        } catch (Exception e) {
            // A parse failure saves nothing, so the stored record stays as it was and this show is
            // not counted.
            Log2.printStackTrace(e);
        }
    }
}
