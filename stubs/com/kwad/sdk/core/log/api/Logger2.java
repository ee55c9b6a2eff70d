// Stands in for the Kuaishou ad SDK (not part of this source): an output of the SDK's log.
package com.kwad.sdk.core.log.api;

public interface Logger2 {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void v(String tag, String msg, boolean flag);

    void w(String tag, String msg);

    void w(String tag, String msg, boolean flag);

    void e(String tag, String msg);

    void printStackTraceOnly(Throwable e);
}
