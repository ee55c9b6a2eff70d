// Stand-in for Umeng analytics' MobclickAgent (com.umeng.umsdk:common is served, but its classes lack the
// stack map frames a JVM's verifier needs, so they can't load here). Statistics go to Umeng's server only:
// none is reached, so the calls are taken and nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onKillProcess(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) {
    }

    public static void onProfileSignIn(String accountId) {
    }

    public static void onProfileSignIn(String provider, String accountId) {
    }

    public static void onProfileSignOff() {
    }

    public static void setFirstLaunchEvent(Context context, List<String> events) {
    }
}
