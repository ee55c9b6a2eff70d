// Stand-in for the ByteDance AppLog (analytics) SDK: where it writes its log.
package com.bytedance.applog;

public interface ILogger {
    void log(String message, Throwable throwable);
}
