// Stand-in for the Tencent GDT ad SDK: its plugin manager. No plugin is downloaded here: the factory builds the
// page classes the app itself holds, and failures are logged.
package com.qq.e.comm.managers.plugin;

import android.app.Activity;

import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

public final class a {
    private final POFactory factory = new POFactory() {
        @Override
        public ACTD getActivityDelegate(String className, Activity activity) {
            try {
                Class<?> type = Class.forName(className, true, a.class.getClassLoader());
                if (!ACTD.class.isAssignableFrom(type)) {
                    return null;
                }
                return (ACTD) type.getConstructor(Activity.class).newInstance(activity);
            } catch (Exception e) {
                GDTLogger.e("no page " + className, e);
                return null;
            }
        }
    };

    public POFactory getPOFactory() {
        return factory;
    }

    /** Reports a failure inside the SDK. */
    public static void a(Throwable throwable, String message) {
        GDTLogger.e(message, throwable);
    }
}
