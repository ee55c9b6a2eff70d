/*
 * Sends log records to Android logcat and picks the logcat priority from each record's numeric
 * level. The constructor builds one level-1 record with the config's app id, the current thread
 * name and a message that ends with the config's label, then passes it to onLog. Creating the
 * processor therefore writes a debug line straight away. Every record is formatted with
 * toLiteString.
 */
package com.bytedance.bdtracker;

import android.util.Log;

import com.bytedance.applog.log.ILogProcessor;
import com.bytedance.applog.log.LogInfo;
import com.mv.bl.TextDecoder;

import app.codec.strings.StringDecoder;

public class LogcatLogProcessor implements ILogProcessor {
    public LogcatLogProcessor(TrackerConfig config) {
        // Level 1 matches no case in onLog, so this record takes the default branch and is written
        // with Log.d.
        LogInfo logInfo = LogInfo.builder()
                .appId(config.appId)
                .level(1)
                .thread(Thread.currentThread().getName())
                .message(LogUtil.builder(StringDecoder.decodeString(new byte[]{}, 88)).append(config.label).toString())
                .build();
        this.onLog(logInfo);
    }

    @Override
    public void onLog(LogInfo logInfo) {
        // Only the warn and error branches read the throwable, so a throwable on an info or debug
        // record is dropped.
        int level = logInfo.getLevel();
        String str;
        Throwable e;
        // Levels 2 and 3 go to info and warn, 4 and 5 to error, everything else to debug
        switch (level) {
            case 2:
                str = logInfo.toLiteString();
                Log.i(TextDecoder.decode(new byte[]{}, 43), str);
                break;
            case 3:
                str = logInfo.toLiteString();
                e = logInfo.getThrowable();
                Log.w(TextDecoder.decode(new byte[]{}, 7), str, e);
                break;
            case 4:
            case 5:
                str = logInfo.toLiteString();
                e = logInfo.getThrowable();
                Log.e(TextDecoder.decode(new byte[]{}, 2), str, e);
                break;
            default:
                str = logInfo.toLiteString();
                Log.d(TextDecoder.decode(new byte[]{}, 54), str);
        }
    }
}
