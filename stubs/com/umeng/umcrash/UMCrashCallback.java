// Stand-in for Umeng APM's crash callback (com.umeng.umcrash; the APM module loads native code that a JVM
// can't run): gives extra text to put into a crash report.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
