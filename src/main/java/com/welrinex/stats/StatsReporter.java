/*
 * Static facade that sends events to EventDispatcher using SdkManager's application as the
 * context. The tracking methods catch every Throwable and print it, so a dispatch failure never
 * reaches the caller. trackEventObject flattens object values to strings first. trackEventWithInfo
 * attaches stored configuration values for one decoded event name.
 */
package com.welrinex.stats;

import android.text.TextUtils;

import app.config.settings.ConfigStore;

import app.analytics.service.EventDispatcher;
import app.ads.sdk.SdkManager;
import app.codec.core.text.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class StatsReporter {

    /**
     * The private constructor keeps the class from being instantiated, since it only offers static
     * methods.
     */
    private StatsReporter() {
    }

    private static boolean enabled = false;

    public static void trackEvent(String eventID,HashMap<String,String> params){
        try {
            EventDispatcher.getInstance().event(SdkManager.instance().getApplication(),eventID,params);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    public static void trackEventObject(String eventID,Map<String, Object> params){
        try{
            // Each value becomes a string through concatenation: 5 becomes "5" and null becomes
            // "null". A null params map still dispatches the event, with an empty map.
            HashMap<String, String> eventParams = new HashMap<>();
            if(params != null) {
                for (String key : params.keySet()) {
                    eventParams.put(key, params.get(key) + "");
                }
            }

            EventDispatcher.getInstance().event(SdkManager.instance().getApplication(),eventID,eventParams);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    public static void readEnabledFlag() {
        if (enabled) {
            return;
        }

    }

    public static void trackEventWithInfo(String eventName){
        try {
            // Only this decoded event name gets four ConfigStore values attached. Every other name
            // goes through the parameterless dispatch overload.
            if(TextUtils.equals(eventName, StringDecoder.decode(new byte[]{}, 0x80))) {
                HashMap<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, 0x60), ConfigStore.INSTANCE.getString(StringDecoder.decode(new byte[]{}, 0x70)));
                map.put(com.mv.bl.StringDecoder.decode(new byte[]{},0x78), ConfigStore.INSTANCE.getString(StringDecoder.decode(new byte[]{},0x2e)));
                map.put(com.mv.bl.StringDecoder.decode(new byte[]{},0xe6), ConfigStore.INSTANCE.getString(com.mv.bl.StringDecoder.decode(new byte[]{},0x6d)));
                map.put(StringDecoder.decode(new byte[]{},0xc), ConfigStore.INSTANCE.getString(com.mv.bl.StringDecoder.decode(new byte[]{},0x88)));
                EventDispatcher.getInstance().event(SdkManager.instance().getApplication(),eventName,map);

            }else{
                EventDispatcher.getInstance().event(SdkManager.instance().getApplication(),eventName);
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
}
