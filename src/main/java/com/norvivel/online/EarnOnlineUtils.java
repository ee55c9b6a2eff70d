package com.norvivel.online;

import android.text.TextUtils;

import com.hzc.SignKeyProvider;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import app.base.sdk.runtime.context.ContextHolder;
import app.base.sdk.core.event.report.EventReporter;
import app.base.sdk.core.event.EventManagerHolder;
import app.base.sdk.core.util.LogUtil;
import app.base.sdk.core.util.HashUtil;

public class EarnOnlineUtils {


    public static void reportEvent(String eventName, HashMap<String, String> eventValue) {
        EventReporter eventReporter = EventManagerHolder.reporter;
        if (eventReporter != null) {
            eventReporter.report(ContextHolder.getInstance().getContext(), "" + eventName, eventValue);
        }
    }


    public static boolean isStringInt(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String map2sign(HashMap<String, String> maps) {
        Map<String, String> treeMap = new TreeMap<>(maps);
        Iterator<Map.Entry<String, String>> it = treeMap.entrySet().iterator();
        StringBuffer sb = new StringBuffer();
        while (it.hasNext()) {
            Map.Entry en = it.next();
            if (en.getValue() != null && ((String) en.getValue()).length() > 0 && !("sign".equals(en.getKey()))) {
                sb.append((String) en.getKey());
                sb.append("=");
                sb.append((String) en.getValue());
                sb.append("&");
            }
        }
        sb.append("key=");
        sb.append(SignKeyProvider.getSignKey());
        return HashUtil.hash(sb.toString()).toUpperCase();
    }

    public static int increasing(String key, int increment) {
        int currentVal = LogUtil.getInt(key, 0);
        int incrementVal = currentVal + increment;
        LogUtil.putInt(key, incrementVal);
        return incrementVal;
    }

    public static int decreasing(String key, int decrement) {
        int value;
        int currentVal = LogUtil.getInt(key, 0);
        if (currentVal >= decrement) {
            value = currentVal - decrement;
        } else {
            value = 0;
        }
        LogUtil.putInt(key, value);
        return value;
    }

    //解析配置字符串eg:1~2
    public static double getRandomFromRange(String rangeString) {
        String[] ranges = rangeString.split("~");
        if (ranges == null || ranges.length != 2) {
            return 0.5;
        } else {
            double start = Double.parseDouble(ranges[0]);
            double end = Double.parseDouble(ranges[1]);
            return start + (end - start) * new Random().nextDouble();
        }
    }

    public static boolean isCurrentToday(int dailyRemainVideoCount, String currentDaySeq) {
        String remainCount_daySeq = LogUtil.getString("last_date_remain_rewardvideo", "");
        if (TextUtils.isEmpty(remainCount_daySeq)) {
            LogUtil.putString("last_date_remain_rewardvideo", currentDaySeq);
            LogUtil.putInt("daily_remain_rewardvideo_times" + currentDaySeq, dailyRemainVideoCount);
            return true;
        } else {
            if (currentDaySeq.equals(remainCount_daySeq)) {
                return true;
            } else {
                LogUtil.putString("last_date_remain_rewardvideo", currentDaySeq);
                return false;
            }
        }
    }
}
