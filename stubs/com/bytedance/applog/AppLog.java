// Stand-in for the ByteDance AppLog (analytics) SDK. No analytics server here: it keeps its set-up and the
// page in front, and writes what it sees to the app's logger when the app asked for a log.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

public final class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;
    private static String page;

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        log("init " + initConfig.appId + " " + initConfig.channel);
    }

    public static void onResume(Activity activity) {
        page = activity.getClass().getName();
        log("resume " + page);
    }

    public static void onPause(Activity activity) {
        log("pause " + activity.getClass().getName());
        page = null;
    }

    private static void log(String message) {
        if (config != null && config.logs()) {
            config.logger.log(message, null);
        }
    }
}
