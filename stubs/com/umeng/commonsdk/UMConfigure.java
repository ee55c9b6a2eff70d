// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common is served, but its classes lack the stack map frames
// a JVM's verifier needs, so they can't load here). Umeng's server is not reached, so the device never gets
// its Umeng id (ZID): getUmengZID answers "", as Umeng does before its first report.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static String getUmengZID(Context context) {
        return "";
    }
}
