// Stand-in for the ByteDance ad conversion SDK: it ties conversions to the AppLog instance; there is no server
// to report them to.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.applog.AppLog;

public final class BDConvert {
    private static final BDConvert INSTANCE = new BDConvert();
    private Context context;
    private AppLog appLog;

    private BDConvert() {
    }

    public static BDConvert getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AppLog appLog) {
        this.context = context.getApplicationContext();
        this.appLog = appLog;
    }
}
