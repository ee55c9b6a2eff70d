// Stand-in for the UC crash SDK's ICrashClient (com.uc.crashsdk, shipped inside Umeng APM, whose native code a
// JVM can't run): the app's hooks into crash reporting.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onAddCrashStats(String processName, int key, int count);

    void onCrashRestarting(boolean isJava);

    void onLogGenerated(File logFile, String logType);

    File onBeforeUploadLog(File logFile);

    void onClientProcessLogGenerated(String processName, File logFile, String logType);

    String onGetCallbackInfo(String category, boolean isJava);
}
