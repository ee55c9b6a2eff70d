// Stand-in for the ByteDance AppLog (analytics) SDK: one way of reading the device's OAID.
package com.bytedance.dr;

import android.content.Context;

public interface OaidApi {
    String getName();

    boolean support(Context context);

    Result getOaid(Context context);

    /** The OAID read from the device, and whether the user limits ad tracking. */
    class Result {
        public String oaid;
        public boolean limitTracked;
    }
}
