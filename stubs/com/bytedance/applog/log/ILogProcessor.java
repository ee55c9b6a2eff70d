// Stand-in for the ByteDance AppLog (analytics) SDK: where its log records go.
package com.bytedance.applog.log;

public interface ILogProcessor {
    void onLog(LogInfo logInfo);
}
