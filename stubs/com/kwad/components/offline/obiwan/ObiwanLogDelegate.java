// Stand-in for the Kuaishou ad SDK (not part of this source): passes the SDK's log lines to the Obiwan plugin.
package com.kwad.components.offline.obiwan;

import android.util.Log;

import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.core.log.api.Logger2;

public class ObiwanLogDelegate implements Logger2 {
    private final IObiwanOfflineCompo log;

    public ObiwanLogDelegate(IObiwanOfflineCompo log) {
        this.log = log;
    }

    public void log(int level, String tag, String msg) {
        log.log(level, tag, msg);
    }

    @Override
    public void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        log(Log.INFO, tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg);
    }

    @Override
    public void v(String tag, String msg, boolean flag) {
        v(tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        log(Log.WARN, tag, msg);
    }

    @Override
    public void w(String tag, String msg, boolean flag) {
        w(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        log(Log.ERROR, tag, msg);
    }

    @Override
    public void printStackTraceOnly(Throwable e) {
        log(Log.ERROR, "", Log.getStackTraceString(e));
    }
}
