/*
 * Gives static helpers that pass events and payments straight to the EventHub singleton.
 * trackEventJson first turns a JSON object string into a flat string map and then sends it like
 * trackEventMap.
 */
package com.ads;

import android.text.TextUtils;

import app.analytics.EventHub;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventTracker {
    /**
     * Null or empty text gives an empty map, and so does "{}", because names() returns null there
     * and the resulting exception is caught. Each top-level key maps to its value as text. On a
     * parse error the stack trace is printed and the entries added so far are returned.
     */
    private static HashMap<String, String> parseStringMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject data = new JSONObject(json);
                JSONArray names = data.names();
                for (int i = 0; i < names.length(); i++) {
                    map.put(names.getString(i), data.getString(names.getString(i)));
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return map;
    }
    private EventTracker() {
    }

    public static void trackEventMap(String eventName, HashMap<String, String> map) {
        EventHub.getInstance().event(eventName, map);
    }

    public static void trackPayDetailed(double amount, String orderId, int quantity, double price, int currencyCode) {
        EventHub.getInstance().pay(amount, orderId, quantity, price, currencyCode);
    }


    public static void trackEvent(String eventName, String label) {
        EventHub.getInstance().event(eventName, label);
    }

    public static void trackPay(double amount, double price, int currencyCode) {
        EventHub.getInstance().pay(amount, price, currencyCode);
    }

    public static void trackEventJson(String eventName, String props) {
        HashMap<String, String> map = parseStringMap(props);
        EventHub.getInstance().event(eventName, map);
    }

    public static native void uOsDmQRhyCZxJpqHGX();
}
